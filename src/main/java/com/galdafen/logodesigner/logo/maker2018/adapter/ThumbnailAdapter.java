package com.galdafen.logodesigner.logo.maker2018.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.b.a.h_2;
import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.data.DrawableLists;
import com.galdafen.logodesigner.logo.maker2018.utility.CustomSquareFrameLayout;
import com.galdafen.logodesigner.logo.maker2018.utility.CustomSquareImageView;

public class ThumbnailAdapter extends BaseAdapter {
    private Context context;
    LayoutInflater inflater;
    String type;

    public ThumbnailAdapter(Context context,String type) {
        this.context = context;
        this.type=type;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
      if(type.equals("Background")){
         return DrawableLists.backgrounds.length;
      }else if(type.equals("Texture")){
          return DrawableLists.textures.length;
      }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ThumbnailViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.picker_grid_item_gallery_thumbnail, null);
            holder = new ThumbnailViewHolder(this);
            holder.root = (CustomSquareFrameLayout) convertView
                    .findViewById(R.id.root);
            holder.thumbnail = (CustomSquareImageView) convertView
                    .findViewById(R.id.thumbnail_image);
            convertView.setTag(holder);
        } else {
            holder = (ThumbnailViewHolder) convertView.getTag();
        }
        if(type.equals("Background")){
            h_2.b(context).a(Integer.valueOf(DrawableLists.backgrounds[position])).a(0.1f).d().a().a(R.drawable.no_image).b(R.drawable.no_image).a(holder.thumbnail);
        }else if(type.equals("Texture")){
            h_2.b(context).a(Integer.valueOf(DrawableLists.textures[position])).a(0.1f).d().a().a(R.drawable.no_image).b(R.drawable.no_image).a(holder.thumbnail);
        }

        return convertView;
    }
}
