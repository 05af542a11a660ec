/*
 * Holds one amount cell's views and prints its value with trailing zeros dropped, e.g. 5.2 as
 * "5.2" and 6 as "6".
 */
package com.wellatro.news.ui.pay;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.adapter.BaseViewHolder;

import java.text.DecimalFormat;

public class PayFeeViewHolder extends BaseViewHolder {
    public RelativeLayout layout;
    public TextView tvYuan;
    public TextView tvNum;

    public PayFeeViewHolder(View itemView) {
        super(itemView);
        layout = (RelativeLayout) findView(R.id.rl_fee_item);
        tvYuan = (TextView) findView(R.id.tv_yuan);
        tvNum = (TextView) findView(R.id.tv_fee_0);
    }

    public void setNumber(double num) {
        DecimalFormat df = new DecimalFormat("#.00");
        String ret = df.format(num);
        // Trimming happens only when the point is not the first char. "5.20" loses its last 0,
        // "6.00" loses "00" and then the point, and "10.00" keeps its integer zero because the
        // point stops the match. For 0.5, ".50" skips the trimming and becomes "0.50" below.
        if (ret.indexOf('.') > 0) {
//          去数字末尾无用的0
            ret = ret.replaceAll("0+?$", "");
//          如果最后一位是.则去掉.
            ret = ret.replaceAll("[.]$", "");
        }
//      防止0.x显示为.x
        if (ret.startsWith(".")) {
            ret = "0" + ret;
        }
        tvNum.setText(ret);
    }

}
