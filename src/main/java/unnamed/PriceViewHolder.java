/*
 * View holder that finds a price container and two price text views. It shows a number in the main
 * price text, formatted to two decimals and then stripped of trailing zeros.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrelia.wellatro.R;

import java.text.DecimalFormat;

public class PriceViewHolder extends BaseViewHolder3 {
    public RelativeLayout priceContainer;
    public TextView priceText,subPriceText;

    public PriceViewHolder(View root) {
        super(root);
        priceContainer = (RelativeLayout)findView(R.id.ll_price_container);
        priceText = (TextView)findView(R.id.tv_price);
        subPriceText = (TextView)findView(R.id.tv_subprice);

    }

    public void setPrice(double price){
        String string = new DecimalFormat("#.00").format(price);
        // drop trailing zeros and a trailing decimal point
        if(string.indexOf('.') > 0){
            // 12.50 becomes "12.5", and 12.00 becomes "12." and then "12".
            string = string.replaceAll("0+?$", "");
            string = string.replaceAll("[.]$", "");
        }
        // "#.00" prints no leading zero, so 0.5 gives ".50", then ".5", and a "0" is added in
        // front to show "0.5".
        String start = string.startsWith(".") ? "0"+string:string;

        priceText.setText(start);

    }
}
