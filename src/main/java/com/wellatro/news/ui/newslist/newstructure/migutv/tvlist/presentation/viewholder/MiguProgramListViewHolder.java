/*
 * Shows a program-list card: a heading time in a bundled font, an inner vertical list of programs
 * and a button that opens the full program list. The inner MiguProgramListAdapter is created once
 * per holder and refilled on each bind. A click on the button builds MiguFullProgramData from the
 * last bound card and the current category, then launches the full-list screen.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.viewholder;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.migu.MiguProgramListCard;
import com.wellatro.news.ui.newslist.newstructure.migutv.MiguFullProgramListActivity;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.MiguFullProgramData;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguJumpManager;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListCardActionHelper;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.adapter.MiguProgramListAdapter;
import com.wellatro.nightmode.widget.YdRecyclerView;

public class MiguProgramListViewHolder extends BaseMiguTvChannelViewHolder<MiguTvChannelListCardActionHelper> {

    public YdRecyclerView rvProgramList;
    public TextView mCurrentTime;
    public Typeface typeface;
    public MiguProgramListAdapter adapter;
    public View mMoreProgramView;


    public MiguProgramListViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_migu_programlist, new MiguTvChannelListCardActionHelper());
        initWidget();
    }

    public final void initWidget() {
        // The font is loaded from assets once per holder, in the constructor, and applied again on
        // every bind.
        typeface = Typeface.createFromAsset(this.itemView.getContext().getAssets(),
                "fonts/DIN Alternate Bold.ttf");
        mCurrentTime = (TextView) findViewById(R.id.current_time);
        rvProgramList = (YdRecyclerView) findViewById(R.id.program_list);
        mMoreProgramView = findViewById(R.id.all_program_btn);
        mMoreProgramView.setOnClickListener(this);
        rvProgramList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new MiguProgramListAdapter(getContext());
        // The inner adapter is reused across binds; each bind swaps in the new card's list through
        // setData.
        rvProgramList.setAdapter(adapter);
    }

    public void onBindViewHolder(Card card, MiguTvChannelListCardActionHelper actionHelper) {
        super.onBindViewHolder(card, actionHelper);
        // A card of another class leaves the inner list and time text as the previous bind set
        // them.
        if (!(card instanceof MiguProgramListCard)) {
            return;
        }

        adapter.setData(((MiguProgramListCard) card).contentList);
        mCurrentTime.setText(((MiguProgramListCard) card).currentTime);
        mCurrentTime.setTypeface(typeface);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks on the item view also arrive here through the base listener, but only the
        // all-programs button acts; it reads the stored card as a program-list card, so one must
        // have been bound first.
        if (v.getId() == R.id.all_program_btn) {
            // 跳全部节目页面
            MiguFullProgramData miguFullProgramData = MiguFullProgramData.newBuilder()
                    .programListTime(((MiguProgramListCard) card).currentMillsTime)
                    .categoryId(MiguJumpManager.newInstance().currentCategoryId)
                    .description(((MiguProgramListCard) card).currentTime)
                    .build();
            MiguFullProgramListActivity.launch(getContext(), miguFullProgramData);
        }
    }
}
