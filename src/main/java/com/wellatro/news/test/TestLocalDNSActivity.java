/*
 * Provides a form for adding host mappings to the LocalDNS singleton and lists the existing
 * mappings through LocalDNSAdapter. The add button shows or hides the form. The two host fields
 * offer preset host names in drop-downs, and picking one particular source host fills in the rest
 * of the form. Confirming parses the ports and expiry, builds a source and a target IPRecord plus
 * an IPMap that expires that many seconds from now, and passes it to the adapter's addNew.
 */
package com.wellatro.news.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.ubix.ssp.R;
import com.wellatro.news.api.networkmanager.LocalDNS;
import com.wellatro.news.api.networkmanager.data.IPMap;
import com.wellatro.news.api.networkmanager.data.IPRecord;
import com.wellatro.news.api.networkmanager.data.Protocol;
import com.wellatro.news.util.CustomizedToastUtil;

import java.io.IOException;

public class TestLocalDNSActivity extends Activity {

    /**
     * Suggestions for the source host field; their order matters because the item-click handler
     * keys on position 2.
     */
    public static String[] serverListFrom = new String[] {"a1.api-host.example",
            "a3.api-host.example",
            "www.news-site.example"
    };
    public static String[] serverListTo = new String[] {
            "a3.api-host.example",
            "a1.api-host.example",
            "mptest.news-site.example",
            "qa-int.api-host.example",
            "perf.api-host.example"
    };

    /**
     * Starts false, so the form is hidden when the screen opens; the add button flips it.
     */
    public boolean createNewMapShown;
    public Button btnNew;
    public Button btnSave;
    public Button btnConfirm;
    public ListView mapView;
    public View createNewMap;
    public AutoCompleteTextView etFromIP;
    public EditText etFromPort;
    public EditText etFromProtocol;
    public EditText etToExpire;
    public AutoCompleteTextView etToIP;
    public EditText etToPort;
    public EditText etToProtocol;
    public LocalDNSAdapter mAdapter;

    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.test_localdns_case_layout);

        btnNew = (Button) findViewById(R.id.add);
        btnSave = (Button) findViewById(R.id.save);
        mapView = (ListView) findViewById(R.id.map_data);
        createNewMap = findViewById(R.id.create_new_map);
        createNewMap.setVisibility(createNewMapShown ? View.VISIBLE : View.GONE);

        etFromIP = (AutoCompleteTextView) findViewById(R.id.from_ip);
        etFromPort = (EditText) findViewById(R.id.from_port);
        etFromProtocol = (EditText) findViewById(R.id.from_protocol);
        etToIP = (AutoCompleteTextView) findViewById(R.id.to_ip);
        etToPort = (EditText) findViewById(R.id.to_port);
        etToProtocol = (EditText) findViewById(R.id.to_protocol);
        etToExpire = (EditText) findViewById(R.id.to_expire);

        ArrayAdapter<String> aa1 = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice, serverListFrom);
        ArrayAdapter<String> aa2 = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice, serverListTo);
        // Threshold 1 lets suggestions appear after one typed character. The touch listener also
        // opens the full drop-down on touch, and returning false lets normal touch handling such
        // as focus and cursor placement continue.
        etFromIP.setThreshold(1);
        etFromIP.setAdapter(aa1);
        etFromIP.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etFromIP.showDropDown();
                return false;
            }
        });
        etFromIP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts rows of the drop-down as shown, which the ArrayAdapter filters
                // by the typed text. With no filter, position 2 is the third source host, and the
                // form is filled with http, port 80 to 3080, the test target host and a
                // 10000-second expiry.
                if (position == 2) {
                    etFromProtocol.setText("http");
                    etToProtocol.setText("http");
                    etFromPort.setText("80");
                    etToPort.setText("3080");
                    etToIP.setText("mptest.news-site.example");
                    etToExpire.setText("10000");
                }
            }
        });
        etToIP.setThreshold(1);
        etToIP.setAdapter(aa2);
        etToIP.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etToIP.showDropDown();
                return false;
            }
        });


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button only shows a prompt; a mapping is stored when the confirm button is
                // pressed.
                CustomizedToastUtil.showPrompt("这个按钮无效了，点击添加并确定后，会直接保存!", true);
            }
        });
        btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createNewMapShown = !createNewMapShown;
                createNewMap.setVisibility(createNewMapShown ? View.VISIBLE : View.GONE);
                // The label switches between two captions to match whether the form is shown, and
                // opening the form moves focus to the source host field.
                btnNew.setText(createNewMapShown ? "收起" : "添加");
                if (createNewMapShown) {
                    etFromIP.requestFocus();
                }
            }
        });

        btnConfirm = (Button) findViewById(R.id.add_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ip1 = etFromIP.getText().toString();
                // parseInt throws NumberFormatException on an empty or non-numeric port or expiry;
                // the click handler then shows a prompt and adds nothing.
                int port1;
                int port2;
                long expireTs;
                try {
                    port1 = Integer.parseInt(etFromPort.getText().toString());
                    port2 = Integer.parseInt(etToPort.getText().toString());
                    // Expiry is entered in seconds and converted to milliseconds: 10000 becomes
                    // 10,000,000 ms, about 2.8 hours added to the current time below.
                    expireTs = Integer.parseInt(etToExpire.getText().toString()) * 1000;
                } catch (NumberFormatException e) {
                    CustomizedToastUtil.showPrompt("端口和过期时间必须是数字!", true);
                    return;
                }
                String protocol1Str = etFromProtocol.getText().toString();
                String ip2 = etToIP.getText().toString();
                String protocol2Str = etToProtocol.getText().toString();
                Protocol protocol1 = Protocol.HTTP_1_1;
                Protocol protocol2 = Protocol.HTTP_1_1;
                // Protocol.get reports an unrecognised string with IOException. The catch keeps
                // the HTTP_1_1 default, so an empty or unknown protocol field still yields a
                // mapping.
                try {
                    protocol1 = Protocol.get(protocol1Str);
                } catch (IOException e) {
                }
                try {
                    protocol2 = Protocol.get(protocol2Str);
                } catch (IOException e) {
                }
                IPRecord from = new IPRecord(ip1, port1, protocol1);
                IPRecord to = new IPRecord(ip2, port2, protocol2);
                // The expiry stored in the map is absolute: the current wall-clock time plus the
                // entered duration.
                IPMap newMap = new IPMap(from, to, System.currentTimeMillis() + expireTs, false, 7);
                mAdapter.addNew(newMap);
            }
        });
        // The adapter is created after the listeners are registered, but clicks are delivered only
        // after onCreate returns, so the confirm handler finds it already set.
        mAdapter = new LocalDNSAdapter(this, LocalDNS.getInstance());
        mapView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }
}
