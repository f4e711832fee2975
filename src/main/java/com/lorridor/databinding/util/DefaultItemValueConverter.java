/*
 * Moves values between binding strings and items, turning true/false into yes/no for items whose
 * type spec is named typeYesNo, and back again on read. Integer items take the string as an extra
 * value and other items take it as text. Reading a group item builds a bracketed list from its
 * children by recursion.
 */
package com.lorridor.databinding.util;

import com.lorridor.core.items.BoolGroupItem;
import com.lorridor.core.items.GroupPred;
import com.lorridor.core.items.InspItem;
import com.lorridor.core.items.IntegerItem;
import com.lorridor.core.types.IInspectorDropDownItemTypeSpec;

import java.util.ArrayList;

public class DefaultItemValueConverter extends ItemValueConverter {

	public DefaultItemValueConverter() {
	}
	
	@Override
	public void setItemValue(InspItem item, Object value) {
		if(item != null) {
			String strValue = value.toString();
			IInspectorDropDownItemTypeSpec type = item.getTypeSpec();
			// The match ignores case, so TRUE becomes yes; any other string passes through
			// unchanged.
			if( type != null && item.getTypeSpec().getName().equals("typeYesNo")){
					if( strValue.equalsIgnoreCase("true")) {
						strValue = "yes";
					}
					else if( strValue.equalsIgnoreCase("false")) {
						strValue = "no";
					}
				}
			if( item instanceof IntegerItem ) {
				item.setExtraValue(strValue);
			} else {
				setItemText(item, strValue);
			}
		}
	}
	
	public Object getItemValue(InspItem item) {
		if( item instanceof GroupPred ) {
			if( item instanceof BoolGroupItem ) {
				return item.getText();
			} else {
				// Example: a group whose children read as a and 1 yields [a, 1], and a group with
				// no children yields [].
				StringBuilder sb = new StringBuilder();
				sb.append('[');
				if( item.hasChildren() ) {
					ArrayList<InspItem> children = item.getChildren();
					for(int i=0; i < children.size(); i++ ) {
						sb.append(getItemValue(children.get(i)));
						if( i < children.size() -1 ) {
							sb.append(", ");
						}
					}
				}
				sb.append(']');
				return sb.toString();
			}		
		} else {
			IInspectorDropDownItemTypeSpec type = item.getTypeSpec();
			if (type != null && "typeYesNo".equals(type.getName())) {
				if (item.getText().equalsIgnoreCase("yes")) {
					return "true";
				} else if (item.getText().equalsIgnoreCase("no")) {
					return "false";
				}
			}
		}
		// Reached by non-group items, including yes/no items whose text is neither yes nor no.
		return item.getUI_Text(); 
	}

	@Override
	public Object getItemValueType() {
		return String.class;
	}

	

}
