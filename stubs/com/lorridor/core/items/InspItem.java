package com.lorridor.core.items;

import com.lorridor.core.Comp;
import com.lorridor.core.PEinterface.IPEProject;
import com.lorridor.core.types.IInspectorDropDownItemTypeSpec;
import com.lorridor.core.types.IInspectorDropDownValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host application's inspector item. Any change is reported to the item's
 * component as change 2; entries added to or removed from a group or list as change 1.
 */
public class InspItem {

	private final String symbol;
	private final String defaultText;
	private String text;
	private String detailText = "";
	private String extraText = "";
	private String autoSelectedText;
	private boolean itemEnabled = true;
	private boolean readOnly = false;
	private boolean visible = true;
	private boolean dirty = false;
	private int status = 0;
	private byte extendedStatus = 0;
	private DisplayIn displayIn = DisplayIn.ALL;
	private IInspectorDropDownItemTypeSpec typeSpec;
	private List<String> recommendedDropDownValues;
	private final ArrayList<InspItem> children = new ArrayList<InspItem>();
	private final LinkedHashMap<IInspItemChangeListener, Integer> listeners = new LinkedHashMap<IInspItemChangeListener, Integer>();
	private InspItem parent;
	/** position in the group or list that holds the item, kept after its removal; -1 for none */
	private int groupIndex = -1;
	private Comp component;

	public InspItem(String symbol, String text, InspItem... entries) {
		this.symbol = symbol;
		this.text = text;
		this.defaultText = text;
		for (InspItem entry : entries) {
			insertEntry(children.size(), entry);
		}
	}

	public String getSymbol() {
		return symbol;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
		dirty = true;
		changed();
	}

	public void setTextOnBackground(String text) {
		setText(text);
	}

	/** @return the text the item was created with */
	public String getDefaultText() {
		return defaultText;
	}

	public String getUI_Text() {
		return text;
	}

	public String getUI_DetailText() {
		return detailText;
	}

	public void setDetailText(String detailText) {
		this.detailText = detailText;
		changed();
	}

	public String getExtraText() {
		return extraText;
	}

	public void setExtraText(String extraText) {
		this.extraText = extraText;
		changed();
	}

	/** A plain item holds no extra value. */
	public Object getExtraValue(int index) {
		return null;
	}

	public void setExtraValue(Object value) {
	}

	public ArrayList<InspItem> getChildren() {
		return children;
	}

	public List<InspItem> getChildrenCopy() {
		return new ArrayList<InspItem>(children);
	}

	public boolean hasChildren() {
		return !children.isEmpty();
	}

	public InspItem getParent() {
		return parent;
	}

	public String getGroupIndex() {
		return groupIndex < 0 ? "" : String.valueOf(groupIndex);
	}

	/** @return the group indexes of the enclosing entries, outermost first, joined by "_" */
	public String getCompleteGroupSuffix() {
		StringBuilder sb = new StringBuilder();
		for (InspItem item = parent; item != null; item = item.parent) {
			if (item.groupIndex >= 0) {
				sb.insert(0, sb.length() == 0 ? "" : "_").insert(0, item.groupIndex);
			}
		}
		return sb.toString();
	}

	public void addListener(IInspItemChangeListener listener, int mask) {
		listeners.put(listener, mask);
	}

	public void removeListener(IInspItemChangeListener listener) {
		listeners.remove(listener);
	}

	public IInspectorDropDownItemTypeSpec getTypeSpec() {
		return typeSpec;
	}

	public void setTypeSpec(IInspectorDropDownItemTypeSpec typeSpec) {
		this.typeSpec = typeSpec;
	}

	/** @return whether the text is the type's drop-down value at that index */
	protected boolean isDropDownValue(int index) {
		IInspectorDropDownValue value = typeSpec == null ? null : typeSpec.getDropDownValueByIndex(index);
		return value != null && value.getText().equals(text);
	}

	public String getTypeSpecName() {
		return typeSpec == null ? null : typeSpec.getName();
	}

	public boolean isAutomaticValueAssigned() {
		return CommonStrings.AUTOMATIC_ITEM_VALUE.equals(text);
	}

	/** @return the value the host picked for an automatic item */
	public String getAutoSelectedText() {
		return autoSelectedText;
	}

	public void setAutoSelectedText(String autoSelectedText) {
		this.autoSelectedText = autoSelectedText;
		changed();
	}

	public boolean isItemEnabled() {
		return itemEnabled;
	}

	public void setItemEnabled(boolean itemEnabled) {
		this.itemEnabled = itemEnabled;
		changed();
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
		changed();
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
		changed();
	}

	public boolean isAllParentsVisible() {
		return parent == null || (parent.isVisible() && parent.isAllParentsVisible());
	}

	public boolean isDirty() {
		return dirty;
	}

	/** @return 1 for an error */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
		changed();
	}

	/** @return 0 ok, 1 error, 2 warning, 3 info, 4 ok */
	public byte getExtendedStatus() {
		return extendedStatus;
	}

	public void setExtendedStatus(byte extendedStatus) {
		this.extendedStatus = extendedStatus;
		changed();
	}

	public DisplayIn getUI_DisplayIn() {
		return displayIn;
	}

	public void setUI_DisplayIn(DisplayIn displayIn) {
		this.displayIn = displayIn;
		changed();
	}

	public List<String> getRecommendedDropDownValues() {
		return recommendedDropDownValues;
	}

	public void setRecommendedDropDownValues(List<String> values) {
		recommendedDropDownValues = values;
		changed();
	}

	public IPEProject getProject() {
		Comp comp = getComponent();
		return comp == null ? null : comp.getProject();
	}

	public Comp getComponent() {
		InspItem root = this;
		while (root.parent != null) {
			root = root.parent;
		}
		return root.component;
	}

	/** Called by the component that holds the item at the top of its tree. */
	public void setComponent(Comp component) {
		this.component = component;
	}

	protected void changed() {
		fireComponent(2);
	}

	private void fireComponent(int changeType) {
		Comp comp = getComponent();
		if (comp != null) {
			comp.fireBeanChanged(changeType);
		}
	}

	protected void insertEntry(int index, InspItem entry) {
		entry.parent = this;
		children.add(index, entry);
		entriesChanged(1, entry);
	}

	protected void removeEntry(InspItem entry) {
		if (children.remove(entry)) {
			entry.parent = null;
			entriesChanged(2, entry);
		}
	}

	private void entriesChanged(int type, InspItem entry) {
		for (int i = 0; i < children.size(); i++) {
			children.get(i).groupIndex = i;
		}
		for (Map.Entry<IInspItemChangeListener, Integer> listener : new ArrayList<Map.Entry<IInspItemChangeListener, Integer>>(listeners.entrySet())) {
			if ((listener.getValue() & type) != 0) {
				listener.getKey().itemChanged(type, this, entry);
			}
		}
		fireComponent(1);
	}

}
