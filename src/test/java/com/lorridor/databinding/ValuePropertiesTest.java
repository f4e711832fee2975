/*
 * Checks the value properties of PExProperties on one component holding a text item, a yes/no
 * item, an integer item and a group. It covers reading and writing through the default and raw
 * converters, and properties for several symbols at once. It also covers values on group entries,
 * writes on a background path, item state such as enabled, visible and dirty, the automatic-value
 * switch, and live updates until the component is removed. Missing symbols and sources of the
 * wrong kind are handled leniently. JUnit makes a new instance for each test, so the fields and
 * the component start fresh every time.
 */
package com.lorridor.databinding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.lorridor.core.Comp;
import com.lorridor.core.Project;
import com.lorridor.core.items.CommonStrings;
import com.lorridor.core.items.GroupPred;
import com.lorridor.core.items.InspItem;
import com.lorridor.core.items.IntegerItem;
import com.lorridor.core.types.DropDownTypeSpec;
import com.lorridor.databinding.util.RawStringValueConverter;

import java.math.BigInteger;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.WritableValue;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ValuePropertiesTest {

	private InspItem name = new InspItem("Name", "uart");
	private InspItem flag = new InspItem("Flag", "yes");
	private IntegerItem baud = new IntegerItem("Baud", 9600, 300, 115200);
	private GroupPred group = new GroupPred("Grp", "", new InspItem("A", "a"), new InspItem("B", "b"));
	private Project project = new Project();
	private Comp comp;

	@BeforeAll
	static void realm() {
		TestRealm.install();
	}

	@BeforeEach
	void component() {
		// With the yes/no type, the default converter reads yes as "true" and accepts "FALSE" as
		// no.
		flag.setTypeSpec(new DropDownTypeSpec("typeYesNo", "yes", "no"));
		comp = new Comp(project, name, flag, baud, group);
	}

	private Object read(IPExValueProperty property) {
		// Each call makes a new observable on the component and reads or writes it once, with no
		// binding in between.
		return property.observe(comp).getValue();
	}

	private void write(IPExValueProperty property, Object value) {
		property.observe(comp).setValue(value);
	}

	@Test
	void valueReadsAndWritesItemText() {
		assertEquals("uart", read(PExProperties.value("Name")));
		write(PExProperties.value("Name"), "spi");
		assertEquals("spi", name.getText());
		assertEquals("true", read(PExProperties.value("Flag")));
		write(PExProperties.value("Flag"), "FALSE");
		assertEquals("no", flag.getText());
		// A text written to an integer item is stored as its BigInteger value.
		write(PExProperties.value("Baud"), "19200");
		assertEquals(BigInteger.valueOf(19200), baud.getValue());
		// A group reads as its children's texts, in brackets and separated by commas.
		assertEquals("[a, b]", read(PExProperties.value("Grp")));
	}

	@Test
	void valuesFollowSymbols() {
		// Gives one property per symbol, in the order of the array.
		IPExValueProperty[] plain = PExProperties.values(new String[] { "Flag", "Name" });
		assertEquals("true", read(plain[0]));
		assertEquals("uart", read(plain[1]));
		IPExValueProperty[] raw = PExProperties.values(new String[] { "Flag", "Name" }, new RawStringValueConverter());
		assertEquals("yes", read(raw[0]));
		assertEquals("uart", read(raw[1]));
	}

	@Test
	void valueOnGroupEntryMatchesChildWithGroupSuffix() {
		InspItem pin = new InspItem("Pin0_1", "PTA1");
		GroupPred pinEntry = new GroupPred("PinEntry", "", pin);
		GroupPred port0 = new GroupPred("Port", "", new InspItem("Baud0", "9600"), pinEntry);
		GroupPred port1 = new GroupPred("Port", "", new InspItem("Baud1", "4800"));
		// The enclosing group is built only for its effect on port0 and port1; the reference is
		// not kept.
		new GroupPred("Ports", "", port0, port1);
		WritableValue<Object> master = new WritableValue<Object>(port0, GroupPred.class);
		// Baud matches the entry's child Baud0 or Baud1, and the detail follows the master, so
		// after the switch it reads and writes Baud1 of port1.
		IObservableValue<Object> detail = PExProperties.value("Baud").observeDetail(master);
		assertEquals("9600", detail.getValue());
		master.setValue(port1);
		assertEquals("4800", detail.getValue());
		detail.setValue("2400");
		assertEquals("2400", port1.getChildren().get(0).getText());
		// a child of an entry in a nested group
		IObservableValue<Object> pinValue = PExProperties.value("Pin").observe(pinEntry);
		assertEquals("PTA1", pinValue.getValue());
		pinValue.setValue("PTA2");
		assertEquals("PTA2", pin.getText());
	}

	@Test
	void rawAndCustomValues() {
		assertEquals("yes", read(PExProperties.value2("Flag")));
		name.setText(CommonStrings.AUTOMATIC_ITEM_VALUE);
		name.setAutoSelectedText("i2c");
		// value2 gives the raw text, here the automatic marker itself, while a
		// RawStringValueConverter made with true gives the text the host picked, i2c.
		assertEquals(CommonStrings.AUTOMATIC_ITEM_VALUE, read(PExProperties.value2("Name")));
		assertEquals("i2c", read(PExProperties.value("Name", new RawStringValueConverter(true))));
		String[] background = new String[1];
		// The override captures the text instead of setting it; the property made with true writes
		// through setTextOnBackground, so the item keeps a.
		InspItem item = new InspItem("Late", "a") {
			@Override
			public void setTextOnBackground(String text) {
				background[0] = text;
			}
		};
		Comp late = new Comp(project, item);
		PExProperties.value("Late", new RawStringValueConverter(), true).observe(late).setValue("b");
		assertEquals("b", background[0]);
		assertEquals("a", item.getText());
	}

	@Test
	void itemState() {
		IPExValueProperty enabled = PExProperties.enabled("Name");
		assertEquals(true, read(enabled));
		// Enabled turns false for each cause on its own: a read-only item, a frozen project and a
		// disabled item; each cause is undone before the next is tried.
		name.setReadOnly(true);
		assertEquals(false, read(enabled));
		name.setReadOnly(false);
		project.setCodeGenerationFrozen(true);
		assertEquals(false, read(enabled));
		project.setCodeGenerationFrozen(false);
		name.setItemEnabled(false);
		assertEquals(false, read(enabled));

		assertEquals(true, read(PExProperties.visible("A")));
		group.setVisible(false);
		// Hiding the group hides its child A as well.
		assertEquals(false, read(PExProperties.visible("A")));
		name.setVisible(false);
		assertEquals(false, read(PExProperties.visible("Name")));

		assertEquals(false, read(PExProperties.dirty("Name")));
		name.setText("spi");
		assertEquals(true, read(PExProperties.dirty("Name")));
		name.setExtraText("extra");
		assertEquals("extra", read(PExProperties.extraText("Name")));
		name.setDetailText("(R&W)");
		// The detail text comes back with the ampersand doubled, the form SWT labels need to show
		// a literal &.
		assertEquals("(R&&W)", read(PExProperties.detailText("Name")));
	}

	@Test
	void automaticValue() {
		IPExValueProperty automatic = PExProperties.automaticValue("Name");
		assertEquals(false, read(automatic));
		// Writing true sets the automatic marker as the text; writing false takes the text the
		// host picked.
		write(automatic, true);
		assertEquals(CommonStrings.AUTOMATIC_ITEM_VALUE, name.getText());
		assertEquals(true, read(automatic));
		name.setAutoSelectedText("i2c");
		write(automatic, false);
		assertEquals("i2c", name.getText());

		IPExValueProperty baudAutomatic = PExProperties.automaticValue("Baud");
		write(baudAutomatic, true);
		// With no picked text, switching off restores the previous text, 9600; with a picked text,
		// the item takes 57600 as its value.
		write(baudAutomatic, false);
		assertEquals("9600", baud.getText());
		write(baudAutomatic, true);
		baud.setAutoSelectedText("57600");
		write(baudAutomatic, false);
		assertEquals(BigInteger.valueOf(57600), baud.getValue());
	}

	@Test
	void boundTargetFollowsComponentUntilRemoved() {
		DataBindingContext context = new DataBindingContext();
		WritableValue<Object> target = new WritableValue<Object>();
		context.bindValue(target, PExProperties.value("Grp").observe(comp));
		group.getChildren().get(0).setText("c");
		assertEquals("[c, b]", target.getValue());
		group.addItem(2, new InspItem("D", "d"));
		assertEquals("[c, b, d]", target.getValue());
		// After the component is removed, the binding no longer sees item changes, so the target
		// keeps [c, b, d].
		comp.remove();
		group.getChildren().get(0).setText("e");
		assertEquals("[c, b, d]", target.getValue());
		context.dispose();
	}

	@Test
	void itemValueReadsAndWritesTheSourceItem() {
		// itemValue observes the item passed as source, with no symbol lookup; the raw variant
		// below reads and writes no and yes unchanged.
		IObservableValue<Object> value = PExProperties.itemValue().observe(flag);
		assertEquals("true", value.getValue());
		value.setValue("false");
		assertEquals("no", flag.getText());
		IObservableValue<Object> raw = PExProperties.itemValue(new RawStringValueConverter()).observe(flag);
		assertEquals("no", raw.getValue());
		raw.setValue("yes");
		assertEquals("yes", flag.getText());
	}

	@Test
	void missingSymbolOrOtherSourceReadsNullAndIgnoresWrites() {
		assertNull(read(PExProperties.value("Missing")));
		// Writing to a missing symbol changes nothing and does not throw, so Name stays clean.
		write(PExProperties.value("Missing"), "x");
		assertNull(PExProperties.value("Name").observe("not a component").getValue());
		assertFalse(name.isDirty());
		// itemValue on a component instead of an item reads null.
		assertNull(PExProperties.itemValue().observe(comp).getValue());
	}

}
