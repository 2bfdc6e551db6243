/*
 * Shows one catalog category as a thumbnail grid and reports taps to the hosting activity. The
 * arguments give the category key and a tab index. A ThumbnailAdapter built from the key fills the
 * grid, and ItemClickListener passes each tapped position with that tab index to the listener. A
 * PurchaseReceiver registered while the view is created reads this fragment's preferences, editor
 * and grid, and is unregistered in onDestroy.
 */
package com.galdafen.logodesigner.logo.maker2018.gallery;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.image.BitmapUtils;

public class CatalogFragment extends Fragment {
    GridView grid;

    // Listener notified when an item is selected.
    ItemSelectListener listener;
    // Never assigned here; passed to the listener when the receiver fires.
    int position;
    String category;
    // Shared preferences
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    SharedPreferences defaultPrefs;
    int categoryPos;
    // Refreshes the grid once ads have been disabled
    private BroadcastReceiver receiver = new PurchaseReceiver(this);

    // Fonts loaded on creation
    private Typeface titleFont;
    private Typeface bodyFont;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.item_frag, container, false);
        // The editor and prefs come from the same named file, so values committed through the
        // editor show up in prefs and in adapters built from it.
        editor = getActivity().getSharedPreferences("MY_PREFS_NAME", 0).edit();
        prefs = getActivity().getSharedPreferences("MY_PREFS_NAME", 0);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Arguments are required: with none set, getArguments returns null and the next line
        // throws.
        Bundle data = getArguments();
        category = data.getString("cataName");
        categoryPos = data.getInt("pos");
        // Registered after the preference fields are set, because the receiver reads defaultPrefs
        // and editor when it fires.
        getActivity().registerReceiver(receiver, new IntentFilter("Remove_Watermark_Sticker"));
        // Load fonts
        bodyFont = BitmapUtils.getPrimaryTypeface(getActivity());
        titleFont = BitmapUtils.getSecondaryTypeface(getActivity());

        // Show the items of this category in a grid.
        ThumbnailAdapter adapter = new ThumbnailAdapter(getActivity(),
                category, prefs);
        // The host activity must implement ItemSelectListener, or this cast throws
        // ClassCastException.
        listener = (ItemSelectListener) getActivity();
        grid = rootView.findViewById(R.id.grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new ItemClickListener(this));

        return rootView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        getActivity().unregisterReceiver(receiver);
    }


    @Override
    public void setMenuVisibility(boolean menuVisible) {

        // grid is null until onCreateView runs, so a call before then throws and is ignored;
        // otherwise a fresh adapter makes the grid redraw every cell.
        if (menuVisible) {
            try {
                grid.setAdapter(new ThumbnailAdapter(getActivity(), category, prefs));
            } catch (NullPointerException e) {

            }

        }
        super.setMenuVisibility(menuVisible);
    }
}
