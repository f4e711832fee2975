/*
 * Read-only List of the item's recommended drop-down values. When the item reports null, a new
 * empty ArrayList is returned, so the result is never null.
 */
package com.lorridor.databinding.util;

import com.lorridor.core.items.InspItem;

import java.util.ArrayList;
import java.util.List;

public class RecommendedValues extends ItemValueConverterForReadingOnly {

	@Override
	public Object getItemValue(InspItem item) {
		List<String> values = item.getRecommendedDropDownValues();
		if(values == null) {
			return new ArrayList<String>();
		} else {
			return values;
		}
	}

	@Override
	public Object getItemValueType() {
		return List.class;
	}

}
