/*
 * Empty-state view for a channel that shows one message: an empty-content text for a null-data
 * result and a no-network text for any other error, then fades in. It has no presenter, so the
 * presenter, error image and error string setters and the lifecycle callbacks do nothing.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.exception.NullDataException;

import javax.inject.Inject;

@RefreshScope
public class EmptyWellatroHaoChannelView extends FrameLayout implements IEmptyViewPresenter.IEmptyView {

    private TextView mEmptyTextView;

    @Inject
    public EmptyWellatroHaoChannelView(@NonNull Context context) {
        super(context);
        init();
    }

    public EmptyWellatroHaoChannelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyWellatroHaoChannelView(@NonNull Context context, @Nullable AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setPresenter(IEmptyViewPresenter presenter) {

    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public void setErrorImg(int errorImg) {

    }

    @Override
    public void setErrorStr(String errorStr) {

    }

    @Override
    public void show(Throwable throwable) {
        // Only NullDataException selects the empty-content message; every other throwable,
        // including null, gets the no-network text.
        if (throwable instanceof NullDataException) {
            mEmptyTextView.setText(ResourceUtil.getString(R.string.recommend_empty));
        } else {
            mEmptyTextView.setText(ResourceUtil.getString(R.string.leftcontain_empty_text_nonetwork));
        }
        AnimationUtil.doFadeInAnimation(this);
    }

    @Override
    public void hide() {
        AnimationUtil.doFadeOutAnimation(this);
    }

    @Override
    public boolean isShowing() {
        return this.getVisibility() == VISIBLE;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public View getView() {
        return this;
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_all_empty_view, this, true);
        // Every constructor calls init, so the text view is bound before show can use it.
        mEmptyTextView = findViewById(R.id.empty_message);
    }
}
