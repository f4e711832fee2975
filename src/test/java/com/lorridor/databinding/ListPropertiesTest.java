/*
 * Checks the list properties of PExProperties against a component. list(symbol) observes the
 * children of the list item with that symbol and keeps both sides in step: edits to a bound target
 * or to the observable reach the item, and the host's addItem and delItem reach the target.
 * list(master, detail) flattens, in entry order, those children of each group entry whose symbols
 * extend the detail symbol; removing or adding such a child removes or adds its whole entry. A
 * missing symbol, or a source that is not a component, gives an empty list.
 */
package com.lorridor.databinding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorridor.core.Comp;
import com.lorridor.core.Project;
import com.lorridor.core.items.GroupPred;
import com.lorridor.core.items.InspItem;
import com.lorridor.core.items.ListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.list.WritableList;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ListPropertiesTest {

	@BeforeAll
	static void realm() {
		TestRealm.install();
	}

	@Test
	void itemListFollowsListItemBothWays() {
		InspItem rx = new InspItem("Pin", "RX");
		InspItem tx = new InspItem("Pin", "TX");
		ListItem pins = new ListItem("Pins", "", rx, tx);
		Comp comp = new Comp(new Project(), pins);
		DataBindingContext context = new DataBindingContext();
		WritableList<Object> target = new WritableList<Object>();
		IObservableList<Object> model = PExProperties.list("Pins").observe(comp);
		// bindList fills the target from the model, so the target holds the same InspItem objects
		// as the list item, in the same order.
		context.bindList(target, model);
		assertEquals(Arrays.asList(rx, tx), target);

		// Removing through the target writes through to the list item; adding at index 0 on the
		// observable itself does the same.
		target.remove(rx);
		assertEquals(Arrays.asList(tx), pins.getChildren());
		model.add(0, rx);
		assertEquals(Arrays.asList(rx, tx), pins.getChildren());

		InspItem cts = new InspItem("Pin", "CTS");
		pins.addItem(1, cts);
		assertEquals(Arrays.asList(rx, cts, tx), target);
		pins.delItem(rx);
		assertEquals(Arrays.asList(cts, tx), target);
		context.dispose();

		// A missing symbol gives an empty list rather than null or an exception.
		assertTrue(PExProperties.list("Missing").observe(comp).isEmpty());
	}

	private static GroupPred port(int index) {
		// Each entry holds a Baud child and a Pin child with the index appended; only the Pin
		// child extends the detail symbol, so each such entry adds one element to the detail list.
		return new GroupPred("Port", "", new InspItem("Baud" + index, "9600"), new InspItem("Pin" + index, "P" + index));
	}

	@Test
	void detailListHoldsMatchingChildrenOfEachEntry() {
		GroupPred ports = new GroupPred("Ports", "");
		for (int i = 0; i < 12; i++) {
			ports.addItem(i, port(i));
		}
		Comp comp = new Comp(new Project(), ports);
		IObservableList<Object> pins = PExProperties.list("Ports", "Pin").observe(comp);
		List<String> texts = new ArrayList<String>();
		for (Object pin : pins) {
			texts.add(((InspItem) pin).getText());
		}
		// Twelve entries give twelve pins, Pin10 and Pin11 included, and the Baud children are
		// left out.
		assertEquals(Arrays.asList("P0", "P1", "P2", "P3", "P4", "P5", "P6", "P7", "P8", "P9", "P10", "P11"), texts);

		List<Object> changes = new ArrayList<Object>();
		// Records each diff so the number of change events can be counted.
		pins.addListChangeListener(event -> changes.add(event.diff));
		InspItem pin1 = (InspItem) pins.get(1);
		GroupPred entry1 = (GroupPred) pin1.getParent();
		// Removing a pin removes its parent entry from the group, leaving 11 entries; adding the
		// pin back at index 1 puts its entry back at group index 1.
		pins.remove(pin1);
		assertEquals(11, ports.getChildren().size());
		assertFalse(ports.getChildren().contains(entry1));
		pins.add(1, pin1);
		assertEquals(entry1, ports.getChildren().get(1));

		GroupPred entry12 = port(12);
		ports.addItem(12, entry12);
		assertEquals(entry12.getChildren().get(1), pins.get(12));
		ports.delItem(entry12);
		assertEquals(12, pins.size());
		// Four diffs, one each for the remove, the add, the host's addItem and its delItem.
		assertEquals(4, changes.size());

		// an entry with two pins shifts the pin indexes from the entries' positions
		ports.addItem(0, new GroupPred("Port", "", new InspItem("Pin13", "A"), new InspItem("Pin13_1", "B")));
		pins.remove(pin1);
		// Trace: after the new entry at 0, the pins are A, B, P0, P1 … P11, so both of its
		// children match. Removing P1 drops entry1 and leaves A, B, P0, P2 …; inserting at pin
		// index 3 lands after P0, whose entry is at group index 1, so entry1 goes to group index
		// 2.
		pins.add(3, pin1);
		assertEquals(entry1, ports.getChildren().get(2));
		GroupPred entry14 = port(14);
		// Appending a pin whose entry is not in the group appends that entry, at index 13 after
		// the 13 entries already present.
		pins.add(entry14.getChildren().get(1));
		assertEquals(entry14, ports.getChildren().get(13));
	}

	@Test
	void detailListOfMissingSymbolOrOtherSourceIsEmpty() {
		Comp comp = new Comp(new Project(), new GroupPred("Ports", "", port(0)));
		assertTrue(PExProperties.list("Missing", "Pin").observe(comp).isEmpty());
		// A source that is not a component also gives an empty list.
		assertTrue(PExProperties.list("Ports", "Pin").observe("not a component").isEmpty());
	}

}
