/*
 * Base for converters that only read from items. A write trips an assertion, and with assertions
 * off it does nothing.
 */
package com.lorridor.databinding.util;

import com.lorridor.core.items.InspItem;

public abstract class ItemValueConverterForReadingOnly extends ItemValueConverter {

	@Override
	public void setItemValue(InspItem item, Object value) {
		assert(false);
	}
	
}
