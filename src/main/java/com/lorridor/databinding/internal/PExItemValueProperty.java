/*
 * Binds a value taken directly from an item object through a converter, rather than looking an
 * item up by symbol. Reads and writes go straight to the converter when the source is an item.
 */
package com.lorridor.databinding.internal;

import com.lorridor.core.items.InspItem;
import com.lorridor.databinding.IPExValueProperty;
import com.lorridor.databinding.util.ItemValueConverter;

import org.eclipse.core.databinding.property.INativePropertyListener;
import org.eclipse.core.databinding.property.ISimplePropertyListener;
import org.eclipse.core.databinding.property.value.SimpleValueProperty;

/**
 * Property class to access an item
 */
public class PExItemValueProperty extends SimpleValueProperty implements IPExValueProperty {

	private ItemValueConverter converter;

	/**
	 * @param converter
	 */
	public PExItemValueProperty(ItemValueConverter converter) {
		this.converter = converter;
	}

	@Override
	public Object getValueType() {
		return InspItem.class;
	}

	@Override
	protected Object doGetValue(Object source) {
		if (source instanceof InspItem) {
			return converter.getItemValue((InspItem) source);
		}
		// Any other source reads as null, and writes to it are ignored.
		return null;
	}

	@Override
	protected void doSetValue(Object source, Object value) {
		if (source instanceof InspItem) {
			converter.setItemValue((InspItem) source, value);
		}

	}

	@Override
	public INativePropertyListener adaptListener(ISimplePropertyListener listener) {
		// Null tells the framework this property has no native listener, so changes are not
		// reported on their own.
		return null;
	}

}
