/*
 * A debug-menu entry whose click calls the experiment manager's getExperimentConfig and uses no
 * result from it, so it exists only for the call's side effects.
 */
package com.wellatro.news.test.module.others;

import android.view.View;

import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.test.module.ClickableTest;

public class ABTestApiTest extends ClickableTest {
    private static final long serialVersionUID = -2987504303047653734L;

    @Override
    public String id() {
        return "ABtest api";
    }

    @Override
    public String name() {
        return "联网获取ABTest数据";
    }

    @Override
    public void onClick(View v) {
        ExperimentManager.getInstance().getExperimentConfig();
    }
}
