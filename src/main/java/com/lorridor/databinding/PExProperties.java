package com.lorridor.databinding;

import com.lorridor.databinding.internal.PExDetailListProperty;
import com.lorridor.databinding.internal.PExItemValueProperty;
import com.lorridor.databinding.internal.PExListProperty;
import com.lorridor.databinding.internal.PExValueProperty;
import com.lorridor.databinding.util.AutomaticValue;
import com.lorridor.databinding.util.DefaultItemValueConverter;
import com.lorridor.databinding.util.DetailTextConverter;
import com.lorridor.databinding.util.ExtraTextConverter;
import com.lorridor.databinding.util.ItemDirtyStatus;
import com.lorridor.databinding.util.ItemEnablement;
import com.lorridor.databinding.util.ItemValueConverter;
import com.lorridor.databinding.util.ItemVisibility;
import com.lorridor.databinding.util.RawStringValueConverter;

import java.util.ArrayList;

/**
 * Factory for all properties; the source passed to each property is normally an IComponent, looked
 * up by symbol.
 */
public class PExProperties {
	
	/**
	 * Create the property from the item text
	 * 
	 * @param symbol
	 * @return
	 */
	public static IPExValueProperty value(String symbol) {
		// Each call builds a fresh converter, so properties from this method never share converter
		// state.
		return new PExValueProperty(symbol, new DefaultItemValueConverter());
	}

	/**
	 * Create the property from the item enabled property
	 * 
	 * @param symbol
	 * @return
	 */
	public static IPExValueProperty enabled(String symbol) {
		return new PExValueProperty(symbol, new ItemEnablement());
	}

	/**
	 * Create the property from the item visible status
	 * 
	 * @param symbol
	 * @return
	 */
	public static IPExValueProperty visible(String symbol) {
		return new PExValueProperty(symbol, new ItemVisibility());
	}

	/**
	 * Create the property from the item value (raw representation)
	 * 
	 * @param symbol
	 * @return
	 */
	public static IPExValueProperty value2(String symbol) {
		return new PExValueProperty(symbol, new RawStringValueConverter());
	}

	/**
	 * Create the property from the item value, based on user converter
	 * 
	 * @param symbol
	 * @param valueConverter
	 * @return
	 */
	public static IPExValueProperty value(String symbol, ItemValueConverter valueConverter) {
		return new PExValueProperty(symbol, valueConverter);
	}
	
	/**
	 * Create the property from the item value, based on user converter,
	 * configuring whether the converter sets the value on background
	 * 
	 * @param symbol
	 * @param valueConverter
	 * @param setValueOnBackground
	 * @return
	 */
	public static IPExValueProperty value(String symbol, ItemValueConverter valueConverter, boolean setValueOnBackground) {
		// This mutates the caller's converter, so every other property already built on the same
		// instance sees the new setting.
		valueConverter.setSetValueOnBackground(setValueOnBackground);
		return new PExValueProperty(symbol, valueConverter);
	}

	/**
	 * Create the property from a collection of item(s)
	 * 
	 * @param symbols
	 *            array of symbols
	 * @return
	 */
	public static IPExValueProperty[] values(String[] symbols) {
		// Order of the result follows the order of symbols; an empty array gives an empty array,
		// and a null array throws.
		ArrayList<IPExValueProperty> list = new ArrayList<IPExValueProperty>();
		for (String symbol : symbols) {
			list.add(new PExValueProperty(symbol, new DefaultItemValueConverter()));
		}
		return list.toArray(new IPExValueProperty[list.size()]);
	}
	
	/**
	 * Create the property from a collection of item(s)
	 * 
	 * @param symbols
	 * @param converter
	 * @return
	 */
	public static IPExValueProperty[] values(String[] symbols, ItemValueConverter converter) {
		// Unlike the one-argument form, every property here shares the single converter instance
		// passed in.
		ArrayList<IPExValueProperty> list = new ArrayList<IPExValueProperty>();
		for (String symbol : symbols) {
			list.add(new PExValueProperty(symbol, converter));
		}
		return list.toArray(new IPExValueProperty[list.size()]);
	}

	/**
	 * Create the property from the item, to access the item object
	 * 
	 * @return
	 */
	public static IPExValueProperty itemValue() {
		return itemValue(new DefaultItemValueConverter());
	}
	
	/**
	 * Create the property from the specified converter
	 * @param converter
	 * @return
	 */
	public static IPExValueProperty itemValue(ItemValueConverter converter) {
		// The source for this property is the InspItem itself, not a component, and it has no
		// listener, so bound targets are not refreshed when the item changes.
		return new PExItemValueProperty(converter);
	}
	

	/**
	 * Create the list property to access elements of the specified list
	 * 
	 * @param symbol
	 * @return
	 */
	public static IPExListProperty list(String symbol) {
		return new PExListProperty(symbol);
	}
	
	/**
	 * Create the list property to access child of an item
	 * @param listItemSymbol
	 * @param itemChildSymbol
	 * @return
	 */
	public static IPExListProperty list(String listItemSymbol, String itemChildSymbol) {
		// Elements are the child items matching itemChildSymbol under each entry of the
		// listItemSymbol group, not the group entries themselves.
		return new PExDetailListProperty(listItemSymbol, itemChildSymbol);
	}
	
	/**
	 * Create the property from the item extra text
	 * @param symbol
	 * @return
	 */
	public static IPExValueProperty extraText(String symbol) {
		return new PExValueProperty(symbol, new ExtraTextConverter());
	}

	/**
	 * Create the property from the item detail text (brackets containing string)
	 * @param symbol
	 * @return
	 */
	public static IPExValueProperty detailText(String symbol) {
		return new PExValueProperty(symbol, new DetailTextConverter());
	}
	
	/**
	 * Create the property from the item dirty status
	 * @param symbol
	 * @return
	 */
	public static IPExValueProperty dirty(String symbol) {
		return new PExValueProperty(symbol, new ItemDirtyStatus());
	}
	
	/**
	 * Create the property using the automatic value converter
	 * @param symbol
	 * @return
	 */
	public static IPExValueProperty automaticValue(String symbol) {
		return new PExValueProperty(symbol, new AutomaticValue());
	}

}
