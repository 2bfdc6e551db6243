package com.galdafen.logodesigner.logo.maker2018.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Subclasses are their own click listener and must supply initViews and loadData.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected abstract void initViews();

    protected abstract void loadData();
}
