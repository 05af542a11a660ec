// Stand-in for the KS3 (Kingsoft cloud storage) Android SDK, which no registry serves: a small
// client over OkHttp for the object calls the app makes, signed through the AuthListener.
package com.ksyun.ks3.services;

/** Signs a request: given its parts, answers the value of the Authorization header. */
public interface AuthListener {
    String onCalculateAuth(String httpMethod, String contentType, String date, String contentMD5,
                           String resource, String headers);
}
