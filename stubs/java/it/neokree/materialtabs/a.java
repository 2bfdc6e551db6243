// Stand-in for the MaterialTabs library's tab (it.neokree.materialtabs, not served), under the
// obfuscated names the code uses: a(CharSequence) sets the label, a(c_2) the listener, f() the
// position; the private field "c" is the label TextView (SelectImageActivity styles it by reflection).
package it.neokree.materialtabs;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class a implements View.OnClickListener {

    private final LinearLayout view;
    private final TextView c;
    private final View indicator;
    private c_2 listener;
    MaterialTabHost host;
    int position;
    boolean selected;

    public a(Context context, boolean hasIcon) {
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

    public a a(CharSequence text) {
        c.setText(text);
        return this;
    }

    public a a(c_2 listener) {
        this.listener = listener;
        return this;
    }

    public int f() {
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
            if (listener != null) listener.b(this);
            return;
        }
        a previous = host.selectTab(position);
        if (previous != null && previous.listener != null) previous.listener.c(previous);
        if (listener != null) listener.a(this);
    }
}
