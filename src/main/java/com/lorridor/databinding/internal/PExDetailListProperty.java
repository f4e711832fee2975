/*
 * Exposes, as one bound list, the detail children of every row under a named list item: each row's
 * children whose symbols start with a given child symbol followed by a numeric group suffix. Reads
 * build a fresh list by walking the rows, then each row's children. Writes replay a list diff onto
 * the group item by deleting or inserting whole rows, which are the parents of the detail
 * elements. A listener created for each observer watches the list item for changes.
 */
package com.lorridor.databinding.internal;

import com.lorridor.core.IComponent;
import com.lorridor.core.items.GroupPred;
import com.lorridor.core.items.InspItem;
import com.lorridor.databinding.IPExListProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.databinding.observable.list.ListDiff;
import org.eclipse.core.databinding.observable.list.ListDiffVisitor;
import org.eclipse.core.databinding.property.INativePropertyListener;
import org.eclipse.core.databinding.property.ISimplePropertyListener;
import org.eclipse.core.databinding.property.list.SimpleListProperty;

/**
 * Simple property to access list of item under the supplied node.
 */
public class PExDetailListProperty extends SimpleListProperty implements IPExListProperty {

	/**
	 * Symbol of the group item whose children are the rows.
	 */
	private final String listSymbol;
	/**
	 * Prefix a detail child's symbol must start with, ahead of its numeric group suffix.
	 */
	private final String itemChildSymbol;

	public PExDetailListProperty(String listSymbol, String itemChildSymbol) {
		this.listSymbol = listSymbol;
		this.itemChildSymbol = itemChildSymbol;
	}

	@Override
	public Object getElementType() {
		return InspItem.class;
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected List<?> doGetList(Object source) {
		if (source instanceof IComponent) {
			InspItem listItem = ((IComponent) source).findBySymbol(listSymbol);
			if (listItem != null) {
				ArrayList<InspItem> childrenDetail = new ArrayList<InspItem>();
				for (InspItem item : listItem.getChildren()) {
					if (item.hasChildren()) {
						for (InspItem childDetailItem : item.getChildren()) {
							// matches the child symbol followed by its group index suffix, e.g. "Sym0" or "Sym0_1"
							if (childDetailItem.getSymbol().matches("^" + itemChildSymbol + "\\d+(_\\d+)*")) {
								childrenDetail.add(childDetailItem);
							}
						}
					}
				}
				// A new list is built on each call, so the result is a snapshot that does not
				// follow later model changes.
				return childrenDetail;
			}
		}
		// A missing list symbol, or a source that is not an IComponent, gives an empty list.
		return Collections.EMPTY_LIST;
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected void doSetList(Object source, List list, ListDiff diff) {
		if (source instanceof IComponent) {
			final Object item = ((IComponent) source).findBySymbol(listSymbol);
			// Writes apply only when the list symbol resolves to a group item; otherwise the diff
			// is ignored.
			if (item instanceof GroupPred) {
				final GroupPred groupItem = (GroupPred) item;
				diff.accept(new ListDiffVisitor() {

					@Override
					public void handleRemove(int index, Object element) {
						if (element instanceof InspItem) {
							// Removing a detail element deletes its parent row from the group, not
							// the element alone.
							groupItem.delItem(((InspItem) element).getParent());
						}
					}

					@Override
					public void handleAdd(int index, Object element) {
						if (element instanceof InspItem) {
							// the entry goes before the entry of the detail child now at that index
							List<?> details = doGetList(source);
							// The detail list is re-read at each add, so it reflects entries of
							// this diff already applied; for example, with three details an index
							// of 3 falls past the end and the row is appended after the group's
							// last child.
							int position = index < details.size() ? groupItem.getChildren().indexOf(
									((InspItem) details.get(index)).getParent()) : groupItem.getChildren().size();
							groupItem.addItem(position, ((InspItem) element).getParent());
						}
					}
				});
			}
		}
	}

	@Override
	public INativePropertyListener adaptListener(ISimplePropertyListener listener) {
		return new PExDetailListPropertyListener(this, listener, listSymbol, itemChildSymbol);
	}

}
