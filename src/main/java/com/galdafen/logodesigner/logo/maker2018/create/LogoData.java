package com.galdafen.logodesigner.logo.maker2018.create;

import java.io.Serializable;

/**
 * The file stored for each saved design: its thumbnail as PNG bytes, which the image loader of
 * My Designs shows.
 */
public class LogoData implements Serializable {
    private static final long serialVersionUID = 1L;

    public byte[] thumbnail;

    public LogoData(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }
}
