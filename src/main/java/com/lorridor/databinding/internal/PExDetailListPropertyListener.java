/*
 * Turns change callbacks from a named list item into single-entry list diffs for the data binding
 * framework. It attaches itself to the item found under the list symbol when the framework starts
 * listening on a component, and detaches when listening stops. Each callback becomes one diff
 * entry built from the callback's type and data.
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

public class PExDetailListPropertyListener extends NativePropertyListener implements IInspItemChangeListener {

	private final String listSymbol;
	private final String itemChildSymbol;

	public PExDetailListPropertyListener(IProperty property, ISimplePropertyListener listener,
			String listSymbol, String itemChildSymbol) {
		super(property, listener);
		this.listSymbol = listSymbol;
		this.itemChildSymbol = itemChildSymbol;
	}

	@Override
	public void itemChanged(final int type, InspItem sourceItem, final Object data) {
		// The entry reads type and data from the callback arguments; type 1 marks an addition and
		// any other type a removal.
		IDiff diff = Diffs.createListDiff(new ListDiffEntry() {
			@Override
			public boolean isAddition() {
				if (1 == type) {
					return true;
				}
				return false;
			}

			@Override
			public int getPosition() {
				if (data instanceof InspItem) {
					try {
						// The position is the element's group index parsed as a number; a
						// non-numeric index, or an element that is not an item, gives -1.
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
			InspItem item = ((IComponent) source).findBySymbol(listSymbol);
			if (item != null) {
				item.addListener(this, 3);
			}
		}
	}

	@Override
	protected void doRemoveFrom(Object source) {
		if (source instanceof IComponent) {
			InspItem item = ((IComponent) source).findBySymbol(listSymbol);
			if (item != null) {
				item.removeListener(this);
			}
		}
	}
}
