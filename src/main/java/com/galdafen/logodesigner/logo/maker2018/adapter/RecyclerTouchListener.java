/*
 * Turns taps on RecyclerView children into ItemClickCallback calls. Each touch is seen first in
 * onInterceptTouchEvent and fed to a GestureDetector, and a single tap reports the child under the
 * finger together with its position.
 */
package com.galdafen.logodesigner.logo.maker2018.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private ItemClickCallback listener;

    public RecyclerTouchListener(Context context, ItemClickCallback listener) {

        this.listener = listener;
        gestureDetector = new GestureDetector(context, new TapGestureListener(this));

    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

        View view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());


        // Events over empty space, or with no callback set, never reach the detector.
        if (view != null && listener != null) {

            if (gestureDetector.onTouchEvent(motionEvent))
            {
                listener.onItemClick(view, recyclerView.getChildPosition(view));
            }

        }
        // Returning false leaves scrolling and the children's own click handling to the
        // RecyclerView, which is also why onTouchEvent can stay empty.
        return false;
    }


    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
