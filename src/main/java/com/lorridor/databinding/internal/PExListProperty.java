/*
 * Binds the children of an item found by symbol on a component as an observable list. Reads return
 * the item's children. Writes replay the framework's list diff onto the item, but only when it is
 * a list item. Change notification comes from a listener created for each observer.
 */
package com.lorridor.databinding.internal;

import com.lorridor.core.IComponent;
import com.lorridor.core.items.InspItem;
import com.lorridor.core.items.ListItem;
import com.lorridor.databinding.IPExListProperty;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.databinding.observable.list.ListDiff;
import org.eclipse.core.databinding.observable.list.ListDiffVisitor;
import org.eclipse.core.databinding.property.INativePropertyListener;
import org.eclipse.core.databinding.property.ISimplePropertyListener;
import org.eclipse.core.databinding.property.list.SimpleListProperty;

/**
 * Property to access list of item under the supplied node.
 */
public class PExListProperty extends SimpleListProperty implements IPExListProperty {

	private final String symbol;

	public PExListProperty(String symbol) {
		this.symbol = symbol;
	}

	@Override
	public Object getElementType() {
		return InspItem.class;
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected List<?> doGetList(Object source) {
		if (source instanceof IComponent) {
			InspItem item = ((IComponent) source).findBySymbol(symbol);
			if (item != null) {
				return item.getChildren();
			}
		}
		// A missing symbol or a source that is not a component reads as an empty list.
		return Collections.EMPTY_LIST;
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected void doSetList(Object source, List list, ListDiff diff) {
		if (source instanceof IComponent) {
			final Object item = ((IComponent) source).findBySymbol(symbol);
			// Any other item type leaves the diff unapplied, so edits from the target do not reach
			// the model.
			if (item instanceof ListItem) {
				final ListItem listItem = (ListItem) item;
				diff.accept(new ListDiffVisitor() {

					@Override
					public void handleRemove(int index, Object element) {
						if (element instanceof InspItem) {
							listItem.delItem((InspItem) element);
						}
					}

					@Override
					public void handleAdd(int index, Object element) {
						if (element instanceof InspItem) {
							// Diff entries arrive in order, so each index refers to the list as
							// already changed by earlier entries; adding at index 0 inserts before
							// the current first child.
							listItem.addItem(index, (InspItem) element);
						}

					}
				});
			}
		}
	}

	@Override
	public INativePropertyListener adaptListener(ISimplePropertyListener listener) {
		return new PExListPropertyListener(this, listener, symbol);
	}
}
