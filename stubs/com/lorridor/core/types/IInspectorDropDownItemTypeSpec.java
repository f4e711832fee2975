package com.lorridor.core.types;

/**
 * Stand-in for the host application's drop-down item type.
 */
public interface IInspectorDropDownItemTypeSpec {

	String getName();

	/** @return the value at that index, or null out of range */
	IInspectorDropDownValue getDropDownValueByIndex(int index);

}
