// Stand-in for KProgressHUD (com.kaopiz:kprogresshud, not served): a Dialog that inflates the library
// layout R.layout.kprogresshud_hud, with the spinner and colour of the library's resources.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class KProgressHUD {

    /**
     * Only the indeterminate spinner exists in this stub, while the library's Style also offers
     * the determinate pie, annular and bar styles.
     */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final ProgressDialog dialog;
    private Style style = Style.SPIN_INDETERMINATE;
    private int speed = 1;
    private float dimAmount;

    private KProgressHUD(Context context) {
        dialog = new ProgressDialog(context);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        this.style = style;
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    /** Speed of the spinner: 1 is one turn a second, 2 twice as fast. */
    public KProgressHUD setAnimationSpeed(int speed) {
        this.speed = Math.max(1, speed);
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public KProgressHUD show() {
        if (!dialog.isShowing()) dialog.show();
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    private class ProgressDialog extends Dialog {

        ProgressDialog(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.kprogresshud_hud);
            Window window = getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            window.setAttributes(params);

            GradientDrawable box = new GradientDrawable();
            box.setColor(getContext().getResources().getColor(R.color.kprogresshud_default_color));
            box.setCornerRadius(10 * getContext().getResources().getDisplayMetrics().density);
            findViewById(R.id.background).setBackground(box);

            if (style == Style.SPIN_INDETERMINATE) {
                ImageView spinner = new ImageView(getContext());
                spinner.setImageResource(R.drawable.kprogresshud_spinner);
                // The stub turns the spinner smoothly with a RotateAnimation, unlike the library,
                // whose spin view steps its image round in 30-degree jumps; here one turn lasts
                // 1000 / speed ms in integer division, so a speed of 3 gives 333 ms.
                RotateAnimation turn = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                turn.setDuration(1000 / speed);
                turn.setRepeatCount(Animation.INFINITE);
                turn.setInterpolator(new LinearInterpolator());
                spinner.startAnimation(turn);
                ((FrameLayout) findViewById(R.id.container)).addView(spinner);
            }
        }
    }
}
