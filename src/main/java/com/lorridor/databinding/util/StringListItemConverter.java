/*
 * Edits a string list item as one multi-line string. Writing splits the text on the platform line
 * separator into the item's extra value array, and reading joins that array back with the
 * separator. Any item that is not a StringListItem throws IllegalArgumentException.
 */
package com.lorridor.databinding.util;

import com.lorridor.core.items.InspItem;
import com.lorridor.core.items.StringListItem;
import com.lorridor.utils.text.UtilsText;

public class StringListItemConverter extends ItemValueConverter {

	@Override
	public void setItemValue(InspItem item, Object value) {
		if( item instanceof StringListItem ) {
			String inputValue = (String) value;
			// An empty string becomes an empty array rather than an array holding one empty
			// element.
			if( "".equals(inputValue))  {
				item.setExtraValue(new String[0]);
			} else {
				item.setExtraValue(inputValue.split(UtilsText.platformEOL));
			}
		} else {
			throw new IllegalArgumentException("StringListItem was expected");
		}
	}

	@Override
	public Object getItemValue(InspItem item) {
		if( item instanceof StringListItem ) {
			String[] strings = (String[]) item.getExtraValue(0);
			StringBuffer str = new StringBuffer();
			if( strings != null ) {
				for (String s : strings) {
					// Every element, including the last, is followed by the separator, so [a, b]
					// reads as a, EOL, b, EOL. Split drops the trailing empty part when the text
					// is written back.
					str.append(s).append(UtilsText.platformEOL);
				}
			}
			return str.toString();
		} else {
			throw new IllegalArgumentException("StringListItem was expected");
		}
	}

	@Override
	public Object getItemValueType() {
		return String.class;
	}

}
