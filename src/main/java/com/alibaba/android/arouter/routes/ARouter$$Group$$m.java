package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.wellatro.ad.ui.content.AdVideoContentActivity;
import com.wellatro.news.HipuService;
import com.wellatro.news.ui.content.AdHipuWebViewActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.video.VrVideoActivity;
import com.wellatro.news.ui.content.video.vine.VineActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.skin.presentation.SkinLoaderActivity;

import java.util.Map;

/** The routes of group "m": the app's {@code @Route(path = "/m/...")} classes. */
public class ARouter$$Group$$m implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/m/advideo", RouteMeta.build(RouteType.ACTIVITY, AdVideoContentActivity.class, "/m/advideo", "m", null, -1, -2147483648));
    atlas.put("/m/adwebview", RouteMeta.build(RouteType.ACTIVITY, AdHipuWebViewActivity.class, "/m/adwebview", "m", null, -1, -2147483648));
    atlas.put("/m/article", RouteMeta.build(RouteType.ACTIVITY, NewsActivity.class, "/m/article", "m", null, -1, -2147483648));
    atlas.put("/m/globalservice", RouteMeta.build(RouteType.SERVICE, HipuService.class, "/m/globalservice", "m", null, -1, -2147483648));
    atlas.put("/m/skin_loader", RouteMeta.build(RouteType.ACTIVITY, SkinLoaderActivity.class, "/m/skin_loader", "m", null, -1, -2147483648));
    atlas.put("/m/vine", RouteMeta.build(RouteType.ACTIVITY, VineActivity.class, "/m/vine", "m", null, -1, -2147483648));
    atlas.put("/m/vr", RouteMeta.build(RouteType.ACTIVITY, VrVideoActivity.class, "/m/vr", "m", null, -1, -2147483648));
    atlas.put("/m/webview", RouteMeta.build(RouteType.ACTIVITY, HipuWebViewActivity.class, "/m/webview", "m", null, -1, -2147483648));
  }
}
