// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk), which no registry serves:
// one request (token, sign-in, pre-login or number check): its context, result so far, the
// carrier it went to, the settings it uses. Results go as messages (what = code, obj = the call)
// to the handler it was made with; the final one reaches its Callback.
package cn.jiguang.verifysdk.core;

import android.content.Context;
import android.os.Handler;

import java.util.LinkedHashSet;
import java.util.Set;

public class VerifyCall {

    /** Gets the final code of the call (on the main thread). */
    public interface Callback {
        void onResult(int code);
    }

    private static final String[] OPERATORS = {"CM", "CU", "CT"};

    public final Context context;
    public final Handler handler;
    public Callback callback;
    public VerifyReport report;
    public VerifyConfig config;
    public String message;
    public String carrier;
    public boolean retried;
    private final Set<String> triedOperators = new LinkedHashSet<>();

    public VerifyCall(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void sendResult(int code) {
        handler.sendMessage(handler.obtainMessage(code, this));
    }

    public void sendDelayed(int code, long delayMs) {
        handler.sendMessageDelayed(handler.obtainMessage(code, this), delayMs);
    }

    /**
     * The carrier to ask next: the preferred one (the SIM's) if not yet tried, else another one
     * not yet tried; null when all have been tried. It becomes the call's carrier.
     */
    public String resolveOperator(String preferred) {
        String next = null;
        if (preferred != null && !triedOperators.contains(preferred)) {
            next = preferred;
        } else {
            for (String operator : OPERATORS) {
                if (!triedOperators.contains(operator)) {
                    next = operator;
                    break;
                }
            }
        }
        if (next != null) {
            triedOperators.add(next);
            carrier = next;
        }
        return next;
    }

    /** Starts the call over once (with fresh settings): nothing tried, no answer yet. */
    public void reset() {
        retried = true;
        triedOperators.clear();
        message = null;
        carrier = null;
        config = null;
    }
}
