/*
 * Marks list properties that belong to this binding library.
 */
package com.lorridor.databinding;

import org.eclipse.core.databinding.property.list.IListProperty;

public interface IPExListProperty extends IPExProperty, IListProperty {

}
