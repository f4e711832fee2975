package com.lorridor.core.items;

import com.lorridor.core.types.IInspectorDropDownValue;

/**
 * Stand-in for the host application's boolean group: true while its text is the type's value 0.
 */
public class BoolGroupItem extends GroupPred {

	public BoolGroupItem(String symbol, String text, InspItem... entries) {
		super(symbol, text, entries);
	}

	public boolean getBoolValue() {
		IInspectorDropDownValue trueValue = getTypeSpec() == null ? null : getTypeSpec().getDropDownValueByIndex(0);
		return trueValue != null && trueValue.getText().equals(getText());
	}

}
