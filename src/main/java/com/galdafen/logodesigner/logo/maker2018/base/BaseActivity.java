package com.galdafen.logodesigner.logo.maker2018.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Subclasses are their own click listener, must supply initViews and override the data hook they call.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected abstract void initViews();

    protected void initData() {}

    protected void loadIntentData() {}

    protected void loadContent() {}
}
