/*
 * Receives picks from fragments: an index, a type name, and a hex color or an empty extra.
 */
package com.galdafen.logodesigner.logo.maker2018.image;

public interface SelectionListener {
    void onSelected(int value, String type, String extra);
}
