package com.lorridor.core.items;

/**
 * Stand-in for the host application's group whose content is shown on a condition.
 */
public class ConditionalGroupPred extends GroupPred {

	private boolean contentDisplayedInGraphicalUI = true;

	public ConditionalGroupPred(String symbol, String text, InspItem... entries) {
		super(symbol, text, entries);
	}

	public boolean isContentDisplayedInGraphicalUI() {
		return contentDisplayedInGraphicalUI;
	}

	public void setContentDisplayedInGraphicalUI(boolean displayed) {
		contentDisplayedInGraphicalUI = displayed;
		changed();
	}

}
