/*
 * Reports as a Boolean whether an item is in error, meaning status 1. In the default mode only the
 * item itself counts, and it must be enabled. In recursive mode the check walks the subtree
 * depth-first and stops at the first error found.
 */
package com.lorridor.databinding.util;

import com.lorridor.core.PEApplication;
import com.lorridor.core.items.ConditionalGroupPred;
import com.lorridor.core.items.InspItem;

import java.util.List;

public class ErrorStatusItem extends ItemValueConverterForReadingOnly {
	private boolean recursive = false;
	
	public ErrorStatusItem() {
	}
	
	/**
	 * Creates instance which, when recursive, checks for error in the whole tree
	 * @param recursive
	 */
	public ErrorStatusItem(boolean recursive) {
		this.recursive = recursive;
	}
	
	@Override
	public Object getItemValue(InspItem item) {
		if(!recursive) {
			return ((item.getStatus() == 1) && item.isItemEnabled());
		} else {
			return getStatusForItemRec(item) == 1;	
		}
	}
	
	private int getStatusForItemRec(InspItem item) {
		// Disabled items count as no error, and so do leaf items that cannot be shown in the
		// graphical UI while the items level is not 3. Their subtrees are skipped.
		if( (!item.isItemEnabled()) || ((!item.getUI_DisplayIn().canBeDisplayedInGraphical()) && (PEApplication.getItemsLevel() != 3) && !item.hasChildren()))  {
			return 0;
		}  else if( item instanceof ConditionalGroupPred ) {
			ConditionalGroupPred conditional = (ConditionalGroupPred) item;
			// A conditional group whose content is hidden from the graphical UI is skipped unless
			// the items level is 3.
			if( (!conditional.isContentDisplayedInGraphicalUI()) && (PEApplication.getItemsLevel() != 3) ) {
				return 0;
			}
		} 
		int status = 0;
		if ((item.getUI_DisplayIn().canBeDisplayedInGraphical()) || (PEApplication.getItemsLevel() == 3) ) {
			status = item.getStatus();
			if( status == 1) {
				return status;
			}
		} 
		if( item.hasChildren() ) {
			List<InspItem>children =  item.getChildrenCopy();
			for (InspItem i: children) { 
				status = getStatusForItemRec(i);
				if( status == 1 ) {
					return status;
				}
			}
		}
		// This is the last child's status, or the item's own status when it has no children; the
		// caller only tests it for 1.
		return status;
	}
	
	@Override
	public Object getItemValueType() {
		return Boolean.class;
	}

}
