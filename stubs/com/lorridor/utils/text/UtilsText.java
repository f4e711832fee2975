package com.lorridor.utils.text;

/**
 * Stand-in for the host application's text utilities.
 */
public class UtilsText {

	public static String platformEOL = System.lineSeparator();

	public static boolean isEmpty(String text) {
		return text == null || text.isEmpty();
	}

	/** Doubles each '&amp;' so that a label shows it. */
	public static String escapeMnemonicIndicatorCharacter(String text) {
		return text.replace("&", "&&");
	}

}
