package com.wellatro.news.test.module;

import androidx.fragment.app.Fragment;

import com.wellatro.news.test.TestFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the test screen (MainTestActivity): its title and the tests listed on it. It is handed
 * to its fragment as a Serializable argument.
 */
public abstract class AbsTestModule implements Serializable {
    private static final long serialVersionUID = 5530457416327705781L;

    protected final List<AbsTest> tests = new ArrayList<>();

    /** The tab title. */
    public abstract String name();

    public List<AbsTest> getTests() {
        return tests;
    }

    public Fragment createFragment() {
        return TestFragment.newInstance(this);
    }
}
