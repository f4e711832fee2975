/*
 * Marker supertype of the value and list property interfaces; declares no members.
 */
package com.lorridor.databinding;

import org.eclipse.core.databinding.property.IProperty;

public interface IPExProperty extends IProperty {

}
