package com.wellatro.news.test.module;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * Base for one entry in the test list. It is Serializable, so any state a subclass keeps must be
 * serializable too, and each subclass declares its own serialVersionUID.
 */
public abstract class AbsTest implements Serializable {

    private static final long serialVersionUID = 254269682161509287L;

    /**
     * Test ID; tests with equal IDs are treated as equal
     *
     * @return test id string
     */
    public abstract String id();

    /**
     * Test name to be shown on the list
     *
     * @return test name string
     */
    public abstract String name();

    /**
     * Provide a view (as the main section of a list item) for the given test
     *
     * @param context     for inflating
     * @param container   not null
     * @return {@link View} as ViewHolder for the list
     */
    @NonNull
    public abstract View provideContentView(Context context, ViewGroup container);

    /**
     * Default description for tests that don't override it.
     */
    public String desc() {
        return "他还没有想好如何表达自己~";
    }

    /**
     * Equality is by id() alone, so two different test classes returning the same id compare
     * equal. Two null ids also match.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AbsTest))
            return false;
        AbsTest anotherTest = (AbsTest) obj;
        return TextUtils.equals(id(), anotherTest.id());
    }
}
