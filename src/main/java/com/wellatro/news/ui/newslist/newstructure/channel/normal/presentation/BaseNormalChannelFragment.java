/*
 * Base for normal channel fragments that registers itself with its presenter as the normal channel
 * view before the parent class builds the view.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment;

/**
 * Base normal channel fragment; binds itself as the view of the normal channel presenter.
 */
public abstract class BaseNormalChannelFragment extends BaseChannelFragment implements INormalChannelPresenter.INormalChannelView {
    /**
     * The presenter must already be injected and must be a BaseNormalChannelPresenter, otherwise
     * the cast fails, so injection has to happen before this runs.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((BaseNormalChannelPresenter)presenter).setBaseNormalChannelView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
