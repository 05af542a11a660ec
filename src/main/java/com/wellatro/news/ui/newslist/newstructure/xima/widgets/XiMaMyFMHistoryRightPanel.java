/*
 * Shows the right-hand side of a listening-history item: the track title and its track time,
 * formatted by TimeUtil.getFormatVideoTime. Widgets are looked up once at construction, and onBind
 * only fills in text.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaHistoryBean;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdTextView;

/**
 * 喜马历史
 */
public class XiMaMyFMHistoryRightPanel extends YdFrameLayout {
    public YdTextView mSummary;

    public YdTextView mUpdateTime;

    public XiMaMyFMHistoryRightPanel(@NonNull Context context) {
        super(context);
        initWidgtes();
    }

    public XiMaMyFMHistoryRightPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initWidgtes();
    }

    public XiMaMyFMHistoryRightPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWidgtes();
    }

    /**
     * Inflates the history layout into this frame; each constructor calls this, so the two text
     * views exist before any onBind.
     */
    public final void initWidgtes() {
        LayoutInflater.from(getContext()).inflate(R.layout.newstructure_xima_myfm_history_right_panel,this);
        mSummary=findViewById(R.id.tv_summary);
        mUpdateTime=findViewById(R.id.tv_update_time);
    }

    /**
     * A null bean is ignored and the views keep whatever text they last showed.
     */
    public void onBind(XiMaHistoryBean bean) {
        if (bean==null){
            return;
        }
        mSummary.setText(bean.getTrackTitle());
        mUpdateTime.setText(TimeUtil.getFormatVideoTime(bean.getTrackTime()));

    }
}
