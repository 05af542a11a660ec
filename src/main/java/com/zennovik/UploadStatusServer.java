/*
 * Builds a status JSON from args and logs it. execute expects an Object[] of context, action type
 * and custom data, and stores the last two on the instance. It serializes them with the current
 * local time and a fixed sdkVersion. onError defers to the base class, and onSuccess also logs the
 * result.
 */
package com.zennovik;

import android.content.Context;
import android.util.Log;

import com.zennovik.core.adapter.ZennoVikBaseServer;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public final class UploadStatusServer extends ZennoVikBaseServer {

    public String actionType;
    public String customData;


    @Override
    public final void execute(String uniqueId, Object args) {
        super.execute(uniqueId, args);
        Log.d("ZennoVikUploadStatusServe", "execute: " );
        // If args is not an array of at least three elements of these types, the casts or indexing
        // throw outside the try block, and the exception propagates to the caller.
        Object[] arguments = (Object[]) args;
        Context ctx = (Context) arguments[0];
        String actionType = (String)arguments[1];
        String customData = (String)arguments[2];
        this.customData=customData;
        this.actionType=actionType;
        String resultString="";
        try {
            // createBy holds the device's local time at second precision in yyyy-MM-dd HH:mm:ss
            // form.
            LocalDateTime currentTime = LocalDateTime.now(); // 获取当前时间
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

            String formattedTime = currentTime.format(formatter);
            System.out.println("格式化后的时间: " + formattedTime);



            JSONObject jsonObject = new JSONObject();
            jsonObject.put("actionType", actionType);
            jsonObject.put("createBy",formattedTime);
            jsonObject.put("sdkVersion", "2.9");
            jsonObject.put("customData", customData);
            resultString = jsonObject.toString();


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If a put threw JSONException, resultString is still empty and the empty string is
        // logged.
        Log.d("ZennoVikUploadStatusServe", "execute: " +resultString);
    }

    @Override
    public final void onError(String uniqueId, int code, int msg, Object... args) {
        super.onError(uniqueId, code, msg, args);
    }

    @Override
    public final void onSuccess(Object result, int code, Object... args) {
        super.onSuccess(result, code, args);
        Log.d("ZennoVikUploadStatusServe","onSuccess: "+result);


    }
}
