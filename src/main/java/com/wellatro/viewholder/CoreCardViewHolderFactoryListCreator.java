package com.wellatro.viewholder;

import com.wellatro.news.ui.newslist.cardWidgets.ColumnCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.QiHuCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.SubscribedWemediaCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.SuicideHelpViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.WinterOlympicBackgroundViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.apprecommend.AppRecommendCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.apprecommend.AppRecommendCheckCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.boilinglist.BoilingListCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.boilpoint.AddBoilPointEntranceHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.boilpoint.HotPointViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.channel.ChannelSubscribeCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.commontemplate.AudioComplexViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.commontemplate.TemplateComplexViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.daily.DailyCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.daily.DailySubscribeCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview.DiscoveryCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.function.FunctionCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.gallery.GalleryCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.header.HeaderViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.hot.RadioStationBannerFactory;
import com.wellatro.news.ui.newslist.cardWidgets.hot.RadioStationFactory;
import com.wellatro.news.ui.newslist.cardWidgets.hotfocus.HotFocusCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.hottracking.HotTrackingBigPicViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.jike.ThemeChannelJikeCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.jike.UgcJikeCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.jike.WeMediaJikeCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.joke.UgcJokeCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.kuaixun.QuickNewsCardTagViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.kuaixun.QuickNewsCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.migutv.MiguTvCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.navi.FullContentNaviCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.navi.RecommendChannelListCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.newheat.NewHeatCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.newheat.NewsTalkCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.news.HotEventCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.news.MajorHotCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.news.NewsLikeJikeHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.news.NewsViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.news.NovelCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.news.WeMediaNewsCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.newslive.NewsLiveCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.newslive.ZhiboImageCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.newslive.ZhiboSportCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.olympic.OlympicGoldCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.olympic.OlympicTallyCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.olympic.OlympicTopicCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.picturegallery.PictureGalleryCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.picturegallery.WeMediaPictureGalleryCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.rebang.ReBangCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.stock.StockIndexCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.video.MoviePreviewViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.video.UploadingCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.video.VideoLiveViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.video.VideoViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.videocollection.VideoCollectionCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.weather.WeatherCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.worldcup.WorldCupHolderFactory;
import com.wellatro.news.ui.newslist.themechannel.ThemeChannelNewsViewHolderFactory;
import com.wellatro.news.ui.newslist.themechannel.ThemeChannelPictureGalleryCardViewHolderFactory;
import com.wellatro.news.ui.newthememode.cardview.ThemeCenterListCardViewHolderFactory;
import com.wellatro.news.ui.newthememode.cardview.ThemeSpecialTopicCardViewHolderFactory;

import unnamed.AddAttentionCardViewFactory;
import unnamed.CarQuotedPriceHolderFactory;
import unnamed.ChameleonWrapperFactory;
import unnamed.ChannelListCardViewHolderFactory;
import unnamed.JikeCardViewHolderFactory;
import unnamed.PhoneOfferCardFactory;
import unnamed.WendaCardViewHolderFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The view holder factories registered with @ViewHolderFactory(category = "CoreCard"), in the
 * order of their full class names.
 */
public final class CoreCardViewHolderFactoryListCreator {

    /**
     * Returns a new list on each call.
     */
    public static List<Object> createFactoryList() {
        List<Object> viewHolderFactoryList = new ArrayList<>();
        viewHolderFactoryList.add(new ColumnCardViewHolderFactory());
        viewHolderFactoryList.add(new QiHuCardViewHolderFactory());
        viewHolderFactoryList.add(new SubscribedWemediaCardViewHolderFactory());
        viewHolderFactoryList.add(new SuicideHelpViewHolderFactory());
        viewHolderFactoryList.add(new WinterOlympicBackgroundViewHolderFactory());
        viewHolderFactoryList.add(new AppRecommendCardViewHolderFactory());
        viewHolderFactoryList.add(new AppRecommendCheckCardViewHolderFactory());
        viewHolderFactoryList.add(new BoilingListCardViewHolderFactory());
        viewHolderFactoryList.add(new AddBoilPointEntranceHolderFactory());
        viewHolderFactoryList.add(new HotPointViewHolderFactory());
        viewHolderFactoryList.add(new ChannelSubscribeCardViewHolderFactory());
        viewHolderFactoryList.add(new AudioComplexViewHolderFactory());
        viewHolderFactoryList.add(new TemplateComplexViewHolderFactory());
        viewHolderFactoryList.add(new DailyCardViewHolderFactory());
        viewHolderFactoryList.add(new DailySubscribeCardViewHolderFactory());
        viewHolderFactoryList.add(new DiscoveryCardViewHolderFactory());
        viewHolderFactoryList.add(new FunctionCardViewHolderFactory());
        viewHolderFactoryList.add(new GalleryCardViewHolderFactory());
        viewHolderFactoryList.add(new HeaderViewHolderFactory());
        viewHolderFactoryList.add(new RadioStationBannerFactory());
        viewHolderFactoryList.add(new RadioStationFactory());
        viewHolderFactoryList.add(new HotFocusCardViewHolderFactory());
        viewHolderFactoryList.add(new HotTrackingBigPicViewHolderFactory());
        viewHolderFactoryList.add(new ThemeChannelJikeCardViewHolderFactory());
        viewHolderFactoryList.add(new UgcJikeCardViewHolderFactory());
        viewHolderFactoryList.add(new WeMediaJikeCardViewHolderFactory());
        viewHolderFactoryList.add(new UgcJokeCardViewHolderFactory());
        viewHolderFactoryList.add(new QuickNewsCardTagViewHolderFactory());
        viewHolderFactoryList.add(new QuickNewsCardViewHolderFactory());
        viewHolderFactoryList.add(new MiguTvCardViewHolderFactory());
        viewHolderFactoryList.add(new FullContentNaviCardViewHolderFactory());
        viewHolderFactoryList.add(new RecommendChannelListCardViewHolderFactory());
        viewHolderFactoryList.add(new NewHeatCardViewHolderFactory());
        viewHolderFactoryList.add(new NewsTalkCardViewHolderFactory());
        viewHolderFactoryList.add(new HotEventCardViewHolderFactory());
        viewHolderFactoryList.add(new MajorHotCardViewHolderFactory());
        viewHolderFactoryList.add(new NewsLikeJikeHolderFactory());
        viewHolderFactoryList.add(new NewsViewHolderFactory());
        viewHolderFactoryList.add(new NovelCardViewHolderFactory());
        viewHolderFactoryList.add(new WeMediaNewsCardViewHolderFactory());
        viewHolderFactoryList.add(new NewsLiveCardViewHolderFactory());
        viewHolderFactoryList.add(new ZhiboImageCardViewHolderFactory());
        viewHolderFactoryList.add(new ZhiboSportCardViewHolderFactory());
        viewHolderFactoryList.add(new OlympicGoldCardViewHolderFactory());
        viewHolderFactoryList.add(new OlympicTallyCardViewHolderFactory());
        viewHolderFactoryList.add(new OlympicTopicCardViewHolderFactory());
        viewHolderFactoryList.add(new PictureGalleryCardViewHolderFactory());
        viewHolderFactoryList.add(new WeMediaPictureGalleryCardViewHolderFactory());
        viewHolderFactoryList.add(new ReBangCardViewHolderFactory());
        viewHolderFactoryList.add(new StockIndexCardViewHolderFactory());
        viewHolderFactoryList.add(new MoviePreviewViewHolderFactory());
        viewHolderFactoryList.add(new UploadingCardViewHolderFactory());
        viewHolderFactoryList.add(new VideoLiveViewHolderFactory());
        viewHolderFactoryList.add(new VideoViewHolderFactory());
        viewHolderFactoryList.add(new VideoCollectionCardViewHolderFactory());
        viewHolderFactoryList.add(new WeatherCardViewHolderFactory());
        viewHolderFactoryList.add(new WorldCupHolderFactory());
        viewHolderFactoryList.add(new ThemeChannelNewsViewHolderFactory());
        viewHolderFactoryList.add(new ThemeChannelPictureGalleryCardViewHolderFactory());
        viewHolderFactoryList.add(new ThemeCenterListCardViewHolderFactory());
        viewHolderFactoryList.add(new ThemeSpecialTopicCardViewHolderFactory());
        viewHolderFactoryList.add(new AddAttentionCardViewFactory());
        viewHolderFactoryList.add(new CarQuotedPriceHolderFactory());
        viewHolderFactoryList.add(new ChameleonWrapperFactory());
        viewHolderFactoryList.add(new ChannelListCardViewHolderFactory());
        viewHolderFactoryList.add(new JikeCardViewHolderFactory());
        viewHolderFactoryList.add(new PhoneOfferCardFactory());
        viewHolderFactoryList.add(new WendaCardViewHolderFactory());
        return viewHolderFactoryList;
    }
}
