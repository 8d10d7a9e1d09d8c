/*
 * Loads and caches Typeface objects and provides the list of built-in fonts. getInstance returns
 * one shared instance, created lazily under a class lock. getTypeface keys its cache by path, so
 * each font is loaded from assets or from a file at most once per manager. getFontList needs no
 * instance and returns a new mutable list each time.
 */
package com.prilania.signaturedesign.ui.mime.signature;

import android.content.Context;
import android.graphics.Typeface;

import com.prilania.signaturedesign.entity.TypefaceEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FontManager {

    private static FontManager instance;

    private Context context;
    private HashMap<String, Typeface> map;


    /**
     * Only the context from the first call is kept, and later arguments are ignored. The null
     * check and the assignment share one lock, so concurrent first calls still create a single
     * instance.
     */
    public static FontManager getInstance(Context context) {
        synchronized (FontManager.class) {
            if (instance == null) {
                instance = new FontManager(context);
            }
        }
        return instance;
    }

    public FontManager(Context context) {
        this.context = context;
        map = new HashMap<>();
    }

    /**
     * A null result is not cached, so the next call for that path tries to load it again.
     */
    public Typeface getTypeface(String path, boolean isAsset) {
        Typeface typeface = map.get(path);
        if (typeface != null) return typeface;
        if (isAsset) {
            typeface = Typeface.createFromAsset(context.getAssets(), path);
        } else {
            typeface = Typeface.createFromFile(path);
        }
        if (typeface != null) {
            map.put(path, typeface);
        }
        return typeface;

    }


    /**
     * Callers append fetched fonts to the returned list. Building a fresh list on every call keeps
     * those additions from building up across calls.
     */
    public static List<TypefaceEntity> getFontList() {
        ArrayList<TypefaceEntity> list = new ArrayList<>();
        list.add(new TypefaceEntity(true, "当草体", "Tensentype-BoDanCaoShu.ttf"));
        list.add(new TypefaceEntity(true, "堂明行体", "ZKTMXT.ttf"));
        list.add(new TypefaceEntity(true, "经典个性签名字体", "gexingqianming.ttf"));
        return list;
    }

}
