/*
 * Shows one goods row. Each setter fills one field and returns the view, so callers can chain all
 * the setters in one expression. Price text passes through formatString, while name and area also
 * pass through formatStringWithLimit, which cuts them to four characters. setChangetType recolors
 * both the price and the change fields, so its effect does not depend on whether it runs before or
 * after setPrice and setChange.
 */
package com.wellatro.news.ui.newslist.cardWidgets.bailiandazong;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrelia.wellatro.R;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.nightmode.widget.YdView;

public class DaZongGoodsContentView extends LinearLayout {

    public final Context mContext;
    public YdTextView  tvType;
    public YdTextView  tvName;
    public YdTextView  tvArea;
    public YdTextView  tvPrice;
    public YdTextView  tvChange;
    public YdView dividerLine;

    public DaZongGoodsContentView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public final void init() {
        // Every setter uses these fields, so they must be looked up before any setter runs; the
        // constructor calls init to make sure of that.
        View root= LayoutInflater.from(mContext).inflate(2131559629,this);
        tvType  = root.findViewById(R.id.tv_type);
        tvName = root.findViewById(R.id.tv_name);
        tvArea = root.findViewById(R.id.tv_area);
        tvPrice = root.findViewById(R.id.tv_price);
        tvChange = root.findViewById(R.id.tv_change);
        dividerLine = root.findViewById(R.id.divider_line);
    }

    public DaZongGoodsContentView setType(String type){
        // Only the two known types get a one-character label; any other value, null included,
        // hides the label with INVISIBLE so the row keeps its alignment.
        if("index".equals(type)){
            tvType.setText("指");
        }else if("price".equals(type)){
            tvType.setText("基");
        }else {
            tvType.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    public DaZongGoodsContentView setName(String name){
        tvName.setText(formatStringWithLimit(name));
        return this;
    }

    public DaZongGoodsContentView setArea(String area){
        tvArea.setText(formatStringWithLimit(area));
        return this;
    }

    public DaZongGoodsContentView setPrice(String price){
        tvPrice.setText(formatString(price));
        return this;
    }

    public DaZongGoodsContentView setChange(String change){
        // A null or empty change shows a single dash; any other value is trimmed.
        tvChange.setText(TextUtils.isEmpty(change)?"-":change.trim());
        return this;
    }

    public DaZongGoodsContentView setChangetType(int changetType){
        // Only -1 and 1 change the colors and the change background; any other value, such as 0,
        // leaves the colors set by the layout.
        switch (changetType){
            case -1:
                tvPrice.setTextColor(mContext.getResources().getColor(2131100268));
                tvChange.setBackgroundResource(2131231564);
                tvChange.setTextColor(mContext.getResources().getColor(2131100211));
                break;
            case 1:
                tvPrice.setTextColor(mContext.getResources().getColor(2131101047));
                tvChange.setTextColor(mContext.getResources().getColor(2131100211));
                tvChange.setBackgroundResource(2131231566);
                break;
        }
        return this;
    }
    public DaZongGoodsContentView setDivideLineVisibility(int visibility){
        dividerLine.setVisibility(visibility);
        return this;
    }

    /**
     * "-" is padded to "   -", four characters long. Null gives "". Any other input is trimmed.
     */
    public final String formatString(String content) {
        if (content == null) {
            return "";
        }
        return "-".equals(content) ? "   -" : content.trim();
    }

    /**
     * Text longer than four characters keeps its first four and gains an ellipsis, so " Shanghai "
     * is trimmed to "Shanghai" and then becomes "Shan..."; the padded dash is exactly four
     * characters long and stays whole.
     */
    public final String  formatStringWithLimit(String content){
        String text = formatString(content);
        if(text.length()>4){
            text= text.substring(0, 4)+"...";
        }
        return text;
    }
}
