/*
 * Provides test-data helpers and a JSON push sender for push template testing, reached through one
 * lazily created shared instance. getJsonFromSdCard and getJsonFromAsset load a JSON template as a
 * single string, and initSaveFilePath gives the external-storage folder for such files. push fills
 * the template's target with this device's key and POSTs it to a proxy, then reports the proxy's
 * code and status by toast.
 */
package com.wellatro.news.test;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.wellatro.news.push.IPushDelegate;
import com.wellatro.news.push.getui.GeTuiPushDelegate;
import com.wellatro.news.push.umeng.UmengPushDelegate;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestPushManager {
    public static TestPushManager manager;

    /**
     * Creates the instance on the first call, checking again under the class lock before
     * constructing it.
     */
    public static TestPushManager getInstance() {
        if (manager == null) {
            synchronized (TestPushManager.class) {
                if (manager == null) {
                    manager = new TestPushManager();
                }
            }
        }
        return manager;
    }

    /**
     * Reads a file by filesystem path, despite the parameter name, and joins lines with no
     * separator, so line breaks are dropped. On IOException the trace is printed and whatever was
     * read so far is returned, which is empty if the file cannot be opened.
     */
    public String getJsonFromSdCard(String assetPath) {
        StringBuilder builder = new StringBuilder();
        try {
            File file = new File(assetPath);
            FileInputStream fInputStream = new FileInputStream(file);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fInputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return builder.toString();
    }

    /**
     * Same line joining as getJsonFromSdCard, but the path is opened inside the app's assets
     * through the context from ContextUtil.
     */
    public String getJsonFromAsset(String assetPath) {
        StringBuilder builder = new StringBuilder();
        try {
            AssetManager manager = ContextUtil.getContext().getAssets();
            BufferedReader reader = new BufferedReader(new InputStreamReader(manager.open(assetPath)));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return builder.toString();
    }

    /**
     * @return 用来保存测试文件的路径
     */
    public String initSaveFilePath() {
        // The folder yd_test_data sits directly under external storage. It is created with its
        // parents when missing, and the path is returned whether or not mkdirs succeeds.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "yd_test_data";
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        file.mkdirs();
        return file.getAbsolutePath();
    }

    /**
     * channel becomes the last segment of the proxy URL and selects the key source: names
     * containing umeng2 or getui2 use those delegates, and anything else uses the default
     * delegate. jsonObject is edited in place before it is sent.
     */
    public void push(Context context, String channel, int type, JSONObject jsonObject) {
        String pushKey = "";
        if (channel.contains("umeng2")) {
            pushKey = UmengPushDelegate.getInstance(context).getPushKey();
        } else if (channel.contains("getui2")) {
            pushKey = GeTuiPushDelegate.getInstance(context).getPushKey();
        } else {
            pushKey = IPushDelegate.getInstance().getPushKey();
        }
        if (TextUtils.isEmpty(pushKey)) {
            CustomizedToastUtil.showPrompt("无法获取push key,请先检查是否初始化成功!", false);
            return;
        }

        try {
            JSONObject target = jsonObject.getJSONObject("target");
            target.put("token", pushKey);
            target.put("appid", "YOUR_APP_ID");
            target.put("type", type);

            // For type 1 the current uptime in milliseconds is appended to the message title, e.g.
            // Hello becomes Hello123456, so repeated sends carry distinct titles. A missing
            // message object lands in the same catch and prompt as a missing target.
            if (type == 1) {
                JSONObject message = jsonObject.getJSONObject("message");
                message.put("title", message.optString("title") + SystemClock.uptimeMillis());
            }

        } catch (Exception e) {
            CustomizedToastUtil.showPrompt("测试数据json不合法,缺少target对象", false);
            return;
        }

        String url = "http://10.126.42.14:8080/proxy/" + channel;
        // The request body is a JSON array, so the single template is wrapped in a one-element
        // array.
        JSONArray array = new JSONArray();
        array.put(jsonObject);
        LogUtils.d("TestPushTemplateActivity", "Request Url : " + url + "  json:" + array.toString());
        JsonArrayRequest jr = new JsonArrayRequest(Request.Method.POST, url, array, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Shows the first element's code and status, using -1 and error as defaults when
                // those keys are absent.
                if (response != null && response.length() > 0) {
                    JSONObject json = response.optJSONObject(0);
                    CustomizedToastUtil.showPrompt(json.optInt("code", -1) + ":" + json.optString("status", "error"), true);
                } else {
                    CustomizedToastUtil.showPrompt("Error", false);
                }
                LogUtils.d("TestPushTemplateActivity", "Push send success: " + response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomizedToastUtil.showPrompt("Error", false);
                LogUtils.d("TestPushTemplateActivity", "Push send error: " + error.getMessage());
            }
        }) {
            @Override
            public Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
                    JSONArray array = new JSONArray();
                    array.put(new JSONObject(jsonString));
                    return Response.success(array, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };
        Volley.newRequestQueue(context).add(jr);
    }
}
