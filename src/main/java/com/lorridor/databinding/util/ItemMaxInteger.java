/*
 * Read-only binding value giving an integer item's maximum as a BigInteger. Reading it for any
 * other item type throws IllegalArgumentException.
 */
package com.lorridor.databinding.util;

import com.lorridor.core.items.InspItem;
import com.lorridor.core.items.IntegerItem;

import java.math.BigInteger;

public class ItemMaxInteger extends ItemValueConverterForReadingOnly {

	@Override
	public Object getItemValue(InspItem item) {
		if( item instanceof IntegerItem) {
			BigInteger maxValue = ((IntegerItem) item).getMaximumValue();
			return maxValue;
		} else {
			throw new IllegalArgumentException("IntegerItem was expected");
		}
	}

	@Override
	public Object getItemValueType() {
		return BigInteger.class;
	}

}
