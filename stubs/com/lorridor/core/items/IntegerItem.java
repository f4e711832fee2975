package com.lorridor.core.items;

import java.math.BigInteger;

/**
 * Stand-in for the host application's integer item; its text is its decimal value, or the
 * automatic marker.
 */
public class IntegerItem extends InspItem {

	private BigInteger value;
	private final BigInteger minimalValue;
	private final BigInteger maximumValue;

	public IntegerItem(String symbol, long value, long minimalValue, long maximumValue) {
		super(symbol, String.valueOf(value));
		this.value = BigInteger.valueOf(value);
		this.minimalValue = BigInteger.valueOf(minimalValue);
		this.maximumValue = BigInteger.valueOf(maximumValue);
	}

	public BigInteger getValue() {
		return value;
	}

	public BigInteger getMinimalValue() {
		return minimalValue;
	}

	public BigInteger getMaximumValue() {
		return maximumValue;
	}

	@Override
	public void setText(String text) {
		if (!CommonStrings.AUTOMATIC_ITEM_VALUE.equals(text)) {
			value = new BigInteger(text);
		}
		super.setText(text);
	}

	/** A String is parsed as a decimal value. */
	@Override
	public void setExtraValue(Object extraValue) {
		if (extraValue instanceof String) {
			setText((String) extraValue);
		}
	}

}
