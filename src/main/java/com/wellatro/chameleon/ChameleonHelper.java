/*
 * Looks up bound data and rendered views for the dynamic UI through RefDataCache, finding views by
 * the ref string stored in their R.id.dynamicui_view_ref tag.
 */
package com.wellatro.chameleon;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.chameleon.cache.RefDataCache;

public class ChameleonHelper {

    /**
     * Accepts either form of id: it is first reduced to an instance id, which then fetches the
     * data.
     */
    public static Object findDataById(String refInstanceIdOrInstanceId) {
        String instanceId = RefDataCache.getInstance().seprateInstanceIdFromRefInstanceId(refInstanceIdOrInstanceId);
        return RefDataCache.getInstance().getDataByInstanceId(instanceId);
    }

    public static View findViewByRef(Activity activity, String ref, String instanceId) {
        // A null or finishing activity yields null without touching the view tree.
        if (activity == null || activity.isFinishing()) return null;
        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        if (rootView == null) {
            return null;
        }

        String refInstanceId = RefDataCache.getInstance().getRefInstanceId(instanceId, ref);
        return traversal(rootView, refInstanceId);
    }

    /**
     * Searches depth-first, checking a view's own tag before its children in child order, so the
     * first match wins. Non-String tags are skipped, and a null uniqueRef matches nothing, since
     * TextUtils.equals never pairs a non-null String with null.
     */
    public static View traversal(View rootView, String uniqueRef) {
        if (rootView == null) {
            return null;
        }

        Object tag = rootView.getTag(R.id.dynamicui_view_ref);
        if (tag instanceof String && TextUtils.equals((String) tag, uniqueRef)) {
            return rootView;
        }

        if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootView;
            View foundView = null;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                foundView = traversal(viewGroup.getChildAt(i), uniqueRef);
                if (foundView != null) {
                    break;
                }
            }
            return foundView;
        }

        return null;
    }

}
