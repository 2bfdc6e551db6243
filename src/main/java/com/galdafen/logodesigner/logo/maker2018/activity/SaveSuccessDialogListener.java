package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.galdafen.logodesigner.logo.maker2018.R;

/**
 * When the dismissed dialog closes, shows a save-success dialog styled with the activity's
 * typefaces.
 */
class SaveSuccessDialogListener implements DialogInterface.OnDismissListener {
    final PosterActivity activity;
    SaveSuccessDialogListener(PosterActivity poster){
        activity=poster;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        final Dialog dialog1 = new Dialog(activity);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so the back key also closes it, not only the OK button.
        dialog1.setCancelable(true);
        dialog1.setContentView(R.layout.save_success_dialog);
        TextView heater = (TextView) dialog1.findViewById(R.id.heater);
        heater.setTypeface(activity.titleTypeface);
        TextView text = (TextView) dialog1.findViewById(R.id.txt_free);
        text.setTypeface(activity.regularTypeface);
        Button yes = (Button) dialog1.findViewById(R.id.btn_ok);
        yes.setTypeface(activity.regularTypeface, Typeface.BOLD);
        yes.setOnClickListener(new DismissDialogClickListener(this,dialog1));
        dialog1.show();
    }
}
