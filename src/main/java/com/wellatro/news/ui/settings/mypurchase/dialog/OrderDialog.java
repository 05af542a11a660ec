/*
 * Dialog fragment opened from the purchase-record toolbar that shows a customer-service phone
 * number. The view is inflated in onCreateView, given its background and click handlers in
 * onViewCreated, and its parent views are made transparent once the activity exists. A click on
 * the icon closes it, and a click on the copy button copies GM_QQ before closing.
 */
package com.wellatro.news.ui.settings.mypurchase.dialog;

import com.jalrelia.wellatro.R;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.util.YdUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public class OrderDialog extends DialogFragment implements View.OnClickListener {
    private static final String GM_QQ = "4000000000";
    private static final String GM_PHONE = "400-000-0000";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the view to its container.
        View view = inflater.inflate(2131559274, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The background follows the night-mode setting read when the view is created; it does not
        // change if the mode changes while the dialog is open.
        boolean isNightMode = NightModeConfig.getInstance().getNightMode();
        if (isNightMode) {
            view.setBackgroundResource(2131231261);
        } else {
            view.setBackgroundResource(2131231260);
        }

        view.findViewById(R.id.icon).setOnClickListener(this);

        TextView phoneView = view.findViewById(R.id.tips2);
        phoneView.setText("客服电话:" + GM_PHONE);

        view.findViewById(R.id.copy).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Make every parent of the dialog view transparent
        View dialogFragmentView = getView();
        if(dialogFragmentView != null){
            // Walks up each ancestor until getParent returns null and clears every background, so
            // only this view's own background shows.
            View parent = (View)dialogFragmentView.getParent();
            while (parent != null){
                parent.setBackgroundColor(Color.TRANSPARENT);
                parent = (View)parent.getParent();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.icon){
            // dismissAllowingStateLoss still closes the dialog after the host's state has been
            // saved, where plain dismiss would throw.
            dismissAllowingStateLoss();
        }else if(id == R.id.copy){
            // Copies GM_QQ through YdUtil, shows a short toast, then closes.
            YdUtil.setCopyText(GM_QQ);
            ToastUtils.showShort(getActivity(), "客服电话已复制，请电话联系～");
            dismissAllowingStateLoss();
        }
    }
}
