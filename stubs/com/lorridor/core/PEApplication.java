package com.lorridor.core;

/**
 * Stand-in for the host application's class; holds the user's item level (3 shows every item).
 */
public class PEApplication {

	private static int itemsLevel = 3;

	public static int getItemsLevel() {
		return itemsLevel;
	}

	public static void setItemsLevel(int level) {
		itemsLevel = level;
	}

}
