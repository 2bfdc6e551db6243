/*
 * Loads a saved design into the poster editor in three steps. First a progress dialog opens. Next,
 * the background step copies the chosen DesignItem's fields onto the activity. Last, the UI step
 * restores the overlay, alpha and opacity controls, and for user designs it starts loading the
 * background image. tailsProgress, the remainder of backgroundCode and the remainder of lastCode
 * are all parsed as integers, so each must hold a decimal number.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.create.DesignItem;

class TemplateLoadTask extends AsyncTask<String, Integer,Boolean> {
    final PosterActivity activity;
    int templatePosition = 0;
    /**
     * number keeps "1" when no branch below sets it, for the Color profile or an empty code or
     * ratio, so the background number then becomes 1.
     */
    String number = "1";

    TemplateLoadTask(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    protected Boolean doInBackground(String[] params) {
        // params[0] must be a decimal index into userTemplates. A non-numeric value throws
        // NumberFormatException.
        this.templatePosition = Integer.parseInt(params[0]);

        // get throws IndexOutOfBoundsException if the parsed index is outside userTemplates.
        DesignItem designItem = this.activity.userTemplates.get(this.templatePosition);
        PosterActivity posterActivity = this.activity;
        posterActivity.templateIndex = designItem.getTemplateId();
        posterActivity.backgroundCode = designItem.getBackgroundCode();
        posterActivity.shapeName = designItem.getShapeName();
        posterActivity.tempPath = designItem.getTempPath();
        posterActivity.ratioValue = designItem.getRatio();
        posterActivity.profileType = designItem.getProfileType();
        String tailsProgress = designItem.getTailsProgress();
        posterActivity.hexColor = designItem.getHexColor();
        posterActivity.lastCode = designItem.getLastCode();
        posterActivity.imageAlpha = designItem.getImageAlpha();
        posterActivity.opacity = designItem.getOpacity();
        // tailsProgress must be a decimal string, e.g. "40"; anything else throws
        // NumberFormatException.
        posterActivity.tailsProgress = Integer.parseInt(tailsProgress);
        return true;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        // A new dialog is made on every run and stored on the activity, where PosterLoadTask and
        // StickerLoadTask later dismiss it; setCancelable(false) keeps the back key from closing
        // it.
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setMessage(this.activity.getResources().getString(R.string.plzwait));
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.show();
    }

    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        Log.e("profile is", this.activity.profileType + "");
        // The profile decides how the code is read. "Background" strips 'b'. "Texture" strips 't'
        // and restores the tails seek bar. "Color" leaves number at "1". Any other profile uses
        // the code's first letter, and only when both the code and the ratio are non-empty.
        if (!this.activity.profileType.equals("Background")) {
            if (!this.activity.profileType.equals("Color")) {
                if (!this.activity.profileType.equals("Texture")) {
                    if (this.activity.profileType.equals("Temp_Path")) {
                        if (!this.activity.backgroundCode.equals("") && !this.activity.ratioValue.equals("")) {
                            // For example, "b12" gives "12", and "t7" gives "7" with the seek bar
                            // restored. replace removes every such letter, not only the first.
                            if ((this.activity.backgroundCode.charAt(0) + "").equals("b")) {
                                this.number = this.activity.backgroundCode.replace("b", "");
                            } else {
                                this.number = this.activity.backgroundCode.replace("t", "");
                                this.activity.tailsSeek.setProgress(this.activity.tailsProgress);
                            }
                        }
                    } else if (!this.activity.backgroundCode.equals("") && !this.activity.ratioValue.equals("")) {
                        if ((this.activity.backgroundCode.charAt(0) + "").equals("b")) {
                            this.number = this.activity.backgroundCode.replace("b", "");
                        } else {
                            this.number = this.activity.backgroundCode.replace("t", "");
                            this.activity.tailsSeek.setProgress(this.activity.tailsProgress);
                        }
                    }
                } else {
                    this.number = this.activity.backgroundCode.replace("t", "");
                    this.activity.tailsSeek.setProgress(this.activity.tailsProgress);
                }
            }
        } else {
            this.number = this.activity.backgroundCode.replace("b", "");
        }
        // lastCode names a drawable and must also leave a number once 'o' is removed, e.g. "o3"
        // selects filter position 2, as OverlaySelectListener stores position p as "o" + (p + 1).
        if (!this.activity.lastCode.equals("")) {
            this.activity.applyOverlay(this.activity.getResources().getIdentifier(this.activity.lastCode, "drawable", this.activity.getPackageName()));
            this.activity.filterAdapter.setSelectedPosition(Integer.parseInt(this.activity.lastCode.replace("o", "")) - 1);
        }
        this.activity.imageAlphaSeek.setProgress(this.activity.imageAlpha);
        this.activity.opacitySeek.setProgress(this.activity.opacity);
        // opacity is divided by 255 here: 255 gives alpha 1.0, and 128 gives about 0.50.
        this.activity.backgroundImageView.setAlpha(((float) this.activity.opacity) / 255.0f);
        // Parsing and printing again drops leading zeros, e.g. "007" becomes "7". A non-numeric
        // remainder throws NumberFormatException.
        String backgroundNumber = String.valueOf(Integer.parseInt(this.number));
        // Only designs of type USER call loadTemplateImage, with stage "created"; other types skip
        // it.
        if (this.activity.userTemplates.get(this.templatePosition).getType().equals("USER")) {
            this.activity.loadTemplateImage(this.activity.ratioValue, backgroundNumber, this.activity.profileType, "created");
        }
    }
}
