/*
 * Supplies the cells of a GridView for one catalog category. The category key picks a static
 * thumbnail array in BitmapUtils; its length is the cell count and its entries are image resource
 * ids. getView reuses recycled cells through a ViewHolder kept in the view's tag, hides each
 * cell's lock icon and hands the resource id to Glide. getCount and getView hold the same chain of
 * keys, so a key added to one must be added to the other with the same array.
 */
package com.galdafen.logodesigner.logo.maker2018.gallery;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.image.BitmapUtils;
import com.galdafen.logodesigner.logo.maker2018.utility.CustomSquareImageView;

/**
 * Adapter for the thumbnails of one catalog category.
 */

public class ThumbnailAdapter extends BaseAdapter {

    /**
     * Compared with equals, so the key must match exactly and must not be null, or getCount and
     * getView throw.
     */
    String category;
    private Context context;
    LayoutInflater inflater = null;
    SharedPreferences prefs;


    public ThumbnailAdapter(Context context, String category, SharedPreferences prefs) {
        this.context = context;
        this.category = category;
        this.prefs = prefs;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Each key maps to its array's length; for example, if camThumbs held 12 ids, a "cam" grid
        // would show 12 cells at positions 0 to 11.
        if (category.equals("cam")) {
            return BitmapUtils.camThumbs.length;
        } else if (category.equals("vid")) {
            return BitmapUtils.vidThumbs.length;
        } else if (category.equals("social")) {
            return BitmapUtils.socialThumbs.length;
        } else if (category.equals("lef")) {
            return BitmapUtils.lefThumbs.length;
        } else if (category.equals("corp")) {
            return BitmapUtils.corpThumbs.length;
        } else if (category.equals("pro")) {
            return BitmapUtils.proThumbs.length;
        } else if (category.equals("sport")) {
            return BitmapUtils.sportThumbs.length;
        } else if (category.equals("rest")) {
            return BitmapUtils.restThumbs.length;
        } else if (category.equals("cir")) {
            return BitmapUtils.cirThumbs.length;
        } else if (category.equals("squre")) {
            // The key is spelled "squre" while the array is squareThumbs; the matching branch in
            // getView uses the same spelling.
            return BitmapUtils.squareThumbs.length;
        } else if (category.equals("butter")) {
            return BitmapUtils.butterThumbs.length;
        } else if (category.equals("cars")) {
            return BitmapUtils.carsThumbs.length;
        } else if (category.equals("music")) {
            return BitmapUtils.musicThumbs.length;
        } else if (category.equals("party")) {
            return BitmapUtils.partyThumbs.length;
        } else if (category.equals("ngo")) {
            return BitmapUtils.ngoThumbs.length;
        } else if (category.equals("festi")) {
            return BitmapUtils.festiThumbs.length;
        } else if (category.equals("tattoo")) {
            return BitmapUtils.tattooThumbs.length;
        } else if (category.equals("flower")) {
            return BitmapUtils.flowerThumbs.length;
        } else if (category.equals("star")) {
            return BitmapUtils.starThumbs.length;
        } else if (category.equals("heart")) {
            return BitmapUtils.heartThumbs.length;
        } else if (category.equals("hallow")) {
            return BitmapUtils.hallowThumbs.length;
        } else if (category.equals("holi")) {
            return BitmapUtils.holiThumbs.length;
        } else if (category.equals("toys")) {
            return BitmapUtils.toysThumbs.length;
        } else if (category.equals("animals")) {
            return BitmapUtils.animalsThumbs.length;
        } else if (category.equals("text")) {
            return BitmapUtils.textThumbs.length;
        } else if (category.equals("shape")) {
            return BitmapUtils.shapeThumbs.length;
        } else {
            // Any other key yields 0 cells, so the grid stays empty and getView is not called for
            // it.
            return 0;
        }

    }

    /**
     * No item object is provided; the click listener works from the position alone.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * All cells share id 0, so ids cannot tell cells apart; selection goes by position.
     */
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The position is always below getCount, so it indexes the category array within bounds, as
     * long as the branch taken uses the same array that getCount measured.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final ViewHolder holder;

        // A null convertView means no recycled cell is available, so a new one is inflated and its
        // subviews are looked up once.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the layout parameters on the root of item_snap are
            // not resolved against the grid.
            view = inflater.inflate(R.layout.item_snap, null);
            holder = new ViewHolder(this);
            holder.image = view.findViewById(R.id.thumbnail_image);
            holder.lock = view.findViewById(R.id.img_lock);
            // The holder is stored as the tag so a recycled view skips findViewById in the else
            // branch.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        // Every branch hides the lock and loads the thumbnail; resetting both each time matters
        // because a recycled cell still carries the state of the position it showed before.
        if (category.equals("cam")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.camThumbs[position], holder.image);
        } else if (category.equals("vid")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.vidThumbs[position], holder.image);
        } else if (category.equals("social")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.socialThumbs[position], holder.image);
        } else if (category.equals("lef")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.lefThumbs[position], holder.image);
        } else if (category.equals("corp")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.corpThumbs[position], holder.image);
        } else if (category.equals("pro")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.proThumbs[position], holder.image);
        } else if (category.equals("sport")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.sportThumbs[position], holder.image);
        } else if (category.equals("rest")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.restThumbs[position], holder.image);
        } else if (category.equals("cir")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.cirThumbs[position], holder.image);
        } else if (category.equals("squre")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.squareThumbs[position], holder.image);
        } else if (category.equals("butter")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.butterThumbs[position], holder.image);
        } else if (category.equals("cars")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.carsThumbs[position], holder.image);
        } else if (category.equals("music")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.musicThumbs[position], holder.image);
        } else if (category.equals("party")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.partyThumbs[position], holder.image);
        } else if (category.equals("ngo")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.ngoThumbs[position], holder.image);
        } else if (category.equals("festi")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.festiThumbs[position], holder.image);
        } else if (category.equals("tattoo")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.tattooThumbs[position], holder.image);
        } else if (category.equals("flower")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.flowerThumbs[position], holder.image);
        } else if (category.equals("star")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.starThumbs[position], holder.image);
        } else if (category.equals("heart")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.heartThumbs[position], holder.image);
        } else if (category.equals("hallow")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.hallowThumbs[position], holder.image);
        } else if (category.equals("holi")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.holiThumbs[position], holder.image);
        } else if (category.equals("toys")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.toysThumbs[position], holder.image);
        } else if (category.equals("animals")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.animalsThumbs[position], holder.image);
        } else if (category.equals("text")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.textThumbs[position], holder.image);
        } else if (category.equals("shape")) {
            hideLock(holder, position);
            loadImage(BitmapUtils.shapeThumbs[position], holder.image);
        }
        // An unknown key matches no branch and the view is returned as inflated, though a count of
        // 0 keeps this from being reached.
        return view;
    }


    /**
     * Glide first shows a tenth-size version of the resource, then the full image, center-cropped
     * to fill the view with no transition; no_image is shown while loading and on failure. Loading
     * into a view that already has a request replaces that request, so a recycled cell does not
     * show the previous image.
     */
    void loadImage(int bitmapId, ImageView imageView) {
        Glide.with(context).load(bitmapId).thumbnail(0.1f).dontAnimate().centerCrop().placeholder(R.drawable.no_image).error(R.drawable.no_image).into(imageView);
    }

    /**
     * position is not used: the lock is hidden for every cell regardless of its index.
     */
    private void hideLock(ViewHolder holder, int position) {
        holder.lock.setVisibility(View.GONE);
    }

}
