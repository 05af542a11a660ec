package com.wellatro.news.data;

import java.io.Serializable;

/**
 * One playable source of a video: its url at one quality level.
 */
public class VideoSource implements Serializable {
    private static final long serialVersionUID = 1L;

    public String url;
    public int quality;
    /**
     * The source to play when the user picked no quality.
     */
    public boolean isDefault;
    public String type;
}
