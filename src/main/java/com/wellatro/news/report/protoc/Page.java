/*
 * Gives each client page a fixed int id, held as constants in an interface that has no methods.
 * Interface fields are implicitly public static final, and because each is a constant int
 * expression the compiler copies its value into every class that uses it, so a changed number only
 * reaches callers that are recompiled. Ids are not assigned in declaration order: related pages
 * often share a numeric band, such as 3000 to 3012 for the wc_ names or 4000 to 4006 for the
 * micro-video and music pages, while other bands hold mixed names. A new id needs a number not
 * already used here, or two pages would report the same value.
 */
package com.wellatro.news.report.protoc;

/**
 * 定义了客户端所有的 page id。
 */
public interface Page {
    /**
     * 未知的或者是其他包括业务还没确定下来的
     */
    int pageUnknown = 0;

    /**
     * Values 1 to 10 run in order here, but 12 and 13 are declared far below as PageAbout and
     * PageSearchChn, so where a constant sits says nothing about its value.
     */
    int PageWeiboEdit = 1;
    int PageSettings = 2;
    int PageRegister = 3;
    int PageReadingHistory = 4;
    int PagePushList = 5;
    int PageUserGuide = 6;
    int PageLogin = 7;
    int PageActivityView = 8;
    int PageFeedback = 9;
    int PageFavorite = 10;

    int PageAppRecommend = 11;
    /**
     * 44 sits between 11 and 46 in the source; 45, 47, 48 and 49 are declared further down, so
     * look at the whole interface before taking a number.
     */
    int PageSlideView = 44;

    int PageVideoPlay = 46;
    /**
     * 14 follows 46 here; to check whether a value is free, search for the number itself rather
     * than reading the neighbouring lines.
     */
    int PageOfflineDownload = 14;

    int uiWebViewChannel = 15;
    int PageCreateGroup = 18;

    int PageWelcome = 20;
    int PageGuideSlideView = 21;
    int PageNormalLogin = 22;
    int PageNetworkWarning = 23;
    int PageCreateShortCut = 24;
    int PageCommentLogin = 25;
    /**
     * No constant in this interface has 26; 27 and 28 are declared separately below as PageWebView
     * and pageGifPlayer.
     */
    int PageFontOptionDialog = 29;

    int PageDocFeedback = 30;
    int PageDocDislikeOption = 31;
    int PageAddComment = 32;
    int PageCommentDetailActivity = 33;


    int PageNewsActivity = 34;
    /**
     * 我的主页
     */
    int PageProfile = 35;
    int PageNaviCategory = 36;
    int PageCategoryChannelList = 37;
    int PageContentList = 38;
    int PageGroupChannelListEdit = 39;
    int BookedChannelContent = 40;
    int PageMiniAudioPlayer = 41;
    int PageEditAppGroup = 42;
    int NaviProfileActivity = 43;
    /**
     * 45, 48, 49 and 47 are declared in that order and fill the gaps around PageSlideView (44) and
     * PageVideoPlay (46).
     */
    int PageLoginSelectFragment = 45;
    int ContentListActivity = 48;
    int GroupChannelListEditActivity = 49;
    int NaviCategoryActivity = 47;

    int PageExploreInGroup = 58;
    int PageWemediaApply = 73;
    int PageYidianhaoFeed = 88;
    int PagePublishJokes = 89;
    int PageManageJokes = 90;
    int PageManageStocks = 91;
    int PageNovelDetails = 92;
    int PageSelectLocalchannel = 95;
    int PageYidianhaoFeedBillboardList = 96;
    int PageYidianhaoFeedBillboardDetail = 97;

    /*
     * 微信视频号
     */
    int PageWechatVideoFeeds = 1021;

    int PageTopic = 83;
    int PageWemediaChooseClass = 84;
    int PageVideoImmersed = 87;
    /**
     * 6106 is the largest id in the interface, even though PageVideoImmersed_Horizontal_video at
     * 6105 is the last one declared.
     */
    int Navibar_Video = 6106;
    int PageAppView = 67;
    int PageEditProfile = 5119;
    int PageVideoImmersed_Collection = 6005;

    int PageWebView = 27;

    /**
     * Every id from 5002 to 5012 carries the PageReboot prefix; 5004 to 5010 are declared further
     * down, partly at PageRebootFiltGroupGYG and partly in a later block.
     */
    int PageReboot = 5002;
    int PageRebootRecent = 5011;
    int PageRebootCollection = 5012;
    int PageRebootFavorite = 5003;

    /**
     * 底部tab栏及页面埋点的时候调用使用
     * */
    int PageProfileTab = 202;
    int PageAudioAlbumTab = 203;
    /**
     * The tab constants use 201, 202 and 203, while PageVideoTab at 200 is declared much further
     * down.
     */
    int PageMicroVideoTab = 201;

    int pageGifPlayer = 28;

    /**
     * 4000 to 4006 form one band, but 4002 is declared before 4001; the value, not the order,
     * identifies a page.
     */
    int PageCapturemicrovideo = 4000;
    int PageEditingmicrovideo = 4002;
    int PageUploadmicrovideo = 4001;

    int PagePublishmicrovideo = 4003;
    int PageUgcMusic = 4004;
    int PageUgcMusicSearch = 4005;
    int PageUgcMusicClassification = 4006;

    int ShortVideoImmersive = 140;

    /**
     * 500 to 503 are the only ids between 500 and 599.
     */
    int TV_Migu = 500;
    int TV_Migu_DetailPage = 501;
    int TVMiguMyFavorite = 502;
    int TVMiguMyHistory = 503;

    int PageChannelHost = 155;
    int PageContentTransition = 161;
    int PageMyTheme = 116;
    int PageThemeContent = 114;

    int PageUSAElection2020 = 6023;

    int PagePointsGoldMall = 138;

    int PageMoreTasks = 137;


    int Page_Medal_Wall = 6024;

    int NavibarHomeActivity = 17;
    int LOCKSCREEN = 162;

    int PageOlympicChina = 61;
    int PageOlympicMedal = 60;
    int PagefastconcernYidianhao = 5021;

    /**
     * 2000 to 2005 are all taken, spread over this line, PageH5SmartStart, the PageH5Smart group
     * and PageExternalCooperation; 2050 stands apart from them.
     */
    int PageDeepshare = 2000;
    int APPManageActivity = 52;
    int PageReadingReport = 68;
    int PageSubscribe = 70;
    int PageFeedbackMessage = 71;
    int PageGroupRecommend = 62;
    int PageListYidianhao = 64;
    int NaviChannelActivity = 65;
    int PageAppManage = 66;
    /**
     * 1023 and 1024 close the 1000 to 1024 band, whose other members are declared in pieces: at
     * PageWechatVideoFeeds, the PageNoResult group, PageWapMillionHero and the PageWap block
     * further down.
     */
    int PageEpidemicMap = 1023;
    int PageEpidemicAreaQuery = 1024;
    int PageXiaomiLogin = 63;

    int PageTaskCenter = 5135;


    int PageBillboardList = 151;
    int PageAppletDetail = 6000;

    int PageBindVerify = 150;
    int PageShortVideotheme = 152;

    int PageSubPushList = 153;
    int PageVideoList = 154;

    int PageYdWenViewFragment = 53;
    int MessageTab = 54;
    int NoticeTab = 55;

    int PageNormalInvitation = 5118;

    int PageLotsReback = 5125;
    int PageStartDrawlots = 5121;
    int PageRebootFiltGroupGYG = 5005;
    int PageTopicSquareSearch = 5127;
    int PageMyLocation = 148;
    int PageCommunity = 5105;
    int PageFocus = 5114;
    int PageTopicTheme = 5104;
    int PageSpringFestivalActivity = 6043;

    int PageEveningDaily = 6061;
    int PageMorningDaily = 6060;
    int PageHotSpotTab = 6062;
    int PageOlympic = 6063;

    int TurntableFloatWindow = 144;
    int TurntableMyPrize = 145;

    int PagePaidauidoAlbum = 98;
    int PagePaidauidoCashier = 99;
    int PageProfileHost = 100;
    int PageProfileGuest = 101;
    int PageProfileDetail = 102;
    int PageWapHistoryTest = 103;
    int PageWapYellowCalendar = 104;
    int PageMyWallet = 105;

    int PageChannelgroupCreate = 122;
    int PageChannelgroup = 123;
    int PageChannelgroupEdit = 124;
    int PageGloryFeed = 125;

    int PageExternalCooperation = 2005;
    int PageSignInBrowser = 2050;
    
    int PageAgainPopup = 5124;

    int PageStaffHomeTab = 5300;

    int ShortVideoAddComment = 141;
    int ShortVideoCommentDetail = 142;

    /**
     * 6000 to 6010 are all taken but declared in several places: 6000 at PageAppletDetail, 6005
     * with the immersed-video constants, 6006 and 6007 with the million-activity ones and 6008 at
     * PageShareMillion.
     */
    int WalletPage = 6004;
    int ExcitationPage = 6001;
    int InvitePage = 6002;
    int GetmoneyPageWechat = 6009;
    int GetmoneyPageAlipay = 6010;
    int InviteLandingPage = 6003;
    int PageEncourageTaskCenter = 6068;
    int PageEncourageMyProfit = 6070;
    int PageEncourageCashOut = 6071;
    int PageEncourageContentCustomize = 6069;
    int PageEncourageCashOutVerify = 6072;
    int PageMulti = 6041;
    int PageHome = 6033;

    int PageLocalShareRevenue = 5109;
    int PageLocalTopShareList = 5108;




    int PageDiscovery = 5000;
    int PageDiscoveryList = 5001;
    int PageProducerFissionInduce = 5133;
    int PageSummaryAuthority = 6076;
    int PageMillionHero = 133;
    int PageWapMillionHero = 1016;
    int PageMillionActivity = 6006;

    int HotpointPage = 6025;

    int PageZhiboVideo = 134;

    int PageContentInvitation = 5117;
    int PageCumulativePointsHistory = 135;


    /**
     * 3000 to 3012 are one unbroken band, though 3002 is declared ahead of 3001.
     */
    int wc_team_choice_page = 3000;
    int wc_home_team_page = 3002;
    int wc_channel_page = 3001;
    int wc_game_video_channel_page = 3003;
    int wc_game_gallary_page = 3004;
    int wc_schedule_result_page = 3005;
    int wc_top_scorer_page = 3006;
    int wc_game_video_live_page = 3007;
    int wc_game_guess_page = 3008;
    int wc_game_invite_page = 3009;
    int wc_invite_accept_page = 3010;
    int wc_game_help_page = 3011;
    int wc_game_all_guess_page = 3012;

    //文章详情页底部评论框
    int PageComment = 59;

    int AudioDetailPage = 302;
    // 更多频道
    int PageChannelList = 110;
    int PageMyCumulativePoints = 136;

    int PageCommentActivity = 6029;

    int PageMyFocusTopic = 5128;


    int PageH5ChannelBrowser = 6028;

    int PageHisFocusTopic = 5129;
    int PageVoteActiveDetail = 5134;
    int PageMillionActivitylove = 6007;

    /**
     * 1011 to 1015 continue the 1000 band after 1010 at PageWapPsychtestClass; 1016 is
     * PageWapMillionHero, declared earlier.
     */
    int PageNoResultDocDel = 1011;
    int PageNoResultChannelDel = 1012;
    int PageNoResultTimeout = 1013;
    int PageNoResultNotAudited = 1014;
    int PageWapThirdPartyDocument = 1015;
    int PageWapRelatedNews = 1017;

    int PageRedPacketCenter = 5116;

    int NOVEL_PAGE = 5200;

    int PageH5SmartStart = 2001;
    int PageActivitySquare = 1018;

    /**
     * Together with Quick_News_Channel at 6102 and the 6105 and 6106 constants, these leave 6103
     * and 6104 unassigned.
     */
    int omment_lihz = 6100;
    int Audio_Player_Page = 6101;

    int PageFirecrackerBank = 6044;
    int NucleicAcidTest = 6045;
    int PageBrowse = 6040;

    int PageLocalmap = 5101;

    int PageAbout = 12;
    int PageSearchChn = 13;
    int PageSearchChnForGroup = 16;
    int PageChnNewsList = 19;
    int PageFunction = 56;
    int PageAppListActivity = 57;
    int PageVideoTopic = 69;
    int PageInterestChoose = 72;
    int PageWemediaNormalDetail1 = 74;
    int PageWemediaInvite = 75;
    int PageWemediaNormalDetail2 = 76;
    int PageWemediaNormalDetail3 = 77;
    int PageWemediaProfile = 78;
    int PAGE_SCREENSHOT = 79;
    int PageFavoriteTagManage = 80;
    int PageFavoriteSearch = 81;
    int PAGE_PUSH_PREVIEW = 82;
    int PageWemediaGuidance = 85;
    int NavibarWemedia = 86;
    int PageBookshelf = 93;
    int PageUnicomFlowPackage = 94;
    int PageWellatroWealthInduce = 106;
    int PageWellatroWealthLogin = 107;
    int PageWellatroWealthShare = 108;
    int PageWellatroWealthMyinvite = 109;
    int PageLoginPhonenumber = 111;
    int PageThemeList = 112;
    int PagePublishTheme = 113;
    int PageThemeReply = 115;
    int PageFeedbackRecord = 117;
    int PageNewsTagManage = 118;
    int PageFanslist = 119;
    int PageFriendsList = 120;
    int PageFriendsMoments = 121;
    int PageHeroStrategy = 126;
    int PageHeroManagement = 127;
    int PageHeroDetail = 128;
    int PageDuanneirongList = 129;
    int PageMIUISetGuide = 130;
    int PageThemeChannel = 131;
    int PageThemeDiscover = 132;
    int PageThemeAggregate = 139;
    int PageLuckyTurntable = 143;
    int PageTurntableReflux = 146;
    int PagePublishDuanneirong = 147;
    int PageThemeImageText = 149;
    int PageChannelProfile = 156;
    int PageShildManagement = 157;
    int PAGE_MESSAGE_CENTER = 158;
    int PageVerticalManager = 159;
    int PagePrivateLetter = 160;

    int PageVideoTab = 200;

    /**
     * 300 to 307 are all taken, with AudioDetailPage at 302 declared earlier; 308 and 309 are
     * unused and PageAudioAlbumDetail takes 310.
     */
    int PageAudioProfile = 300;
    int PageAudioClassification = 301;
    int AudioDetailClassification = 303;
    int AudioMineFavorite = 304;
    int AudioMineBuy = 305;
    int AudioMineHistory = 306;
    int PageAudioRank = 307;
    int PageAudioAlbumDetail = 310;

    int PageWapDocument = 1000;
    int PageWapDocumentMbwap = 1001;
    int PageWapDocumentOppo = 1002;
    int PageWapChannel = 1003;
    int PageWapComment = 1004;
    int PageWapCommentMb = 1005;
    int PageWapCommentOppo = 1006;
    int PageWapDocumentWeixin = 1007;
    int PageWapDocumentQq = 1008;
    int PageWapDocumentWeibo = 1009;
    int PageWapPsychtestClass = 1010;
    int PageFeedBackClassification = 1019;
    int PageFeedBackDetail = 1020;
    int PageProfileIconActivity = 1022;

    int PageH5Smart = 2002;
    int PageH5SmartEnd = 2003;
    int PageH5SmartShare = 2004;

    /**
     * These five complete the PageReboot run from 5002 to 5012, except 5005, which is declared
     * earlier as PageRebootFiltGroupGYG.
     */
    int PageRebootFiltGroupZYZ = 5004;
    int PageRebootSearch = 5006;
    int PageReboothotList = 5007;
    int PageRebootActivity = 5008;
    int PageRebootUGC = 5009;
    int PageRebootActivityDetail = 5010;

    int PageComicRank = 5022;
    int PageComicClassification = 5023;
    int ComicDetailClssification = 5024;
    int ComicMyFavorite = 5025;
    int ComicMyHistory = 5026;
    int PageComicDetails = 5027;
    int PageComicList = 5028;
    int PageComicReader = 5029;

    /**
     * Every value from 5100 to 5136 is taken, but many are declared in scattered earlier lines, so
     * check the number before giving it to a new page.
     */
    int PageLocal = 5100;
    int PageWallet = 5102;
    int PageLocalPrize = 5103;
    int PageLocalActive = 5106;
    int PageRedPacketActive = 5107;
    int PageRedPacketTopicActivity = 5110;
    int PageSearchGeogra = 5111;
    int PageLocateCity = 5112;
    int PageUGCPublish = 5113;
    int PageInviteUser = 5115;
    int PageManualService = 5120;
    int PagelotsResult = 5122;
    int PageResultReback = 5123;
    int PageAgainDrawLots = 5126;
    int PageCatchGoods = 5130;
    int PageCatchResultReback = 5131;
    int PageCatchReback = 5132;
    int PageMap = 5136;
    int PagePhotoWall = 5400;

    int PageAudioAlbumDetail_xima = 6026;
    int AudioDetailPage_xima = 6027;
    int PageCommentActivityMain = 6030;
    int page_lockscreen = 6031;
    int PageSplash = 6032;
    int PageCollection = 6034;
    int PageHistory = 6035;
    int PageSetting = 6036;
    int PageSettingCache = 6037;
    int PageWaitSearch = 6038;
    int PageBrowseGuide = 6039;
    int PageSpringTransport = 6042;
    int MyBreakingNewsPage = 6046;
    int BreakingNewsUploadPage = 6047;
    int PageBoilingCommunityActivity = 6048;
    int PageHotList = 6049;
    int YidianhaoActivity = 6050;
    int PagePaikeIntroduction = 6051;
    int PagePaikeRegister = 6052;
    int PagePaikeCenter = 6053;
    int PagePaikePersonal = 6054;
    int PageCashCollection = 6055;
    int PageRedPacketLanding = 6056;
    int PageOlympicMedalsList = 6057;
    int PageOlympicCompetitionSchedule = 6058;
    int PageOlympicVideoLive = 6059;
    int PageThemeDetail = 6064;
    int PageThemeSquare = 6065;
    int PageMicroArticleList = 6066;
    int PageBreakNewsGroup = 6067;
    int PageWebshare = 6073;
    int PageOlympicEncyclopedia = 6074;
    int PageOlympicBoiling = 6075;
    int PageSummaryLaneFirst = 6077;
    int PageSummaryLaneFinal = 6078;
    int PageSummaryMemorabilia = 6079;
    int PageSummaryWishPick = 6080;
    int PageSummaryWishMake = 6081;
    int PageShareMillion = 6008;

    /**
     * The HOS_ ids skip 6083, 6086 and 6087, and PageInsight and THEME_ARTICLE_LIST_PAGE take 6090
     * and 6091 between them.
     */
    int HOS_QuickNewsPage = 6082;
    int HOS_HotListPage = 6084;
    int HOS_DetialPage = 6085;
    int HOS_TOPNEWS_PAGE = 6088;
    int HOS_VEDIO_PAGE = 6089;
    int PageInsight = 6090;
    int THEME_ARTICLE_LIST_PAGE = 6091;
    int HOS_INSIGHT_PAGE = 6092;

    int PageWorldcupSchedule = 6093;
    int PageWorldcupCountry = 6094;
    int PageWorldcupLive = 6095;

    int report_inquiry_page = 6096;
    int report_success_page = 6097;
    int insight_collection_page = 6098;
    int comment_activity = 6099;
    int Quick_News_Channel = 6102;
    /**
     * This is the last line but not the largest value, since Navibar_Video at 6106 is declared far
     * above, so the end of the file does not show the next free id.
     */
    int PageVideoImmersed_Horizontal_video = 6105;

}
