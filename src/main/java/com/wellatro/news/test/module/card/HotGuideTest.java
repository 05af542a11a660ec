/*
 * A clickable test for the HotGuideExperiment bucket: a tap shows a list of seven guide styles,
 * and picking one stores its position as the bucket. A toast names the bucket current at tap time
 * by indexing the same list.
 */
package com.wellatro.news.test.module.card;

import android.view.View;

import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.HotGuideExperiment;
import com.wellatro.news.test.module.ClickableTest;
import com.wellatro.news.ui.widgets.dialog.SimpleListDialog;
import com.wellatro.news.util.CustomizedToastUtil;

public class HotGuideTest extends ClickableTest {

    private static final long serialVersionUID = -2098308442626081956L;

    @Override
    public void onClick(View v) {
        // Order matters, because each entry's index is the bucket value written and read back;
        // position 2 is the flashing red dot and position 6 is none.
        String[] listArray = new String[]{
                "常驻按钮",
                "信息流引导浮层",
                "闪闪的红点",
                "信息流新闻浮层",
                "正文页浮层",
                "下拉跳转推荐",
                "什么都没有"
        };

        SimpleListDialog dialog = new SimpleListDialog(v.getContext(), listArray);
        dialog.setOnDialogItemClickListener(new SimpleListDialog.OnDialogItemClickListener() {
            @Override
            public void onDialogItemClick(int position, String name) {
                ExperimentManager.getInstance().getExperiment(HotGuideExperiment.class).setHotGuide(position);
            }
        });
        dialog.show();

        // Runs right after show(), before any pick, so it reports the earlier bucket.
        CustomizedToastUtil.showPrompt("当前bucket：" + listArray[ExperimentManager.getInstance().getExperiment(HotGuideExperiment.class).getHotGuide()], true);
    }

    @Override
    public String id() {
        return "HOT_GUIDE";
    }

    @Override
    public String name() {
        return "Hot Guide";
    }
}
