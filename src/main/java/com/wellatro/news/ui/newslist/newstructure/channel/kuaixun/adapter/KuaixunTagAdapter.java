/*
 * Shows a list of tag items as RecyclerView rows built entirely in code, with the current tag
 * drawn in selected colors. updateData and clearData replace the list and rebind it. Tapping a
 * chip calls the registered GetListener with its position, posts a KuaiXunUpdateEvent marked true
 * over the EventBus and rebinds every row. Binding a row whose item is the current tag also posts
 * an event, marked false with position -1, so that event goes out each time that row is bound.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.newslist.cardWidgets.kuaixun.KuaixunContentNaviCardViewHolder;
import com.wellatro.news.ui.newslist.data.KuaixunTagBean;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.event.KuaiXunUpdateEvent;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KuaixunTagAdapter extends RecyclerView.Adapter<KuaixunContentNaviCardViewHolder.ItemViewHolder> {
    private final List<KuaixunTagBean> mTabActions = new ArrayList<>();
    private GetListener getListener;
    /**
     * Callers read and write this index through getmPosition and setmPosition; nothing in this
     * adapter uses or changes it, so it stays -1 until set.
     */
    private int mPosition = -1;

    public KuaixunTagAdapter() {
    }

    public void setGetListener(GetListener getListener) {
        this.getListener = getListener;
    }

    /**
     * Null leaves the current tags untouched. Any other list empties the adapter, but only a list
     * of two or more tags is stored. Either way notifyDataSetChanged follows.
     */
    public void updateData(List<KuaixunTagBean> tapActions) {
        if (tapActions != null) {
            mTabActions.clear();
            if (tapActions.size() > 1) {
                mTabActions.addAll(tapActions);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the tags and sends notifyDataSetChanged.
     */
    public void clearData() {
        mTabActions.clear();
        notifyDataSetChanged();
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @Override
    public KuaixunContentNaviCardViewHolder.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row view is created in code rather than inflated. It is 28dp tall and wraps its
        // width, with centered text, 15dp side padding and 13dp text. It uses the unselected theme
        // attributes until binding picks its colors.
        YdTextView v = new YdTextView(parent.getContext());
        v.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtil.dp2px(28)));
        v.setGravity(Gravity.CENTER);
        v.setEllipsize(TextUtils.TruncateAt.END);
        int padding = DensityUtil.dp2px(15);
        v.setPadding(padding, 0, padding, 0);
        v.setTextColorAttr(R.attr.navigationTextPrimary);
        v.setBackgroundAttr(R.attr.kuaixunNaviBackground);
        v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        return new KuaixunContentNaviCardViewHolder.ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final KuaixunContentNaviCardViewHolder.ItemViewHolder holder, final int position) {
        final KuaixunTagBean item = mTabActions.get(position);
        // With one or fewer tags nothing is bound, which matches updateData storing no single-tag
        // list.
        if (item == null || mTabActions.size() <= 1) {
            return;
        }
        final YdTextView textView = (YdTextView) holder.itemView;
        // Names longer than five characters are cut to five plus an ellipsis, so "ABCDEFG" shows
        // "ABCDE...".
        if (item.getName().length() > 5) {
            textView.setText(item.getName().substring(0, 5) + "...");
        } else {
            textView.setText(item.getName());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setGetListener must have been called before any chip is tapped. The position
                // passed is the one captured when the row was bound.
                getListener.onClick(position);
                EventBus.getDefault().post(new KuaiXunUpdateEvent(true, item.getFromid(), position));
                // Rebinds all rows so each redraws its colors from its own isCurrentTag flag; this
                // adapter never changes that flag itself.
                notifyDataSetChanged();
            }
        });
        if (item.isCurrentTag()) {
            textView.setBackgroundAttr(R.attr.kuaixunNaviSelectedBackground);
            textView.setTextColorAttr(R.attr.kuaixunNaviSelectedTextPrimary);

            EventBus.getDefault().post(new KuaiXunUpdateEvent(false, item.getFromid(), -1));
        } else {
            textView.setBackgroundAttr(R.attr.kuaixunNaviBackground);
            textView.setTextColorAttr(R.attr.navigationTextPrimary);
        }
    }

    @Override
    public int getItemCount() {
        return mTabActions.size();
    }

    public interface GetListener {
        void onClick(int position);
    }
}
