/*
 * Single-method callback for anything that can be told to refresh.
 */
package com.galdafen.logodesigner.logo.maker2018.image;

public interface Refreshable {
    void refresh();
}
