// Stand-in for the MaterialTabs library's tab (it.neokree.materialtabs, not served); the private
// field "c" is the label TextView (SelectImageActivity styles it by reflection).
package it.neokree.materialtabs;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialTab implements View.OnClickListener {

    private final LinearLayout view;
    private final TextView c;
    private final View indicator;
    private MaterialTabListener listener;
    MaterialTabHost host;
    int position;
    boolean selected;

    /**
     * hasIcon is ignored in this stub, which always builds a text label, unlike the library, which
     * builds an icon tab with no text label when it is true.
     */
    public MaterialTab(Context context, boolean hasIcon) {
        int dp = (int) context.getResources().getDisplayMetrics().density;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setMinimumHeight(48 * dp);
        view.setOnClickListener(this);
        c = new TextView(context);
        c.setGravity(Gravity.CENTER);
        c.setTextColor(Color.WHITE);
        c.setSingleLine(true);
        view.addView(c, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        indicator = new View(context);
        indicator.setBackgroundColor(Color.WHITE);
        view.addView(indicator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3 * dp));
        setSelected(false);
    }

    public MaterialTab setText(CharSequence text) {
        c.setText(text);
        return this;
    }

    public MaterialTab setTabListener(MaterialTabListener listener) {
        this.listener = listener;
        return this;
    }

    public int getPosition() {
        return position;
    }

    View getView() {
        return view;
    }

    void setSelected(boolean selected) {
        this.selected = selected;
        indicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        c.setAlpha(selected ? 1f : 0.6f);
    }

    @Override
    public void onClick(View v) {
        if (host == null) return;
        if (selected) {
            if (listener != null) listener.onTabReselected(this);
            return;
        }
        MaterialTab previous = host.selectTab(position);
        if (previous != null && previous.listener != null) previous.listener.onTabUnselected(previous);
        if (listener != null) listener.onTabSelected(this);
    }
}
