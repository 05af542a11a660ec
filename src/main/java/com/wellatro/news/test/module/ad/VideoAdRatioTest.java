/*
 * A clickable test that opens a dialog with a decimal number field for AdExperimentConfig's
 * end-card rate. OK parses the entry, clamps it to the range 0 to 1 and stores it, while cancel
 * resets the rate to 0.35.
 */
package com.wellatro.news.test.module.ad;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jalrelia.wellatro.R;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.news.test.module.ClickableTest;
import com.wellatro.news.util.CustomizedToastUtil;

public class VideoAdRatioTest extends ClickableTest {

    private static final long serialVersionUID = 213556700542785997L;

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        builder.setTitle(R.string.dialog_title_input_ratio);
        final EditText input = new EditText(v.getContext());
        // The number class with the decimal flag lets fractions such as 0.5 be typed.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        builder.setView(input);

        builder.setPositiveButton(R.string.dialog_item_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String endCardRate = input.getText().toString();
                // An empty entry leaves the stored rate untouched and shows no prompt.
                if (!TextUtils.isEmpty(endCardRate)) {
                    try {
                        float tempRate = Float.parseFloat(endCardRate);

                        // Clamping example: 1.7 becomes 1, -0.2 becomes 0, and 0.4 is stored as
                        // is.
                        if (tempRate > 1) {
                            tempRate = 1;
                        }

                        if (tempRate < 0) {
                            tempRate = 0;
                        }

                        AdExperimentConfig.getInstance().setEndCardRate(tempRate);
                    } catch (Exception exception) {
                        CustomizedToastUtil.showPrompt("请输入0~1之间的数字", false);
                    }
                }
            }
        });
        builder.setNegativeButton(R.string.dialog_item_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel is not a no-op: it overwrites any earlier rate with 0.35.
                AdExperimentConfig.getInstance().setEndCardRate(0.35f);
                dialog.cancel();
            }
        });

        builder.show();
    }

    @Override
    public String id() {
        return "Video AD ratio";
    }

    @Override
    public String name() {
        return "Video Ad Ratio";
    }

}
