/*
 * Handles the broadcast that the catalog fragment registers for. When the default preferences show
 * ads disabled, it stores purchase flags, rebuilds the grid adapter and reports a selection to the
 * fragment's listener.
 */
package com.galdafen.logodesigner.logo.maker2018.gallery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PurchaseReceiver extends BroadcastReceiver {
    final CatalogFragment fragment;

    PurchaseReceiver(CatalogFragment frag) {
        fragment = frag;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing key counts as false, so nothing happens then.
        if (fragment.defaultPrefs.getBoolean("isAdsDisabled", false)) {
            fragment.editor.putString("rateIs", "yes");
            fragment.editor.putString("purchaseIs", "yes");
            // commit writes synchronously, so the flags are stored before the new adapter is
            // built.
            fragment.editor.commit();
            ThumbnailAdapter adapter1 = new ThumbnailAdapter(fragment.getActivity(), fragment.category, fragment.prefs);
            fragment.grid.setAdapter(adapter1);
            fragment.listener.onItemSelected(fragment.position, fragment.categoryPos, "");
        }
    }
}
