/*
 * Binds a content card into a personal-page row made of a check box, cover image, "removed" label,
 * title and summary. The constructor looks up these views, makes the whole row its own click
 * target and hides the check box. Each bind then shows or hides the check box from the presenter's
 * edit-mode flag. The click handler here is empty, so subclasses supply the row's behaviour.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.MiguBasePresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListCardActionHelper;
import com.wellatro.nightmode.widget.YdCheckedBox;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.terra.BaseViewHolder;

public class MiguBaseViewHolder extends BaseViewHolder<ContentCard> implements View.OnClickListener{

    public YdCheckedBox miguCheck;
    public YdNetworkImageView image;
    public TextView removed;
    public YdTextView title;
    public YdTextView summary;
    /**
     * Presenter shared with the list. Its edit-mode flag and selected list are read on every bind
     * and click.
     */
    public MiguBasePresenter mPresenter;
    public MiguTvChannelListCardActionHelper miguTvChannelListCardActionHelper;


    public MiguBaseViewHolder(ViewGroup parent, int layoutId, MiguBasePresenter presenter) {
        super(parent, layoutId);
        mPresenter = presenter;
        miguCheck = findViewById(R.id.migu_check);
        image = findViewById(R.id.image);
        removed = findViewById(R.id.removed);
        title = findViewById(R.id.title);
        summary = findViewById(R.id.summary);
        itemView.setOnClickListener(this);
        miguCheck.setVisibility(View.GONE);
        miguTvChannelListCardActionHelper = new MiguTvChannelListCardActionHelper();
    }

    @Override
    public void onBindViewHolder(ContentCard card) {
        updateCheckStatus();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Within this class this runs only from onBindViewHolder. A change to the presenter flag
     * therefore reaches a row when the row is bound again, or when other code calls this method.
     */
    public void updateCheckStatus() {
        if (mPresenter.mIsInEditMode) {
            miguCheck.setVisibility(View.VISIBLE);
        } else {
            miguCheck.setVisibility(View.GONE);
        }
    }

}
