package com.lorridor.core.items;

/**
 * Stand-in for the host application's item holding lines of text, its extra value 0.
 */
public class StringListItem extends InspItem {

	private String[] lines;

	public StringListItem(String symbol, String... lines) {
		super(symbol, "");
		this.lines = lines;
	}

	@Override
	public Object getExtraValue(int index) {
		return index == 0 ? lines : null;
	}

	@Override
	public void setExtraValue(Object value) {
		if (value instanceof String[]) {
			lines = (String[]) value;
			changed();
		}
	}

}
