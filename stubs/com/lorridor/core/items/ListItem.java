package com.lorridor.core.items;

/**
 * Stand-in for the host application's list item.
 */
public class ListItem extends InspItem {

	public ListItem(String symbol, String text, InspItem... entries) {
		super(symbol, text, entries);
	}

	public void addItem(int index, InspItem entry) {
		insertEntry(index, entry);
	}

	public void delItem(InspItem entry) {
		removeEntry(entry);
	}

}
