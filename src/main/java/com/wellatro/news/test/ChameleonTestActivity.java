/*
 * A debug screen for Chameleon templates. It turns on debug mode, shows the template, API and
 * client versions, and lets a switch and a text field choose remote mode and the remote root. The
 * switch and the text watcher share the useRemote and remoteUrl fields, and each change sends both
 * values to Chameleon.setRemoteMode. A button starts a template update check. The two listener
 * fields below write the API response and the download results into two text views. They are
 * registered with DynamicResourceManager in onCreate and removed in onDestroy.
 */
package com.wellatro.news.test;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.chameleon.Chameleon;
import com.wellatro.chameleon.ChameleonParser;
import com.wellatro.chameleon.control.ResourceManager;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.dynamic.DynamicResourceManager;
import com.wellatro.news.util.ReportVersionUtil;

import java.io.File;

import org.json.JSONObject;

public class ChameleonTestActivity extends AppCompatActivity {
    public ChameleonParser chameleonParser;
    /**
     * Boxed Boolean, read from isRemoteMode and unboxed wherever a primitive is needed, such as
     * setEnabled.
     */
    public Boolean useRemote;
    public String remoteUrl;
    public EditText remoteUrlEdit;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HipuApplication.getInstance().getChameleon().setDebugMode(true);
        chameleonParser = new ChameleonParser(this);
        useRemote = Chameleon.getInstance().isRemoteMode();
        remoteUrl = Chameleon.getInstance().getRemoteRoot();
        // These registrations are undone in onDestroy, so that the singleton stops writing into
        // this screen.
        DynamicResourceManager.getInstance().setUpdateResponseListener(updateResponseListener);
        DynamicResourceManager.getInstance().setDownloadResourceListener(downloadResourceListener);
        setContentView(R.layout.activity_chameleon);

        ((TextView) findViewById(R.id.chameleon_version)).setText("Chameleon CPV : " + ResourceManager.getInstance().getCurrentVersion());
        ((TextView) findViewById(R.id.api_version)).setText("API Version : " + "036700");
        ((TextView) findViewById(R.id.client_version)).setText("Client Version : " + ReportVersionUtil.getAppVersion());
        remoteUrlEdit = findViewById(R.id.chameleon_remote_url);
        // If the stored remote root is empty, the field keeps the text from the layout. This runs
        // before the TextWatcher is added, so setting the first text does not call setRemoteMode.
        remoteUrlEdit.setText(remoteUrl.equals("") ? remoteUrlEdit.getText() : remoteUrl);
        remoteUrlEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                remoteUrl = editable.toString();
                // Each edit sends the current mode again together with the new text, so the root
                // is stored even while remote mode is switched off.
                Chameleon.getInstance().setRemoteMode(useRemote, remoteUrl);
            }
        });
        // The URL field can only be edited in remote mode, and the switch listener keeps it that
        // way.
        remoteUrlEdit.setEnabled(useRemote);
        ((Switch) findViewById(R.id.chameleon_use_remote)).setChecked(useRemote);
        ((Switch) findViewById(R.id.chameleon_use_remote)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                useRemote = isChecked;
                Chameleon.getInstance().setRemoteMode(isChecked, remoteUrl);
                remoteUrlEdit.setEnabled(isChecked);
                // A forced template update is allowed only when remote mode is off, matching the
                // state set at the end of onCreate.
                findViewById(R.id.force_update_template_btn).setEnabled(!useRemote);
            }
        });

        findViewById(R.id.force_update_template_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TextView) findViewById(R.id.update_template_response)).setText("");
                ((TextView) findViewById(R.id.update_template_info)).setText("");
                // Both result views were just cleared, so any text shown next comes from this
                // check's listener callbacks.
                DynamicResourceManager.getInstance().checkChameleonTemplateUpdate();
            }
        });
        findViewById(R.id.force_update_template_btn).setEnabled(!useRemote);
    }
    /**
     * Each callback updates the view through runOnUiThread. It runs at once on the UI thread and
     * is otherwise queued there, so the callbacks may safely arrive on any thread.
     */
    private DynamicResourceManager.IUpdateResponseListener updateResponseListener = new DynamicResourceManager.IUpdateResponseListener() {
        @Override
        public void onSuccess(final JSONObject jsonObject) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((TextView) findViewById(R.id.update_template_response)).setText("API Return : " + jsonObject.toString());
                }
            });
        }

        @Override
        public void onError(final Throwable throwable) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((TextView) findViewById(R.id.update_template_response)).setText("API Fail due to  : " + throwable.getLocalizedMessage());
                }
            });
        }
    };
    /**
     * On success it shows the URL, the absolute file path and the file length in bytes. On failure
     * it shows the URL and the error text. Both go to update_template_info.
     */
    private DynamicResourceManager.IDownloadResourceListener downloadResourceListener = new DynamicResourceManager.IDownloadResourceListener() {
        @Override
        public void onSuccess(final String url, final File file) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((TextView) findViewById(R.id.update_template_info)).setText(String.format("Download Resource File Success  url : %s File path : %s  size : %d", url, file.getAbsolutePath(), file.length()));
                }
            });
        }

        @Override
        public void onError(final String url, final String error) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((TextView) findViewById(R.id.update_template_info)).setText(String.format("Download Resource File Fail  url : %s  due to %s", url, error));
                }
            });
        }

    };

    @Override
    public void onDestroy() {
        // Both listeners are cleared before super.onDestroy, so later callbacks no longer reach
        // this activity's views.
        DynamicResourceManager.getInstance().setUpdateResponseListener(null);
        DynamicResourceManager.getInstance().setDownloadResourceListener(null);
        super.onDestroy();
    }
}
