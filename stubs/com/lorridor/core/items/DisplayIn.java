package com.lorridor.core.items;

/**
 * Stand-in for the host application's type that tells where an item can be displayed.
 */
public enum DisplayIn {
	ALL, NOT_GRAPHICAL;

	public boolean canBeDisplayedInGraphical() {
		return this != NOT_GRAPHICAL;
	}
}
