/*
 * Reads the default display's metrics through the window manager and formats them as text: pixel
 * size, pixels per inch on each axis, scaled density and density dpi. The text is shown in one
 * TextView built in code, which is the whole content view.
 */
package com.jalrelia.wellatro.test;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

public class TestScreenActivity extends Activity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics fills dm in place. The locals copied below are not read again, because each
        // append reads dm directly.
        wm.getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int densityDpi = dm.densityDpi;
        int height = dm.heightPixels;
        float scaledDensity = dm.scaledDensity;
        float xdpi = dm.xdpi;
        float ydpi = dm.ydpi;

        StringBuilder builder = new StringBuilder();
        builder.append("width:" + dm.widthPixels + " ");
        builder.append("\theight:" + dm.heightPixels + " pixels\n");
        builder.append("width:" + dm.xdpi + " ");
        builder.append("\theight" + dm.ydpi + " pixels per inch\n");
        builder.append("scaled density:" + dm.scaledDensity + "\n");
        builder.append("Density dpi:" + dm.densityDpi + " dots per inch\n");

        // Stays null when densityDpi matches none of the cases, so the appended line then reads
        // "density: null".
        String densityDesc = null;
        switch (dm.densityDpi) {
            case 0x0078:
                densityDesc = "low";
                break;
            case 0x00A0:
                densityDesc = "middle";
                break;
            case 0x00D5:
                densityDesc = "tv";
                break;
            case 0x00F0:
                densityDesc = "high";
                break;
            case 0x0140:
                densityDesc = "extra high";
                break;
        }
        builder.append("density: " + densityDesc + "\n");

        // No layout resource is used; this TextView becomes the entire screen.
        TextView tv = new TextView(this);
        tv.setText(builder.toString());
        setContentView(tv);

    }
}
