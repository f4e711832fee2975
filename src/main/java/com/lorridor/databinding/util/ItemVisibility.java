/*
 * Read-only Boolean that is true only when the item and all of its parents are visible.
 */
package com.lorridor.databinding.util;

import com.lorridor.core.items.InspItem;

public class ItemVisibility extends ItemValueConverterForReadingOnly {

	@Override
	public Object getItemValue(InspItem item) {
		Boolean visibility = item.isVisible() && item.isAllParentsVisible();
		return visibility;
	}

	@Override
	public Object getItemValueType() {
		return Boolean.class;
	}

}
