/*
 * Holds the outcome of an API call: a numeric code, a message, a JSON payload and a sub-code. The
 * four-argument constructor sets success only when code is 0, so any other code leaves it false.
 * The one-argument constructor always builds a successful response with code 0 and the message
 * "success".
 */
package unnamed;

import org.json.JSONObject;

public class ApiResponse {
    public final int code;
    public final JSONObject data;
    public boolean success;
    public String message;
    public int subCode;

    public ApiResponse(int code, String message, JSONObject data, int subCode) {
        if (code == 0) {
            this.success = true;
            this.message = "success";
        }
        this.code = code;
        this.message = message;
        this.data = data;
        this.subCode = subCode;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JSONObject getData() {
        return data;
    }

    public int getSubCode() {
        return subCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public ApiResponse(JSONObject data) {
        success = true;
        this.data = data;
        code = 0;
        message = "success";
    }
}
