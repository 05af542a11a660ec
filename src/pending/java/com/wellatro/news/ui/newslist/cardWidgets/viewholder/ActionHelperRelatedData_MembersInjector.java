package com.wellatro.news.ui.newslist.cardWidgets.viewholder;

import dagger.MembersInjector;

public final class ActionHelperRelatedData_MembersInjector implements MembersInjector<ActionHelperRelatedData> {
  public static void injectSetAdFeedBackListener(ActionHelperRelatedData instance,
      AdFeedBackListenerImpl listener) {
    instance.setAdFeedBackListener(listener);
  }
}
