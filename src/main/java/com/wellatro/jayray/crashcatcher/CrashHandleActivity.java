/*
 * Shows a crash report full screen and lets the user copy it. logError starts this activity in a
 * new task with the report under the THROW extra, and onCreate reads it back into the text view.
 * Pressing back relaunches the app from its launch intent.
 */
package com.wellatro.jayray.crashcatcher;

import com.jalrelia.wellatro.R;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.news.util.Log;

public class CrashHandleActivity extends AppCompatActivity {
    private static final String THROW = "throw";
    private String throwable;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crash_activity);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setTitle("CRASH");
        }

        if(getIntent()!=null){
            throwable = getIntent().getStringExtra(THROW);
        }
      
        // An empty or missing report leaves the text unset and adds no copy listener.
        if(!TextUtils.isEmpty(throwable)){
            final TextView textView = findViewById(R.id.crashInfo);
            textView.setText(throwable);
            // A long press on the container copies the shown text to the clipboard, and returning
            // true consumes the press.
            findViewById(R.id.crashContainer).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    String text = textView.getText().toString();
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("crashLog", text);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(CrashHandleActivity.this,"Crash log copied", Toast.LENGTH_SHORT).show();
                    return true;
                }
            });
        }
        Log.e("Crash:", throwable);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent mStartActivity = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        // CLEAR_TOP closes any activities above an existing instance of the launch activity.
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mStartActivity);
    }

    public static void logError(final Context context, final String t) {
        if(context!=null){
            try{
                Intent intent = new Intent(context, CrashHandleActivity.class);
                intent.putExtra(THROW, t);
                // NEW_TASK lets a non-activity context, such as the one the crash handler stores,
                // start this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
