/*
 * Hosts the comic classification screen: it inflates the layout, wires the toolbar and a filter
 * toggle, then puts a ComicClassifyFragment into fl_parent. The toggle flips the shared
 * ComicClassifyFilterHolder.expand flag, updates its own label and posts a ComicAlbumFilterEvent
 * on the default EventBus for any subscriber. That flag is held on another class, so its value can
 * outlive this activity; initView and setFilterCheckedTextViewVisibility both re-read it to keep
 * the label in step. Page 28 is registered for stay reporting at creation and pushed onto the
 * click reporter's page stack on every resume.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.filter.view.FilterCheckedTextView;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.newslist.newstructure.channelpage.BaseRefreshPageActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.bean.ComicAlbumFilterEvent;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.ui.ComicClassifyFilterHolder;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicUtils;

import org.greenrobot.eventbus.EventBus;

public class ComicClassifyActivity extends BaseRefreshPageActivity {
    private Toolbar mToolbar;
    private TextView mTitleView;

    private FilterCheckedTextView filterCheckedTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView, because initView looks up its views with
        // findViewById.
        setContentView(R.layout.activity_comic_classify);

        initView();

        // Places the list fragment into the fl_parent container of the layout set above.
        getSupportFragmentManager()
                .beginTransaction().add(R.id.fl_parent, ComicClassifyFragment.newInstance()).commit();

        ComicUtils.umengReport(this, "ComicClassify");
        stayElement = StayReportElement.newBuilder(28).build();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so each return to this screen pushes page 28
        // again.
        CardClickReporter.getInstance().pushSingleTaskPageStack(28);
    }

    private void initView() {
        mToolbar = findViewById(R.id.tool_bar);
        mTitleView = findViewById(R.id.tv_title);

        setSupportActionBar(mToolbar);
        // The toolbar's built-in title is hidden, and the title text goes into tv_title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack(v);
            }
        });

        mTitleView.setText(getString(R.string.comic_classify));

        filterCheckedTextView = findViewById(R.id.filterCheckedTextView);
        filterCheckedTextView.setSelected(true);
        filterCheckedTextView.setText(R.string.down_arrow);
        filterCheckedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first so the label and the posted event both see the new
                // state; for example, false becomes true and the label switches to filter_hide.
                ComicClassifyFilterHolder.expand = !ComicClassifyFilterHolder.expand;
                if (ComicClassifyFilterHolder.expand) {
                    filterCheckedTextView.setText(R.string.filter_hide);
                } else {
                    filterCheckedTextView.setText(R.string.down_arrow);
                }

                ComicAlbumFilterEvent e = new ComicAlbumFilterEvent();
                EventBus.getDefault().post(e);
            }
        });
        // The flag may already be true from an earlier visit, so the label is set to match it;
        // when it is false, the down_arrow set above is kept.
        if (ComicClassifyFilterHolder.expand) {
            filterCheckedTextView.setText(R.string.filter_hide);
        }
    }

    /**
     * Visibility is changed only when it differs from the current value, but the label is always
     * rewritten from the shared flag, so this call also resyncs the label after the flag changed
     * elsewhere.
     */
    public void setFilterCheckedTextViewVisibility(int visibility) {
        if (filterCheckedTextView.getVisibility() != visibility) {
            filterCheckedTextView.setVisibility(visibility);
        }
        if (ComicClassifyFilterHolder.expand) {
            filterCheckedTextView.setText(R.string.filter_hide);
        } else {
            filterCheckedTextView.setText(R.string.down_arrow);
        }
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public boolean allowSwipeBack() {
        return false;
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.custom_template_toolbar;
    }
}
