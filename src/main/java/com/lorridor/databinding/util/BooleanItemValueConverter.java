/*
 * Maps a Boolean to and from a drop-down item. Writing picks the type spec's entry at index 0 for
 * true and index 1 for false, then sets that entry's text. Reading returns the Boolean of a
 * BoolItem or BoolGroupItem, and false for any other item.
 */
package com.lorridor.databinding.util;

import com.lorridor.core.items.BoolGroupItem;
import com.lorridor.core.items.BoolItem;
import com.lorridor.core.items.InspItem;
import com.lorridor.core.types.IInspectorDropDownItemTypeSpec;
import com.lorridor.core.types.IInspectorDropDownValue;

public class BooleanItemValueConverter extends ItemValueConverter {

	@Override
	public void setItemValue(InspItem item, Object value) {
		IInspectorDropDownItemTypeSpec typeSpec = item.getTypeSpec();
		Boolean boolValue = (Boolean) value;

		// With no type spec, or no entry at the chosen index, the item is left unchanged.
		if (typeSpec != null) {
			IInspectorDropDownValue dropDownValue = typeSpec.getDropDownValueByIndex(boolValue ? 0 : 1);
			if (dropDownValue != null) {
				setItemText(item, dropDownValue.getText());
			}
		}
	}
	
	@Override
	public Object getItemValue(InspItem item) {
		if( item instanceof BoolItem ) {
			BoolItem bItem = (BoolItem) item;
			return bItem.getBoolValue();
		} else if( item instanceof BoolGroupItem ) {
			BoolGroupItem bItem = (BoolGroupItem) item;
			return bItem.getBoolValue();
		} else {
			return Boolean.FALSE;
		}
	}
	
	@Override
	public Object getItemValueType() {
		return Boolean.class;
	}
	
}
