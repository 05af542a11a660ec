/*
 * Parses a response body as JSON and returns the JSON object itself, or throws when its status is
 * non-zero or the body cannot be read or parsed. Key names and an optional status-to-message
 * mapper come from the shared ApiClientHolder.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.network.exception.ApiException;
import com.wellatro.network.exception.DataParseException;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * The converter for converting a given response body to an object, which should be a JSON object
 */
public final class ApiResponseConverter<T> implements Converter<ResponseBody, T> {
  @Override
  public T convert(ResponseBody value) throws IOException {
    try {
      String responseBodyString = value.string();
      JSONObject jsonObj = new JSONObject(responseBodyString);
      // optInt gives 0 when the status key is missing, so a body without a status is treated as
      // success.
      int status = jsonObj.optInt(ApiClientHolder.instance.responseKeys.statusKey);
      String error = jsonObj.optString(ApiClientHolder.instance.responseKeys.errorKey);
      String message = jsonObj.optString(ApiClientHolder.instance.responseKeys.messageKey);

      // Every parsed status, success or not, is reported before the check below.
      ApiStatusReporter.report(value, status);

      if (status != 0) {
        String url = "";
        WrappedResponseBody body = RetrofitBodyUnwrapper.unwrap(value);
        if (null != body) {
          url = body.fileName;
        }
        if (ApiClientHolder.instance.errorMessageMapper != null) {
          String labelMsg = ApiClientHolder.instance.errorMessageMapper.toLabel(status);
          if (!TextUtils.isEmpty(labelMsg)) {
            message = labelMsg;
          }
        }
        throw new ApiException(status, error, message, url, responseBodyString);
      }
      return (T) jsonObj;
    } catch (JSONException e) {
      // Parse failures are tagged 25 and read failures 4. throwParseError always throws, so
      // neither catch reaches the final return null.
      throwParseError(e, value, 25);
    } catch (IOException e) {
      throwParseError(e, value, 4);
    }
    return null;
  }

  public final void throwParseError(Exception e, ResponseBody value, int statusCode) throws IOException {
    // A wrapped body adds its source URL, file name, MIME type, cache key and sizes to the error;
    // any other body becomes a plain IOException around the cause.
    if (value instanceof WrappedResponseBody) {
      WrappedResponseBody body = (WrappedResponseBody)value;
      throw new DataParseException(statusCode, e, body.sourceUrl, body.fileName, body.mimeType, body.cacheKey,
          body.contentLength(), body.contentSize);
    } else {
      throw new IOException(e);
    }
  }
}
