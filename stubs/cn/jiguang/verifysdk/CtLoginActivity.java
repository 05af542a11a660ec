// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk), which no registry serves:
// the China Telecom authorisation screen. No carrier sign-in service is had here, so the screen
// closes as soon as it opens.
package cn.jiguang.verifysdk;

import android.app.Activity;
import android.os.Bundle;

public class CtLoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
