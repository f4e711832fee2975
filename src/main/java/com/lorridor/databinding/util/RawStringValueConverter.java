package com.lorridor.databinding.util;

import com.lorridor.core.items.InspItem;

/**
 * Use with string type item, which value you'll display or modify
 * 
 */
public class RawStringValueConverter extends ItemValueConverter {

	/**
	 * Set when getting item value should automatically selected value be returned
	 */
	private boolean returnAutomaticallySelectedValue = false;

	public RawStringValueConverter() {
		super();
	}
	
	public RawStringValueConverter(boolean returnAutomaticallySelectedValue) {
		super();
		this.returnAutomaticallySelectedValue = returnAutomaticallySelectedValue;
	}
	
	@Override
	public void setItemValue(InspItem item, Object value) {
		if(item != null) {
			// A null value throws here; a null item is ignored.
			String strValue = value.toString();
			setItemText(item, strValue);
		}
	}
	
	public Object getItemValue(InspItem item) {
		// The auto-selected text is returned only when enabled in the constructor and the item has
		// an automatic value; null becomes "".
		if( returnAutomaticallySelectedValue && item.isAutomaticValueAssigned()) {
				String autoSelectedValue = item.getAutoSelectedText();
				return autoSelectedValue == null ? "" : autoSelectedValue;
		} else { 
			return item.getUI_Text();
		}
	}
	
	@Override
	public Object getItemValueType() {
		return String.class;
	}

}
