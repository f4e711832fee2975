/*
 * Read-only Boolean binding value that is true while the item is dirty.
 */
package com.lorridor.databinding.util;

import com.lorridor.core.items.InspItem;

public class ItemDirtyStatus extends ItemValueConverterForReadingOnly {

	@Override
	public Object getItemValue(InspItem item) {
		return item.isDirty();
	}

	@Override
	public Object getItemValueType() {
		return Boolean.class;
	}	
}
