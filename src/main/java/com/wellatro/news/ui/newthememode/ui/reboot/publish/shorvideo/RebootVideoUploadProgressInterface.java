/*
 * Relays short-video upload results to a web page. Construction registers the object as a
 * lifecycle observer. On resume it attaches itself to the upload task of every card in
 * RebootUgcShortVideoManager, and on pause it detaches by tag, so results arriving while paused
 * are not forwarded. When a task still belonging to a current card succeeds, its result goes to
 * the page's named callback through a javascript: URL.
 */
package com.wellatro.news.ui.newthememode.ui.reboot.publish.shorvideo;

import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.wellatro.news.ugcvideo.UploadVideoCard;
import com.wellatro.news.ugcvideo.task.AbsTask;
import com.wellatro.news.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RebootVideoUploadProgressInterface extends AbsTask.CallbackAdapter implements LifecycleObserver {
    private static final String TAG = "RebootVideoUploadProgressInterface";

    private final WebView vWeb;

    public RebootVideoUploadProgressInterface(LifecycleOwner owner, WebView webview) {
        owner.getLifecycle().addObserver(this);
        vWeb = webview;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // The task list is rebuilt from the current cards each time, so cards added while paused
        // are picked up on the next resume.
        List<AbsTask<Void, JSONObject>> tasks = getTasks();
        if (tasks.isEmpty()) {
            return;
        }

        for (AbsTask<Void, JSONObject> task : tasks) {
            task.addCallback(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        List<AbsTask<Void, JSONObject>> tasks = getTasks();
        if (tasks.isEmpty()) {
            return;
        }

        for (AbsTask<Void, JSONObject> task : tasks) {
            // Removal matches on the value returned by tag(), so that value has to stay constant.
            task.removeCallback(tag());
        }
    }

    /**
     * The cast is unchecked on the assumption that each card's upload task yields a JSONObject;
     * the list keeps card order.
     */
    @SuppressWarnings("unchecked")
    private static List<AbsTask<Void, JSONObject>> getTasks() {
        List<UploadVideoCard> cards = RebootUgcShortVideoManager.getInstance().getUploadVideoCards();
        List<AbsTask<Void, JSONObject>> tasks = new ArrayList<>(cards.size());
        for (UploadVideoCard card : cards) {
            tasks.add(card.getUploadLittleVideoTask());
        }
        return tasks;
    }

    @Override
    public String tag() {
        return TAG;
    }

    @Override
    public void onProcess(AbsTask<?, ?> task) {
        if (!checkTaskInFlight(task)) {
            return;
        }
    }

    @Override
    public void onSucceed(AbsTask<?, ?> task) {
        if (!checkTaskInFlight(task)) {
            return;
        }

        // The page callback runs only if window.wellatro defines it, with the result's toString() as
        // argument.
        Object object = task.getResult();
        if (null != object) {
            // Percent signs become %25 so the javascript: URL does not read them as escapes; a
            // result {"t":"5%"} is sent as {"t":"5%25"}. The result is inserted unquoted, so its
            // text must be a JavaScript literal.
            String data = object.toString().replace("%", "%25");
            String h5Callback = jsStringLiteral(RebootUgcShortVideoManager.getInstance().getH5Callback());
            StringBuilder sb = new StringBuilder();
            sb.append("javascript:").append("window.")
                    .append("wellatro[").append(h5Callback).append("] && window.").append("wellatro[")
                    .append(h5Callback).append("](").append(data).append(")")
                    .append(";void(0);");

            // load url
            vWeb.loadUrl(sb.toString());
        }
    }

    @Override
    public void onFail(AbsTask<?, ?> task) {
        if (!checkTaskInFlight(task)) {
            return;
        }
    }

    private static String jsStringLiteral(String value) {
        return JSONObject.quote(value).replace("%", "\\u0025");
    }

    /**
     * Compares by reference with each current card's upload task; a task whose card the manager no
     * longer holds is ignored with a debug log.
     */
    private boolean checkTaskInFlight(AbsTask<?, ?> task) {
        UploadVideoCard targetCard = null;
        for (UploadVideoCard card : RebootUgcShortVideoManager.getInstance().getUploadVideoCards()) {
            if (card.getUploadLittleVideoTask() == task) {
                targetCard = card;
                break;
            }
        }

        if (targetCard == null) {
            LogUtils.d(tag(), "not found relevant card!");
            return false;
        }

        return true;
    }
}
