/*
 * Rebuilds a saved poster's layers. In the background it reads the text and sticker records for
 * the activity's templateIndex into componentMap. On the UI thread it adds one view per entry to
 * the static sticker container, in ascending order. Each handled entry bumps loadedLayerCount.
 * Stickers whose file is missing but whose name is short are handed to StickerLoadTask, which
 * recreates the file and counts them when it finishes. The activity's progress dialog is closed
 * when the map is empty, or by whichever code path sees every entry counted while firstOpen is
 * set.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.handsome.msllibrary.sticker.view.StickerComponentInfo;
import com.handsome.msllibrary.sticker.view.StickerView;
import com.handsome.msllibrary.textmodule.TextComponentInfo;
import com.handsome.msllibrary.textmodule.TextStickerView;
import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.create.DesignDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

class PosterLoadTask extends AsyncTask<String, Integer, Boolean> {
    final PosterActivity activity;

    PosterLoadTask(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    /**
     * Runs off the UI thread. It reads the records for templateIndex and fills componentMap keyed by
     * each item's order. If a text and a sticker share an order, the sticker is put later and
     * replaces the text.
     */
    protected Boolean doInBackground(String... strArr) {
        DesignDatabase database = DesignDatabase.getInstance(this.activity.getApplicationContext());
        database.getComponentInfoList(this.activity.templateIndex, "SHAPE");
        ArrayList<TextComponentInfo> textInfoList = database.getTextInfoList(this.activity.templateIndex);
        ArrayList<StickerComponentInfo> stickerInfoList = database.getComponentInfoList(this.activity.templateIndex, "STICKER");
        // The database is closed before the map is filled, so every record has to be read by this
        // point.
        database.close();
        // A new map replaces any earlier one, so entries from a previous load are not kept.
        this.activity.componentMap = new HashMap();
        for (TextComponentInfo textInfo : textInfoList) {
            this.activity.componentMap.put(textInfo.getOrder(), textInfo);
        }
        for (StickerComponentInfo stickerInfo : stickerInfoList) {
            // Two records with the same order also keep only the later one within each list.
            this.activity.componentMap.put(stickerInfo.getOrder(), stickerInfo);
        }
        return true;

    }

    protected void onPreExecute() {
        super.onPreExecute();
        // The loaded-layer counter starts again for each load.
        this.activity.loadedLayerCount = 0;
    }

    protected void onPostExecute(final Boolean result) {
        super.onPostExecute(result);
        // An empty map closes the dialog here regardless of firstOpen, because the check at the
        // end also needs firstOpen to be set.
        if (this.activity.componentMap.size() == 0) {
            this.activity.progressDialog.dismiss();
        }

        List<Integer> keySetList = new ArrayList(this.activity.componentMap.keySet());
        // Views are added lowest order first, and a later child draws above earlier ones. For
        // example, orders 3, 1, 2 are added as 1, 2, 3.
        Collections.sort(keySetList);
        for (int id : keySetList) {
            Object obj = this.activity.componentMap.get(id);

            // leaving this block without adding a view still counts the item as handled
            placeView:
            {
                if (obj instanceof StickerComponentInfo) {
                    StickerView view;

                    final StickerComponentInfo componentInfo = (StickerComponentInfo) obj;

                    if (!componentInfo.getStickerPath().equals("")) {
                        // direct is the sticker image folder under the public DCIM directory.
                        File direct = new File(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DCIM), ".LogoMaker Stickers/category1");

                        // If the folder is missing and cannot be made, this item is counted with no
                        // view, and the later items still load.
                        if (!direct.exists() && !direct.mkdirs()) {
                            Log.d("", "Can't create directory to save image.");
                            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.create_dir_err), Toast.LENGTH_LONG).show();
                            break placeView;
                        }
                        // The folder exists or was just made at this point, so this is normally
                        // true. The else branch repeats the same steps.
                        if (new File(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DCIM), ".LogoMaker Stickers/category1").exists()) {
                            File fileTemp = new File(componentInfo.getStickerPath());
                            if (!fileTemp.exists()) {
                                String name = fileTemp.getName();
                                name = name.replace(".png", "");
                                // The name loses every ".png" before its length is checked. For
                                // example, "s12.png" becomes "s12", which has 3 characters, and is
                                // passed as a drawable name to StickerLoadTask, which writes the
                                // file to the sticker path.
                                if (name.length() < 7) {
                                    // firstOpen is cleared so the end-of-loop check does not close
                                    // the dialog while StickerLoadTask is still running. That task
                                    // counts this item and can close the dialog itself.
                                    this.activity.firstOpen = false;
                                    new StickerLoadTask(this.activity, obj).execute(new String[]{name});
                                    // continue skips the counter increment below, because
                                    // StickerLoadTask adds one for this item when it finishes.
                                    continue;
                                }
                                // A longer name cannot be rebuilt. The hint dialog is shown only
                                // while canShowHint is set, and the item is counted with no view.
                                if (this.activity.canShowHint) {
                                    this.activity.firstOpen = true;
                                    this.activity.showErrorDialog("Hide", "", "", "");
                                    this.activity.canShowHint = false;
                                }
                                break placeView;
                            }
                            view = new StickerView(this.activity);
                        } else {
                            File fileTemp = new File(componentInfo.getStickerPath());
                            if (!fileTemp.exists()) {
                                String name = fileTemp.getName();
                                name = name.replace(".png", "");
                                if (name.length() < 7) {
                                    this.activity.firstOpen = false;
                                    new StickerLoadTask(this.activity, obj).execute(new String[]{name});
                                    continue;
                                }
                                if (this.activity.canShowHint) {
                                    this.activity.firstOpen = true;
                                    this.activity.showErrorDialog("Hide", "", "", "");
                                    this.activity.canShowHint = false;
                                }
                                break placeView;
                            }
                            view = new StickerView(this.activity);
                        }
                    } else {
                        view = new StickerView(this.activity);
                    }
                    // Views land in the static stickerContainer, which ImageSaveTask clears and
                    // StickerLoadTask also adds to.
                    PosterActivity.stickerContainer.addView(view);
                    view.setScreenSize(this.activity.canvasWidth, this.activity.canvasHeight);
                    view.setComponentInfo(componentInfo);
                    view.applyRatio(this.activity.bgWidthRatio, this.activity.bgScale);
                    // mainLayout's current size is used; before layout has happened both values
                    // read 0.
                    view.setLayoutSize(this.activity.mainLayout.getWidth(), this.activity.mainLayout.getHeight());
                    view.setStickerTouchListener(this.activity);
                    view.setBorderVisibility(false);

                } else {

                    // Any entry that is not a sticker is cast to TextComponentInfo, because the
                    // map is filled only with these two kinds.
                    final TextStickerView textView = new TextStickerView(this.activity);

                    PosterActivity.stickerContainer.addView(textView);

                    final TextComponentInfo textInfo = (TextComponentInfo) obj;

                    textView.setTextInfo(textInfo, false);
                    textView.applyRatio(this.activity.bgWidthRatio, this.activity.bgScale);

                    textView.setTextTouchListener(this.activity);
                    textView.setLayoutSize(this.activity.mainLayout.getWidth(), this.activity.mainLayout.getHeight());
                    textView.updateLayout();
                    // The posted runnable toggles the border on and off once the view has gone
                    // through the UI queue.
                    textView.post(new ViewBorderFlashRunnable(this, textView));
                    // Each text overwrites the activity's current style fields. After the loop
                    // they therefore hold the values of the highest-order text.
                    this.activity.fontName = textInfo.getFontName();
                    this.activity.textColor = textInfo.getTextColor();
                    this.activity.shadowColor = textInfo.getShadowColor();
                    this.activity.shadowProgress = textInfo.getShadowProg();
                    this.activity.textAlpha = textInfo.getTextAlpha();
                    this.activity.bgDrawableName = textInfo.getBgDrawable();
                    this.activity.bgAlphaValue = textInfo.getBgAlpha();
                    this.activity.rotationValue = textInfo.getRotation();
                    this.activity.bgColorValue = textInfo.getBgColor();


                }
            }
            // Counts the item whether it got a view or left through break placeView.
            this.activity.loadedLayerCount++;
        }
        // If a StickerLoadTask is still pending, the count falls short here, and that task closes
        // the dialog once it counts the last item.
        if (this.activity.componentMap.size() == this.activity.loadedLayerCount && this.activity.firstOpen) {
            this.activity.clearBorders();
            // On completion the background tab gets the trans drawable, and the effect tab, user
            // image and add buttons get the overlay drawable.
            this.activity.selectBackgroundTab.setBackgroundResource(R.drawable.trans);
            this.activity.selectEffectTab.setBackgroundResource(R.drawable.overlay);
            this.activity.userImageLayout.setBackgroundResource(R.drawable.overlay);
            this.activity.addTextButton.setBackgroundResource(R.drawable.overlay);
            this.activity.addStickerButton.setBackgroundResource(R.drawable.overlay);
            this.activity.progressDialog.dismiss();
        }
    }
}
