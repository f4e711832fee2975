/*
 * When an automatic value is assigned, returns the item's auto-selected text, or an empty string
 * when it has none. Otherwise it uses the default conversion, which also handles a null item.
 */
package com.lorridor.databinding.util;

import com.lorridor.core.items.InspItem;

public class DefaultValueConverterAutomatic extends DefaultItemValueConverter {

	public Object getItemValue(InspItem item) {
		if( item == null || !item.isAutomaticValueAssigned()) {
			return super.getItemValue(item);
		} else {
			String autoSelectedValue = item.getAutoSelectedText();
			return autoSelectedValue == null ? "" : autoSelectedValue;
		}
	}	
	
}
