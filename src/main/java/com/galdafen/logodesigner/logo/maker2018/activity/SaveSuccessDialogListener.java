/*
 * When the dialog it is attached to closes, builds and shows a cancelable, title-less success
 * dialog from save_success_dialog. The header gets the activity's title typeface, and the text and
 * bold OK button get its regular one. The OK button only dismisses this new dialog.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.galdafen.logodesigner.logo.maker2018.R;

class SaveSuccessDialogListener implements DialogInterface.OnDismissListener {
    final PosterActivity activity;
    SaveSuccessDialogListener(PosterActivity poster){
        activity=poster;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        final Dialog successDialog = new Dialog(activity);
        successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        successDialog.setCancelable(true);
        successDialog.setContentView(R.layout.save_success_dialog);
        // findViewById returns null if save_success_dialog has no view with this id, and the next
        // line would then throw.
        TextView header = (TextView) successDialog.findViewById(R.id.heater);
        header.setTypeface(activity.titleTypeface);
        TextView text = (TextView) successDialog.findViewById(R.id.txt_free);
        text.setTypeface(activity.regularTypeface);
        Button okButton = (Button) successDialog.findViewById(R.id.btn_ok);
        okButton.setTypeface(activity.regularTypeface, Typeface.BOLD);
        okButton.setOnClickListener(new DismissDialogClickListener(this,successDialog));
        successDialog.show();
    }
}
