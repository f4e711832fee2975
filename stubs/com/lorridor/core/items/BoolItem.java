package com.lorridor.core.items;

/**
 * Stand-in for the host application's boolean item: true while its text is the type's value 0.
 */
public class BoolItem extends InspItem {

	public BoolItem(String symbol, String text) {
		super(symbol, text);
	}

	public boolean getBoolValue() {
		return isDropDownValue(0);
	}

}
