/*
 * Binds one item value on a component or inside a group row, located by symbol and read or written
 * through a converter that also supplies the value type. On a component the item is found by
 * symbol. On a group row the children are scanned for the symbol plus each child's own group
 * suffix. Change notification comes from a bean-event listener: either a preset shared one, or a
 * new one for each observer.
 */
package com.lorridor.databinding.internal;

import com.lorridor.core.IComponent;
import com.lorridor.core.items.GroupPred;
import com.lorridor.core.items.InspItem;
import com.lorridor.databinding.IPExValueProperty;
import com.lorridor.databinding.util.ItemValueConverter;

import org.eclipse.core.databinding.property.INativePropertyListener;
import org.eclipse.core.databinding.property.ISimplePropertyListener;
import org.eclipse.core.databinding.property.value.SimpleValueProperty;

/**
 * Property class to access an item (or list of item) value from the supplied node.
 * 
 */
public class PExValueProperty extends SimpleValueProperty implements IPExValueProperty {

	private final String symbol;
	private final ItemValueConverter valueConverter;
	/**
	 * When set, every adaptListener call returns this same instance instead of building a new one.
	 */
	private PExPropertyListener pexListener = null;

	public PExValueProperty(String symbol, ItemValueConverter valueConverter) {
		this.symbol = symbol;
		this.valueConverter = valueConverter;
	}

	public PExValueProperty(String symbol, ItemValueConverter valueConverter,
			PExPropertyListener pexListener) {
		this.symbol = symbol;
		this.valueConverter = valueConverter;
		this.pexListener = pexListener;
	}

	@Override
	public Object getValueType() {
		return valueConverter.getItemValueType();
	}

	@Override
	protected Object doGetValue(Object source) {
		if (source instanceof IComponent) {
			InspItem item = ((IComponent) source).findBySymbol(symbol);
			if (item != null) {
				return valueConverter.getItemValue(item);
			}
		} else if (source instanceof GroupPred) {
			for (InspItem item : ((GroupPred) source).getChildren()) {
				// Matching ignores case: with symbol "Val" and a child whose complete suffix is
				// "2", a child named "VAL2" matches; the first match is returned.
				if (item.getSymbol().equalsIgnoreCase(symbol + item.getCompleteGroupSuffix())) {
					return valueConverter.getItemValue(item);
				}
			}
		}
		return null;
	}

	@Override
	protected void doSetValue(Object source, Object value) {
		if (source instanceof IComponent) {
			InspItem item = ((IComponent) source).findBySymbol(symbol);
			if (item != null) {
				valueConverter.setItemValue(item, value);
			}
		} else if (source instanceof GroupPred) {
			for (InspItem item : ((GroupPred) source).getChildren()) {
				// Unlike reading, every matching child is written, not only the first.
				if (item.getSymbol().equalsIgnoreCase(symbol + item.getCompleteGroupSuffix())) {
					valueConverter.setItemValue(item, value);
				}
			}
		}
	}

	@Override
	public INativePropertyListener adaptListener(ISimplePropertyListener listener) {
		if (pexListener != null) {
			return pexListener;
		} else {
			return new PExPropertyListener(this, listener, symbol, valueConverter);
		}
	}

}
