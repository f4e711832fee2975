/*
 * Checks each converter in this package by observing one component's items through
 * PExProperties.value with that converter, and checks the validation status provider. Each test
 * gets fresh items, project and component from the field initializers. The item level lives in a
 * static field of the host's application class, so it is put back to 3 after every test; otherwise
 * one test's level would carry into the next.
 */
package com.lorridor.databinding.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lorridor.core.Comp;
import com.lorridor.core.PEApplication;
import com.lorridor.core.Project;
import com.lorridor.core.items.BoolGroupItem;
import com.lorridor.core.items.BoolItem;
import com.lorridor.core.items.CommonStrings;
import com.lorridor.core.items.ConditionalGroupPred;
import com.lorridor.core.items.DisplayIn;
import com.lorridor.core.items.GroupPred;
import com.lorridor.core.items.InspItem;
import com.lorridor.core.items.IntegerItem;
import com.lorridor.core.items.StringListItem;
import com.lorridor.core.types.DropDownTypeSpec;
import com.lorridor.databinding.PExProperties;
import com.lorridor.databinding.TestRealm;
import com.lorridor.utils.text.UtilsText;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;

import org.eclipse.core.databinding.Binding;
import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.observable.value.WritableValue;
import org.eclipse.core.runtime.IStatus;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConvertersTest {

	/**
	 * Shared by tests; with this type, on reads as true and off as false.
	 */
	private static final DropDownTypeSpec ON_OFF = new DropDownTypeSpec("typeOnOff", "on", "off");

	private InspItem text = new InspItem("Text", "a&b");
	private BoolItem bool = new BoolItem("Bool", "on");
	private BoolGroupItem boolGroup = new BoolGroupItem("BoolGroup", "off");
	private IntegerItem integer = new IntegerItem("Int", 5, 1, 10);
	private StringListItem lines = new StringListItem("Lines", "a", "b");
	private Project project = new Project();
	private Comp comp = new Comp(project, text, bool, boolGroup, integer, lines);

	@BeforeAll
	static void realm() {
		TestRealm.install();
	}

	@AfterEach
	void itemsLevel() {
		PEApplication.setItemsLevel(3);
	}

	private Object read(String symbol, ItemValueConverter converter) {
		return PExProperties.value(symbol, converter).observe(comp).getValue();
	}

	private void write(String symbol, ItemValueConverter converter, Object value) {
		PExProperties.value(symbol, converter).observe(comp).setValue(value);
	}

	@Test
	void booleanItems() {
		bool.setTypeSpec(ON_OFF);
		boolGroup.setTypeSpec(ON_OFF);
		// BooleanItemValueConverter reads a boolean item or boolean group as true or false, and
		// reads a plain item as false.
		assertEquals(true, read("Bool", new BooleanItemValueConverter()));
		assertEquals(false, read("BoolGroup", new BooleanItemValueConverter()));
		assertEquals(false, read("Text", new BooleanItemValueConverter()));
		write("Bool", new BooleanItemValueConverter(), false);
		assertEquals("off", bool.getText());
		write("BoolGroup", new BooleanItemValueConverter(), true);
		assertEquals("on", boolGroup.getText());
		// A write to a plain item is ignored, so its text stays a&b.
		write("Text", new BooleanItemValueConverter(), true);
		assertEquals("a&b", text.getText());
	}

	@Test
	void automaticItemReadsAutoSelectedText() {
		bool.setTypeSpec(new DropDownTypeSpec("typeYesNo", "yes", "no"));
		bool.setText("yes");
		// A non-automatic item reads as its converted text, so yes reads as "true".
		assertEquals("true", read("Bool", new DefaultValueConverterAutomatic()));
		text.setText(CommonStrings.AUTOMATIC_ITEM_VALUE);
		// An automatic item with nothing picked yet reads as an empty string; once c is picked, it
		// reads c.
		assertEquals("", read("Text", new DefaultValueConverterAutomatic()));
		text.setAutoSelectedText("c");
		assertEquals("c", read("Text", new DefaultValueConverterAutomatic()));
	}

	@Test
	void stringListLines() {
		String eol = UtilsText.platformEOL;
		// Each line is followed by the platform line end, the last line too.
		assertEquals("a" + eol + "b" + eol, read("Lines", new StringListItemConverter()));
		// Writing splits the text at line ends into the item's extra value 0; an empty string
		// gives an empty array, not one empty line.
		write("Lines", new StringListItemConverter(), "x" + eol + "y");
		assertArrayEquals(new String[] { "x", "y" }, (String[]) lines.getExtraValue(0));
		write("Lines", new StringListItemConverter(), "");
		assertArrayEquals(new String[0], (String[]) lines.getExtraValue(0));
		// On an item that is not a string list, both reading and writing throw
		// IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> read("Text", new StringListItemConverter()));
		assertThrows(IllegalArgumentException.class, () -> write("Text", new StringListItemConverter(), "x"));
	}

	@Test
	void integerBounds() {
		// The bounds come from the IntegerItem's range, 1 to 10, as BigInteger; a text item has no
		// bounds and throws.
		assertEquals(BigInteger.ONE, read("Int", new ItemMinInteger()));
		assertEquals(BigInteger.TEN, read("Int", new ItemMaxInteger()));
		assertThrows(IllegalArgumentException.class, () -> read("Text", new ItemMinInteger()));
		assertThrows(IllegalArgumentException.class, () -> read("Text", new ItemMaxInteger()));
	}

	@Test
	void typeRecommendedValuesAndFrozenProject() {
		bool.setTypeSpec(ON_OFF);
		assertEquals("typeOnOff", read("Bool", new ItemTypeSpecName()));
		// With no recommended values, the converter gives an empty list, not null.
		assertEquals(Collections.emptyList(), read("Text", new RecommendedValues()));
		text.setRecommendedDropDownValues(Arrays.asList("x", "y"));
		assertEquals(Arrays.asList("x", "y"), read("Text", new RecommendedValues()));
		// ItemEnablementNotFrozen reads true until the project's code generation is frozen.
		assertEquals(true, read("Text", new ItemEnablementNotFrozen()));
		project.setCodeGenerationFrozen(true);
		assertEquals(false, read("Text", new ItemEnablementNotFrozen()));
	}

	@Test
	void errorStatusOfItem() {
		// Status 0 reads false and status 1 reads true; a disabled item reads false whatever its
		// status.
		assertEquals(false, read("Text", new ErrorStatusItem()));
		text.setStatus(1);
		assertEquals(true, read("Text", new ErrorStatusItem()));
		text.setItemEnabled(false);
		assertEquals(false, read("Text", new ErrorStatusItem()));
	}

	@Test
	void errorStatusOfTree() {
		InspItem disabled = new InspItem("Disabled", "");
		InspItem hidden = new InspItem("Hidden", "");
		InspItem inner = new InspItem("Inner", "");
		ConditionalGroupPred conditional = new ConditionalGroupPred("Cond", "", inner);
		GroupPred root = new GroupPred("Root", "", disabled, hidden, conditional);
		comp = new Comp(project, root);
		// The recursive converter looks through Root's tree. Each of the three items has status 1,
		// but one is disabled, one is not graphical, and one sits inside a conditional group whose
		// content is hidden.
		ErrorStatusItem recursive = new ErrorStatusItem(true);
		disabled.setStatus(1);
		disabled.setItemEnabled(false);
		hidden.setStatus(1);
		hidden.setUI_DisplayIn(DisplayIn.NOT_GRAPHICAL);
		inner.setStatus(1);
		conditional.setContentDisplayedInGraphicalUI(false);
		PEApplication.setItemsLevel(1);
		// Trace: at item level 1, all three items are skipped, so false. Showing the conditional
		// content lets inner count, so true. Clearing inner gives false again. At level 3, one of
		// the two remaining items counts, so true.
		assertEquals(false, read("Root", recursive));
		conditional.setContentDisplayedInGraphicalUI(true);
		assertEquals(true, read("Root", recursive));
		inner.setStatus(0);
		assertEquals(false, read("Root", recursive));
		PEApplication.setItemsLevel(3);
		assertEquals(true, read("Root", recursive));
	}

	@Test
	void statusItemGivesExtendedStatus() {
		text.setExtraText("why");
		byte[] extended = { 0, 1, 2, 3, 4 };
		// Extended status 0 to 4 gives OK, ERROR, WARNING, INFO and OK; any status that is not OK
		// carries the extra text as its message.
		int[] severities = { IStatus.OK, IStatus.ERROR, IStatus.WARNING, IStatus.INFO, IStatus.OK };
		for (int i = 0; i < extended.length; i++) {
			text.setExtendedStatus(extended[i]);
			IStatus status = (IStatus) read("Text", new StatusItem());
			assertEquals(severities[i], status.getSeverity());
			if (status.getSeverity() != IStatus.OK) {
				assertEquals("why", status.getMessage());
			}
		}
	}

	@Test
	void validationStatusProviderFollowsItem() {
		DataBindingContext context = new DataBindingContext();
		Binding binding = context.bindValue(new WritableValue<Object>(), PExProperties.value("Text").observe(comp));
		// The provider watches the Text item and reports the binding's targets and models as its
		// own.
		PExValidationStatusProvider provider = new PExValidationStatusProvider("Text", comp, binding);
		WritableValue<Object> status = new WritableValue<Object>();
		// Binding the validation status to a writable value shows it change: OK at first, ERROR
		// once the extended status is 1.
		context.bindValue(status, provider.getValidationStatus());
		assertEquals(IStatus.OK, ((IStatus) status.getValue()).getSeverity());
		text.setExtendedStatus((byte) 1);
		assertEquals(IStatus.ERROR, ((IStatus) status.getValue()).getSeverity());
		assertEquals(binding.getTargets(), provider.getTargets());
		assertEquals(binding.getModels(), provider.getModels());
		context.dispose();
	}

}
