/*
 * Manual test screen whose buttons and album spinner drive XimaPlayerHelper and XimaRouterActivity
 * with fixed track and album ids. onCreate inflates the layout, routes the button clicks to
 * onClick, and fills the spinner with the titles from items; picking any entry but the first opens
 * that album's detail page. onClick checks the clicked view's id against several separate if
 * chains, each calling click_Nth_Track_In_Album with hard-coded arguments, or pause, play or stop
 * on the shared helper. clickPay starts a track whose id is read from the tapped button's label.
 * Every call to the helper or router carries a MediaReportElement built with actionSrc(4).
 */
package com.wellatro.news.extensions.ximalaya;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.ubix.ssp.R;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.news.util.CustomizedToastUtil;

public class XimalayaTestActivity extends AppCompatActivity implements View.OnClickListener {
    private Button mBtnInc;
    private Button mBtnDec;

    private float mTempo = 1.0f;
    private float mTempStep = 0.5f;

    private float TempoMin = 0.5f;
    private float TempoMax = 2.5f;

    private Button mBtnPlayNext;
    private Button mBtnPlayPre;
    private Button mBtnStop;

    private Button mBtnPlayAndEnterPaid;
    private Button mBtnPlayOnlyPaid;
    private Button mBtnEntryOnlyPaid;

    private Spinner mPaidAlbumSelector;
    private Button mBtnEntryOnly;
    private Button mBtnPlayOnly;
    private Button mBtnPlayAndEnter;

    public class AlbumShowInfo {
        public String albumTitle;
        public String albumId;

        /**
         * The argument order is id first, then title, the reverse of the field order.
         */
        public AlbumShowInfo(String albumId, String albumTitle) {
            this.albumId = albumId;
            this.albumTitle = albumTitle;
        }
    }

    /**
     * The spinner order follows this array: index 0 is the prompt entry, and each other entry
     * pairs an album id with its shown title. Positions from onItemSelected index straight back
     * into this array.
     */
    public AlbumShowInfo[] items =
            {
                    new AlbumShowInfo("123", "选择专辑（前5专辑）"),
                    new AlbumShowInfo("A_00DGVxBh", "整张会员测试专辑"),
                    new AlbumShowInfo("A_00DGW9cB", "国内无版权"),
                    new AlbumShowInfo("A_00DGWXT8", "test_album"),
                    new AlbumShowInfo("A_00DGWb3A", "122"),
                    new AlbumShowInfo("A_00DGW3Jp", "线上测试3，切勿购买线"),
                    new AlbumShowInfo("A_00DGVfXr", "单条+会员111"),
                    new AlbumShowInfo("A_00DGVlqD", "单条"),
                    new AlbumShowInfo("A_00DGVrtL", "单条购买（有试听）"),
                    new AlbumShowInfo("A_00H3dJi9", "跟蔡康永学说话")
            };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ximalaya_test);
        // Despite their volume-style ids, these buttons start specific album tracks in onClick
        // rather than changing volume.
        mBtnInc = (Button) findViewById(R.id.btn_volume_inc);
        mBtnDec = (Button) findViewById(R.id.btn_volume_dec);
        mBtnInc.setOnClickListener(this);
        mBtnDec.setOnClickListener(this);

        mBtnPlayNext = (Button) findViewById(R.id.btn_play_next);
        mBtnPlayPre = (Button) findViewById(R.id.btn_play_pre);
        mBtnStop = (Button) findViewById(R.id.btn_stop);
        mBtnPlayNext.setOnClickListener(this);
        mBtnPlayPre.setOnClickListener(this);
        mBtnStop.setOnClickListener(this);

        findViewById(R.id.btn_play_only_type_vod).setOnClickListener(this);
        findViewById(R.id.btn_play_only_type_other).setOnClickListener(this);
        findViewById(R.id.btn_play_only).setOnClickListener(this);
        findViewById(R.id.btn_play_only_paid).setOnClickListener(this);
        findViewById(R.id.btn_entry_only_paid).setOnClickListener(this);
        findViewById(R.id.btn_play_and_enter).setOnClickListener(this);
        findViewById(R.id.btn_play_and_enter_paid).setOnClickListener(this);
        findViewById(R.id.btn_play).setOnClickListener(this);
        findViewById(R.id.btn_play_and_pause).setOnClickListener(this);
        findViewById(R.id.btn_stop).setOnClickListener(this);

        mPaidAlbumSelector = (Spinner) findViewById(R.id.paid_album_spinner);
        // Titles are copied into a parallel String array so the ArrayAdapter can show them while
        // positions still line up with items.
        String[] albumNames = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            albumNames[i] = items[i].albumTitle;
        }

        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, albumNames);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        mPaidAlbumSelector.setAdapter(adapter);
        // Position 0 is the prompt, so this initial selection, and any selection event it raises,
        // falls into the early return below.
        mPaidAlbumSelector.setSelection(0);
        mPaidAlbumSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first entry is only a prompt
                if (position == 0)
                    return;

                CustomizedToastUtil.showPrompt("click docId " + items[position].albumId, true);
                // The same report element setup used in onClick accompanies the album launch.
                MediaReportElement reportElement = MediaReportElement.newInstance().actionSrc(4);

                // The album id comes from the chosen entry; the remaining arguments are fixed,
                // with "album" as the type and two nulls.
                XimaRouterActivity.launchToAlbumDetailPage(XimalayaTestActivity.this,items[position].albumId, "album", null, null,
                        reportElement);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Resource ids are distinct, so although the checks are split into several chains, at most
        // one branch across them runs per click.
        int id = v.getId();
        // The report element is built on every click, including play, pause and stop, which do not
        // pass it on.
        MediaReportElement reportElement = MediaReportElement.newInstance().actionSrc(4);
        if (id == R.id.btn_volume_inc) {
            // These four branches differ only in the fixed track id, numeric arguments and album
            // id handed to the helper; how those arguments are read is up to XimaPlayerHelper.
            XimaPlayerHelper.getInstance().click_Nth_Track_In_Album(this,true, 6255099L,true,1234L,0,1,"A_00DGVxBh","album",null,reportElement);
        } else if (id == R.id.btn_volume_dec) {
            XimaPlayerHelper.getInstance().click_Nth_Track_In_Album(this,true,6255313L,true,1234L,0,1,"A_00DGW9cB","album",null,reportElement);
        } else if (id == R.id.btn_play_next) {
            XimaPlayerHelper.getInstance().click_Nth_Track_In_Album(this, true,6922889L,true,  1234L,13,1,"A_00DGWb3A", "album",null,reportElement);
        } else if (id == R.id.btn_play_pre) {
            XimaPlayerHelper.getInstance().click_Nth_Track_In_Album(this, true,8139811L,true,1234L,13,1,"A_00DGW3Jp", "album",null,reportElement);
        }

        // Play, pause and stop take no arguments and act on the shared helper instance in its
        // current state.
        if (id == R.id.btn_play_and_pause) {
            XimaPlayerHelper.getInstance().pause();
        } else if (id == R.id.btn_play ) {
            XimaPlayerHelper.getInstance().play();
        } else if (id == R.id.btn_stop) {
            XimaPlayerHelper.getInstance().stop();
        }

        if (id == R.id.btn_play_only_type_vod ) {
            // This call is identical to the btn_play_only call except that its second argument is
            // false.
            XimaPlayerHelper.getInstance().click_Nth_Track_In_Album(this, false,12642314L,false,68379494L,1,1,"A_00DOknDU","album",null,reportElement);
        }
        if (id == R.id.btn_play_only_type_other ) {
            // Shows a prompt, then makes exactly the same helper call as the btn_play_only branch.
            CustomizedToastUtil.showPrompt("先播起来，暂停也行", true);

            XimaPlayerHelper.getInstance().click_Nth_Track_In_Album(this, true,12642314L,false,68379494L,1,1,"A_00DOknDU","album",null,reportElement);
        }

        if (id == R.id.btn_play_only) {
            XimaPlayerHelper.getInstance().click_Nth_Track_In_Album(this,true,12642314L,false,68379494L,1,1,"A_00DOknDU","album",null,reportElement);
        }

        // Uses the album id from the last spinner entry with the same fixed flags and numbers as
        // the first volume-style buttons.
        if (id == R.id.btn_entry_only_paid) {
            XimaPlayerHelper.getInstance().click_Nth_Track_In_Album(this, true,11794605L,true,1234L,0,1,"A_00H3dJi9", "album",null,reportElement);
        }

        // These two branches differ in track, album and numeric arguments; both pass true for the
        // two boolean flags.
        if (id == R.id.btn_play_and_enter) {
            XimaPlayerHelper.getInstance().click_Nth_Track_In_Album(this,  true,5203899L,true,47427003L,13,1,"A_00DGVlqD","album",null,reportElement);
        } else if (id == R.id.btn_play_and_enter_paid) {
            XimaPlayerHelper.getInstance().click_Nth_Track_In_Album(this, true,6921109L,true,33493572L,0,1,"A_00DGWXT8","album",null,reportElement);
        }
    }


    /**
     * Takes a single View parameter, the shape Android needs for a layout onClick attribute;
     * onCreate does not attach it to any view.
     */
    public void clickPay(View view) {

        // The button text holds the track id
        Button b = (Button) view;
        String name = b.getText().toString();
        // Long.valueOf throws NumberFormatException when the label is not a plain integer, so a
        // label like "6255099" starts that track while any non-numeric label ends the click with
        // an exception.
        long trackId = Long.valueOf(name);
        MediaReportElement reportElement = MediaReportElement.newInstance().actionSrc(4);
        // The album id is null here, unlike in every onClick call, so only the parsed track id
        // picks what plays.
        XimaPlayerHelper.getInstance().click_Nth_Track_In_Album(this, true, trackId, true, 1234L, 0, 1, null, "album", null,reportElement);
    }
}
