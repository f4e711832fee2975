/*
 * Checks that a page binds its input once per new component and registers the symbols it binds. It
 * also checks that restoring defaults touches only those items, and that the page keeps one
 * restore helper until it is disposed.
 */
package com.lorridor.databinding.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.lorridor.core.Comp;
import com.lorridor.core.Project;
import com.lorridor.core.items.InspItem;
import com.lorridor.core.items.IntegerItem;
import com.lorridor.databinding.TestRealm;
import com.lorridor.utils.RestoreToDefaultHelper;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CustomPageRestoreDefaultTest {

	static class Page extends CustomPageRestoreDefault {
		int bound = 0;

		@Override
		protected void bindUI() {
			bound++;
			// Counting calls shows when bindUI runs; value and values register their symbols even
			// when, as with Missing, no item has that symbol.
			value("Name").observe(fInput);
			values(new String[] { "Baud", "Missing" });
		}
	}

	@BeforeAll
	static void realm() {
		TestRealm.install();
	}

	@Test
	void restoresRegisteredItems() {
		InspItem name = new InspItem("Name", "uart");
		IntegerItem baud = new IntegerItem("Baud", 9600, 300, 115200);
		InspItem other = new InspItem("Other", "a");
		Comp comp = new Comp(new Project(), name, baud, other);
		Page page = new Page();
		page.setInput(comp);
		page.setInput(comp);
		page.setInput(null);
		// The same component twice binds once, and null does not bind.
		assertEquals(1, page.bound);
		page.setInput(new Comp(new Project()));
		assertEquals(2, page.bound);
		page.setInput(comp);
		// The list comes back as Baud, Missing, Name, not in the order of registration.
		assertArrayEquals(new String[] { "Baud", "Missing", "Name" }, page.getInspectorItems());

		name.setText("spi");
		baud.setText("19200");
		other.setText("b");
		// Only registered items return to their defaults; Other keeps b.
		page.onRestoreToDefault();
		assertEquals("uart", name.getText());
		assertEquals("9600", baud.getText());
		assertEquals("b", other.getText());

		RestoreToDefaultHelper helper = RestoreToDefaultHelper.getInstance(page);
		assertSame(helper, RestoreToDefaultHelper.getInstance(page));
		page.dispose();
		// After dispose, the page gets a new helper.
		assertNotSame(helper, RestoreToDefaultHelper.getInstance(page));
	}

}
