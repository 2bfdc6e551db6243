/*
 * Fragment showing a grid of texture thumbnails; tapping one reports its grid position, with type
 * Texture, to the hosting activity. The activity must implement SelectionListener, or the cast in
 * onCreateView throws ClassCastException.
 */
package com.galdafen.logodesigner.logo.maker2018.image;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.adapter.ThumbnailAdapter;

public class TextureFragment extends Fragment {

    private GridView grid;
    SelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_backgund, container, false);
        // Set before the click listener is attached, because TextureItemListener reads this field
        // on every tap.
        listener = (SelectionListener)getActivity();
        grid = view.findViewById(R.id.gridview);

        grid.setAdapter(new ThumbnailAdapter(getActivity(), "Texture"));
        grid.setOnItemClickListener(new TextureItemListener(this));


        return view;
    }

}
