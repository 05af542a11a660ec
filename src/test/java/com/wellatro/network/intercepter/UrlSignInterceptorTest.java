package com.wellatro.network.intercepter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.wellatro.network.util.AESUtils;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A POST to a signed host goes out as one field holding its body encrypted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UrlSignInterceptorTest {

    @Test
    public void aPlainJsonBodyIsSignedNotDropped() throws Exception {
        String json = "{\"docid\":\"d1\"}";
        Request request = new Request.Builder().url("https://a1.newsapp.example/Website/like?deviceid=x1")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();

        Request signed = new UrlSignInterceptor().addPostBaseParams(request);

        Buffer buffer = new Buffer();
        signed.body().writeTo(buffer);
        assertEquals(AESUtils.encrypt(json), new JSONObject(buffer.readUtf8()).getString("request_sign_bj"));
    }
}
