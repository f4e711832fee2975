/*
 * Read-only String binding value that holds the name of the item's type spec.
 */
package com.lorridor.databinding.util;

import com.lorridor.core.items.InspItem;

public class ItemTypeSpecName extends ItemValueConverterForReadingOnly {

	@Override
	public Object getItemValue(InspItem item) {
		return item.getTypeSpecName();
	}

	@Override
	public Object getItemValueType() {
		return String.class;
	}	
	
}
