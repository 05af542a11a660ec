/*
 * Declares 701 named int constants and nothing else: no methods, no instances and no mutable
 * state, so no call order applies. Other code reads a value as Card.name, or by its bare name
 * inside a class that implements this interface, and can pass, store or compare the int like any
 * other. Declarations run in character order of their names, not in order of their values, so
 * neighbouring lines seldom hold neighbouring numbers. The language does not check that two names
 * carry different values, so a number chosen for a new constant has to be searched for in the
 * whole list first.
 */
package com.wellatro.news.report.protoc;

/**
 * Every field of an interface is implicitly public, static and final, so the modifiers written on
 * each line change nothing. Each initializer is a literal, which makes every field a constant
 * variable: Java inlines its value where it is read, so a changed number reaches other classes
 * only once they are recompiled, and every name is legal as a switch case label.
 */
public interface Card {
    /**
     * Uppercase initials sort before lowercase ones, so every capitalised name, from AddGloryFeed
     * here to YdWealthOpenRedpacket, precedes activity_expired_card. Within that run the values
     * jump around: AddGloryFeed's 1037 sits next to Anchor_Voice's 6666.
     */
    public static final int AddGloryFeed = 1037;
    public static final int Anchor_Voice = 6666;
    public static final int App_Notification = 1100;
    /**
     * Audio_Player_Page_Pause and Audio_Player_Page_Play take 6686 and 6687, and Suspended_Pause
     * and Suspended_Play further down take 6684 and 6685. In both pairs the pause code is one
     * below the play code, yet the pairs are separate values, so code matching a play action must
     * name the constant for the control actually in use.
     */
    public static final int Audio_Player_Page_Pause = 6686;
    public static final int Audio_Player_Page_Play = 6687;
    public static final int BottomTag = 135;
    /**
     * CardAddBook (91) and CardReadBook (92) are adjacent both by name and by value, which is rare
     * in this list; hot_book_list holds 93 right after them.
     */
    public static final int CardAddBook = 91;
    public static final int CardBaikeDoctor = 138;
    public static final int CardBookEntrance = 712;
    public static final int CardCooperationDocument = 1063;
    public static final int CardCreateMoreYidianhao = 63;
    /**
     * CardFloatWindow, CardOpenAppforMoreNews and CardOpenAppforMoreVideos hold the consecutive
     * values 6500, 6501 and 6502, yet name order puts eight other declarations between the first
     * and the second.
     */
    public static final int CardFloatWindow = 6500;
    public static final int CardGroupEntrance = 707;
    public static final int CardHotNews = 1057;
    public static final int CardHotshare = 6626;
    public static final int CardMaoYanBooking = 141;
    public static final int CardMaoYanMovie = 140;
    public static final int CardMicroVideoTopic = 143;
    public static final int CardMoreComment = 1070;
    public static final int CardMoreContents = 142;
    public static final int CardOpenAppforMoreNews = 6501;
    public static final int CardOpenAppforMoreVideos = 6502;
    public static final int CardReadBook = 92;
    public static final int CardReadingReport = 64;
    /**
     * CardRebootFinder (2004), CardRebootRankingList (2006) and CardRebootWander (2005) appear in
     * name order, so the middle value is declared last; 2000 to 2003 belong to discover_list,
     * MyFavorite, HeadPictureCard and Recommend, spread across the list.
     */
    public static final int CardRebootFinder = 2004;
    public static final int CardRebootRankingList = 2006;
    public static final int CardRebootWander = 2005;
    /**
     * The nine CardRecGuide names fill 125 through 133 with no gaps, but name order scrambles
     * them: BotDocFloat (130) comes first, PullDown (132) last, and Inlist holds the lowest value,
     * 125.
     */
    public static final int CardRecGuideBotDocFloat = 130;
    public static final int CardRecGuideBotFloat = 128;
    public static final int CardRecGuideBotRecIcon = 133;
    public static final int CardRecGuideDynamicDot = 129;
    public static final int CardRecGuideInDocBot = 131;
    public static final int CardRecGuideInlist = 125;
    public static final int CardRecGuideNoContent = 126;
    public static final int CardRecGuidePermanent = 127;
    public static final int CardRecGuidePullDown = 132;
    /**
     * CardRedPackage takes 5042, inside the run from 5001 to 5085 that mostly carries CardWap
     * names, so a value range alone does not tell which prefix a code has.
     */
    public static final int CardRedPackage = 5042;
    public static final int CardSearchSuggestion = 66;
    public static final int CardStartAnswer = 1061;
    public static final int CardStockEntrance = 711;
    public static final int CardVerticalCate = 850;
    public static final int CardVerticalCateFavorite = 851;
    /**
     * CardVerticalCate, CardVerticalCateFavorite and CardVerticalManager are 850, 851 and 852,
     * while vertical_channel_card, with a similar word in lowercase, is 147.
     */
    public static final int CardVerticalManager = 852;
    public static final int CardWapAudioList = 5072;
    public static final int CardWapAudioListforMore = 5073;
    /**
     * Most CardWap names sit between 5001 and 5085, yet CardWapShareDialog is 67 and
     * CardWapMoreCommentShows and CardWapOccupyComment are 1064 and 1065. A test of membership in
     * this family by comparing against 5001 to 5085 would therefore miss those three and catch
     * other names such as Web_Feeds at 5061.
     */
    public static final int CardWapBottom = 5002;
    public static final int CardWapChannel = 5022;
    public static final int CardWapClickComment = 5036;
    public static final int CardWapCreateChannel = 5018;
    public static final int CardWapDirectBackApp = 5085;
    public static final int CardWapDislike = 5033;
    public static final int CardWapDocApp = 5035;
    public static final int CardWapDocList = 5003;
    public static final int CardWapDocument = 5010;
    public static final int CardWapDownloadGuide = 5034;
    public static final int CardWapDownloadNow = 5039;
    public static final int CardWapFavorite = 5050;
    public static final int CardWapFetchMore = 5038;
    public static final int CardWapFollowImedia = 5041;
    public static final int CardWapHotSearchChn = 5059;
    public static final int CardWapImedia = 5005;
    public static final int CardWapInvitation = 5079;
    public static final int CardWapJoke = 5047;
    public static final int CardWapKeyword = 5006;
    public static final int CardWapLeshiAdArea = 5043;
    public static final int CardWapLongTermDoc = 5056;
    public static final int CardWapMeiyouAdArea = 5044;
    public static final int CardWapMoreChannel = 5019;
    /**
     * CardWapMoreCommentShows (1064), CardWapMoreComments (5014), CardMoreComment (1070) and
     * cardmore_comment (150) have close names but four different values. Swapping one for another
     * still compiles and only yields a different int.
     */
    public static final int CardWapMoreCommentShows = 1064;
    public static final int CardWapMoreComments = 5014;
    public static final int CardWapMoreContents = 5049;
    public static final int CardWapOccupyComment = 1065;
    public static final int CardWapOpenAppforFavorite = 5071;
    public static final int CardWapOpenAppforListen = 5070;
    public static final int CardWapOpenAppforMore = 5060;
    public static final int CardWapPicture = 5030;
    public static final int CardWapPictureGallery = 5020;
    public static final int CardWapPopularChannel = 5040;
    public static final int CardWapPopularDoc = 5046;
    public static final int CardWapPopularVideo = 5048;
    public static final int CardWapRecommendAudioAlbum = 5074;
    public static final int CardWapRelateChn = 5007;
    public static final int CardWapRelateChnDoc = 5037;
    public static final int CardWapRelateChnInList = 5058;
    public static final int CardWapRelatedDoc = 5021;
    public static final int CardWapRelatedDocApp = 5015;
    public static final int CardWapRelatedDocAppAll = 5031;
    /**
     * CardWapRelatedDocBannerA, B and C hold 5027, 5028 and 5029, one of the few places where
     * letter order and value order agree.
     */
    public static final int CardWapRelatedDocBannerA = 5027;
    public static final int CardWapRelatedDocBannerB = 5028;
    public static final int CardWapRelatedDocBannerC = 5029;
    public static final int CardWapReplyComment = 5013;
    public static final int CardWapReplyDoc = 5016;
    public static final int CardWapShare = 5075;
    /**
     * CardWapShareDialog is 67, while CardWapShare on the line before is 5075; the shared prefix
     * says nothing about how close the codes are.
     */
    public static final int CardWapShareDialog = 67;
    public static final int CardWapSource = 5004;
    public static final int CardWapTemplate = 5080;
    /**
     * CardWapTestA and CardWapTestB are the consecutive values 5008 and 5009.
     */
    public static final int CardWapTestA = 5008;
    public static final int CardWapTestB = 5009;
    /**
     * CardWapTop is 5001, CardWapTopA and TopB follow at 5011 and 5012, and TopC to TopF jump to
     * 5023 through 5026. The letters climb with the values, but because of the gap TopB plus one
     * is 5013, which is CardWapReplyComment, not TopC.
     */
    public static final int CardWapTop = 5001;
    public static final int CardWapTopA = 5011;
    public static final int CardWapTopB = 5012;
    public static final int CardWapTopC = 5023;
    public static final int CardWapTopD = 5024;
    public static final int CardWapTopE = 5025;
    public static final int CardWapTopF = 5026;
    public static final int CardWapVideoDownload = 5017;
    public static final int CardWapVideoDynamicComment = 5057;
    public static final int CardWapWapYsdaquanVideo = 5055;
    public static final int CardWapWatchVideoApp = 5032;
    public static final int CardWapWifiCompanionAdArea = 5045;
    public static final int CardWapYsdaquanChannel = 5054;
    public static final int CardWapYsdaquanChannelLogo = 5053;
    public static final int CardWapYsdaquanHot = 5052;
    public static final int CardWapYsdaquanRelated = 5051;
    public static final int CardYoukuMovie = 213;
    public static final int CardYoukuSerial = 214;
    public static final int CardYoukuShows = 215;
    public static final int Card_Ad_Audio = 1055;
    public static final int Card_TopNews_Audio = 1056;
    /**
     * Cardsharevedio (6627) is declared after Card_TopNews_Audio because a lowercase s follows the
     * underscore in character order; its value sits next to CardHotshare's 6626.
     */
    public static final int Cardsharevedio = 6627;
    public static final int ContentBack = 144;
    public static final int CumulativePointsBanner = 832;
    public static final int CumulativePointsGet = 831;
    /**
     * Dislike_BLOCK (136) and CardWapDislike (5033) share a word but not a range. The mixed case
     * in Dislike_BLOCK is part of the identifier and must be written exactly, since Java names are
     * case-sensitive.
     */
    public static final int Dislike_BLOCK = 136;
    public static final int Doc_Unfold = 1301;
    /**
     * Double_speed holds 6665, Suspended_Doublespeed 6677 and VideoImmersed_Share_MultipleSpeed
     * 6698: three separate codes whose names all mention speed.
     */
    public static final int Double_speed = 6665;
    public static final int EmotionComment_Pic = 6518;
    public static final int FollowTheme = 1015;
    public static final int GPS_authorization = 6513;
    public static final int GoodsCard = 6540;
    public static final int GotoHeroInformation = 1036;
    public static final int GotoHeroManagement = 1035;
    public static final int GotoRankChoose = 1038;
    public static final int GroupAppChnsHeaderView = 53;
    public static final int GroupChnsHeaderView = 54;
    /**
     * HOS_OpenAPP (6638), HOS_PushCenter (6640) and HOS_ViewMoreNews (6637) use an uppercase
     * prefix, while hos_privacy_popup_card through hos_last_add_popup_card use lowercase and hold
     * 6646 to 6650. Java treats the two prefixes as unrelated text, and 6639, between the
     * uppercase codes, belongs to audio_group_card.
     */
    public static final int HOS_OpenAPP = 6638;
    public static final int HOS_PushCenter = 6640;
    public static final int HOS_ViewMoreNews = 6637;
    public static final int HeadPictureCard = 2002;
    public static final int Home_Setting = 1059;
    public static final int Last_Play = 6683;
    public static final int ListNaviTabCardView = 402;
    public static final int MIUINotificationImportantGuide = 1027;
    public static final int ManageJokes = 86;
    public static final int ManpowerServing = 5081;
    public static final int Medal_Card = 6535;
    /**
     * MessageNotification at 1000 opens a run in which every value up to 1076 (card_follow_guide)
     * is taken, 77 codes mixing both cases and many prefixes, so any new code picked between those
     * bounds would duplicate an existing one.
     */
    public static final int MessageNotification = 1000;
    public static final int More_Function = 1058;
    public static final int MyFavorite = 2001;
    public static final int MyFollow = 1017;
    public static final int MyLatest = 1018;
    public static final int NaviCategoryActivity_Audio_playback = 6688;
    /**
     * Next (6670), Next_paragraph (6669), Next_Play (6682) and Suspended_Next (6676) are four
     * distinct codes. The opposite controls sit beside the first two in value, so 6668 to 6671 run
     * the_preceding_paragraph, Next_paragraph, Next, the_previous.
     */
    public static final int Next = 6670;
    public static final int Next_Play = 6682;
    public static final int Next_paragraph = 6669;
    public static final int OutsideNewsDialog = 1029;
    public static final int PageNewsActivity_Playbutton = 6672;
    public static final int PaikeNavigationCard = 6563;
    /**
     * PlayList at 6663 lies in a run where every value from 6662 (View_original_text) to 6688
     * (NaviCategoryActivity_Audio_playback) is taken, 27 codes in all. The run is split across the
     * uppercase and lowercase parts of the list: at_regular_time (6664) and
     * the_preceding_paragraph (6668) belong to it too.
     */
    public static final int PlayList = 6663;
    public static final int Play_current_news = 6681;
    public static final int Player_floating_window = 6674;
    /**
     * Every value from 831 to 841 is taken: CumulativePointsGet 831, CumulativePointsBanner 832,
     * PointsExchange 833, PointsTasksReading, Watch and Share 834 to 836, PointsExchangeGoods 837,
     * PointsExchangeMall 838, ProfileCard 839, PointsTasksComment 840 and SelectNow 841.
     * ProfileCard therefore interrupts the Points names by value.
     */
    public static final int PointsExchange = 833;
    public static final int PointsExchangeGoods = 837;
    public static final int PointsExchangeMall = 838;
    public static final int PointsTasksComment = 840;
    public static final int PointsTasksReading = 834;
    public static final int PointsTasksShare = 836;
    public static final int PointsTasksWatch = 835;
    public static final int ProfileCard = 839;
    public static final int Progress_bar = 6667;
    public static final int PublishJokes = 85;
    public static final int PublishTheme = 1016;
    /**
     * PushDialogNew (1024) is one of several push dialog codes spread across the value space:
     * closePushDialog is 78, openPushDialog 79, newuserOpenPushDialog 1005 and reopenPushDialog
     * 6514. Finding all of them means searching by name, not by range.
     */
    public static final int PushDialogNew = 1024;
    public static final int Quick_message_playbackbutton = 6673;
    public static final int Recommend = 2003;
    public static final int SearchMicroVideoCard = 210;
    public static final int SearchTopicCard = 6661;
    public static final int SelectNow = 841;
    /**
     * The three ShiXunMoShi names hold the consecutive values 6690, 6691 and 6692, directly after
     * collection_card at 6689.
     */
    public static final int ShiXunMoShi_HomePage_dialog = 6690;
    public static final int ShiXunMoShi_HomePage_oprnBTN = 6691;
    public static final int ShiXunMoShi_ProfilePage_ToggleBTN = 6692;
    public static final int ShortVideoImmersive_widget = 1054;
    public static final int SportsLoad = 450;
    public static final int SquareBanner = 5076;
    public static final int SquareHotTalk = 5077;
    public static final int SquareTalk = 5078;
    public static final int SubscribeCard = 134;
    public static final int Supplemental_Interests_Card = 6521;
    /**
     * The Suspended names occupy 6675 to 6680 and then 6684 and 6685, with Play_current_news,
     * Next_Play and Last_Play (6681 to 6683) between the two groups; name order lists
     * Suspended_Close (6678) first.
     */
    public static final int Suspended_Close = 6678;
    public static final int Suspended_Doublespeed = 6677;
    public static final int Suspended_Next = 6676;
    public static final int Suspended_Pause = 6684;
    public static final int Suspended_Play = 6685;
    public static final int Suspended_Player = 6679;
    public static final int Suspended_expand = 6675;
    public static final int Suspended_theoriginal = 6680;
    public static final int SwitchHero = 1034;
    /**
     * VideoDownloadGuide (1062) and CardWapVideoDownload (5017) use the same words but hold values
     * more than three thousand apart.
     */
    public static final int VideoDownloadGuide = 1062;
    public static final int VideoImmersed_Share = 6697;
    public static final int VideoImmersed_Share_MultipleSpeed = 6698;
    public static final int View_original_text = 6662;
    public static final int WEIBO_STAR = 94;
    public static final int Web_Feeds = 5061;
    public static final int Web_Hot_News = 5062;
    public static final int Web_Hot_Videos = 5063;
    /**
     * The eight YdWealth names fill 1006 to 1013 without gaps. Sorted by name, Gohomepage (1008)
     * comes first and OpenRedpacket (1007) last, so position here gives no hint of the number.
     */
    public static final int YdWealthGohomepage = 1008;
    public static final int YdWealthGooninvite = 1009;
    public static final int YdWealthInduce = 1013;
    public static final int YdWealthInvite = 1006;
    public static final int YdWealthNewuser = 1010;
    public static final int YdWealthNewuserGiveup = 1012;
    public static final int YdWealthNewuserGoon = 1011;
    public static final int YdWealthOpenRedpacket = 1007;
    /**
     * From here on every name starts with a lowercase letter and so sorts after all uppercase
     * ones. The values restart anywhere: activity_expired_card is 6594 and aggregate_card on the
     * next line is 716.
     */
    public static final int activity_expired_card = 6594;
    public static final int aggregate_card = 716;
    public static final int amazing_comments = 1047;
    public static final int anti_ambiguity = 37;
    public static final int appcard = 47;
    public static final int appcard_view = 55;
    public static final int appcard_with_news = 61;
    public static final int at_regular_time = 6664;
    /**
     * audio is 31. audio_related and audio_recommed take 101 and 102, audio_navibarhome_top
     * through audio_recently_listened fill 1201 to 1208 with no gap, and audio_tab_classification
     * stands apart at 6643, so the audio prefix spans several unrelated ranges.
     */
    public static final int audio = 31;
    public static final int audio_banner = 1204;
    public static final int audio_classification = 1203;
    public static final int audio_create_channel = 1202;
    public static final int audio_enter_fm = 106;
    public static final int audio_feeds = 1207;
    public static final int audio_group_card = 6639;
    public static final int audio_hot_boutique = 1205;
    public static final int audio_navibarhome_top = 1201;
    public static final int audio_player_content = 114;
    public static final int audio_recently_listened = 1208;
    public static final int audio_recommed = 102;
    public static final int audio_related = 101;
    public static final int audio_slides_manual = 1206;
    public static final int audio_tab_classification = 6643;
    public static final int authority_card = 6549;
    public static final int baike = 25;
    public static final int beauty = 59;
    public static final int beauty_content = 111;
    public static final int best_answers = 1025;
    public static final int billboard_recommend = 720;
    public static final int blank_guide_card = 6042;
    public static final int boiling_point_comment_card = 6565;
    public static final int bottom_data_card = 1073;
    public static final int bottom_operation_card = 6035;
    public static final int browse_info_card = 6574;
    public static final int bulk_commodity_trade_info = 1048;
    public static final int buy_necklace_card = 6533;
    /**
     * cancel_choice (903) and confirm_choice (904) belong to the run from 900 to 910, bounded by
     * turntable_spin and turntable_bunner, in which every value is taken.
     */
    public static final int cancel_choice = 903;
    public static final int car_card = 6620;
    public static final int car_quoted_price = 77;
    /**
     * card58 is 29. The digits in a name are part of the identifier and do not give its value, a
     * pattern repeated by the news_ names and the select_ coin names.
     */
    public static final int card58 = 29;
    /**
     * cardUnknown is the only constant here with the value 0. Zero is also the default of any int
     * field or array element that was never assigned, so such a slot compares equal to
     * cardUnknown.
     */
    public static final int cardUnknown = 0;
    public static final int card_finish_button = 6041;
    public static final int card_follow_guide = 1076;
    public static final int card_immersedvideo_desc = 123;
    public static final int card_input_invitation_code = 5082;
    public static final int card_more_content = 1067;
    /**
     * card_private_letter at 732 closes a run in which each value from 701 to 732 is taken,
     * starting with wemedia_profile_pinfo at 701.
     */
    public static final int card_private_letter = 732;
    public static final int card_quick_comment = 6520;
    public static final int card_red_packet = 6039;
    public static final int card_reward = 145;
    public static final int card_screenshot = 119;
    public static final int card_share = 115;
    public static final int card_skip_button = 6040;
    public static final int card_subscribed_wemedia = 1075;
    public static final int card_switch_location = 137;
    public static final int card_tv_live = 120;
    public static final int card_tv_livemore = 121;
    public static final int card_tv_migu = 1500;
    public static final int card_video_collection = 6517;
    public static final int card_wemedia = 6515;
    public static final int card_widget_bottom = 116;
    /**
     * cardmore_popup, cardmore_comment, cardmore_news and cardmore_news_flash take 149 to 152, but
     * name order lists the comment code (150) first and the popup code (149) last.
     */
    public static final int cardmore_comment = 150;
    public static final int cardmore_news = 151;
    public static final int cardmore_news_flash = 152;
    public static final int cardmore_popup = 149;
    public static final int cash_collection_card = 6569;
    public static final int cash_on_time_card = 6584;
    public static final int cash_on_time_continue_card = 6585;
    public static final int cashout_card = 6573;
    public static final int catch_goods_card = 6052;
    public static final int champion_navigation = 505;
    public static final int channel_card = 73;
    public static final int channel_matrix_card = 730;
    public static final int channelgroup = 1022;
    public static final int channellist = 15;
    public static final int check_in_card = 6557;
    public static final int choose_location_card = 1052;
    public static final int choose_package = 706;
    public static final int choose_theme_card = 1053;
    public static final int city_activity = 117;
    public static final int clickRelatedChannel = 1021;
    public static final int closePushDialog = 78;
    public static final int coin_card = 6004;
    public static final int collection_card = 6689;
    public static final int column = 50;
    public static final int comic_banner = 5064;
    public static final int comic_feeds = 5066;
    public static final int comic_slides_manual = 5065;
    public static final int command_copy_card = 6053;
    public static final int comment = 113;
    public static final int comment_logo_card = 6538;
    public static final int common_func_cash_task_card = 6621;
    public static final int community_rocket_card = 6023;
    public static final int complete_content_customize_card = 6612;
    public static final int confirm_choice = 904;
    public static final int content_customize_card = 6603;
    public static final int continus_earn_money_card = 6532;
    public static final int copy_password_card = 6572;
    public static final int dazhongdianping = 1043;
    public static final int detail_doc_rocket_card = 6007;
    public static final int discover_list = 2000;
    /**
     * draw_browser_daily (5501) and draw_browser_7days (5502) follow sign_in_browser (5500) by
     * value, but its name places sign_in_browser much further down.
     */
    public static final int draw_browser_7days = 5502;
    public static final int draw_browser_daily = 5501;
    public static final int draw_lots_again_card = 6045;
    public static final int draw_lots_card = 6044;
    public static final int duanneirong = 1033;
    public static final int earn_coins = 908;
    public static final int encourage_bind_wx_card = 6617;
    public static final int encourage_cashout_confirm_card = 6618;
    /**
     * The encourage_ names span 6608 to 6618, but 6612 and 6613 inside that span belong to
     * complete_content_customize_card and push_authority_card, so a range check would not match
     * the prefix exactly.
     */
    public static final int encourage_newuser_guide_card = 6611;
    public static final int encourage_read_ad_card = 6614;
    public static final int encourage_redpacket_card = 6609;
    public static final int encourage_redpacket_success_card = 6610;
    public static final int encourage_signin_ad_card = 6616;
    public static final int encourage_signin_card = 6615;
    public static final int encourage_task_center_entrance_card = 6608;
    public static final int enter_audiochannel_card = 6634;
    public static final int entrance_v2_card = 6536;
    public static final int epidemic_popup = 1071;
    public static final int epidemic_topic_card = 146;
    public static final int epidemic_type_card = 1074;
    public static final int excitation_buoy_card = 6504;
    public static final int excitation_card = 6507;
    public static final int externalsearch = 26;
    public static final int feature_browser = 23;
    public static final int feature_explore = 21;
    public static final int feature_group = 22;
    /**
     * feed_rocket_card (6006) and detail_doc_rocket_card (6007) are adjacent values, while
     * topic_rocket_card, community_rocket_card and rocket_card take 6022, 6023 and 6024.
     */
    public static final int feed_rocket_card = 6006;
    public static final int fenda = 75;
    public static final int fenghuangtv_chinese = 83;
    public static final int fenghuangtv_news = 82;
    public static final int firecracker_card = 6556;
    public static final int firecracker_icon_card = 6559;
    public static final int floatingDlg = 58;
    public static final int floating_ad_card = 6619;
    public static final int focusmore_card = 723;
    public static final int focuson_channel = 724;
    public static final int forum = 36;
    public static final int gallery = 51;
    public static final int gallerylist = 606;
    public static final int get_reward_card = 6525;
    public static final int gif = 90;
    public static final int glory_secondary_channel = 1030;
    public static final int god_comment = 1001;
    public static final int goldcoin_tab_card = 6622;
    public static final int governAffair_newslist = 84;
    public static final int gps_location_card = 6037;
    public static final int group_channel_edit_rec_chns = 401;
    public static final int guessmore_newslist = 17;
    /**
     * guide_insight_card and its four test variants take 6652 to 6656. Name order puts test_lhz
     * (6655) and test_lhz_01 (6656) before test_ljn (6654), because h sorts before j.
     */
    public static final int guide_insight_card = 6652;
    public static final int guide_insight_card_test = 6653;
    public static final int guide_insight_card_test_lhz = 6655;
    public static final int guide_insight_card_test_lhz_01 = 6656;
    public static final int guide_insight_card_test_ljn = 6654;
    public static final int h5_red_packet_entrance_card = 6598;
    public static final int help_card = 6591;
    public static final int help_red_packet_entrance_card = 6590;
    public static final int help_second_card = 6592;
    public static final int help_success_card = 6593;
    public static final int hisfocus_topic_card = 6049;
    public static final int history_location_card = 6038;
    public static final int hos_active_popup_card = 6647;
    public static final int hos_add_popup_card = 6648;
    public static final int hos_last_add_popup_card = 6650;
    public static final int hos_not_add_popup_card = 6649;
    public static final int hos_privacy_popup_card = 6646;
    public static final int hot_billboard_enter_card = 6055;
    public static final int hot_book_list = 93;
    public static final int hot_event_card = 6641;
    public static final int hot_push_card = 6011;
    public static final int hot_video_card = 6642;
    public static final int hotlist_discuss_card = 6567;
    public static final int hotlist_module_card = 6568;
    public static final int hotspot_logo_card = 6596;
    public static final int hotspot_tab_tips_card = 6595;
    public static final int hours_revelations_card = 6564;
    public static final int important_news = 80;
    public static final int inactive_return_reward_card = 6624;
    public static final int incentive_card = 6644;
    public static final int individualstock = 30;
    public static final int input_stock = 89;
    public static final int insight_doc_card = 6645;
    public static final int insight_guide_bubble_card = 6651;
    public static final int intercept_card = 6539;
    public static final int interest_graph_content = 109;
    public static final int interest_navigation = 35;
    public static final int internetFlash_newslist = 1045;
    public static final int invitation_score = 72;
    public static final int invite_card = 6509;
    public static final int invite_landing_card = 6510;
    public static final int involve_topic_card = 6021;
    public static final int itinerary = 42;
    public static final int jike = 1032;
    public static final int joke = 41;
    public static final int joke_content = 110;
    public static final int kingglory_level = 1042;
    public static final int knowledge = 45;
    public static final int kuwomusic_daily_recommend = 100;
    public static final int kuwomusic_personal_fm = 99;
    public static final int landing_card = 6505;
    public static final int listquestion = 19;
    /**
     * loacl_wallet_detail_card (6012) and local_wallet_detail_card (6016) differ only in the order
     * of two letters but hold different values, so the exact spelling decides which number a
     * caller gets.
     */
    public static final int loacl_wallet_detail_card = 6012;
    public static final int local_activity_card = 6029;
    public static final int local_balance_detail_card = 6013;
    public static final int local_coin_withdraw_card = 6014;
    public static final int local_epidemic_data_card = 1068;
    public static final int local_map_card = 6010;
    public static final int local_navigation = 6002;
    public static final int local_newslist = 6003;
    public static final int local_small_change_card = 6015;
    public static final int local_treasure_card = 6009;
    public static final int local_wallet_detail_card = 6016;
    public static final int location_card = 6000;
    public static final int lock_screen_card = 148;
    public static final int lockscreen_recomendation = 6541;
    public static final int lockscreen_recomendation_card = 6543;
    public static final int lockscreen_recomendation_switch = 6542;
    public static final int login_remind_card = 6550;
    public static final int logincard_home = 68;
    public static final int loginpopup_view_card = 6523;
    public static final int lucky_card = 6558;
    public static final int manegment_card = 722;
    public static final int mcn_recommend_card = 717;
    /**
     * medal_newlist (6628) and Medal_Card (6535) share a word in different case and are separate
     * values.
     */
    public static final int medal_newlist = 6628;
    public static final int media_history = 6512;
    public static final int mediasource_top = 124;
    public static final int menu_card = 6554;
    public static final int micro_lunbo_card = 6623;
    public static final int million_logo_card = 6530;
    public static final int million_red_packets_card = 6582;
    public static final int million_red_packets_cash_card = 6583;
    public static final int millionhero_question = 1046;
    public static final int more_activities_card = 6575;
    public static final int more_audio = 76;
    public static final int more_opportunity_card = 6560;
    public static final int most_concern_card = 721;
    public static final int movie_description = 604;
    public static final int movie_meta = 603;
    public static final int movie_navigation = 601;
    public static final int movie_review = 602;
    public static final int music_card = 48;
    public static final int my_cash_card = 6602;
    public static final int my_channels = 400;
    public static final int my_signin_card = 6503;
    public static final int myfocus_topic_card = 6048;
    /**
     * The fourteen news_ names fill 1 to 14, and no suffix equals its value. Counting up from 1,
     * the suffixes run 0, 1, 2, 3, 41, 43, 47, 48, 4, 5, 6, 10, 20, 30, so news_41 is 5 and news_4
     * is 9.
     */
    public static final int news_0 = 1;
    public static final int news_1 = 2;
    public static final int news_10 = 12;
    public static final int news_2 = 3;
    public static final int news_20 = 13;
    public static final int news_3 = 4;
    public static final int news_30 = 14;
    /**
     * news_4 (9) is declared between news_30 (14) and news_41 (5) because its name sorts there,
     * which shows how far declaration order drifts from value order.
     */
    public static final int news_4 = 9;
    public static final int news_41 = 5;
    public static final int news_43 = 6;
    public static final int news_47 = 7;
    public static final int news_48 = 8;
    public static final int news_5 = 10;
    public static final int news_6 = 11;
    public static final int news_source = 108;
    public static final int news_tag = 303;
    public static final int newslist = 16;
    public static final int newuserOpenPushDialog = 1005;
    public static final int newuser_logincard = 1028;
    public static final int night_mode = 6546;
    public static final int no_pic_mode = 69;
    public static final int nologinpopup_view_card = 6522;
    public static final int normal_doc_card = 6032;
    public static final int official_red_packet_card = 6587;
    /**
     * The olympic_ names fall into two separate ranges, 500 to 504 and 6629 to 6636. The 505 next
     * to the first range belongs to champion_navigation, and 6634 inside the second belongs to
     * enter_audiochannel_card.
     */
    public static final int olympic_chain = 6629;
    public static final int olympic_china_project = 6630;
    public static final int olympic_gold = 503;
    public static final int olympic_gold_project = 6632;
    public static final int olympic_navigation = 502;
    public static final int olympic_news_flash_card = 6633;
    public static final int olympic_newslist = 501;
    public static final int olympic_schedule_card = 6636;
    public static final int olympic_tally = 500;
    public static final int olympic_thumbup = 504;
    public static final int olympic_total_project = 6631;
    public static final int openPushDialog = 79;
    public static final int open_personal_recommend = 6544;
    public static final int outside_comment_card = 6051;
    public static final int page_exception_card = 6577;
    public static final int page_local_collect_prize_card = 6019;
    public static final int page_local_period_prize_card = 6018;
    public static final int page_local_pushed_card = 6017;
    public static final int paid_audio = 95;
    public static final int paid_audio_banner = 96;
    public static final int personal_recommend = 6545;
    public static final int pick_comment_card = 6537;
    public static final int picture = 24;
    public static final int picture_gallery = 71;
    public static final int play_get_gold_card = 6604;
    public static final int pneumonia_card = 6555;
    public static final int pneumonia_info_list = 6562;
    public static final int pneumonia_new_info = 6561;
    public static final int portrait_collection_card = 6524;
    public static final int pos_reward_card = 6526;
    public static final int privacy_card = 6547;
    public static final int privacy_second_card = 6548;
    /**
     * privacy_second_card is 6548 and privacy_seconde_card is 6551: two separate codes whose names
     * differ by one letter, with privacy_card at 6547 and login_remind_card at 6550 around them.
     */
    public static final int privacy_seconde_card = 6551;
    public static final int profile_icon_activity_widget = 5083;
    public static final int publish_receive_red_packet_card = 6036;
    public static final int push_authority_card = 6613;
    public static final int push_document_top_card = 6025;
    public static final int push_history_popup = 1072;
    public static final int qa = 33;
    public static final int qalist = 32;
    public static final int rapport_process_card = 6527;
    /**
     * readingbook at 153 tops a run in which every value from 0 to 153 is taken, so any number
     * picked from that range for a new name would duplicate one already declared.
     */
    public static final int readingbook = 153;
    public static final int receive_popups_card = 6506;
    public static final int recommed_chn_no_search_result = 204;
    /**
     * The recommend_appcard names take 56, 57, 60, 62 and 65, interleaved by value with
     * appcard_view (55), appcard_with_news (61) and other names such as floatingDlg (58) and
     * beauty (59).
     */
    public static final int recommend_appcard = 56;
    public static final int recommend_appcard_add_newslike = 65;
    public static final int recommend_appcard_view = 57;
    public static final int recommend_appcard_view_left = 60;
    public static final int recommend_appcard_view_newslike = 62;
    public static final int recommend_channellist = 34;
    public static final int recommend_media_list = 731;
    public static final int recommend_yidianhao_list = 715;
    public static final int red_envelope_home = 70;
    public static final int red_packet_active_card = 6030;
    /**
     * red_packet_entrance_card (6586), help_red_packet_entrance_card (6590) and
     * h5_red_packet_entrance_card (6598) end with the same words but are three different codes,
     * declared far apart because of their first words.
     */
    public static final int red_packet_entrance_card = 6586;
    public static final int red_packet_news_card = 6027;
    public static final int red_packet_topic_avtive_banner = 6034;
    public static final int refresh_position = 38;
    public static final int relatedArticleList = 1003;
    public static final int related_channel_news = 105;
    public static final int related_news = 104;
    public static final int related_videos = 122;
    public static final int relaunch_card = 6576;
    public static final int remind_itinerary = 88;
    public static final int reopenPushDialog = 6514;
    public static final int return_bonus_module_card = 6625;
    public static final int revelations_logo_card = 6566;
    public static final int rocket_card = 6024;
    public static final int save_picture_card = 6043;
    public static final int scroll_banner = 6001;
    public static final int search_bar_buttion = 205;
    public static final int search_card_wemedia = 714;
    public static final int search_navigation = 1020;
    /**
     * The search page and suggestion names fill 200 to 212, with SearchMicroVideoCard taking 210
     * among them; one more search_sug_ name sits outside that run, at 1004.
     */
    public static final int search_page_historial_queries = 201;
    public static final int search_page_hot_channels = 202;
    public static final int search_page_hot_keywords = 203;
    public static final int search_page_more_hot_keywords = 211;
    public static final int search_page_search_btn = 200;
    public static final int search_page_theme_channels = 212;
    public static final int search_result_guidance = 1019;
    public static final int search_result_view = 302;
    public static final int search_sug_baidu = 207;
    public static final int search_sug_channel = 209;
    public static final int search_sug_key = 206;
    public static final int search_sug_toutiao = 1004;
    public static final int search_sug_wemedia = 208;
    public static final int searchchannellist = 27;
    public static final int searchlist = 20;
    public static final int second_drainage = 6660;
    public static final int secondary_navigation_card = 6028;
    /**
     * select_50_coins, select_100_coins and select_200_coins are 905, 906 and 907, one apart each,
     * so the amount in a name cannot be turned into its code by arithmetic.
     */
    public static final int select_100_coins = 906;
    public static final int select_200_coins = 907;
    public static final int select_50_coins = 905;
    public static final int shake_card = 6579;
    public static final int shake_cash_card = 6580;
    public static final int shake_share_card = 6581;
    public static final int shake_share_red_packets_card = 6599;
    public static final int share_friends_card = 6571;
    public static final int share_revenue_card = 6033;
    public static final int shop_meituan = 139;
    public static final int sign_in_browser = 5500;
    public static final int sign_in_card = 6008;
    public static final int sign_in_million_card = 6528;
    public static final int site_label_card = 6050;
    public static final int small_video_card = 719;
    public static final int small_weather = 81;
    public static final int spin_again = 902;
    public static final int sports_matchlist = 44;
    public static final int sports_matchlives = 1002;
    public static final int start_draw_lots_card = 6046;
    public static final int static_extend = 1044;
    public static final int stock_list = 74;
    public static final int stockindex = 28;
    public static final int sub_floating_bar = 301;
    public static final int switch_hero_cardl = 1031;
    public static final int task_card = 6529;
    public static final int teardown_card = 6508;
    public static final int the_preceding_paragraph = 6668;
    public static final int the_previous = 6671;
    /**
     * theme is 1014, with FollowTheme and PublishTheme at 1015 and 1016. theme_channel_banner,
     * theme_channel_list and theme_channel take 1039, 1040 and 1041, so here the longest name has
     * the lowest value.
     */
    public static final int theme = 1014;
    public static final int theme_aggregate = 1051;
    public static final int theme_channel = 1041;
    public static final int theme_channel_banner = 1039;
    public static final int theme_channel_list = 1040;
    public static final int theme_daily_card = 6597;
    public static final int theme_special_topic = 1049;
    public static final int three_brothers_red_packets_card = 6600;
    public static final int three_brothers_share_success_card = 6601;
    public static final int title_sub_link = 1066;
    public static final int to_invite_card = 6607;
    public static final int to_read_card = 6605;
    public static final int tomorrow_weather = 87;
    public static final int top_channel_list = 52;
    public static final int top_topic_label_card = 6031;
    /**
     * The top..._card names take 725 to 729 (topvideo 725, topnotice 726, topgovernment 727,
     * topnews 728, toppicture 729), all within the 701 to 732 run.
     */
    public static final int topgovernment_card = 727;
    public static final int topic_label_card = 6020;
    public static final int topic_rocket_card = 6022;
    public static final int topic_search_frame_card = 6047;
    public static final int topic_theme_card = 6026;
    public static final int topnews_card = 728;
    public static final int topnotice_card = 726;
    public static final int toppicture_card = 729;
    public static final int topvideo_card = 725;
    public static final int transfer_into_myWallet = 909;
    public static final int treasure_chest_card = 6606;
    public static final int treasure_million_card = 6534;
    public static final int turntable_bunner = 910;
    public static final int turntable_my_prize = 901;
    public static final int turntable_spin = 900;
    public static final int tweet = 97;
    public static final int tweet_picture = 98;
    public static final int ugc_publish_entrance_card = 6056;
    public static final int update_card = 6552;
    public static final int update_forced_card = 6553;
    public static final int update_version_card = 1069;
    public static final int upload_picture_card = 5084;
    public static final int vertical_channel_card = 147;
    public static final int video = 40;
    public static final int video_enter_video_channel = 107;
    public static final int video_live = 49;
    public static final int video_recommend = 103;
    public static final int videolist = 605;
    public static final int view_more_medialist = 718;
    public static final int view_more_microvideo = 1060;
    public static final int vote_forhim_card = 6054;
    /**
     * The 29 wc_ names fill every value from 800 to 828, from wc_entrance_card at 800 to
     * wc_game_get_coupons_card at 828, but name order scatters them across that span.
     */
    public static final int wc_ads_entrance_card = 810;
    public static final int wc_change_home_team_card = 814;
    public static final int wc_choose_team_card = 802;
    public static final int wc_entrance_card = 800;
    public static final int wc_exit_team_choice_card = 801;
    public static final int wc_finish_team_choice_card = 803;
    public static final int wc_gallary_entrance_card = 807;
    public static final int wc_game_askhelp_card = 822;
    public static final int wc_game_card = 819;
    public static final int wc_game_download_card = 825;
    public static final int wc_game_get_coupons_card = 828;
    public static final int wc_game_guess_card = 815;
    public static final int wc_game_guess_entrance_card = 804;
    public static final int wc_game_guess_result_card = 820;
    public static final int wc_game_help_card = 823;
    public static final int wc_game_invite_card = 821;
    public static final int wc_game_live_chat_card = 816;
    public static final int wc_game_live_data_card = 818;
    public static final int wc_game_live_host_card = 817;
    public static final int wc_game_no_coupons_card = 827;
    public static final int wc_game_subject_card = 826;
    public static final int wc_game_video_card = 813;
    public static final int wc_game_video_live_card = 811;
    public static final int wc_home_team_entrance_card = 805;
    public static final int wc_joke_card = 812;
    public static final int wc_newuser_deeplink_card = 824;
    public static final int wc_schedule_result_entrance_card = 808;
    public static final int wc_top_scorer_entrance_card = 809;
    public static final int wc_video_entrance_card = 806;
    public static final int weather = 46;
    public static final int web_content = 112;
    public static final int web_view_discover = 300;
    public static final int weibo = 39;
    public static final int welfare_suicide = 1023;
    public static final int wemedia_card = 6519;
    public static final int wemedia_channel_billboard = 713;
    public static final int wemedia_channel_concern = 708;
    public static final int wemedia_channel_recommend = 709;
    public static final int wemedia_channel_recommendList = 710;
    /**
     * The four wemedia_profile_ names hold 701 to 704 but appear here as 702, 704, 703, 701,
     * because the digit 1 sorts before any letter.
     */
    public static final int wemedia_profile_1info = 702;
    public static final int wemedia_profile_gallery = 704;
    public static final int wemedia_profile_pictures = 703;
    public static final int wemedia_profile_pinfo = 701;
    public static final int wenda = 1026;
    public static final int wholenet_navigation = 43;
    /**
     * withdraw_coin_card (6005) and local_coin_withdraw_card (6014) use the same words in a
     * different order and hold different codes; withdraw_million_card at 6531 is yet another
     * separate value.
     */
    public static final int withdraw_coin_card = 6005;
    public static final int withdraw_million_card = 6531;
    public static final int worldcup_advance_graph_card = 6659;
    /**
     * The three worldcup_ names take 6657, 6658 and 6659, with standings lowest and advance_graph
     * highest, so name order lists them from highest to lowest.
     */
    public static final int worldcup_schedule_card = 6658;
    public static final int worldcup_standings_card = 6657;
    public static final int yesnoquestion = 18;
    public static final int yidianhao_author_name = 118;
    public static final int yidianhao_promotion = 705;
    /**
     * zhibo_video comes last only because of its name; its value 1050 lies between
     * theme_special_topic (1049) and theme_aggregate (1051).
     */
    public static final int zhibo_video = 1050;
}
