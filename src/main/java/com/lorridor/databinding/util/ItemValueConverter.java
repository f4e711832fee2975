package com.lorridor.databinding.util;

import com.lorridor.core.items.InspItem;
import com.lorridor.utils.Nullable;

/**
 * Base for converters between an item and a bound value; getItemValueType names the Java type the
 * value has.
 */
public abstract class ItemValueConverter {

	/**
	 * You can use this member to hold property from ItemType
	 */
	@Nullable
	InspItem helpProperty = null;
	
	private boolean setValueOnBackground = false;

	public abstract void setItemValue(InspItem item, Object value);

	public abstract Object getItemValue(InspItem item);

	/** @return object type of value which converter works with */
	public abstract Object getItemValueType();
	
	public boolean isSetValueOnBackground() {
		return setValueOnBackground;
	}

	public void setSetValueOnBackground(boolean value) {
		setValueOnBackground = value;
	}

	/**
	 * Picks the background or direct text setter depending on the flag, so subclasses should write
	 * text through here.
	 */
	protected void setItemText(InspItem item, String itemText) {
		if( setValueOnBackground ) {
			item.setTextOnBackground(itemText);
		} else {
			item.setText(itemText);
		}
	}
	
	/**
	 * 
	 * @param helpProperty is evaluate from ItemType, do not change this elsewhere
	 */
	public ItemValueConverter(@Nullable InspItem helpProperty) {
		this.helpProperty = helpProperty;
	}
	
	public ItemValueConverter() {
	}
	
	@Nullable
	public InspItem getHelpProperty()
	{
		return helpProperty;
	}
	
}
