/*
 * Fragment listing the poster's sticker layers in a draggable vertical list, topmost layer first,
 * with a placeholder text when there are none. refreshLayers rebuilds the list from
 * PosterActivity.stickerContainer. It must run after onCreateView, because it uses emptyView and
 * the drag list view set there. After a drag, LayerDragListener reads layerEntries to restack the
 * views, and tapping the frame slides the controls panel away through PanelToggleListener.
 */
package com.galdafen.logodesigner.logo.maker2018.image;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.activity.PosterActivity;
import com.galdafen.logodesigner.logo.maker2018.adapter.DragListAdapter;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;

public class LayersFragment extends Fragment {

    private DragListView dragListView;
    private ArrayList<View> layerViews = new ArrayList<>();
    /**
     * Pairs of child index and view, in list order; the same list is handed to the adapter and
     * read by LayerDragListener.
     */
    ArrayList<Pair<Long, View>> layerEntries = new ArrayList<>();
    RelativeLayout emptyView;

    /**
     * Creates a new adapter over layerEntries on every call, allows only vertical dragging and
     * uses LayerDragItem as the floating view during a drag.
     */
    private void setupDragList() {
        dragListView.setLayoutManager(new LinearLayoutManager(getContext()));
        DragListAdapter listAdapter = new DragListAdapter(getActivity(), layerEntries, R.layout.list_item, R.id.touch_rel, false);
        dragListView.setAdapter(listAdapter, true);
        dragListView.setCanDragHorizontally(false);
        dragListView.setCustomDragItem(new LayerDragItem(getContext(), R.layout.list_item));
    }

    public void refreshLayers(){
        layerViews.clear();
        layerEntries.clear();

        if (PosterActivity.stickerContainer.getChildCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
        else {
            emptyView.setVisibility(View.GONE);
            // Topmost view first
            for (int i = PosterActivity.stickerContainer.getChildCount() - 1; i >= 0; i--) {
                // Walking from the last child down puts the topmost view first: with three
                // children the entries become (2, c2), (1, c1), (0, c0).
                layerEntries.add(new Pair<>((long) i, PosterActivity.stickerContainer.getChildAt(i)));
                layerViews.add(PosterActivity.stickerContainer.getChildAt(i));
            }
        }
        // Runs even with no children, so rows from an earlier refresh are replaced by an empty
        // list.
        setupDragList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_layout, container, false);
        LinearLayout layout = view.findViewById(R.id.swipe_refresh_layout);
        dragListView = view.findViewById(R.id.drag_list_view);
        dragListView.getRecyclerView().setVerticalScrollBarEnabled(true);
        dragListView.setDragListListener(new LayerDragListener(this));

        TextView noLayersText = view.findViewById(R.id.txt_Nolayers);
        noLayersText.setTypeface(BitmapUtils.getPrimaryTypeface(getActivity()));

        emptyView = view.findViewById(R.id.lay_text);
        RelativeLayout frame = view.findViewById(R.id.lay_frame);
        frame.setOnClickListener(new PanelToggleListener(this));

        return view;
    }

}
