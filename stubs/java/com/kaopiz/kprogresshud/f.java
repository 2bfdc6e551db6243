// Stand-in for KProgressHUD (com.kaopiz:kprogresshud, not served), under the obfuscated names the code
// uses: f.a(Context) creates; a(j) style, a(boolean) cancellable, a(int) animation speed, a(float) dim
// amount; a() shows, b() tells whether shown, c() dismisses. A Dialog that inflates the library
// layout held by p, with the ids of o, the spinner of n and the colour of m.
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

public class f extends Dialog {

    private j style = j.SPIN_INDETERMINATE;
    private int speed = 1;
    private float dimAmount;

    private f(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static f a(Context context) {
        return new f(context);
    }

    public f a(j style) {
        this.style = style;
        return this;
    }

    public f a(boolean cancellable) {
        setCancelable(cancellable);
        return this;
    }

    /** Speed of the spinner: 1 is one turn a second, 2 twice as fast. */
    public f a(int speed) {
        this.speed = Math.max(1, speed);
        return this;
    }

    public f a(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public f a() {
        if (!isShowing()) show();
        return this;
    }

    public boolean b() {
        return isShowing();
    }

    public void c() {
        if (isShowing()) dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(p.kprogresshud_hud);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount;
        window.setAttributes(params);

        GradientDrawable box = new GradientDrawable();
        box.setColor(getContext().getResources().getColor(m.kprogresshud_default_color));
        box.setCornerRadius(10 * getContext().getResources().getDisplayMetrics().density);
        findViewById(o.background).setBackground(box);

        if (style == j.SPIN_INDETERMINATE) {
            ImageView spinner = new ImageView(getContext());
            spinner.setImageResource(n.kprogresshud_spinner);
            RotateAnimation turn = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            turn.setDuration(1000 / speed);
            turn.setRepeatCount(Animation.INFINITE);
            turn.setInterpolator(new LinearInterpolator());
            spinner.startAnimation(turn);
            ((FrameLayout) findViewById(o.container)).addView(spinner);
        }
    }
}
