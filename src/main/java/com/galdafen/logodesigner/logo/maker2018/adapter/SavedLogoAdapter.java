/*
 * Shows saved logo designs in a grid of cells of a given height. Each item's URI points to a file
 * holding a serialized LogoData. getView reads that file and hands its thumbnail field to Glide.
 * The holder remembers which URI it last loaded, so rebinding the same design skips the file read.
 */
package com.galdafen.logodesigner.logo.maker2018.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.create.DesignItem;
import com.galdafen.logodesigner.logo.maker2018.create.LogoData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.List;

public class SavedLogoAdapter extends ArrayAdapter<DesignItem> {
    /**
     * Cell height in pixels, applied to both the container and the image.
     */
    float size;
    Context context;

    public SavedLogoAdapter( Context context,List<DesignItem> objects,  float size) {
        super(context, 0, objects);
        this.context = context;
        this.size = size;
    }

    /**
     * Returns null when the file is missing, cannot be read, or holds an unknown class. The stream
     * is closed by try-with-resources in every case.
     */
    private LogoData readLogo(String path) {
        try (ObjectInputStream inputStream = new ObjectInputStream(
                new FileInputStream(new File(path)))) {
            // If the file holds another type, the cast throws ClassCastException. That is not
            // caught here but by getView's general catch.
            return (LogoData) inputStream.readObject();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        SavedLogoViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.grid_item22, null);
            holder = new SavedLogoViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (SavedLogoViewHolder) convertView.getTag();
        }
        Uri designUri = Uri.parse(getItem(position).getUri());

        // size is truncated to an int, so 240.7 becomes 240.
        holder.layout.getLayoutParams().height = (int) size;
        holder.image.getLayoutParams().height =  (int) size;
        // A recycled cell that already shows this design keeps its image; only a new or changed
        // URI triggers a load.
        if (holder.imageUri == null || !holder.imageUri.equals(designUri)) {
            holder.imageUri = designUri;
            try {
                // When readLogo returns null, reading .thumbnail throws NullPointerException,
                // which the catch below turns into the no_image drawable.
                Glide.with(context)
                        .load(readLogo(designUri.getPath()).thumbnail)
                        .placeholder(R.drawable.no_image).error(R.drawable.no_image)
                        .into(holder.image);
            } catch (NullPointerException e) {
                holder.image.setImageResource(R.drawable.no_image);
                e.printStackTrace();
            } catch (Exception e) {
                holder.image.setImageResource(R.drawable.no_image);
            }
        }
        return convertView;
    }
}
