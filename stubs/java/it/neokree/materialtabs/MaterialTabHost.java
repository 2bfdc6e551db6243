// Stand-in for it.neokree.materialtabs.MaterialTabHost (MaterialTabs library, not served): own code
// written from its callers. A horizontal bar of equal-width tabs; addTab adds a tab,
// setSelectedNavigationItem(int) marks one selected (without calling its listener).
package it.neokree.materialtabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MaterialTabHost extends LinearLayout {

    private final List<MaterialTab> tabs = new ArrayList<>();

    public MaterialTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (getBackground() == null) setBackgroundColor(0xFF009688);
    }

    public void addTab(MaterialTab tab) {
        tab.host = this;
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.getView(), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        if (tabs.size() == 1) tab.setSelected(true);
    }

    public void setSelectedNavigationItem(int position) {
        selectTab(position);
    }

    /** Marks the tab at position selected; returns the tab that was selected before, if another. */
    MaterialTab selectTab(int position) {
        MaterialTab previous = null;
        for (MaterialTab tab : tabs) {
            if (tab.selected && tab.position != position) previous = tab;
            tab.setSelected(tab.position == position);
        }
        return previous;
    }
}
