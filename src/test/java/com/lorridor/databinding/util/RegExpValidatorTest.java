/*
 * Checks RegExpValidator on a real SWT text field in a shell opened once for the class, so the
 * tests need a display. The decoration is read from the private controlDecoration field by
 * reflection, to check its image and whether it shows.
 */
package com.lorridor.databinding.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import org.eclipse.core.databinding.validation.IValidator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RegExpValidatorTest {

	private static Display display;
	private static Shell shell;
	private static Text text;

	@BeforeAll
	static void open() {
		// getDefault creates the display on this thread if none exists yet.
		display = Display.getDefault();
		shell = new Shell(display);
		text = new Text(shell, SWT.BORDER);
		shell.open();
	}

	@AfterAll
	static void close() {
		shell.dispose();
	}

	private static ControlDecoration decoration(IValidator validator) throws ReflectiveOperationException {
		// The lookup goes by field name, so renaming the field breaks these tests.
		Field field = RegExpValidator.class.getDeclaredField("controlDecoration");
		field.setAccessible(true);
		return (ControlDecoration) field.get(validator);
	}

	private static void assertImage(String decorationId, IValidator validator) throws ReflectiveOperationException {
		// Images from the decoration registry are shared, so identity shows which decoration was
		// chosen.
		assertSame(FieldDecorationRegistry.getDefault().getFieldDecoration(decorationId).getImage(),
				decoration(validator).getImage());
	}

	@Test
	void validatesAndShowsDecoration() throws ReflectiveOperationException {
		IValidator validator = RegExpValidator.errorValidator("digits only", "\\d+", text);
		assertImage(FieldDecorationRegistry.DEC_ERROR, validator);
		// \d+ has to match the whole text: 12a fails although it starts with digits. An error
		// shows the decoration, and a match hides it again.
		IStatus status = validator.validate("12a");
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertEquals("digits only", status.getMessage());
		assertTrue(decoration(validator).isVisible());
		assertTrue(validator.validate("12").isOK());
		assertFalse(decoration(validator).isVisible());
		// A value that is not a string throws.
		assertThrows(RuntimeException.class, () -> validator.validate(12));
	}

	@Test
	void warningValidatorShowsWarningImage() throws ReflectiveOperationException {
		IValidator validator = RegExpValidator.warningValidator("hex", "[0-9A-F]+", text);
		assertImage(FieldDecorationRegistry.DEC_WARNING, validator);
		// The warning variant gives WARNING severity for x.
		assertEquals(IStatus.WARNING, validator.validate("x").getSeverity());
	}

}
