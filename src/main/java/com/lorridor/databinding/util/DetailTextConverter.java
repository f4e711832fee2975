/*
 * Gives a binding the item's UI detail text as a read-only String, passed through the
 * mnemonic-indicator escape first.
 */
package com.lorridor.databinding.util;

import com.lorridor.core.items.InspItem;
import com.lorridor.utils.text.UtilsText;

public class DetailTextConverter extends ItemValueConverterForReadingOnly {

	@Override
	public Object getItemValue(InspItem item) {
		return UtilsText.escapeMnemonicIndicatorCharacter(item.getUI_DetailText());
	}

	@Override
	public Object getItemValueType() {
		return String.class;
	}

}
