package com.lorridor.ui.inspector.ui;

/**
 * Stand-in for the host application's inspector page that can restore its items to their defaults.
 */
public interface IInspectorRestoreDefaultPage {

	String[] getInspectorItems();

	void onRestoreToDefault();

	void dispose();

}
