package com.galdafen.logodesigner.logo.maker2018.gallery;

/**
 * Interface for item selection in a catalog grid.
 */
public interface ItemSelectListener {
    /**
     * Both callers in this package pass an empty string as tabTitle.
     */
    void onItemSelected(int position, int tabPosition, String tabTitle);
}
