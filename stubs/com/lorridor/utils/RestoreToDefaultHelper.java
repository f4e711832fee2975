package com.lorridor.utils;

import com.lorridor.core.items.InspItem;

import java.util.HashMap;

/**
 * Stand-in for the host application's helper that puts items back to their defaults; one instance
 * an owner.
 */
public class RestoreToDefaultHelper {

	private static final RestoreToDefaultHelper INSTANCE = new RestoreToDefaultHelper();
	private static final HashMap<Object, RestoreToDefaultHelper> OWNED = new HashMap<Object, RestoreToDefaultHelper>();

	public static RestoreToDefaultHelper getInstance() {
		return INSTANCE;
	}

	public static RestoreToDefaultHelper getInstance(Object owner) {
		return OWNED.computeIfAbsent(owner, o -> new RestoreToDefaultHelper());
	}

	public void restoreDefaultValue(InspItem item) {
		item.setText(item.getDefaultText());
	}

	public void release(Object owner) {
		OWNED.remove(owner);
	}

}
