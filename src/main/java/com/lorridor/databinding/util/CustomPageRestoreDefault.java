package com.lorridor.databinding.util;

import com.lorridor.core.IComponent;
import com.lorridor.core.items.InspItem;
import com.lorridor.databinding.IPExValueProperty;
import com.lorridor.databinding.PExProperties;
import com.lorridor.ui.inspector.ui.IInspectorRestoreDefaultPage;
import com.lorridor.utils.RestoreToDefaultHelper;

import java.util.Arrays;
import java.util.TreeSet;

/**
 * Restore-default page that remembers every symbol bound through value or values and resets those
 * items on request.
 */
public abstract class CustomPageRestoreDefault implements IInspectorRestoreDefaultPage {

	/**
	 * A sorted set, so duplicate registrations are stored once and items restore in symbol order.
	 */
	private TreeSet<String> fSymbols = new TreeSet<String>();
	protected IComponent fInput;
	
	@Override
	public String[] getInspectorItems() {
		return fSymbols.toArray(new String[fSymbols.size()]);
	}
	
	/**
	 * Registers the given symbol for the default restore.
	 * 
	 * @param symbol
	 * @return
	 */
	public IPExValueProperty value(String symbol) {
		fSymbols.add(symbol);
		return PExProperties.value(symbol);
	}

	/**
	 * Registers the given symbols for the default restore.
	 * 
	 * @param symbols
	 * @return
	 */
	public IPExValueProperty[] values(final String[] symbols) {
		fSymbols.addAll(Arrays.asList(symbols)); 
		return PExProperties.values(symbols);
	}

	@Override
	public void onRestoreToDefault() {
		// Without an input there is nothing to look symbols up in, so restore is a no-op.
		if( fInput == null) {
			return;
		}
		RestoreToDefaultHelper restoreToDefault = RestoreToDefaultHelper.getInstance(this);
		
		for (String symbol : getInspectorItems()) {
			// Symbols are trimmed before lookup; ones not found in the component are skipped.
			final InspItem item = fInput.findBySymbol(symbol.trim());

			if (item != null) {
				restoreToDefault.restoreDefaultValue(item);
			}
		}
	}

	/**
	 * Sets page input. Calls {@link #bindUI()} if the input is not null and not equal to the previously specified input
	 * 
	 * @param input
	 */
	public void setInput(IComponent input) {
		// A null input or the same input again keeps the current binding, so bindUI runs once per
		// new component.
		if( input != null && !input.equals(fInput)) {
			fInput = input;
			bindUI();
		}
	}
	
	protected void bindUI() {
	}
	
	@Override
	public void dispose() {
		// Releases the helper instance obtained for this page during restore.
		RestoreToDefaultHelper.getInstance().release(this);
	}
	
}
