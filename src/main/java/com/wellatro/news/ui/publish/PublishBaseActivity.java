package com.wellatro.news.ui.publish;

import com.wellatro.news.ui.HipuBaseAppCompatActivity;

/**
 * Base of the publish screens.
 */
public abstract class PublishBaseActivity extends HipuBaseAppCompatActivity {

    /**
     * The page the screen's reports are sent under: its page enum id.
     */
    public int getPageId() {
        return getPageEnumId();
    }
}
