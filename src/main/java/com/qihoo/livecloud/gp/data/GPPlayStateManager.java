/*
 * Collects play-state records into one text buffer, separated by "|", and uploads the buffer as a
 * named object. add flushes through postData once the buffer passes 51200 characters. postData
 * uploads only when the buffer reaches the size from PlayerSettings, and clears it either way.
 * Each upload carries a signed form token. The token is a JSON policy, URL-safe Base64 encoded,
 * then signed with MD5 over the encoded text plus the secret key.
 */
package com.qihoo.livecloud.gp.data;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.qihoo.livecloud.tools.MD5;
import com.qihoo.livecloud.tools.PlayerSettings;
import com.qihoo.livecloud.tools.Stats;
import com.qihoo.livecloud.tools.URLSafeBase64;
import com.qihoo.livecloud.upload.LiveCloudUpload;
import com.qihoo.livecloud.upload.OnUploadListener;
import com.qihoo.livecloud.upload.utils.UploadError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 控制 Data 类的写入和上传。
 */
@NBSInstrumented
public class GPPlayStateManager implements OnUploadListener {
    private PlayerSettings mPlayerSettings;

    /**
     * Shared buffer and also the lock object; every read and reset happens while holding its
     * monitor.
     */
    private StringBuffer list;

    private String pid;

    public GPPlayStateManager(PlayerSettings playerSettings, String pid) {
        mPlayerSettings = playerSettings;
        this.pid = pid;
        list = new StringBuffer();
    }


    public void add(GPPlayStateData data) {
        synchronized (list) {
            list.append(data.toString() + "|");
            // The threshold counts characters, not bytes. postData re-enters the same monitor,
            // which Java locks allow.
            if (list.length() > 50 * 1024) {
                postData();
            }
        }
    }

    public void postData() {
        synchronized (list) {
            if (list.length() >= mPlayerSettings.getGp_play_state_upload_size()) {
                // getBytes uses the platform default charset, so the byte count can differ from
                // the character count checked above.
                byte[] templine = list.toString().getBytes();
                // For pid "p1" this gives "p1_<current millis>_gp_play_event.gppe", so each upload
                // gets a new name.
                String objectname = pid + "_" + System.currentTimeMillis() + "_gp_play_event.gppe";
                LiveCloudUpload.uploadData(templine, objectname, getFormToken(objectname), null, this);
            }
            // Runs after the size check, so records below the upload size are discarded, not kept
            // for the next call.
            list.setLength(0);
        }
    }


    public static final String BUCKET = "videotest";

    private String getFormToken(String objectname) {
        String token = formToken(objectname);

        String encstr = URLSafeBase64.encodeToString(token);

        // The signature covers the encoded policy, not the raw JSON, so the encoding must happen
        // before signing.
        String sign = MD5.encryptMD5(encstr + Stats.getsk());

        token = Stats.getak() + ":" + sign + ":" + encstr;

        return token;

    }

    private String formToken(String objectname) {
        JSONObject jsonobject = new JSONObject();
        String token = "";
        try {
            jsonobject.put("bucket", BUCKET);
            jsonobject.put("object", objectname);
            // The deadline is the current time plus 3,600,000 ms, one hour.
            jsonobject.put("deadline", System.currentTimeMillis() + 60 * 60 * 1000);
            jsonobject.put("insertOnly", 0);// 允许多次覆盖上传
            token = !(jsonobject instanceof JSONObject) ? jsonobject.toString()
                    : NBSJSONObjectInstrumentation.toString(jsonobject);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Stays an empty string if building the JSON throws.
        return token;
    }

    @Override
    public void onSuccess(String param) {
        System.out.println("GPPlayState 成功上传");
    }

    @Override
    public void onProgress(long uploadSize, long fileSize) {

    }

    @Override
    public void onBlockProgress(int block, int uploadSize) {

    }

    @Override
    public void onFailed(UploadError error) {
        System.out.println("GPPlayState 上传失败");
    }
}
