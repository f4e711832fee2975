/*
 * Read-only Boolean that is true only when the item is enabled, is not read-only, and has no
 * project with code generation frozen.
 */
package com.lorridor.databinding.util;

import com.lorridor.core.PEinterface.IPEProject;
import com.lorridor.core.items.InspItem;

public class ItemEnablement extends ItemValueConverterForReadingOnly {

	@Override
	public Object getItemValue(InspItem item) {
		IPEProject project = item.getProject();
		Boolean enablement = item.isItemEnabled() && (!item.isReadOnly()) && !(project != null && project.isCodeGenerationFrozen() );
		return enablement;
	}

	@Override
	public Object getItemValueType() {
		return Boolean.class;
	}

}
