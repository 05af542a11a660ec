/*
 * Resolves a domain through an HTTP DNS lookup. At construction the domain is DES-encrypted,
 * hex-encoded and appended to the query URL. The reply body is handled as text: it is decrypted,
 * its first address is taken, and the result is stored as a JSON object that APIExecutor reads
 * through getJsonObj. The static bLoading flag is cleared when execute ends and when a reply is
 * handled.
 */
package com.wellatro.news.api.networkmanager;

import android.text.TextUtils;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.CodeUtil;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A BaseAPITask required by APIExecutor. It's a customized class
 */
public class HttpDNSApi extends BaseAPITask implements APIExecutor.JsonProvider {
    public final String urlBase = "http://119.29.29.29/d?id=YOUR_APP_ID&ttl=1&dn=";
    public final String originalUrl;
    /**
     * Stays null until handleNonJsonResult succeeds, and is reset to null if building the JSON
     * fails.
     */
    public JSONObject resultJson;

    public static boolean bLoading = false;

    /**
     * Construct an HttpDNS Api API for converting domain to server address
     *
     * @param url      which contain domain
     * @param callback callback after result
     */
    public HttpDNSApi(String url, BaseTaskListener callback) {
        super(callback);
        mApiRequest = new APIRequest(null);
        mIsJSONResult = false;
        mApiName = "httpDns";
        originalUrl = url;
        mbNeedCookies = false;
        // Must run after originalUrl is assigned, because it encrypts that value into the path.
        initApi();
    }

    public final void initApi() {
        // If encode fails it returns null, and the concatenation then ends the path with the text
        // "null".
        String fullPath = urlBase + encode(originalUrl);
        mApiRequest.setFullPath(fullPath);
    }


    @Override
    public void execute() {
        try {
            super.execute();
        } catch (Exception e) {
        } finally {
            // The finally block clears the flag on every path, including when an exception from
            // super.execute is caught and dropped.
            bLoading = false;
        }
    }

    @Override
    public void parseResponseContent(JSONObject json) {
        // nothing happen
    }

    @Override
    public int handleNonJsonResult(String content) {
        bLoading = false;
        // Returns -1 for empty or undecryptable content and 0 otherwise, even when resultJson
        // ended up null.
        if (TextUtils.isEmpty(content)) {
            return -1;
        }
        String decoded = decode(content);
        if (TextUtils.isEmpty(decoded)) {
            return -1;
        }
        String[] results = decoded.split(",");
        // Takes the first comma-separated entry and then its first semicolon-separated part, so a
        // decrypted "a;b,c" gives server "a".
        String server = results[0].split(";")[0];
        resultJson = new JSONObject();
        try {
            resultJson.put("result", 0);
            resultJson.put("domain", originalUrl);
            resultJson.put("server", server);
        } catch (JSONException e) {
            resultJson = null;
        }
        return 0;
    }

    /**
     * Converts hex to bytes and decrypts with DES in ECB mode with PKCS5 padding. Any failure,
     * such as bad hex or bad padding, is printed and yields null. The plaintext is built with the
     * platform default charset.
     */
    public static String decode(String enString) {
        byte[] cleartext = null;

        try {
            SecretKeySpec key = new SecretKeySpec("YOUR_DES_KEY".getBytes("utf-8"), "DES");
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            cleartext = cipher.doFinal(CodeUtil.hexToBytes(enString));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cleartext != null) {
            return new String(cleartext);
        } else {
            return null;
        }


    }
    /**
     * Encrypts the UTF-8 bytes with the same cipher setup as decode and returns them as hex. It
     * returns null on any failure, including a null input.
     */
    public static String encode(String clearText) {
        byte[] encrypedPwdBytes = null;
        try {

            SecretKeySpec key = new SecretKeySpec("YOUR_DES_KEY".getBytes("utf-8"), "DES");
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);

            encrypedPwdBytes = cipher.doFinal(clearText.getBytes("utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (encrypedPwdBytes != null) {
            return CodeUtil.bytesToHex(encrypedPwdBytes);
        }
        return null;
    }
    @Override
    public JSONObject getJsonObj() {
        return resultJson;
    }

}
