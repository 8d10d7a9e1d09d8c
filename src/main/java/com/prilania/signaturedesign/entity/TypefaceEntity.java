package com.prilania.signaturedesign.entity;

import com.blankj.utilcode.util.Utils;
import com.prilania.signaturedesign.utils.FileUtils;

/**
 * A font: either bundled in assets (fontPath is the asset name) or listed in the catalogue, whose
 * name and url Gson fills in; a catalogue font is stored under an MD5 name of its url.
 */
public class TypefaceEntity {
    private String name;
    private String url;
    /**
     * The no-argument constructor leaves this false.
     */
    private boolean isAsset;
    /**
     * Unset for catalogue fonts; getTypefacePath derives their file from url instead.
     */
    private String fontPath;

    public TypefaceEntity() {
    }

    public TypefaceEntity(boolean isAsset, String name, String fontPath) {
        this.isAsset = isAsset;
        this.name = name;
        this.fontPath = fontPath;
    }

    public boolean isAsset() {
        return isAsset;
    }

    public String getName() {
        return name;
    }

    public String getFontPath() {
        return fontPath;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The asset path for a bundled font, else the file TypefacePresenter.downloadTypeface writes.
     */
    public String getTypefacePath() {
        return isAsset ? fontPath : FileUtils.getTypefacePath(Utils.getApp(), url);
    }
}
