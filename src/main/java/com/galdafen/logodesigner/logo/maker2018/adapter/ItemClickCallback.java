/*
 * Receives the tapped child view and its position from RecyclerTouchListener.
 */
package com.galdafen.logodesigner.logo.maker2018.adapter;

import android.view.View;

public interface ItemClickCallback {

   void onItemClick(View view,int position);

}
