/*
 * Builds a component from host items and binds three item values, one item's enabled state and a
 * list item's children to plain writable targets. It then prints the targets three times: after
 * binding, after the host changes the items, and after the user edits the targets. Everything runs
 * inside a realm that always reports itself current, because observables and bindings belong to a
 * realm and there is no display thread here.
 */
package com.lorridor.databinding.example;

import com.lorridor.core.Comp;
import com.lorridor.core.Project;
import com.lorridor.core.items.InspItem;
import com.lorridor.core.items.IntegerItem;
import com.lorridor.core.items.ListItem;
import com.lorridor.core.types.DropDownTypeSpec;
import com.lorridor.databinding.PExProperties;

import java.util.List;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.core.databinding.observable.list.WritableList;
import org.eclipse.core.databinding.observable.value.WritableValue;

/**
 * Binds the items of a component built from the host's stand-in to plain targets, as a page does.
 */
public class BindingExample {

	public static void main(String[] args) {
		Realm realm = new Realm() {
			@Override
			public boolean isCurrent() {
				return true;
			}
		};
		// runWithDefault makes the realm the default only while the lambda runs, so every
		// observable and the context must be created and disposed inside it.
		Realm.runWithDefault(realm, () -> {
			InspItem name = new InspItem("Name", "uart");
			InspItem parity = new InspItem("Parity", "yes");
			// With the yes/no type, the default converter shows the text yes as "true".
			parity.setTypeSpec(new DropDownTypeSpec("typeYesNo", "yes", "no"));
			IntegerItem baud = new IntegerItem("Baud", 9600, 300, 115200);
			ListItem pins = new ListItem("Pins", "", new InspItem("Pin", "RX"), new InspItem("Pin", "TX"));
			Project project = new Project();
			Comp comp = new Comp(project, name, parity, baud, pins);

			DataBindingContext context = new DataBindingContext();
			WritableValue<Object> nameTarget = new WritableValue<Object>();
			WritableValue<Object> parityTarget = new WritableValue<Object>();
			WritableValue<Object> baudTarget = new WritableValue<Object>();
			WritableValue<Object> enabledTarget = new WritableValue<Object>();
			WritableList<Object> pinsTarget = new WritableList<Object>();
			// The target comes first; by default the binding copies the model's value into the
			// target when it is made, so the first print already shows the items.
			context.bindValue(nameTarget, PExProperties.value("Name").observe(comp));
			context.bindValue(parityTarget, PExProperties.value("Parity").observe(comp));
			context.bindValue(baudTarget, PExProperties.value("Baud").observe(comp));
			context.bindValue(enabledTarget, PExProperties.enabled("Baud").observe(comp));
			context.bindList(pinsTarget, PExProperties.list("Pins").observe(comp));
			System.out.println("Name: " + nameTarget.getValue() + ", Parity: " + parityTarget.getValue()
					+ ", Baud: " + baudTarget.getValue() + " (enabled: " + enabledTarget.getValue() + "), Pins: "
					+ texts(pinsTarget));

			// the host changes the items
			name.setText("spi");
			// A read-only item turns the enabled target to false.
			baud.setReadOnly(true);
			pins.addItem(1, new InspItem("Pin", "CTS"));
			System.out.println("after the host's changes: Name: " + nameTarget.getValue() + ", Baud enabled: "
					+ enabledTarget.getValue() + ", Pins: " + texts(pinsTarget));

			// the user edits the targets
			parityTarget.setValue("false");
			baudTarget.setValue("19200");
			// Removing RX from the target removes it from the list item's children, which then
			// print as CTS TX.
			pinsTarget.remove(0);
			System.out.println("after the user's edits: Parity item text: " + parity.getText() + ", Baud item value: "
					+ baud.getValue() + ", Pins: " + texts(pins.getChildren()));
			context.dispose();
		});
	}

	private static String texts(List<?> items) {
		StringBuilder sb = new StringBuilder();
		for (Object item : items) {
			// A separator is added only once the builder holds text, so an empty first text makes
			// the next one follow without a space; every element must be an InspItem, or the cast
			// throws.
			sb.append(sb.length() == 0 ? "" : " ").append(((InspItem) item).getText());
		}
		return sb.toString();
	}

}
