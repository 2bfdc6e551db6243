/*
 * Shows a grid of background or texture resources, chosen by the type string given at
 * construction. "Background" reads AppResources.backgroundIds, "Texture" reads textureIds, and any
 * other value gives an empty grid. Each cell loads its resource through Glide, centre-cropped,
 * with no_image as placeholder and error image.
 */
package com.galdafen.logodesigner.logo.maker2018.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.helper.AppResources;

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
      // getCount and getView check the same type strings, so positions always index the array that
      // set the count.
      if(type.equals("Background")){
         return AppResources.backgroundIds.length;
      }else if(type.equals("Texture")){
          return AppResources.textureIds.length;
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
        // The holder is stored in the view tag so recycled cells reuse their looked-up views.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.picker_grid_item_gallery_thumbnail, null);
            holder = new ThumbnailViewHolder(this);
            holder.root = convertView
                    .findViewById(R.id.root);
            holder.thumbnail = convertView
                    .findViewById(R.id.thumbnail_image);
            convertView.setTag(holder);
        } else {
            holder = (ThumbnailViewHolder) convertView.getTag();
        }
        if(type.equals("Background")){
            // thumbnail(0.1f) shows a copy at a tenth of the target size while the full image
            // loads, and dontAnimate skips the fade-in.
            Glide.with(context).load(AppResources.backgroundIds[position]).thumbnail(0.1f).dontAnimate().centerCrop().placeholder(R.drawable.no_image).error(R.drawable.no_image).into(holder.thumbnail);
        }else if(type.equals("Texture")){
            Glide.with(context).load(AppResources.textureIds[position]).thumbnail(0.1f).dontAnimate().centerCrop().placeholder(R.drawable.no_image).error(R.drawable.no_image).into(holder.thumbnail);
        }

        return convertView;
    }
}
