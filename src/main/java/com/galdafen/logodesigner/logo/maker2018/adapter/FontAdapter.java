/*
 * Lists font previews. Each cell shows the word "Text" in one font: position 0 uses the default
 * typeface, and every other position loads the asset path at that index. setSelectedPosition
 * records the chosen font and redraws the list, so only that cell gets the highlight colour.
 */
package com.galdafen.logodesigner.logo.maker2018.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galdafen.logodesigner.logo.maker2018.R;

public class FontAdapter extends BaseAdapter {

    private Context context;
    private final String[] fontPaths;
    /**
     * Starts at 0, the default-font cell.
     */
    int selectedPosition = 0;

    public FontAdapter(Context context, String[] fontPaths) {
        this.context = context;
        this.fontPaths = fontPaths;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fontPaths.length;
    }

    @Override
    public Object getItem(int position) {
        return fontPaths[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        FontViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_txtfonts, null);
            holder = new FontViewHolder(this);
            holder.itemLayout = convertView.findViewById(R.id.layItem);
            holder.label = convertView.findViewById(R.id.grid_text);
            // The sample text is set only at inflation because it is the same for every font.
            holder.label.setText("Text");
            convertView.setTag(holder);
        } else {
            holder = (FontViewHolder) convertView.getTag();
        }

        if (position == 0) {
            holder.label.setTypeface(Typeface.DEFAULT);
        } else {
            // A typeface is created from assets on every bind. Any entry after position 0 must be
            // a readable asset path, or createFromAsset throws.
            holder.label.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPaths[position]));
        }
        // The background is cleared first because cells are recycled. Otherwise a cell highlighted
        // for an old selection would keep its colour at a new position.
        holder.itemLayout.setBackgroundColor(Color.TRANSPARENT);
        if (position == selectedPosition) {
            holder.itemLayout.setBackgroundColor(Color.parseColor("#525151"));
        }

        return convertView;
    }
}
