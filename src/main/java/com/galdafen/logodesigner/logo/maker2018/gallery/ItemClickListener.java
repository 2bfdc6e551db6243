package com.galdafen.logodesigner.logo.maker2018.gallery;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener for selecting a catalog item. When the user selects an item, its position
 * is passed to the fragment's listener.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final CatalogFragment fragment;

    ItemClickListener(CatalogFragment frag) {
        fragment = frag;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Passes the clicked grid index and this fragment's category index to the host activity.
        // The title is always empty.
        fragment.listener.onItemSelected(position, fragment.categoryPos, "");
    }
}
