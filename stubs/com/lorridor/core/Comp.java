package com.lorridor.core;

import com.lorridor.core.PEinterface.IPEBeanEventsListener;
import com.lorridor.core.PEinterface.IPEProject;
import com.lorridor.core.items.InspItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the host application's component: holds the item tree and a project, and tells its
 * listeners of changes: 1 entries added or removed, 2 an item changed, 3 the component removed.
 */
public class Comp implements IComponent {

	private final IPEProject project;
	private final List<InspItem> items;
	private final ArrayList<IPEBeanEventsListener> listeners = new ArrayList<IPEBeanEventsListener>();

	public Comp(IPEProject project, InspItem... items) {
		this.project = project;
		this.items = Arrays.asList(items);
		for (InspItem item : items) {
			item.setComponent(this);
		}
	}

	@Override
	public InspItem findBySymbol(String symbol) {
		return find(items, symbol);
	}

	private static InspItem find(List<InspItem> items, String symbol) {
		for (InspItem item : items) {
			InspItem found = symbol.equals(item.getSymbol()) ? item : find(item.getChildren(), symbol);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	public IPEProject getProject() {
		return project;
	}

	public void addListener(IPEBeanEventsListener listener) {
		listeners.add(listener);
	}

	public void removeListener(IPEBeanEventsListener listener) {
		listeners.remove(listener);
	}

	public void fireBeanChanged(int changeType) {
		// a copy, since a listener may remove itself
		for (IPEBeanEventsListener listener : new ArrayList<IPEBeanEventsListener>(listeners)) {
			listener.beanChanged(this, changeType);
		}
	}

	/** The host removes the component. */
	public void remove() {
		fireBeanChanged(3);
	}

}
