/*
 * Shows a list of other apps. Each row has a Glide-loaded icon, a name, and two click targets that
 * both open the app's URL. The row container and the try-now button get separate listeners built
 * with the row's position. Both call openUrl, which first tries a view intent with extra flags and
 * then a plain one.
 */
package com.galdafen.logodesigner.logo.maker2018.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.create.AppItem;

import java.util.ArrayList;

public class MoreAppAdapter extends RecyclerView.Adapter{
    private View moreAppView;
    private Context context;
    ArrayList<AppItem> apps;

    public MoreAppAdapter(Context context, ArrayList<AppItem> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        moreAppView = LayoutInflater.from(context).inflate(R.layout.item_more_app, parent, false);
        return new MoreAppViewHolder(this, moreAppView);
    }


    final void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // These flags keep the opened link out of history and let it start as its own task and
        // document.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // If no activity handles the flagged intent, a plain ACTION_VIEW intent is tried. If
            // that also fails, the error is only logged and the tap has no visible effect.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MoreAppViewHolder moreAppViewHolder = (MoreAppViewHolder) holder;

        // Falls back to the launcher icon when the app icon cannot be loaded.
        Glide.with(context).load(apps.get(position).getIcon()).crossFade().error(R.mipmap.ic_launcher512)
                .into(moreAppViewHolder.icon);

        moreAppViewHolder.name.setText(apps.get(position).getName());
        // The listeners capture the position at bind time and read the list entry at that index
        // when tapped.
        moreAppViewHolder.container.setOnClickListener(new MoreAppIconClickListener(this, position));
        moreAppViewHolder.tryNowButton.setOnClickListener(new MoreAppButtonClickListener(this, position));
    }
}
