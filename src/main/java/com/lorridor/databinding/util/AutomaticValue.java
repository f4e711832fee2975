/*
 * Converts a Boolean binding value into an item's automatic state. Writing true sets the common
 * automatic marker text, writing false puts back the automatically chosen value, and reading
 * returns whether an automatic value is assigned. Because the constructor turns on background
 * writes, text goes through the item's background setter.
 */
package com.lorridor.databinding.util;

import com.lorridor.core.items.CommonStrings;
import com.lorridor.core.items.InspItem;
import com.lorridor.core.items.IntegerItem;
import com.lorridor.utils.text.UtilsText;

public class AutomaticValue extends ItemValueConverter {

	public AutomaticValue() {
		setSetValueOnBackground(true);
	}
	
	@Override
	public void setItemValue(InspItem item, Object value) {
		Boolean boolValue = (Boolean) value;
		if(boolValue) {
			setItemText(item, CommonStrings.AUTOMATIC_ITEM_VALUE);
		} else {
			if(item instanceof IntegerItem) {
				IntegerItem intgItem = (IntegerItem)item;
				String autoSelectedValue = intgItem.getAutoSelectedText();
				if( UtilsText.isEmpty(autoSelectedValue)) {
					// An integer item with no auto-selected text falls back to its current value,
					// stored as the extra value rather than as text.
					autoSelectedValue = intgItem.getValue().toString();
				}
				item.setExtraValue(autoSelectedValue);
			} else {
				String textValue = item.getAutoSelectedText();
				setItemText(item, textValue);
			}
		}
	}

	@Override
	public Object getItemValue(InspItem item) {
		return item.isAutomaticValueAssigned();
	}

	@Override
	public Object getItemValueType() {
		return Boolean.class;
	}

}
