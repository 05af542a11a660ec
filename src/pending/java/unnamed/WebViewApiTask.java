/*
 * Sends a GET or POST to a given URL and keeps the raw response text instead of handling it as
 * JSON. The constructor adds account query parameters when the account feature is off and the URL
 * carries none, then sets the method; a POST body is written through writeGzip. readResponse reads
 * the whole stream as UTF-8, rejects an empty body and stores the text for getResponse. For
 * discovery paths, any register_info object in the response is passed to the account manager.
 * setCommonParams(true) appends shared query parameters and resets the request URL.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.api.APIException;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import org.json.JSONObject;
import com.wellatro.news.util.LogUtils;

public class WebViewApiTask extends ApiRequestTask {
   public static final String TAG3 = WebViewApiTask.class.getSimpleName();
   /**
    * URL substrings for which registerUserIfNeeded looks for register_info in the response.
    */
   public static final String[] DISCOVER_PATHS = new String[]{"/Website/rebot/discover-doc-list", "/Website/rebot/discover-home", "/Website/rebot/discover-landing"};
   public final String postBody;
   public String url;
   public String username;
   public String passwordHash;
   public String secret;
   /**
    * 0 selects GET and 1 selects POST; the constructor throws IllegalArgumentException for any
    * other value.
    */
   public int method = -1;
   public String response;
   public final long createdTime = System.currentTimeMillis();

   public WebViewApiTask(String url, String postBody, int method, TaskCallback callback) {
      super(callback);
      this.apiRequest = new RequestBuilder("");
      // appendAuthParams fills username, passwordHash and secret only when it actually adds them;
      // otherwise those fields stay null.
      this.url = this.appendAuthParams(url);
      this.apiRequest.setUrl(this.url);
      this.postBody = postBody;
      this.method = method;
      // Cookies are off unless setCommonParams(true) is called.
      this.sendCookie = false;
      if (method == 0) {
         this.apiRequest.setMethod("GET");
      } else {
         if (method != 1) {
            throw new IllegalArgumentException("This method only accept WebViewAPITask.GET and WebViewAPITask.POST");
         }

         this.apiRequest.setMethod("POST");
         this.apiRequest.setDoOutput(true);
         // Only POST requests enable output and are marked silent.
         this.silent = true;
      }

   }

   @Override
   public void handleResult(JSONObject json) {
      // This task keeps raw text, so the JSON result path throws if reached.
      throw new RuntimeException("Not implemented");
   }

   @Override
   public void readResponse(InputStream in) throws APIException {
      StringBuilder b = new StringBuilder();

      try {
         BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
         char[] tmp = new char[2048];

         label38:
         while(true) {
            int l;
            while((l = reader.read(tmp)) <= 0) {
               if (l <= -1) {
                  in.close();
                  break label38;
               }
            }

            b.append(tmp, 0, l);
         }
      } catch (Throwable e) {
         LogUtils.e(TAG3, "readAll  threw an exception");
         throw new APIException(ApiErrorCode.RESPONSE_ERROR);
      }

      this.responseTime = System.currentTimeMillis();
      String response = b.toString();
      String api;
      if (this.apiRequest != null) {
         api = this.apiRequest.getApiName();
         String logInfo = "api:  " + api + "  ++++ api reponse:\n" + response;
      }

      // An empty body is an error. Otherwise the text is stored first, because
      // registerUserIfNeeded reads this.response.
      if (TextUtils.isEmpty(response)) {
         LogUtils.w(TAG3, "empty response occur. API:\n" + this.apiRequest.getRequestInfo());
         throw new APIException(ApiErrorCode.RESPONSE_ERROR);
      } else {
         this.response = response;
         this.registerUserIfNeeded();
      }
   }

   @Override
   public int writeRequestBody(OutputStream out) {
      // With no body, nothing is written and 0 is returned. getBytes uses the platform default
      // charset.
      return this.postBody != null ? writeGzip(out, this.postBody.getBytes()) : 0;
   }

   /**
    * Returns the URL unchanged when it is empty, when the account feature is on, or when it
    * already contains username= or password=. Otherwise it appends username, password, secret and
    * tok, where tok is a digest of the secret. The separator depends on the URL: no "?" gives
    * "?username=", a trailing "?" or "&" adds none, and anything else adds "&". For example,
    * "/a?x=1" becomes "/a?x=1&username=U&password=…&secret=…&tok=…".
    */
   public final String appendAuthParams(String url) {
      if (TextUtils.isEmpty(url)) {
         return url;
      } else {
         DataCacheManager dm = DataCacheManager.getInstance();
         if (dm.hasAccountFeature()) {
            return url;
         } else if (!url.contains("username=") && !url.contains("password=")) {
            AccountManager am = ServiceLocator.get(AccountManager.class);
            this.username = am.getUserId();
            this.passwordHash = ExtraKeyParser.sign(this.username.toLowerCase(), this.username);
            this.secret = ExtraKeyParser.sign(this.username.toLowerCase(), "YOUR_SECRET");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(url);
            if (!url.contains("?")) {
               stringBuilder.append("?").append("username=").append(this.username);
            } else if (url.endsWith("?") || url.endsWith("&")) {
               stringBuilder.append("username=").append(this.username);
            } else {
               stringBuilder.append("&").append("username=").append(this.username);
            }

            stringBuilder.append("&").append("password=").append(this.passwordHash).append("&").append("secret=").append(this.secret).append("&").append("tok=").append(ExtraKeyParser.digest(this.secret));
            url = stringBuilder.toString();
            return url;
         } else {
            return url;
         }
      }
   }

   public String getResponse() {
      return this.response;
   }

   /**
    * Acts only when the account feature is off and the URL contains one of DISCOVER_PATHS. A
    * register_info object in the JSON response is handed to the account manager with the username.
    * Unparseable JSON is printed and ignored, so the stored response is kept.
    */
   public final void registerUserIfNeeded() {
      if (!TextUtils.isEmpty(this.url)) {
         DataCacheManager dm = DataCacheManager.getInstance();
         if (!dm.hasAccountFeature()) {
            boolean accept = false;
            String[] patharray = DISCOVER_PATHS;
            int count = patharray.length;

            String path;
            for(int index = 0; index < count; ++index) {
               path = patharray[index];
               if (this.url.contains(path)) {
                  accept = true;
                  break;
               }
            }

            if (!accept) {
               return;
            }

            if (!TextUtils.isEmpty(this.response)) {
               try {
                  JSONObject json = new JSONObject(this.response);
                  JSONObject ev = json.optJSONObject("register_info");
                  if (ev != null) {
                     AccountManager am = ServiceLocator.get(AccountManager.class);
                     am.handleUserInfo(ev, this.username);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }

            }
         }
      }
   }

   /**
    * With true, enables cookies and appends appid, version, platform, cv and distribution, using a
    * default distribution when the provider returns an empty one. The join is "&" if the URL
    * already has a "?" (char code 63) and "?" otherwise, and the new URL is pushed into the
    * request. Each call with true appends the parameters again.
    */
   public void setCommonParams(boolean send) {
      this.sendCookie = send;
      if (send) {
         StringBuilder append = new StringBuilder();
         append.append("appid=").append("YOUR_APP_ID").append("&").append("version=").append("036600").append("&").append("platform=").append(String.valueOf(1)).append("&").append("cv=").append(ChannelProvider.getClientVersion());
         String distribution = ChannelProvider.getDistribution();
         if (TextUtils.isEmpty(distribution)) {
            distribution = "exampleapp";
         }

         append.append("&").append("distribution=").append(distribution);
         if (!TextUtils.isEmpty(this.url)) {
            if (this.url.indexOf(63) != -1) {
               this.url = this.url + "&" + append;
            } else {
               this.url = this.url + "?" + append;
            }
         }

         this.apiRequest.setUrl(this.url);
      }

   }
}
