package com.lorridor.core.items;

import com.lorridor.core.types.IInspectorDropDownValue;

/**
 * Stand-in for the host application's boolean item: true while its text is the type's value 0.
 */
public class BoolItem extends InspItem {

	public BoolItem(String symbol, String text) {
		super(symbol, text);
	}

	public boolean getBoolValue() {
		IInspectorDropDownValue trueValue = getTypeSpec() == null ? null : getTypeSpec().getDropDownValueByIndex(0);
		return trueValue != null && trueValue.getText().equals(getText());
	}

}
