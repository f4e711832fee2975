package com.lorridor.core.items;

/**
 * Stand-in for the host application's item listener; type 1 is an entry added, 2 an entry removed.
 */
public interface IInspItemChangeListener {

	void itemChanged(int type, InspItem sourceItem, Object data);

}
