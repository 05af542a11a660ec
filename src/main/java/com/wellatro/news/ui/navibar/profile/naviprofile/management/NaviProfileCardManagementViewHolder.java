/*
 * Row holder for the card management lists, together with the callback interface its host screen
 * implements. onBindData records the name and list side, shows the title and sets up the
 * add/detach button. Names that NaviProfileDataCache reports as non-detachable get a fixed icon
 * and a null listener. Other names get one of two icons depending on the list side and send taps
 * to onClick. onClick asks the view's context, when it implements DatasChangeListenner, to move
 * the name to the other list.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.management;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.news.ui.navibar.profile.naviprofile.NaviProfileDataCache;

public class NaviProfileCardManagementViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView vTitle;
    public final ImageView vMove;
    public final ImageView vAddOrDetach;

    public interface DatasChangeListenner {
        void onDataAdd(String tag);
        void onDataDetach(String tag);
    }

    public boolean isDetached;
    public String title;

    public NaviProfileCardManagementViewHolder(View itemView) {
        super(itemView);
        vTitle = itemView.findViewById(R.id.title_tv);
        vMove = itemView.findViewById(R.id.move_iv);
        vAddOrDetach = itemView.findViewById(R.id.add_detach_iv);
    }

    public void onBindData(String title, boolean isDetached) {
        this.title = title;
        this.isDetached = isDetached;
        vTitle.setText(title);
        // Checked on every bind because holders are reused for different names.
        if (NaviProfileDataCache.getInstance().cannotDetach(title)) {
            vAddOrDetach.setImageResource(2131232288);
            ClickUtil.setClickListener(vAddOrDetach, null);
        } else {
            vAddOrDetach.setImageResource(isDetached ? 2131232266 : 2131232273);
            ClickUtil.setClickListener(vAddOrDetach, this);
        }
        // On detached rows the drag handle is hidden but keeps its space, since those rows cannot
        // be reordered.
        vMove.setVisibility(isDetached ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_detach_iv:
                // The listener is found through the view's context, so the row must be inflated
                // with the host screen as its context. Otherwise the tap is silently ignored. The
                // isDetached flag stored at bind time picks the direction of the move.
                if (v.getContext() instanceof DatasChangeListenner) {
                    DatasChangeListenner listenner = (DatasChangeListenner) vAddOrDetach.getContext();
                    if (isDetached) {
                        listenner.onDataAdd(title);
                    } else {
                        listenner.onDataDetach(title);
                    }
                }
                break;
            default:break;
        }
    }
}
