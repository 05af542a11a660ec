package com.wellatro.news.ui.migu;

import com.wellatro.news.data.card.Card;

/**
 * One category tab of the TV channel page: its id, its name and its tab type ("channel" for the
 * live channel list, or a content type such as "movie").
 */
public class MiguClassify extends Card {
    private static final long serialVersionUID = 1L;

    public String classifyId;
    public String channelClassifyName;
    public String tabType;

    /**
     * The content tabs (films, series, shows, anime, documentaries and programmes) page their
     * lists; the live channel tab does not.
     */
    public boolean isLongVideoType() {
        if (tabType == null) {
            return false;
        }
        switch (tabType) {
            case "all_program":
            case "movie":
            case "tvserie":
            case "show":
            case "anime":
            case "documentary":
            case "program":
                return true;
            default:
                return false;
        }
    }
}
