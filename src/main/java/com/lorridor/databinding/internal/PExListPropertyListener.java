/*
 * Reports changes of an item found by symbol to the data binding framework as one-entry list
 * diffs. doAddTo and doRemoveFrom attach it to and detach it from that item. Each change callback
 * becomes a diff whose kind, position and element come from the callback arguments.
 */
package com.lorridor.databinding.internal;

import com.lorridor.core.IComponent;
import com.lorridor.core.items.IInspItemChangeListener;
import com.lorridor.core.items.InspItem;

import org.eclipse.core.databinding.observable.Diffs;
import org.eclipse.core.databinding.observable.IDiff;
import org.eclipse.core.databinding.observable.list.ListDiffEntry;
import org.eclipse.core.databinding.property.IProperty;
import org.eclipse.core.databinding.property.ISimplePropertyListener;
import org.eclipse.core.databinding.property.NativePropertyListener;

public class PExListPropertyListener extends NativePropertyListener implements IInspItemChangeListener {

	private String symbol;

	public PExListPropertyListener(IProperty property, ISimplePropertyListener listener,
			String symbol) {
		super(property, listener);
		this.symbol = symbol;
	}

	@Override
	public void itemChanged(final int type, InspItem sourceItem, final Object data) {
		IDiff diff = Diffs.createListDiff(new ListDiffEntry() {
			@Override
			public boolean isAddition() {
				// Type 1 is treated as an addition; every other type is reported as a removal.
				if (1 == type) {
					return true;
				}
				return false;
			}

			@Override
			public int getPosition() {
				if (data instanceof InspItem) {
					try {
						// Position is the element's group index parsed as an integer, falling back
						// to -1 when it is not numeric or the data is not an item.
						return Integer.valueOf(((InspItem) data).getGroupIndex());
					} catch (NumberFormatException e) {
						return -1;
					}
				}
				return -1;
			}

			@Override
			public Object getElement() {
				return data;
			}
		});
		fireChange(sourceItem, diff);
	}

	@Override
	protected void doAddTo(Object source) {
		if (source instanceof IComponent) {
			InspItem item = ((IComponent) source).findBySymbol(symbol);
			if (item != null) {
				item.addListener(this, 3);
			}
		}
	}

	@Override
	protected void doRemoveFrom(Object source) {
		if (source instanceof IComponent) {
			InspItem item = ((IComponent) source).findBySymbol(symbol);
			if (item != null) {
				item.removeListener(this);
			}
		}
	}

}
