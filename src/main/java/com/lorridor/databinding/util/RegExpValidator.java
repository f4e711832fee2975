package com.lorridor.databinding.util;

import org.eclipse.core.databinding.validation.IValidator;
import org.eclipse.core.databinding.validation.ValidationStatus;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;

public class RegExpValidator implements IValidator {
	
	private final String message;
	private final String regExp;
	private final ControlDecoration controlDecoration;
	private final boolean isWarning;

	/**
	 * 
	 * @param message A message which will be displayed
	 * @param regExp A regular expression to decide whether the input is correct 
	 * @param controlDecoration A control decoration (error/warning)
	 */
	public RegExpValidator(String message, String regExp, final ControlDecoration controlDecoration) {
		this.message = message;
		this.regExp = regExp;
		this.controlDecoration = controlDecoration;
		this.isWarning = false;
	}
	
	/**
	 * Error context decoration is created by default on the top left.
	 * 
	 * @param message A message which will be displayed
	 * @param regExp  A regular expression to decide whether the input is correct 
	 * @param control The control whose value has been changed and should be validated
	 */
	public RegExpValidator(String message, String regExp, final Control control) {
		this(message, regExp, control, false);
	}
	
	/**
	 * Decoration is created by default on the top left.
	 * @param message A message which will be displayed
	 * @param regExp  A regular expression to decide whether the input is correct 
	 * @param control The control whose value has been changed and should be validated
	 * @param isWarning If true, a warning decoration is created. Otherwise, an error decoration is created.
	 */
	public RegExpValidator(String message, String regExp, final Control control, boolean isWarning) {
		
		// Picks the standard warning or error image from the registry for the decoration.
		String decId = isWarning ? FieldDecorationRegistry.DEC_WARNING : FieldDecorationRegistry.DEC_ERROR;
		// The decoration sits at the control's top left and carries the message as its hover text.
		ControlDecoration controlDecoration = new ControlDecoration(control, SWT.LEFT | SWT.TOP);
		controlDecoration.setDescriptionText(message);
		
		FieldDecoration fieldDecoration = FieldDecorationRegistry.getDefault().getFieldDecoration(decId);
		controlDecoration.setImage(fieldDecoration.getImage());
		
		this.message = message;
		this.regExp  = regExp;
		this.controlDecoration = controlDecoration;
		this.isWarning = isWarning;
	}

	@Override
	public IStatus validate(Object value) {
		// Only strings are validated; anything else, including null, throws instead of returning a
		// status.
		if (value instanceof String) {
			String s = String.valueOf(value);
			// String.matches needs the whole input to match, so the expression need not be
			// anchored.
			boolean matches = s.matches(regExp);
			if (matches) {
				// Showing or hiding the decoration here keeps it in step with the result of each
				// validation.
				controlDecoration.hide();
				return ValidationStatus.ok();
			} else {
				controlDecoration.show();
				return isWarning ? ValidationStatus.warning(message) : ValidationStatus.error(message);
			}
		} else {
			throw new RuntimeException( "Not supposed to be called for non-strings." );
		}
	}

	/**
	 * Decoration is created by default on the top left.
	 *
	 * @param message  A message which will be displayed
	 * @param regExp   A regular expression to decide whether the input is correct
	 * @param control  The control whose value has been changed and should be validated
	 * @return A validator
	 */
	public static IValidator warningValidator(String message, String regExp, final Control control) {
		return new RegExpValidator(message, regExp, control, true);
	}
	
	/**
	 * Error context decoration is created by default on the top left.
	 * 
	 * @param message A message which will be displayed
	 * @param regExp  A regular expression to decide whether the input is correct
	 * @param control The control whose value has been changed and should be validated
	 * @return A validator
	 */
	public static IValidator errorValidator(String message, String regExp, final Control control) {
		return new RegExpValidator(message, regExp, control, false);
	}

}
