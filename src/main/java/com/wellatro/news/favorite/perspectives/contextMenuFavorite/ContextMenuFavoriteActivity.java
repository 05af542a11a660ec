/*
 * Hosts the page that shows one context-menu favorite. launch puts the favorite into an Intent
 * extra, and onCreate reads it back and hands it to a ContextMenuFavoriteFragment through that
 * fragment's arguments. The fragment sends item clicks back through jumpToContextMenuFavorite. A
 * new fragment is made only when the content frame holds none, so a fragment restored by the
 * fragment manager keeps the arguments it already had. Leaving the page plays a right slide-out
 * animation.
 */
package com.wellatro.news.favorite.perspectives.contextMenuFavorite;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellatro.news.favorite.content.ContextMenuFavorite;
import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.utils.ActivityUtils;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;

/**
 * 右键收藏的文章展示页面
 */
public class ContextMenuFavoriteActivity extends HipuBaseAppCompatActivity implements ContextMenuFavoriteFragment.Host {

    private static final String PASS_CMF = "cmf";

    public static void launch(Activity activity, ContextMenuFavorite favorite) {
        // Returns without doing anything when there is no caller or the caller is already
        // finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, ContextMenuFavoriteActivity.class);
        intent.putExtra(PASS_CMF, favorite);
        // A failure to start the activity is printed and swallowed, so launch never throws to its
        // caller.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_context_menu_favorite);

        setToolbarRightButtonText(null);
        setToolbarTitleText("收藏内容");

        // The extra is read on every create, but it is only used below when a new fragment has to
        // be made.
        ContextMenuFavorite cmf = (ContextMenuFavorite) getIntent().getSerializableExtra(PASS_CMF);
        ContextMenuFavoriteFragment contextMenuFavoriteFragment = (ContextMenuFavoriteFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);

        if (contextMenuFavoriteFragment == null) {
            contextMenuFavoriteFragment = new ContextMenuFavoriteFragment();

            Bundle bundle = new Bundle();
            // The literal key equals PASS_CMF, so the Intent extra and the fragment argument share
            // one name.
            bundle.putSerializable("cmf", cmf);
            contextMenuFavoriteFragment.setArguments(bundle);

            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), contextMenuFavoriteFragment, R.id.contentFrame);
        }

    }

    /**
     * 跳转到右键收藏详情页
     */
    @Override
    public void jumpToContextMenuFavorite(Favorite favorite) {
        // Casts back to ContextMenuFavorite, so any other Favorite subtype reaching here throws
        // ClassCastException.
        ActivityUtils.clickContextMenuFavoriteProcess((ContextMenuFavorite) favorite, this);
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so that the slide-out replaces the default exit transition of the
        // finishing page.
        overridePendingTransition(0, R.anim.right_slide_out);
    }

    @Override
    public int getPageEnumId() {
        return 10;
    }
}
