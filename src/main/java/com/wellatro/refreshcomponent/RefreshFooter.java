package com.wellatro.refreshcomponent;

import com.wellatro.refreshcomponent.base.BaseRefreshFooter;

/**
 * The default load-more footer, shown as the last item of the content.
 */
public class RefreshFooter extends BaseRefreshFooter {
}
