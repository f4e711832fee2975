package com.lorridor.core.types;

/**
 * Stand-in for the host application's drop-down value.
 */
public interface IInspectorDropDownValue {

	String getText();

}
