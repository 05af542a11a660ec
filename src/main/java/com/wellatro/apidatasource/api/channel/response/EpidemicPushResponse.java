package com.wellatro.apidatasource.api.channel.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The epidemic push configuration: the floating box, the jump of experiment 2 and the navigation
 * entries. EpidemicPushJsonParser fills it from the response json.
 */
public class EpidemicPushResponse implements Serializable {

    /**
     * The response as received.
     */
    public String json;
    public int exp;
    public boolean silenceUser;
    public BoxConfig boxConfig;
    public Exp2Config exp2Config;
    public final ArrayList<ExpNavConfig> expNavConfigList = new ArrayList<>();

    public static class BoxConfig implements Serializable {
        public String title;
        public String imageUrl;
        public String action;
        public String actionParams;
        public String contentColor;
    }

    public static class Exp2Config implements Serializable {
        public String action;
        public String actionParams;
    }

    public static class ExpNavConfig implements Serializable {
        public String title;
        public String action;
        public String actionParams;
    }
}
