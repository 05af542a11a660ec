/*
 * Launches activities for a result through a retained fragment and routes each result back to the
 * callback registered for it. startActivityForResult picks a random request code, stores the
 * callback under that code in mCallbacks, and starts the activity. onActivityResult looks the
 * callback up by the same code, removes it, and invokes it when one is found.
 */
package com.wellatro.news.util.activitylauncher;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.Random;

public class RouterFragment extends Fragment {

    public final SparseArray<ActivityForResultLauncher.Callback> mCallbacks = new SparseArray<>();
    public final Random mCodeGenerator = new Random();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mCallbacks across configuration changes, so callbacks for
        // pending results survive the host activity being recreated.
        setRetainInstance(true);
    }

    public void startActivityForResult(Intent intent, ActivityForResultLauncher.Callback callback) {
        int requestCode = makeRequestCode();
        mCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    public final int makeRequestCode() {
        int requestCode;
        int tryCount = 0;
        do {
            // Draws codes from 0 to 0xfffe. The loop stops at the first code not already in
            // mCallbacks, or after ten draws, whichever comes first.
            requestCode = mCodeGenerator.nextInt(0xffff);
            tryCount++;
        } while (mCallbacks.indexOfKey(requestCode) >= 0 && tryCount < 10);
        return requestCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityForResultLauncher.Callback callback = mCallbacks.get(requestCode);
        mCallbacks.remove(requestCode);
        if (callback != null)
            callback.onActivityResult(resultCode, data);
    }
}
