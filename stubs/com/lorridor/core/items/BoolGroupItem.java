package com.lorridor.core.items;

/**
 * Stand-in for the host application's boolean group: true while its text is the type's value 0.
 */
public class BoolGroupItem extends GroupPred {

	public BoolGroupItem(String symbol, String text, InspItem... entries) {
		super(symbol, text, entries);
	}

	public boolean getBoolValue() {
		return isDropDownValue(0);
	}

}
