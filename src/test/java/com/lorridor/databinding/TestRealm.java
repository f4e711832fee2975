package com.lorridor.databinding;

import org.eclipse.core.databinding.observable.Realm;

/**
 * Makes a realm that is always current the default one, as a page's display realm is.
 */
public class TestRealm extends Realm {

	@Override
	public boolean isCurrent() {
		return true;
	}

	/**
	 * Realm.setDefault is protected, so only a subclass can call it.
	 */
	public static void install() {
		setDefault(new TestRealm());
	}

}
