package com.lorridor.core;

import com.lorridor.core.items.InspItem;

/**
 * Stand-in for the host application's component interface.
 */
public interface IComponent {

	/** @return the item with that symbol anywhere in the component's item tree, or null */
	InspItem findBySymbol(String symbol);

}
