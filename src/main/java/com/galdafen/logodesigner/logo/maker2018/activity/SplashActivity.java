/*
 * Decides the app-wide AdManager flag at launch and then hands over to MainActivity. onCreate
 * builds a BillingProcessor with this activity as handler and calls c() on it; the b_ callback
 * initialises AdShower, sets the flag from the billing processor's answers and only then starts
 * MainActivity and finishes, so the splash stays up until b_ is called. The other handler methods
 * do nothing.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.IBillingHandler;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.galdafen.logodesigner.logo.maker2018.base.BaseActivity;
import com.galdafen.logodesigner.logo.maker2018.ads.AdManager;
import com.galdafen.logodesigner.logo.maker2018.util.AdShower;
import com.galdafen.logodesigner.logo.maker2018.util.ConfigUtil;

public class SplashActivity extends BaseActivity implements IBillingHandler {

    private BillingProcessor billingProcessor;

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadIntentData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void b_() {
        boolean isAdsEnabled = false;
        AdShower.init(this, 91,
                ConfigUtil.resolve("",
                        ""),
                ConfigUtil.resolve("",
                        ""),
                ConfigUtil.resolve("",
                        ""));
        // The flag is true only when the billing service is available, g() returns true and a()
        // returns true; every other path, including an exception, sets it to false.
        if (BillingProcessor.isIabServiceAvailable(this)) {
            try {
                if (billingProcessor.g()) {
                    isAdsEnabled = billingProcessor.a("");
                    AdManager.getInstance().setEnabled(isAdsEnabled);
                } else {
                    AdManager.getInstance().setEnabled(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                AdManager.getInstance().setEnabled(false);
            }
        } else {
            AdManager.getInstance().setEnabled(false);
        }
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {

    }

    @Override
    public void a_() {

    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this as handler is what routes the billing callbacks, b_ included, back to this
        // activity.
        billingProcessor = new BillingProcessor(SplashActivity.this, "", this);
        billingProcessor.c();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingProcessor != null) billingProcessor.d();
    }
}
