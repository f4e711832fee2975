/*
 * Marker for single-value properties of this library; declares no members.
 */
package com.lorridor.databinding;

import org.eclipse.core.databinding.property.value.IValueProperty;

public interface IPExValueProperty extends IPExProperty, IValueProperty {

}
