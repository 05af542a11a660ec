/*
 * Binds a list of skin ids to RecyclerView rows. Each row shows the skin's name and preview image
 * from its ISkinUIStrategy, plus a check image marking the active skin. Tapping a row's check area
 * applies that skin through SkinLoaderManager, rebinds every row so the mark moves, and reports
 * the choice. skinIds has to be set before the adapter is used, because getItemCount and
 * onBindViewHolder read it directly.
 */
package com.wellatro.news.ui.skin.presentation;

import android.content.ContentValues;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.customwidgets.adapter.BaseRecyclerHolder;
import com.wellatro.customwidgets.adapter.SimpleRecyclerAdapter;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.ui.skin.SkinLoaderManager;
import com.wellatro.news.ui.skin.SkinLoaderUIUtil;
import com.wellatro.news.ui.skin.presentation.strategy.ISkinUIStrategy;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.Log;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.util.List;

public class SkinLoaderAdapter extends SimpleRecyclerAdapter<String, SkinLoaderAdapter.ButtonItemViewHolder> {
    /**
     * Skin ids in row order; a row's position indexes straight into this list.
     */
    public List<String> skinIds;

    protected SkinLoaderAdapter() {
        super(null, 0);
    }

    @Override
    public ButtonItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(mItemResource, parent, false);
        return new ButtonItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ButtonItemViewHolder h, int position) {
        final String typeId = skinIds.get(position);
        ISkinUIStrategy sKinUIStrategy = SkinLoaderUIUtil.getSKinUIStrategy(typeId);
        // Read at bind time and captured by the listener, so a tap compares against the skin that
        // was active when the row was last bound.
        final String currentChooseSkinId = SkinLoaderManager.getInstance().getCurrentSkinTypeId();

        h.mSkinName.setText(sKinUIStrategy.getCurrentSkinName());
        h.mSKinImageView.setImageUrl(sKinUIStrategy.getSkinResUrl(), 0, true);

        // Case is ignored, matching how the activity compares skin ids.
        if (typeId.equalsIgnoreCase(currentChooseSkinId)) {
            h.mSkinCheckImage.setImageResource(2131231690);
        } else {
            h.mSkinCheckImage.setImageResource(2131231661);
        }

        h.mCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SkinLoaderManager.getInstance().getFestivalSkinEnable()) {
                    UserConfig.getInstance().setAllowSetSpecialSkin(false);
                }
                // Stores the skin that was active at bind time, whether or not this tap changes
                // it.
                UserConfig.getInstance().setLastNormalManualSkinTypeId(currentChooseSkinId);

                if (typeId.equalsIgnoreCase(currentChooseSkinId)) {
                    Log.d("SkinLoaderAdapter", "click already selected position");
                } else {
                    SkinLoaderManager.getInstance().ManualChangeCurrentSkinType(typeId);
                    // Rebinds all rows so every check image and every captured active id reflect
                    // the new skin.
                    SkinLoaderAdapter.this.notifyDataSetChanged();
                    CustomizedToastUtil.showPrompt(mContext.getString(2131886351), true);
                }
                String newSkinTypeId = typeId;

                // Every tap is reported with the row's skin id, including a tap on the row already
                // selected.
                ContentValues contentValues = new ContentValues();
                contentValues.put("skinid", newSkinTypeId);
                new Report.Builder(3140)
                        .extraParams(contentValues)
                        .submit();
                ReportProxy.logEvent(ContextUtil.getApplicationContext(), "ManualChangedSkinId", newSkinTypeId);

            }
        });
    }

    @Override
    public int getItemCount() {
        return skinIds.size();
    }

    public static class ButtonItemViewHolder extends BaseRecyclerHolder {
        public View mCheckLayout;
        public TextView mSkinName;
        public YdNetworkImageView mSKinImageView;
        public ImageView mSkinCheckImage;

        public ButtonItemViewHolder(View layout) {
            super(layout);
        }
    }
}
