/*
 * Shows the default display's pixel size, physical dots per inch, scaled density and density
 * bucket as plain text in a TextView built in code.
 */
package com.wellatro.news.test;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

public class TestScreenActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.color.channel_water_mark_text_color);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);

        StringBuilder sb = new StringBuilder();
        sb.append("width:" + dm.widthPixels + " ");
        sb.append("\theight:" + dm.heightPixels + " pixels\n");
        // xdpi and ydpi are the physical pixels per inch on each axis and can differ from
        // densityDpi, which is a rounded bucket value.
        sb.append("width:" + dm.xdpi + " ");
        sb.append("\theight" + dm.ydpi + " pixels per inch\n");
        sb.append("scaled density:" + dm.scaledDensity + "\n");// 缩放系数
        sb.append("Density dpi:" + dm.densityDpi + " dots per inch\n"); // 屏幕密度dpi

        // Only these exact bucket values get a name; any other densityDpi, such as DENSITY_XXHIGH
        // at 480, falls through to the default line.
        switch (dm.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                sb.append("density: low\n");
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                sb.append("density: middle\n");
                break;
            case DisplayMetrics.DENSITY_HIGH:
                sb.append("density: high\n");
                break;
            case DisplayMetrics.DENSITY_TV:
                sb.append("density: tv\n");
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                sb.append("density: extra high" + "\n");
                break;
            default:
                sb.append("density: null\n");
                break;
        }

        // The TextView built here is the whole content view, so no layout resource is inflated.
        TextView tv = new TextView(this);
        tv.setText(sb.toString());
        setContentView(tv);
    }

}
