/*
 * Gives a binding the item's extra text as a read-only String.
 */
package com.lorridor.databinding.util;

import com.lorridor.core.items.InspItem;

public class ExtraTextConverter extends ItemValueConverterForReadingOnly  {

	@Override
	public Object getItemValue(InspItem item) {
		return item.getExtraText();
	}

	@Override
	public Object getItemValueType() {
		return String.class;
	}

}
