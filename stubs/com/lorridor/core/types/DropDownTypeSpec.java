package com.lorridor.core.types;

/**
 * Stand-in for the host application's drop-down type, made from a name and its value texts.
 */
public class DropDownTypeSpec implements IInspectorDropDownItemTypeSpec {

	private final String name;
	private final String[] values;

	public DropDownTypeSpec(String name, String... values) {
		this.name = name;
		this.values = values;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public IInspectorDropDownValue getDropDownValueByIndex(int index) {
		if (index < 0 || index >= values.length) {
			return null;
		}
		return () -> values[index];
	}

}
