/*
 * Caches a font cell's label and background layout so FontAdapter can reuse them through the view
 * tag.
 */
package com.galdafen.logodesigner.logo.maker2018.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class FontViewHolder {
    final FontAdapter adapter;
    TextView label;
    RelativeLayout itemLayout;

    public FontViewHolder(FontAdapter adapter) {
        this.adapter = adapter;
    }
}
