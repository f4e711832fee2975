/*
 * Watches a component for bean events and reports changes of one symbol's value to the binding
 * framework. On change types 1 and 2 it re-reads the item through the converter, or reads its text
 * when there is none. It compares that with the last value seen and fires only on a real change.
 * Change type 3 detaches it.
 */
package com.lorridor.databinding.internal;

import com.lorridor.core.Comp;
import com.lorridor.core.IComponent;
import com.lorridor.core.PEinterface.IPEBeanEventsListener;
import com.lorridor.core.PEinterface.IPESynchronousListener;
import com.lorridor.core.items.InspItem;
import com.lorridor.databinding.util.ItemValueConverter;

import org.eclipse.core.databinding.observable.Diffs;
import org.eclipse.core.databinding.observable.value.ValueDiff;
import org.eclipse.core.databinding.property.IProperty;
import org.eclipse.core.databinding.property.ISimplePropertyListener;
import org.eclipse.core.databinding.property.NativePropertyListener;

/**
 * Property listener implementation
 */
public class PExPropertyListener extends NativePropertyListener implements IPEBeanEventsListener,
		IPESynchronousListener {

	private String symbol;
	/**
	 * Last value read by this listener; one field shared by every source it is attached to.
	 */
	private Object oldValue;
	private ItemValueConverter itemProcessor;

	/**
	 * @param property
	 * @param listener
	 * @param symbol
	 * @param itemProcessor
	 */
	public PExPropertyListener(IProperty property, ISimplePropertyListener listener,
			String symbol, ItemValueConverter itemProcessor) {
		super(property, listener);
		this.symbol = symbol;
		this.itemProcessor = itemProcessor;
	}

	@Override
	protected void doAddTo(Object source) {
		// Only Comp sources can be attached; any other source gets no notifications.
		if (source instanceof Comp) {
			((Comp) source).addListener(this);
		}
	}

	@Override
	protected void doRemoveFrom(Object source) {
		if (source instanceof Comp) {
			((Comp) source).removeListener(this);
		}
	}

	@Override
	public void beanChanged(IComponent component, int changeType) {
		if (changeType == 2 || changeType == 1) {
			InspItem item = component.findBySymbol(symbol);
			if (item != null) {
				Object newValue;
				if (itemProcessor != null) {
					newValue = itemProcessor.getItemValue(item);
				} else {
					newValue = item.getText();
				}

				// No diff is built when either value is null, so the first change after attaching
				// fires with a null diff; a new null value is never fired but still replaces the
				// old one.
				ValueDiff diff = oldValue != null && newValue != null ? Diffs.createValueDiff(
						oldValue,
						newValue) : null;
				if (newValue != null && !newValue.equals(oldValue)) {
					fireChange(component, diff);
				}
				oldValue = newValue;
			}
		} else if (changeType == 3) {
			doRemoveFrom(component);
		}
	}
}
