/*
 * Dagger factory for the no-argument AdvertisementReport. create() returns one shared factory,
 * while each get() still builds a new report.
 */
package com.wellatro.news.ui.newslist.cardWidgets.viewholder;

import dagger.internal.Factory;

public final class AdvertisementReport_Factory implements Factory<AdvertisementReport> {
  public static final AdvertisementReport_Factory INSTANCE = new AdvertisementReport_Factory();

  @Override
  public AdvertisementReport get() {
    return provideInstance();
  }

  public static AdvertisementReport provideInstance() {
    return new AdvertisementReport();
  }

  public static AdvertisementReport_Factory create() {
    return INSTANCE;
  }
}
