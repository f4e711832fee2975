package com.lorridor.core.items;

/**
 * Stand-in for the host application's common strings.
 */
public class CommonStrings {

	/** The text of an item whose value the host picks. */
	public static final String AUTOMATIC_ITEM_VALUE = "<Automatic>";

}
