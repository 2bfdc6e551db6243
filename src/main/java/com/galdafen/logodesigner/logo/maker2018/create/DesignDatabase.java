/*
 * Saves and restores the editor's designs. insertDesign writes the design row and copies the new
 * row id into the item. Each text and sticker layer is then inserted with that id as its template
 * id, because layerValues stores whatever template id the layer info already carries, so that id
 * must be set on the layers first. Reading goes the other way: getItemsByType supplies ids, which
 * getTextInfoList and getComponentInfoList take. Row values go through ContentValues and ?
 * arguments, and the private getters look columns up by name, so column order in the tables does
 * not matter.
 */
package com.galdafen.logodesigner.logo.maker2018.create;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.galdafen.logodesigner.logo.maker2018.image.BitmapSaver;
import com.handsome.msllibrary.sticker.view.LayerInfo;
import com.handsome.msllibrary.sticker.view.StickerComponentInfo;
import com.handsome.msllibrary.textmodule.TextComponentInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * SQLite store of the saved designs and of their text and sticker layers. A layer row carries the
 * design's row id as its template id. One instance serves the app; callers close it after each
 * use, and the next call opens the database again. Its calls run one at a time, so that one
 * caller's close waits for another thread's query.
 */
public class DesignDatabase extends SQLiteOpenHelper {
    /**
     * Name of the file in the app's private database directory; a different name would open a new,
     * empty store.
     */
    private static final String DATABASE_NAME = "designs.db";
    /**
     * Any increase makes SQLiteOpenHelper call onUpgrade on the next open, and onUpgrade drops all
     * saved designs and layers.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_DESIGNS = "designs";
    private static final String TABLE_TEXTS = "text_info";
    private static final String TABLE_COMPONENTS = "component_info";

    /**
     * In both layer tables, template_id holds the _id of a designs row; no foreign key is
     * declared, so deleteDesign removes the layer rows itself.
     */
    private static final String KEY_ID = "_id";
    private static final String KEY_TEMPLATE_ID = "template_id";

    // designs
    private static final String KEY_THUMB_URI = "thumb_uri";
    private static final String KEY_BACKGROUND_CODE = "background_code";
    private static final String KEY_RATIO = "ratio";
    private static final String KEY_PROFILE_TYPE = "profile_type";
    private static final String KEY_TAILS_PROGRESS = "tails_progress";
    private static final String KEY_TEMPLATE_TYPE = "template_type";
    private static final String KEY_TEMP_PATH = "temp_path";
    private static final String KEY_HEX_COLOR = "hex_color";
    private static final String KEY_LAST_CODE = "last_code";
    private static final String KEY_IMAGE_ALPHA = "image_alpha";
    private static final String KEY_OPACITY = "opacity";
    private static final String KEY_SHAPE_NAME = "shape_name";

    // columns shared by both layer tables
    private static final String KEY_ORDER = "layer_order";
    private static final String KEY_TYPE = "type";
    private static final String KEY_POS_X = "pos_x";
    private static final String KEY_POS_Y = "pos_y";
    private static final String KEY_WIDTH = "width";
    private static final String KEY_HEIGHT = "height";
    private static final String KEY_ROTATION = "rotation";
    private static final String KEY_X_ROTATE = "x_rotate_prog";
    private static final String KEY_Y_ROTATE = "y_rotate_prog";
    private static final String KEY_Z_ROTATE = "z_rotate_prog";

    // text layers
    private static final String KEY_TEXT = "text";
    private static final String KEY_FONT_NAME = "font_name";
    private static final String KEY_TEXT_COLOR = "text_color";
    private static final String KEY_TEXT_ALPHA = "text_alpha";
    private static final String KEY_SHADOW_COLOR = "shadow_color";
    private static final String KEY_SHADOW_PROG = "shadow_prog";
    private static final String KEY_BG_COLOR = "bg_color";
    private static final String KEY_BG_DRAWABLE = "bg_drawable";
    private static final String KEY_BG_ALPHA = "bg_alpha";
    private static final String KEY_CURVE_ROTATE = "curve_rotate_prog";

    // sticker layers
    private static final String KEY_RES_NAME = "res_name";
    private static final String KEY_STICKER_PATH = "sticker_path";
    private static final String KEY_COLOR_TYPE = "color_type";
    private static final String KEY_COLOR_CODE = "color_code";
    private static final String KEY_COORDINATES = "coordinates";
    private static final String KEY_COLOR = "color";
    private static final String KEY_ALPHA_PROG = "alpha_prog";
    private static final String KEY_HUE_PROG = "hue_prog";
    private static final String KEY_SCALE_PROG = "scale_prog";

    /**
     * The single shared helper, created lazily by getInstance.
     */
    private static DesignDatabase instance;

    /**
     * Synchronized on the class, so two threads calling at once still get one instance. It keeps
     * the application context rather than the caller's, so an activity passed in is not held past
     * its life.
     */
    public static synchronized DesignDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new DesignDatabase(context.getApplicationContext());
        }
        return instance;
    }

    private DesignDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not exist yet, creating all three tables inside the
     * transaction of that first open.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_DESIGNS + " ("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_THUMB_URI + " TEXT, "
                + KEY_BACKGROUND_CODE + " TEXT, "
                + KEY_RATIO + " TEXT, "
                + KEY_PROFILE_TYPE + " TEXT, "
                + KEY_TAILS_PROGRESS + " TEXT, "
                + KEY_TEMPLATE_TYPE + " TEXT, "
                + KEY_TEMP_PATH + " TEXT, "
                + KEY_HEX_COLOR + " TEXT, "
                + KEY_LAST_CODE + " TEXT, "
                + KEY_IMAGE_ALPHA + " INTEGER, "
                + KEY_OPACITY + " INTEGER, "
                + KEY_SHAPE_NAME + " TEXT)");
        // Text layers hold the shared layer columns plus text, font, colour, shadow, background
        // and curve values; position and rotation are REAL, so fractional values survive.
        db.execSQL("CREATE TABLE " + TABLE_TEXTS + " ("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_TEMPLATE_ID + " INTEGER, "
                + KEY_ORDER + " INTEGER, "
                + KEY_TYPE + " TEXT, "
                + KEY_POS_X + " REAL, "
                + KEY_POS_Y + " REAL, "
                + KEY_WIDTH + " INTEGER, "
                + KEY_HEIGHT + " INTEGER, "
                + KEY_TEXT + " TEXT, "
                + KEY_FONT_NAME + " TEXT, "
                + KEY_TEXT_COLOR + " INTEGER, "
                + KEY_TEXT_ALPHA + " INTEGER, "
                + KEY_SHADOW_COLOR + " INTEGER, "
                + KEY_SHADOW_PROG + " INTEGER, "
                + KEY_BG_COLOR + " INTEGER, "
                + KEY_BG_DRAWABLE + " TEXT, "
                + KEY_BG_ALPHA + " INTEGER, "
                + KEY_ROTATION + " REAL, "
                + KEY_X_ROTATE + " INTEGER, "
                + KEY_Y_ROTATE + " INTEGER, "
                + KEY_Z_ROTATE + " INTEGER, "
                + KEY_CURVE_ROTATE + " INTEGER)");
        // Sticker layers repeat the shared columns, and the stored type lets getComponentInfoList
        // filter by it.
        db.execSQL("CREATE TABLE " + TABLE_COMPONENTS + " ("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_TEMPLATE_ID + " INTEGER, "
                + KEY_ORDER + " INTEGER, "
                + KEY_TYPE + " TEXT, "
                + KEY_POS_X + " REAL, "
                + KEY_POS_Y + " REAL, "
                + KEY_WIDTH + " INTEGER, "
                + KEY_HEIGHT + " INTEGER, "
                + KEY_ROTATION + " REAL, "
                + KEY_RES_NAME + " TEXT, "
                + KEY_STICKER_PATH + " TEXT, "
                + KEY_COLOR_TYPE + " TEXT, "
                + KEY_COLOR_CODE + " TEXT, "
                + KEY_COORDINATES + " TEXT, "
                + KEY_COLOR + " INTEGER, "
                + KEY_ALPHA_PROG + " INTEGER, "
                + KEY_HUE_PROG + " INTEGER, "
                + KEY_X_ROTATE + " INTEGER, "
                + KEY_Y_ROTATE + " INTEGER, "
                + KEY_Z_ROTATE + " INTEGER, "
                + KEY_SCALE_PROG + " INTEGER)");
    }

    /**
     * Called by the helper when DATABASE_VERSION is higher than the version stored in the file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops all three tables before onCreate rebuilds them, so every stored design and layer
        // is gone after an upgrade; PNG files written by addComponent stay on storage.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DESIGNS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TEXTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COMPONENTS);
        onCreate(db);
    }

    /**
     * Stores the design and returns its row id, which its layers use as template id; -1 when the
     * row could not be written.
     */
    public synchronized long insertDesign(DesignItem item) {
        // Every DesignItem field is written, and a freshly built item defaults its strings to ""
        // (tails progress to "0"), so none of these columns gets null from an untouched item.
        ContentValues values = new ContentValues();
        values.put(KEY_THUMB_URI, item.getUri());
        values.put(KEY_BACKGROUND_CODE, item.getBackgroundCode());
        values.put(KEY_RATIO, item.getRatio());
        values.put(KEY_PROFILE_TYPE, item.getProfileType());
        values.put(KEY_TAILS_PROGRESS, item.getTailsProgress());
        values.put(KEY_TEMPLATE_TYPE, item.getType());
        values.put(KEY_TEMP_PATH, item.getTempPath());
        values.put(KEY_HEX_COLOR, item.getHexColor());
        values.put(KEY_LAST_CODE, item.getLastCode());
        values.put(KEY_IMAGE_ALPHA, item.getImageAlpha());
        values.put(KEY_OPACITY, item.getOpacity());
        values.put(KEY_SHAPE_NAME, item.getShapeName());
        // insert returns the new AUTOINCREMENT _id, or -1 when the write fails, since
        // SQLiteDatabase.insert reports the failure that way instead of throwing.
        long id = getWritableDatabase().insert(TABLE_DESIGNS, null, values);
        // The item's template id is only overwritten on success; after a failure it keeps its
        // previous value, so callers must check the returned id before storing layers under it.
        if (id != -1) {
            item.setTemplateId((int) id);
        }
        return id;
    }

    /**
     * The designs of the given type, newest first. My Designs and the editor both list them with
     * this call, so a grid position means the same design in both. Never null.
     */
    public synchronized ArrayList<DesignItem> getItemsByType(String type) {
        ArrayList<DesignItem> items = new ArrayList<>();
        // Designs of other types never appear here. Ordering by _id DESC gives newest first
        // because AUTOINCREMENT ids only grow.
        Cursor cursor = getReadableDatabase().query(TABLE_DESIGNS, null, KEY_TEMPLATE_TYPE + " = ?",
                new String[]{type}, null, null, KEY_ID + " DESC");
        try {
            // The cursor starts before the first row, so an empty result leaves the loop at once
            // and an empty list is returned.
            while (cursor.moveToNext()) {
                DesignItem item = new DesignItem();
                // The _id becomes the item's template id, the key later passed to getTextInfoList,
                // getComponentInfoList and deleteDesign.
                item.setTemplateId(getInt(cursor, KEY_ID));
                item.setThumbUri(getString(cursor, KEY_THUMB_URI));
                item.setBackgroundCode(getString(cursor, KEY_BACKGROUND_CODE));
                item.setRatio(getString(cursor, KEY_RATIO));
                item.setProfileType(getString(cursor, KEY_PROFILE_TYPE));
                item.setTailsProgress(getString(cursor, KEY_TAILS_PROGRESS));
                item.setTemplateType(getString(cursor, KEY_TEMPLATE_TYPE));
                item.setTempPath(getString(cursor, KEY_TEMP_PATH));
                item.setHexColor(getString(cursor, KEY_HEX_COLOR));
                item.setLastCode(getString(cursor, KEY_LAST_CODE));
                item.setImageAlpha(getInt(cursor, KEY_IMAGE_ALPHA));
                item.setOpacity(getInt(cursor, KEY_OPACITY));
                item.setShapeName(getString(cursor, KEY_SHAPE_NAME));
                items.add(item);
            }
        } finally {
            // Closed in finally, so the cursor is released even when a getter throws, for example
            // getColumnIndexOrThrow on a missing column.
            cursor.close();
        }
        return items;
    }

    /**
     * Removes the design and its text and sticker layers. Returns whether the design row existed.
     */
    public synchronized boolean deleteDesign(int id) {
        // Example: deleteDesign(7) binds "7" to each ? below, removing the text and sticker rows
        // whose template_id is 7 and then the designs row whose _id is 7.
        SQLiteDatabase db = getWritableDatabase();
        String[] args = new String[]{String.valueOf(id)};
        // The three deletes form one transaction: either all of them are kept or, if one throws,
        // none are, so layers never outlive their design through a half-finished delete.
        db.beginTransaction();
        try {
            // Layer rows go even when no designs row has this id, so layers stored under a missing
            // design are cleared as well, while the result is then false.
            db.delete(TABLE_TEXTS, KEY_TEMPLATE_ID + " = ?", args);
            db.delete(TABLE_COMPONENTS, KEY_TEMPLATE_ID + " = ?", args);
            int rows = db.delete(TABLE_DESIGNS, KEY_ID + " = ?", args);
            // Without this mark, endTransaction would roll back all three deletes.
            db.setTransactionSuccessful();
            return rows > 0;
        } finally {
            // Commits when marked successful and rolls back otherwise; it sits in finally so an
            // exception from a delete still ends the transaction.
            db.endTransaction();
        }
    }

    /**
     * Stores one text layer under its template id.
     */
    public synchronized void addTextInfo(TextComponentInfo info) {
        // layerValues fills template id, order, type, position, size and rotation; the text-only
        // columns are added on top of those.
        ContentValues values = layerValues(info);
        values.put(KEY_TEXT, info.getText());
        values.put(KEY_FONT_NAME, info.getFontName());
        values.put(KEY_TEXT_COLOR, info.getTextColor());
        values.put(KEY_TEXT_ALPHA, info.getTextAlpha());
        values.put(KEY_SHADOW_COLOR, info.getShadowColor());
        values.put(KEY_SHADOW_PROG, info.getShadowProg());
        values.put(KEY_BG_COLOR, info.getBgColor());
        values.put(KEY_BG_DRAWABLE, info.getBgDrawable());
        values.put(KEY_BG_ALPHA, info.getBgAlpha());
        values.put(KEY_CURVE_ROTATE, info.getCurveRotateProg());
        getWritableDatabase().insert(TABLE_TEXTS, null, values);
    }

    /**
     * Stores one sticker layer under its template id. A bitmap sticker (resName "0") is first
     * written as a PNG to DCIM/.LogoMaker Stickers/category1, and that file becomes its sticker
     * path.
     */
    public synchronized void addComponent(StickerComponentInfo info) {
        // Starts from the path the layer already has; that path is replaced only when a bitmap is
        // written below.
        String stickerPath = info.getStickerPath();
        if ("0".equals(info.getResName()) && info.getBitmap() != null) {
            // Public DCIM directory on external storage, with the hidden sticker folder under it.
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    ".LogoMaker Stickers/category1");
            // Each save writes its own file, so saving one design never replaces another's image.
            // The name is longer than six characters, so the editor never reads it as a drawable
            // name.
            File file = new File(folder, "sticker_" + System.currentTimeMillis() + "_" + info.getOrder() + ".png");
            // Example name: a layer of order 2 gives sticker_<current millis>_2.png, so two
            // stickers in one save still get different files. If save returns false, the layer
            // keeps its earlier path.
            if (BitmapSaver.save(null, info.getBitmap(), file.getAbsolutePath())) {
                stickerPath = file.getAbsolutePath();
                // The path is also written back into info, so the caller's layer object points at
                // the saved file afterwards.
                info.setStickerPath(stickerPath);
            }
        }
        // The shared columns take the layer's own template id; nothing here checks that a design
        // with that id exists.
        ContentValues values = layerValues(info);
        values.put(KEY_RES_NAME, info.getResName());
        // A null path is stored as "", which is also what getString would return for it when read
        // back.
        values.put(KEY_STICKER_PATH, stickerPath == null ? "" : stickerPath);
        values.put(KEY_COLOR_TYPE, info.getColorType());
        values.put(KEY_COLOR_CODE, info.getColorCode());
        values.put(KEY_COORDINATES, info.getCoordinates());
        values.put(KEY_COLOR, info.getColor());
        values.put(KEY_ALPHA_PROG, info.getAlphaProg());
        values.put(KEY_HUE_PROG, info.getHueProg());
        values.put(KEY_SCALE_PROG, info.getScaleProg());
        getWritableDatabase().insert(TABLE_COMPONENTS, null, values);
    }

    /**
     * The text layers of the template, lowest order first.
     */
    public synchronized ArrayList<TextComponentInfo> getTextInfoList(int templateId) {
        ArrayList<TextComponentInfo> list = new ArrayList<>();
        // Only this template's rows, sorted by layer_order so the layers come back in their saved
        // stacking order; rows with the same order come back in no fixed order.
        Cursor cursor = getReadableDatabase().query(TABLE_TEXTS, null, KEY_TEMPLATE_ID + " = ?",
                new String[]{String.valueOf(templateId)}, null, null, KEY_ORDER + " ASC");
        try {
            while (cursor.moveToNext()) {
                // A fresh info object per row: readLayer fills the shared columns and the text
                // columns follow.
                TextComponentInfo info = new TextComponentInfo();
                readLayer(cursor, info);
                info.setText(getString(cursor, KEY_TEXT));
                info.setFontName(getString(cursor, KEY_FONT_NAME));
                info.setTextColor(getInt(cursor, KEY_TEXT_COLOR));
                info.setTextAlpha(getInt(cursor, KEY_TEXT_ALPHA));
                info.setShadowColor(getInt(cursor, KEY_SHADOW_COLOR));
                info.setShadowProg(getInt(cursor, KEY_SHADOW_PROG));
                info.setBgColor(getInt(cursor, KEY_BG_COLOR));
                info.setBgDrawable(getString(cursor, KEY_BG_DRAWABLE));
                info.setBgAlpha(getInt(cursor, KEY_BG_ALPHA));
                info.setCurveRotateProg(getInt(cursor, KEY_CURVE_ROTATE));
                list.add(info);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * The sticker layers of the template with the given type (e.g. "STICKER"), lowest order first.
     */
    public synchronized ArrayList<StickerComponentInfo> getComponentInfoList(int templateId, String type) {
        ArrayList<StickerComponentInfo> list = new ArrayList<>();
        // Both the template id and the type must match, each as a bound argument; for example id 7
        // with type "STICKER" binds {"7", "STICKER"}.
        Cursor cursor = getReadableDatabase().query(TABLE_COMPONENTS, null,
                KEY_TEMPLATE_ID + " = ? AND " + KEY_TYPE + " = ?",
                new String[]{String.valueOf(templateId), type}, null, null, KEY_ORDER + " ASC");
        try {
            while (cursor.moveToNext()) {
                StickerComponentInfo info = new StickerComponentInfo();
                readLayer(cursor, info);
                info.setResName(getString(cursor, KEY_RES_NAME));
                // An empty path here means no file was stored for this layer, since addComponent
                // writes null paths as "".
                info.setStickerPath(getString(cursor, KEY_STICKER_PATH));
                info.setColorType(getString(cursor, KEY_COLOR_TYPE));
                info.setColorCode(getString(cursor, KEY_COLOR_CODE));
                info.setCoordinates(getString(cursor, KEY_COORDINATES));
                info.setColor(getInt(cursor, KEY_COLOR));
                info.setAlphaProg(getInt(cursor, KEY_ALPHA_PROG));
                info.setHueProg(getInt(cursor, KEY_HUE_PROG));
                info.setScaleProg(getInt(cursor, KEY_SCALE_PROG));
                list.add(info);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** The columns both layer tables share. */
    private static ContentValues layerValues(LayerInfo info) {
        // These keys exist in both layer tables, so the same values serve either insert; each
        // caller then adds its own table's columns.
        ContentValues values = new ContentValues();
        values.put(KEY_TEMPLATE_ID, info.getTemplateId());
        values.put(KEY_ORDER, info.getOrder());
        values.put(KEY_TYPE, info.getType());
        values.put(KEY_POS_X, info.getPosX());
        values.put(KEY_POS_Y, info.getPosY());
        values.put(KEY_WIDTH, info.getWidth());
        values.put(KEY_HEIGHT, info.getHeight());
        values.put(KEY_ROTATION, info.getRotation());
        values.put(KEY_X_ROTATE, info.getXRotateProg());
        values.put(KEY_Y_ROTATE, info.getYRotateProg());
        values.put(KEY_Z_ROTATE, info.getZRotateProg());
        return values;
    }

    /**
     * The reverse of layerValues. The cursor must already sit on a row, and every shared column
     * must exist, or getColumnIndexOrThrow throws.
     */
    private static void readLayer(Cursor cursor, LayerInfo info) {
        info.setTemplateId(getInt(cursor, KEY_TEMPLATE_ID));
        info.setOrder(getInt(cursor, KEY_ORDER));
        info.setType(getString(cursor, KEY_TYPE));
        info.setPosX(getFloat(cursor, KEY_POS_X));
        info.setPosY(getFloat(cursor, KEY_POS_Y));
        info.setWidth(getInt(cursor, KEY_WIDTH));
        info.setHeight(getInt(cursor, KEY_HEIGHT));
        info.setRotation(getFloat(cursor, KEY_ROTATION));
        info.setXRotateProg(getInt(cursor, KEY_X_ROTATE));
        info.setYRotateProg(getInt(cursor, KEY_Y_ROTATE));
        info.setZRotateProg(getInt(cursor, KEY_Z_ROTATE));
    }

    /** A text column; SQL NULL comes back as "". */
    private static String getString(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException on a wrong column name instead of
        // returning -1.
        String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
        return value == null ? "" : value;
    }

    /**
     * Unlike getString, nothing is done about SQL NULL here; the value comes straight from
     * Cursor.getInt.
     */
    private static int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    /**
     * Reads the REAL columns pos_x, pos_y and rotation; a float written through ContentValues is
     * stored as a double, so reading it back as float gives the same value.
     */
    private static float getFloat(Cursor cursor, String column) {
        return cursor.getFloat(cursor.getColumnIndexOrThrow(column));
    }
}
