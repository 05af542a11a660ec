/*
 * Runs a repeated API stress test chosen from a spinner and prints a running count of successes
 * and failures. The spinner stores the chosen index and the control button flips
 * testCaseIsRunning. Starting launches an AsyncTask whose worker thread sends one request, blocks
 * on mLock until the callback calls notify, sleeps two seconds, and repeats for up to 2000 rounds.
 * The button, onPause or a failed call clears the shared flag, and the loop checks it after each
 * round; onPostExecute then restores the button and re-enables the spinner.
 */
package com.wellatro.news.test;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class TestLargeScaleActivity extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    public Button ctrlBtn;
    public Spinner dropdownTestCases;
    public TextView outputView;
    public ScrollView scrollVew;

    public AsyncTask<Integer, String, Void> asyncTask;
    /**
     * Spinner position of the chosen case. It stays -1 until the spinner reports a selection, and
     * the background loop treats -1 as no case.
     */
    public volatile int testCase = -1;
    /**
     * Volatile because the UI thread and the request callbacks write it while the worker thread
     * reads it between rounds.
     */
    public volatile boolean testCaseIsRunning;
    /**
     * The worker waits on this monitor after each request and the case callback notifies on it, so
     * the loop sends the next request only after the previous one has answered.
     */
    public final Object mLock = new Object();

    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.test_large_scale_case_layout);

        dropdownTestCases = (Spinner) findViewById(R.id.testcases_spinner);
        String[] cases = new String[]{
                "AppX_Updated_Config", "Fetch_Best_News_List", "More_APIs_under_Construct"};
        ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, cases);
        dropdownTestCases.setAdapter(aa);
        dropdownTestCases.setOnItemSelectedListener(this);

        ctrlBtn = (Button) findViewById(R.id.test_control_btn);
        ctrlBtn.setOnClickListener(this);
        scrollVew = (ScrollView) findViewById(R.id.status_scrollview);
        outputView = (TextView) findViewById(R.id.status_text);

        outputView.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public void onPause() {
        // Leaving the screen clears the flag, so a running loop ends after its current round
        // rather than carrying on in the background.
        testCaseIsRunning = false;
        super.onPause();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        testCase = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.test_control_btn) {
            processTestCase();
        }
    }

    public final void processTestCase() {
        // Each press toggles the flag. Turning it off only lets the loop stop at its next check;
        // onPostExecute restores the button label and the spinner later.
        testCaseIsRunning = !testCaseIsRunning;
        if (testCaseIsRunning) {
            startCase(testCase);
            ctrlBtn.setText("Stop");
            dropdownTestCases.setEnabled(false);
        }
    }

    public final void startCase(int testCase) {
        // The index is passed to execute, so the loop works on the value chosen at start even if
        // the field changes afterwards.
        asyncTask = new AsyncTask<Integer, String, Void>() {
            public void clear() {
                outputView.setText("");
            }

            // The text is replaced rather than appended, so callers build the full string first.
            // The scroll to the bottom is posted so it runs after the new text has been laid out.
            public void output(String o) {
                outputView.setText(o);
                scrollVew.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollVew.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }

            @Override
            public void onPostExecute(Void o) {
                super.onPostExecute(o);
                ctrlBtn.setText("Start");
                dropdownTestCases.setEnabled(true);
            }

            @Override
            public void onPreExecute() {
                clear();
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Integer... params) {
                int testCase = params[0];
                APIExecutor.CallbackWithJson caseCallback = new APIExecutor.CallbackWithJson() {
                    // Counts completed calls of this case for the whole run; the same callback
                    // object is reused for every round.
                    public int count;

                    @Override
                    public void onSuccess(int code, JSONObject result) {
                        synchronized (mLock) {
                            count += 1;
                            String cur = outputView.getText().toString();
                            // Every 100th completion clears the text first, keeping the output
                            // short: at count 100 the view shows only " Times 100".
                            if (count % 100 == 0) {
                                cur = "";
                            }
                            cur += " Times " + String.valueOf(count) + " \n";
                            output(cur);
                            mLock.notify();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String content) {
                        synchronized (mLock) {
                            count += 1;
                            String cur = outputView.getText().toString();
                            if (count % 100 == 0) {
                                cur = "";
                            }
                            cur += "*** Fail on Times " + String.valueOf(count) + " \n";
                            output(cur);
                            // A failure ends the run: notify wakes the worker, which finishes its
                            // sleep, sees the flag cleared and leaves the loop.
                            testCaseIsRunning = false;
                            mLock.notify();
                        }
                    }
                };

                APIExecutor.CallbackWithJson fetchCallback = new APIExecutor.CallbackWithJson() {
                    @Override
                    public void onSuccess(int code, JSONObject result) {
                        boolean ok = true;
                        String lastDocId = "";
                        int count = 0;
                        if (result == null) {
                            ok = false;
                        } else {
                            count = JsonUtil.readIntFromJson(result, "fresh_count", 0);
                            ok = count != 0;
                        }
                        // With a null result, result.getJSONArray throws NullPointerException, and
                        // the catch turns it into a failure, just as it does for a missing array
                        // or docid.
                        try {
                            int total = result.getJSONArray("result").length();
                            lastDocId = result.getJSONArray("result").getJSONObject(total - 1).getString("docid");
                        } catch (JSONException | NullPointerException e) {
                            ok = false;
                        }

                        String cur = outputView.getText().toString();
                        if (ok) {
                            cur += String.valueOf(count) + " news fetched, last is " + lastDocId + ", ";
                        } else {
                            cur += "*** Result: fetch nothing! \n";
                            testCaseIsRunning = false;
                        }
                        output(cur);
                    }

                    @Override
                    public void onFailure(int statusCode, String content) {
                        testCaseIsRunning = false;
                    }
                };

                int circles = 0;
                // Pre-increment caps the loop at 2000 rounds; with the 2-second sleep, a full run
                // takes at least about 67 minutes.
                while (++circles <= 2000) {
                    switch (testCase) {
                        case 0: {
                            APIExecutor.AppX_Updated_Config(caseCallback);
                            break;
                        }
                        // The second entry has no request to send, so like any other index it
                        // ends the run at once. This includes -1 (nothing selected) and the third
                        // spinner entry.
                        case 1:
                        default:
                            // doInBackground runs off the main thread, so the message is posted to
                            // the text view instead of being set directly. Returning null still
                            // triggers onPostExecute, which resets the controls.
                            outputView.post(new Runnable() {
                                @Override
                                public void run() {
                                    output("No testcase selected");
                                }
                            });
                            testCaseIsRunning = false;
                            return null;
                    }
                    synchronized (mLock) {
                        try {
                            // Blocks until a case callback calls notify; an interrupt is swallowed
                            // and the loop goes on to the sleep.
                            mLock.wait();
                        } catch (InterruptedException e) {
                        }
                    }
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                    }
                    // The flag is checked only here, after the wait and the sleep, so a stop
                    // request takes effect up to one request plus two seconds later.
                    if (!testCaseIsRunning) {
                        break;
                    }
                }
                return null;
            }
        }.execute(testCase);
    }
}
