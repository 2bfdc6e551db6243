/*
 * Callback carrying a picked int value, a type name and an int extra.
 */
package com.galdafen.logodesigner.logo.maker2018.image;

public interface ValueSelectListener {
    void onValueSelected(int value, String type, int extra);
}
