package com.wellatro.ad.install;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The "install_config" part of the app config: the names it lists, replaced on every parse.
 */
public class InstallerConfig {

    public final List<String> names = new ArrayList<>();

    public static InstallerConfig getInstance() {
        return Holder.INSTANCE;
    }

    /** A null object keeps the names of the last parse. */
    public synchronized void parse(JSONObject object) {
        if (object == null) {
            return;
        }
        names.clear();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            names.add(object.optString(keys.next()));
        }
    }

    public synchronized boolean hasData() {
        return !names.isEmpty();
    }

    public static class Holder {
        public static final InstallerConfig INSTANCE = new InstallerConfig();
    }
}
