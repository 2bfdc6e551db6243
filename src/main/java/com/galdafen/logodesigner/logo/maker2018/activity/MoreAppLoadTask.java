/*
 * Loads the "more apps" list on a background thread. It reads a JSON string from AdConfig, parses
 * it with Gson into MoreAppEntry objects, and copies each entry field by field into an AppItem.
 * onPostExecute then posts the resulting list to the Handler.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.galdafen.logodesigner.logo.maker2018.config.AdConfig;
import com.galdafen.logodesigner.logo.maker2018.create.AppItem;
import com.galdafen.logodesigner.logo.maker2018.create.MoreAppEntry;

import java.util.ArrayList;

final class MoreAppLoadTask extends AsyncTask<Void, Void, ArrayList<AppItem>> {
    private Context context;
    private Handler handler;

    private ArrayList<MoreAppEntry> results;
    private ArrayList<AppItem> convertedItems;

    public MoreAppLoadTask(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    protected ArrayList<AppItem> doInBackground(Void... params) {
        // With no context nothing is read, and null is delivered to the handler as msg.obj.
        if (context == null) {
            return null;
        }
        String jsonStr = AdConfig.getMoreApp(context);
        // The TypeToken subclass carries the full generic type ArrayList<MoreAppEntry>, which a
        // plain class literal cannot express.
        results = new Gson().fromJson(jsonStr,
                new MoreAppTypeToken(this).getType());
        convertedItems = new ArrayList<>();
        // A null parse result or an empty array leaves convertedItems as an empty list, never
        // null.
        if (results != null && results.size() > 0) {
            for (int i = 0; i < results.size(); i++) {
                AppItem item = new AppItem(results.get(i).getName(),
                        results.get(i).getIcon(), results.get(i).getUrl(),
                        results.get(i).getPackageName(), results.get(i).getDescription(),
                        results.get(i).getBanner(), results.get(i).getRating(),
                        results.get(i).getCategory(), results.get(i).getType());
                convertedItems.add(item);
            }
        }
        return convertedItems;
    }

    @Override
    protected void onPostExecute(ArrayList<AppItem> items) {
        super.onPostExecute(items);
        Message msg = new Message();
        // onPostExecute runs on the main thread; what = 100 is the code MoreAppHandler checks
        // before reading obj.
        msg.what = 100;
        msg.obj = items;
        handler.sendMessage(msg);
    }
}
