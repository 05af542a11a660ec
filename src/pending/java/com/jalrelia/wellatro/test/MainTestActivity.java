/*
 * Presents a developer menu as a list. Row labels are keys in a static insertion-ordered map, and
 * each value is either a short action tag or an activity class name. onCreate fills the map and
 * snapshots its keys into itemKeys so positions can be resolved; the click listener maps a clicked
 * position back to its value. The tags "log", "api" and "maa" flip a setting in place and relabel
 * the tapped row. Any other value is resolved to a class and started as an activity.
 */
package com.jalrelia.wellatro.test;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.AppLog;
import unnamed.DataCenter;
import unnamed.SessionManager;

public class MainTestActivity extends ListActivity {

    /**
     * Static, so it outlives each activity instance. LinkedHashMap keeps insertion order, which
     * fixes the row order. Putting an existing key again only replaces its value without moving
     * it.
     */
    static private Map<String, String> screenActions = new LinkedHashMap<String, String>();
    /**
     * Index i holds the label shown at list position i, which lets the listener find the map value
     * from a clicked position.
     */
    private String[] itemKeys;  // map keys in display order

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenActions.put("Internal Version Info", "InternalVersionInfoActivity");
        screenActions.put("Test Screen Resolution", "TestScreenActivity");
        screenActions.put("Sign Out", "com.jalrelia.wellatro.ui.settings.LoginActivity");

        // Each toggle label is chosen from the current state. The click handler writes the
        // matching texts when it flips that state.
        if (AppLog.getLogLevel() == Log.VERBOSE) {
            screenActions.put("Log Level VERBOSE (switch to DEBUG)", "log");
        } else {
            screenActions.put("Log Level DEBUG (switch to VERBOSE)", "log");
        }

        if (ApiConfig.getApiUrl().startsWith("http://a3.newsapi.example")) {
            screenActions.put("a3 (click to switch a1)", "api");
        } else {
            screenActions.put("a1 (click to switch a3)", "api");
        }
        if (!SessionManager.getInstance().isMaaEnabled()) {
            screenActions.put("maa enabled (click to disable)", "maa");
        } else {
            screenActions.put("maa disabled (click to enbale)", "maa");
        }

        // Snapshot taken after all puts. Keys added to the static map later are not in this array
        // until onCreate runs again.
        itemKeys = new String[screenActions.size()];
        screenActions.keySet().toArray(itemKeys);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, itemKeys);
        getListView().setAdapter(adapter);

        getListView().setOnItemClickListener(itemClickListener);
    }

    OnItemClickListener itemClickListener = new OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> av, View view, int position, long id)
        {
            AppLog.info("MainTestActivity","item "+position+" clicked.");
           // Ignores positions beyond the number of entries in the map.
           if (position < screenActions.size()) {
                Intent intent = null;

                // Looked up through the label because the map has no positional access.
                String className = screenActions.get(itemKeys[position]);

                // action log
                if (className.equals("log")) {
                    // Only VERBOSE and DEBUG alternate. Any other current level counts as not
                    // verbose and becomes VERBOSE.
                    if (AppLog.getLogLevel() == Log.VERBOSE) {
                        AppLog.setLogLevel(Log.DEBUG);
                        ((TextView)view).setText("Log Level DEBUG (switch to VERBOSE)");
                    } else {
                        AppLog.setLogLevel(Log.VERBOSE);
                        ((TextView)view).setText("Log Level VERBOSE (switch to DEBUG)");
                    }
                    // Returning keeps the toggle tags from reaching the class-launching code
                    // below.
                    return;
                }

                // action api
                if (className.equals("api")) {
                    // The URL prefix decides the direction, so any address not on the a3 host is
                    // switched to a3.
                    if (ApiConfig.getApiUrl().startsWith("http://a3.newsapi.example")) {
                        ApiConfig.setApiUrl("http://a1.newsapi.example/Website/");
                        ((TextView) view).setText("a1 (click to switch a3)");
                    } else {
                        ApiConfig.setApiUrl("http://a3.newsapi.example/Website/");
                        ((TextView) view).setText("a3 (click to switch a1)");
                    }
                    return;
                }

                if (className.equals("maa")) {
                    if(SessionManager.getInstance().isMaaEnabled()) {
                        SessionManager.getInstance().setMaaEnabled(false);
                        ((TextView)view).setText("maa enabled (click to disable, Reboot phone to effect)");
                    } else {
                        SessionManager.getInstance().setMaaEnabled(true);
                        ((TextView)view).setText("maa disabled (click to enable, Reboot phone to effect)");
                    }
                    return;
                }

                // action launch class
                if (!className.startsWith("com.jalrelia.wellatro")) {
                    // Short names are taken as classes in this test package, and names under the
                    // app package are used as given. For example, "TestScreenActivity" becomes
                    // "com.jalrelia.wellatro.test.TestScreenActivity".
                    className = "com.jalrelia.wellatro.test." + className;
                }
                // The account is logged out before the login screen is launched.
                if (itemKeys[position].equals("Sign Out")) {
                    DataCenter.getInstance().getAccount().logout();
                }
                try {
                    // Resolves the class by its full name at run time. If it cannot be found, the
                    // trace is printed and intent stays null.
                    Class<?> k = Class.forName(className);
                    intent = new Intent(MainTestActivity.this, k);

                    if (itemKeys[position].equals("Best News")) {
                        intent.putExtra("source_type", 1);
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                MainTestActivity.this.startActivity(intent);
            }
        }
    };

}
