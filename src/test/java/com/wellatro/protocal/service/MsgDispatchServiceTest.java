package com.wellatro.protocal.service;

import com.wellatro.protocal.ServiceRequest;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A page's postMsg whose body is plain text, not an object, ends as an error result of the call.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgDispatchServiceTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void postMsgWithTextBodyGivesAnErrorResult() throws Exception {
        JSONObject params = new JSONObject().put("msgName", "refresh").put("body", "done");
        new MsgDispatchService().call(new ServiceRequest("js", "postMsg", params, null))
                .test().assertError(IllegalArgumentException.class);
    }
}
