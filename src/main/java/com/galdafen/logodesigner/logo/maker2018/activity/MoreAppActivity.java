/*
 * Screen for a list of other apps, shown in a RecyclerView over the apps list. onCreate sets the
 * layout and calls loadApps, which starts a MoreAppLoadTask with this activity and a
 * MoreAppHandler bound to it. initViews finds the views and runs setupRecycler, which gives the
 * adapter the apps list, a vertical layout and the default item animator.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.adapter.MoreAppAdapter;
import com.galdafen.logodesigner.logo.maker2018.create.AppItem;

import java.util.ArrayList;

public class MoreAppActivity extends Activity {

    TextView titleText, emptyText;
    private RecyclerView appList;
    ArrayList<AppItem> apps = new ArrayList<>();
    private MoreAppAdapter appAdapter;
    /**
     * Created with this activity, and every loadApps call passes this same handler to a new task.
     */
    private Handler handler = new MoreAppHandler(this);

    private void loadApps() {
        new MoreAppLoadTask(this, handler).execute();
    }

    final void initViews() {
        emptyText = (TextView) findViewById(R.id.tv_no_app);
        titleText = (TextView) findViewById(R.id.tv_title_more_app);
        appList = (RecyclerView) findViewById(R.id.rv_more_app_fragment);

        // setupRecycler uses appList, so it must run after the lookups above.
        setupRecycler();
        setupExtras();
    }

    private void setupRecycler() {
        appAdapter = new MoreAppAdapter(this, apps);
        appList.setLayoutManager(new LinearLayoutManager(this));
        appList.setItemAnimator(new DefaultItemAnimator());
        appList.setAdapter(appAdapter);
        appAdapter.notifyDataSetChanged();
    }

    private void setupExtras() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);

        loadApps();
    }
}
