/*
 * A test fragment that stores its test module as a Serializable under the "testModule" argument
 * key and turns off the option to add that module to the commonly used list.
 */
package com.wellatro.news.test;

import android.os.Bundle;

import com.wellatro.news.test.module.AbsTestModule;

public class CommonlyUsedTestFragment extends TestFragment {

    public static CommonlyUsedTestFragment newInstance(AbsTestModule testModule) {

        Bundle args = new Bundle();
        args.putSerializable("testModule", testModule);
        CommonlyUsedTestFragment fragment = new CommonlyUsedTestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean addToCommonlyUsedEnabled() {
        return false;
    }
}
