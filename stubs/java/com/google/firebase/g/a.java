// Stand-in for com.google.firebase.g.a (Firebase Remote Config, not served): the obfuscated
// FirebaseRemoteConfig. There is no config server here: a(int) (setDefaults) really reads the
// defaults XML (<defaultsMap><entry><key/><value/></entry></defaultsMap>), the getters answer from
// those defaults, and a(long) (fetch) returns a task that has failed.
package com.google.firebase.g;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class a {
    private static a instance;

    private final Map<String, String> defaults = new HashMap<>();
    private f configSettings = new g().a();

    private a() {
    }

    /** getInstance() */
    public static synchronized a a() {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    /** setConfigSettings(FirebaseRemoteConfigSettings) */
    public void a(f settings) {
        this.configSettings = settings;
    }

    /** getInfo() */
    public FirebaseRemoteConfigInfo c() {
        return new FirebaseRemoteConfigInfo(configSettings);
    }

    /** setDefaults(int xmlResourceId): reads the key/value entries of the XML resource. */
    public void a(int resourceId) {
        Context context = applicationContext();
        if (context == null) {
            return;
        }
        Map<String, String> read = new HashMap<>();
        XmlResourceParser parser = context.getResources().getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText().trim();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        read.put(key, value == null ? "" : value.trim());
                    }
                    tag = null;
                }
                event = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
        synchronized (defaults) {
            defaults.clear();
            defaults.putAll(read);
        }
    }

    /** fetch(long cacheExpirationSeconds): no server here, so the task fails. */
    public Task<Void> a(long cacheExpirationSeconds) {
        return Tasks.forException(new IllegalStateException("Remote config fetch failed: no config server"));
    }

    /** activateFetched(): nothing was ever fetched, so nothing is activated. */
    public boolean b() {
        return false;
    }

    /** getBoolean(String key): the default's value, false when the key has none. */
    public boolean a(String key) {
        String value;
        synchronized (defaults) {
            value = defaults.get(key);
        }
        if (value == null) {
            return false;
        }
        String v = value.toLowerCase();
        return v.equals("1") || v.equals("true") || v.equals("t") || v.equals("yes") || v.equals("y") || v.equals("on");
    }

    /** The application context, found as the real library finds its app (no FirebaseApp here). */
    private static Context applicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
