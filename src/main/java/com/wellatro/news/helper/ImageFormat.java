package com.wellatro.news.helper;

/**
 * The picture formats that the image server can make. value is the query part that asks for the
 * format; the size ("219x146&") follows it.
 */
public enum ImageFormat {
    JPEG("type=jpg_"),
    PNG("type=png_"),
    WEBP("type=webp_"),
    GIF("type=gif_"),
    THUMBNAIL("type=thumbnail_");

    public final String value;

    ImageFormat(String value) {
        this.value = value;
    }
}
