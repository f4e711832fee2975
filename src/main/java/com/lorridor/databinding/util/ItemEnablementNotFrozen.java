/*
 * Read-only Boolean that ignores the item's own state. It is true when the item has no project, or
 * when its project's code generation is not frozen.
 */
package com.lorridor.databinding.util;

import com.lorridor.core.PEinterface.IPEProject;
import com.lorridor.core.items.InspItem;

/** Helps to enable/disable code generation frozen items. */
public class ItemEnablementNotFrozen extends ItemValueConverterForReadingOnly {

	@Override
	public Object getItemValue(InspItem item) {
		IPEProject project = item.getProject();
		Boolean enablement = (project == null || !project.isCodeGenerationFrozen() );
		return enablement;
	}
	
	@Override
	public Object getItemValueType() {
		return Boolean.class;
	}

}
