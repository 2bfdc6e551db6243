/*
 * Looks up and holds one app row's icon, name, container and try-now button, so MoreAppAdapter can
 * bind them without searching the layout again.
 */
package com.galdafen.logodesigner.logo.maker2018.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdafen.logodesigner.logo.maker2018.R;

class MoreAppViewHolder extends RecyclerView.ViewHolder{
    final MoreAppAdapter adapter;
    ImageView icon;
    TextView name;
    LinearLayout container;
    Button tryNowButton;

    public MoreAppViewHolder(MoreAppAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        icon = view.findViewById(R.id.iv_img_app);
        name = view.findViewById(R.id.tv_name_app);
        // The container is the click target for the whole row.
        container = view.findViewById(R.id.ln_item_more_app);
        tryNowButton = view.findViewById(R.id.btn_try_now_app);
    }
}
