/*
 * Turns the item's extended status byte into an IStatus that carries the item's extra text as its
 * message.
 */
package com.lorridor.databinding.util;

import com.lorridor.core.items.InspItem;

import org.eclipse.core.databinding.validation.ValidationStatus;
import org.eclipse.core.runtime.IStatus;

public class StatusItem extends ItemValueConverterForReadingOnly {

	@Override
	public Object getItemValue(InspItem item) {
		String message = item.getExtraText();
		byte byteStatus = item.getExtendedStatus(); 

		IStatus objStatus = null;
		// 1 maps to error, 2 to warning, 3 to info, and 0 or 4 to ok; any other byte leaves the
		// result null.
		switch(byteStatus)
		{
			case 1:
				objStatus = ValidationStatus.error(message);
				break;
			case 3:
				objStatus = ValidationStatus.info(message);
				break;
			case 4:
			case 0:
				objStatus = ValidationStatus.ok();
				break;
			case 2:
				objStatus = ValidationStatus.warning(message);
				break;				
		}
		return objStatus;
	}

	@Override
	public Object getItemValueType() {
		return IStatus.class;
	}

}
