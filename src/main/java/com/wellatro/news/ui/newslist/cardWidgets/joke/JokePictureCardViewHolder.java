/*
 * Renders a joke card made of a picture with an optional summary, tags and user-posted content,
 * and routes its clicks. Both constructors end in initWidgets, which looks up the containers and
 * attaches the listeners; onBindViewHolder then fills them from a JokeCard. Every click handler
 * here returns early while the card is editable. Picture taps open a slide viewer and submit a
 * report, while taps on the summary, image, top area or publish button open the document through
 * the action helper.
 */
package com.wellatro.news.ui.newslist.cardWidgets.joke;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.news.R;
import com.wellatro.news.ui.content.SlideViewActivity;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.DynamicRatioSingleImageView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.PictureSize;
import com.wellatro.news.ui.newslist.newstructure.card.helper.JokeCardViewHelper;
import com.wellatro.report.Report;

public class JokePictureCardViewHolder extends AbstractJokeCardViewHolder {
    public DynamicRatioSingleImageView ydImageViewWithJoke;
    public TextView longPicIcon;
    public FrameLayout framePicJoke;
    /**
     * Log id for the bound card: 41 for picture cards, 12 for news cards with display type 6, and
     * otherwise whatever the previous bind left, since holders are reused.
     */
    public int cardLogId = 41;
    /**
     * One listener is shared by all tag views; the tag name is the clicked view's visible text, so
     * a view that is not a TextView is ignored.
     */
    public final View.OnClickListener mTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (card.isEditAble()) {
                return;
            }
            if (v instanceof TextView) {
                String tag = ((TextView) v).getText().toString();
                actionHelper.launchToTag(card, tag);
            }
        }
    };

    public JokePictureCardViewHolder(View itemView, @Nullable JokeCardViewHelper actionHelper) {
        super(itemView, actionHelper);
        initWidgets();
    }

    public JokePictureCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.imageview_with_joke_cardview_item, JokeCardViewHelper.createFrom("joke"));
        initWidgets();
    }

    public final void initWidgets() {
        mUgcContainer = findViewById(R.id.ugc_container);
        initUgc();

        mSummaryContainer = findViewById(R.id.llSummary);
        initSummary();
        mTagContainer = findViewById(R.id.vgTags);
        mTopContainer = findViewById(R.id.top_container);
        framePicJoke = findViewById(R.id.framePicJoke);
        framePicJoke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches only when the context is an Activity that is not finishing, and submits
                // the report only after the viewer launch, using the same page value 17.
                if (getContext() instanceof Activity && !((Activity) getContext()).isFinishing()) {
                    SlideViewActivity.launchActivity(getContext(), card.image,
                            card, 0, 0, 17);
                    new Report.Builder(3121)
                            .page(17)
                            .card(41)
                            .impressionId(card.impId)
                            .submit();
                }
            }
        });
        longPicIcon = findViewById(R.id.txtLongPic);
        // The hot flag is hidden for every card bound to this holder type.
        mHotFlag.setVisibility(View.GONE);
        findViewById(R.id.publishButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (card.isEditAble()) {
                    return;
                }
                if (v.getId() == R.id.llSummary || v.getId() == R.id.imgUrl || v.getId() == R.id.top_container
                        || v.getId() == R.id.publishButton) {
                    actionHelper.openDoc(card);
                    actionHelper.reportOpenDoc(card);
                } else {
                    actionHelper.openDoc(card);
                    actionHelper.reportOpenDoc(card);
                }
            }
        });

        // Root view clicks go to this holder's onClick, which sorts them by view id.
        this.itemView.setOnClickListener(this);
        ydImageViewWithJoke = findViewById(R.id.ydImageViewWithJoke);
    }


    @Override
    public void onBindViewHolder(JokeCard data, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(data, relatedData);
        if ("picture".equals(data.cType)) {
            cardLogId = 41;
        } else if ("news".equals(data.cType) &&
                data.displayType == 6) {
            cardLogId = 12;
        }
        updateSummary();
        updateTags(mTagClickListener);
        updateUGC();
        String picUrl = data.image;
        // Precondition: pictureArrayMap must hold an entry for the image URL, because its width
        // and height are read without a check and passed to the image view along with the URL.
        PictureSize pictureSize = data.pictureArrayMap.get(picUrl);
        ydImageViewWithJoke.setImageUrl(pictureSize.width, pictureSize.height, "joke", picUrl);
        // Pictures that need cutting show the long-picture badge and others hide it, which also
        // clears a badge left over from a card previously bound to this recycled holder.
        if (pictureSize.isNeedCut()) {
            longPicIcon.setVisibility(View.VISIBLE);
        } else {
            longPicIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (card.isEditAble()) {
            return;
        }
        // Any of these four ids opens the document and records the open; every other view falls
        // back to the parent's click handling.
        if (v.getId() == R.id.llSummary || v.getId() == R.id.imgUrl || v.getId() == R.id.top_container
                || v.getId() == R.id.publishButton) {
            actionHelper.openDoc(card);
            actionHelper.reportOpenDoc(card);
        } else {
            super.onClick(v);
        }
    }

    /**
     * The thumb-up, share and comment hooks do nothing extra for this card.
     */
    @Override
    public void afterThumbUpClick() {

    }

    @Override
    public void afterShareClick() {

    }

    @Override
    public void afterCommentClick() {

    }
}
