/*
 * Holds a block of named int constants, each a public static final field set from a hexadecimal
 * literal, with no methods, no mutable state and no required call order. The names appear in
 * ascending character-code order, and each value is exactly one more than the value before it, so
 * a field's position fixes its number. Every initializer is a constant expression, so Java copies
 * these numbers into each class that reads them at compile time. A changed value here reaches a
 * caller only after that caller is recompiled as well.
 */
package com.wellatro.news;

/**
 * The class is final, so no subclass can add or hide members. No constructor is written, so Java
 * supplies a public no-argument one, though an instance would carry nothing because every field is
 * static. Every field is a compile-time constant with a distinct value, so any set of them can
 * serve as case labels in one switch without a duplicate-label error.
 */
public final class R$id {
  /**
   * The first value, 0x7f0a12ff, sits at the top of its low byte, so the next field shows the
   * carry: 0x7f0a12ff + 1 = 0x7f0a1300. The top byte 0x7f leaves the int sign bit clear, so this
   * value and every later one here is a positive int and passes a greater-than-zero check.
   */
  public static final int toggleContinue=0x7f0a12ff;

  public static final int toggleGuard=0x7f0a1300;

  public static final int toggleHomepageVideoSilentPlay=0x7f0a1301;

  public static final int toggleNoWifiAlert=0x7f0a1302;

  /**
   * A name that is a prefix of another sorts before it, which is why tomorrow (0x7f0a1303) comes
   * just ahead of the tomorrow_weather_ run that starts at 0x7f0a1304.
   */
  public static final int tomorrow=0x7f0a1303;

  /**
   * The tomorrow_weather_ names form an unbroken run of fourteen values, 0x7f0a1304 through
   * 0x7f0a1311, ordered by suffix text, so the air_quality desc, icon and num fields sit in that
   * order.
   */
  public static final int tomorrow_weather_air_quality_desc=0x7f0a1304;

  public static final int tomorrow_weather_air_quality_icon=0x7f0a1305;

  public static final int tomorrow_weather_air_quality_num=0x7f0a1306;

  public static final int tomorrow_weather_bg=0x7f0a1307;

  public static final int tomorrow_weather_desc=0x7f0a1308;

  public static final int tomorrow_weather_icon=0x7f0a1309;

  public static final int tomorrow_weather_limit_desc=0x7f0a130a;

  public static final int tomorrow_weather_limit_num1=0x7f0a130b;

  public static final int tomorrow_weather_limit_num2=0x7f0a130c;

  public static final int tomorrow_weather_loc=0x7f0a130d;

  public static final int tomorrow_weather_loc_icon=0x7f0a130e;

  public static final int tomorrow_weather_sep_line=0x7f0a130f;

  public static final int tomorrow_weather_temp=0x7f0a1310;

  public static final int tomorrow_weather_title=0x7f0a1311;

  /**
   * toobar_label lands after tomorrow_weather_title because the third characters compare 'o' after
   * 'm'. Its spelling differs from the toolbar names below, and a reference must match it exactly
   * or the caller fails to compile rather than picking up a nearby id.
   */
  public static final int toobar_label=0x7f0a1312;

  /**
   * The character '_' (0x5F) orders before 'b' (0x62), so tool_bar_empty_view at 0x7f0a1313
   * precedes toolbar at 0x7f0a1314 even though toolbar is the shorter name.
   */
  public static final int tool_bar_empty_view=0x7f0a1313;

  public static final int toolbar=0x7f0a1314;

  public static final int toolbar_back=0x7f0a1315;

  public static final int toolbar_container=0x7f0a1316;

  public static final int toolbar_container_frame=0x7f0a1317;

  public static final int toolbar_container_ns=0x7f0a1318;

  public static final int toolbar_excitation=0x7f0a1319;

  public static final int toolbar_fullscreen=0x7f0a131a;

  public static final int toolbar_image=0x7f0a131b;

  public static final int toolbar_info=0x7f0a131c;

  public static final int toolbar_info_more_image_view=0x7f0a131d;

  public static final int toolbar_layout=0x7f0a131e;

  public static final int toolbar_layout_out=0x7f0a131f;

  public static final int toolbar_navi_detail=0x7f0a1320;

  public static final int toolbar_tab=0x7f0a1321;

  public static final int toolbar_title=0x7f0a1322;

  public static final int toolbar_top=0x7f0a1323;

  public static final int toolbar_type=0x7f0a1324;

  /**
   * A field's offset from the first value equals its zero-based position: 0x7f0a1325 − 0x7f0a12ff
   * = 0x26 = 38, so top is the 39th constant.
   */
  public static final int top=0x7f0a1325;

  public static final int top1_image=0x7f0a1326;

  public static final int top1_tag=0x7f0a1327;

  public static final int top1_tag_content=0x7f0a1328;

  /**
   * Uppercase letters (0x41 to 0x5A) order before '_' (0x5F), so camelCase names from topDivider
   * through topRightImage all come ahead of top_bar and the other underscore names on the top
   * stem. Looking a name up therefore means checking both blocks.
   */
  public static final int topDivider=0x7f0a1329;

  public static final int topInfo=0x7f0a132a;

  public static final int topLine=0x7f0a132b;

  public static final int topNews=0x7f0a132c;

  public static final int topPanel=0x7f0a132d;

  public static final int topRightImage=0x7f0a132e;

  public static final int top_bar=0x7f0a132f;

  public static final int top_circle=0x7f0a1330;

  public static final int top_comment=0x7f0a1331;

  public static final int top_comment_dialog=0x7f0a1332;

  public static final int top_comment_tag=0x7f0a1333;

  public static final int top_comment_text=0x7f0a1334;

  public static final int top_comment_thumb_up=0x7f0a1335;

  public static final int top_container=0x7f0a1336;

  public static final int top_guide_line=0x7f0a1337;

  public static final int top_icon=0x7f0a1338;

  public static final int top_images=0x7f0a1339;

  public static final int top_layer=0x7f0a133a;

  public static final int top_logo=0x7f0a133b;

  public static final int top_search_bar=0x7f0a133c;

  /**
   * topic follows top_search_bar because at the fourth character 'i' (0x69) orders after '_'
   * (0x5F).
   */
  public static final int topic=0x7f0a133d;

  public static final int topic_doc=0x7f0a133e;

  public static final int toppage_recommend_image=0x7f0a133f;

  public static final int total=0x7f0a1340;

  public static final int total_cash=0x7f0a1341;

  public static final int total_medal_num=0x7f0a1342;

  public static final int total_num=0x7f0a1343;

  public static final int total_tacit=0x7f0a1344;

  public static final int total_time=0x7f0a1345;

  public static final int touch_outside=0x7f0a1346;

  public static final int transitionAlpha=0x7f0a1347;

  public static final int transitionName=0x7f0a1348;

  /**
   * transitionPosition (0x7f0a1349) and transition_position (0x7f0a134f) are separate fields six
   * apart. transitionTransform (0x7f0a134c) and transition_transform (0x7f0a1351) are separate
   * fields five apart. Swapping one spelling for the other still compiles but yields a different
   * number.
   */
  public static final int transitionPosition=0x7f0a1349;

  public static final int transitionToEnd=0x7f0a134a;

  public static final int transitionToStart=0x7f0a134b;

  public static final int transitionTransform=0x7f0a134c;

  /**
   * transition_current_scene follows transitionTransform because '_' orders after every uppercase
   * letter.
   */
  public static final int transition_current_scene=0x7f0a134d;

  public static final int transition_layout_save=0x7f0a134e;

  public static final int transition_position=0x7f0a134f;

  public static final int transition_scene_layoutid_cache=0x7f0a1350;

  public static final int transition_transform=0x7f0a1351;

  /**
   * transitions_container comes after transition_transform because, past the shared stem, 's'
   * (0x73) orders after '_' (0x5F).
   */
  public static final int transitions_container=0x7f0a1352;

  public static final int transparent_bg=0x7f0a1353;

  public static final int triangle=0x7f0a1354;

  public static final int triangle_icon=0x7f0a1355;

  /**
   * trickTempo precedes trickback15sec and the other lowercase continuations, because 'T' (0x54)
   * orders before 'b' (0x62).
   */
  public static final int trickTempo=0x7f0a1356;

  public static final int trickback15sec=0x7f0a1357;

  public static final int trickforward15sec=0x7f0a1358;

  public static final int trickplayer=0x7f0a1359;

  public static final int trickplayerRoot=0x7f0a135a;

  public static final int try_icon=0x7f0a135b;

  /**
   * The spelling ttNativeConatiner stands as written and must be matched exactly by any reference.
   * Its uppercase 'N' places it before the tt_ names that follow.
   */
  public static final int ttNativeConatiner=0x7f0a135c;

  /**
   * The tt_appdownloader_ names run as twelve consecutive values, 0x7f0a135d through 0x7f0a1368,
   * ordered purely by the text of their suffixes.
   */
  public static final int tt_appdownloader_action=0x7f0a135d;

  public static final int tt_appdownloader_desc=0x7f0a135e;

  public static final int tt_appdownloader_download_progress=0x7f0a135f;

  public static final int tt_appdownloader_download_progress_new=0x7f0a1360;

  public static final int tt_appdownloader_download_size=0x7f0a1361;

  public static final int tt_appdownloader_download_status=0x7f0a1362;

  public static final int tt_appdownloader_download_success=0x7f0a1363;

  public static final int tt_appdownloader_download_success_size=0x7f0a1364;

  public static final int tt_appdownloader_download_success_status=0x7f0a1365;

  public static final int tt_appdownloader_download_text=0x7f0a1366;

  public static final int tt_appdownloader_icon=0x7f0a1367;

  public static final int tt_appdownloader_root=0x7f0a1368;

  public static final int tt_id_render_tag=0x7f0a1369;

  public static final int tt_id_root_web_view=0x7f0a136a;

  public static final int tt_install_button=0x7f0a136b;

  public static final int tt_install_desc=0x7f0a136c;

  public static final int tt_install_icon=0x7f0a136d;

  public static final int tt_install_root=0x7f0a136e;

  public static final int tt_install_subtitle=0x7f0a136f;

  public static final int tt_mediation_admob_developer_view_root_tag_key=0x7f0a1370;

  public static final int tt_mediation_admob_developer_view_tag_key=0x7f0a1371;

  public static final int tt_mediation_gdt_developer_view_logo_tag_key=0x7f0a1372;

  public static final int tt_mediation_gdt_developer_view_root_tag_key=0x7f0a1373;

  public static final int tt_mediation_gdt_developer_view_tag_key=0x7f0a1374;

  public static final int tt_mediation_mtg_ad_choice=0x7f0a1375;

  public static final int tt_shake_tag_key=0x7f0a1376;

  public static final int tuwen_live=0x7f0a1377;

  /**
   * The tv camelCase block begins here at 0x7f0a1378 and runs to tvWelcome at 0x7f0a13a6. All of
   * it sits ahead of the tv_ names because uppercase letters order before '_'.
   */
  public static final int tvApprove=0x7f0a1378;

  public static final int tvArea=0x7f0a1379;

  public static final int tvCancel=0x7f0a137a;

  public static final int tvChange=0x7f0a137b;

  public static final int tvChangeAccount=0x7f0a137c;

  public static final int tvChannel=0x7f0a137d;

  public static final int tvConfirm=0x7f0a137e;

  public static final int tvContent=0x7f0a137f;

  public static final int tvDay=0x7f0a1380;

  public static final int tvDesc=0x7f0a1381;

  public static final int tvDescNum=0x7f0a1382;

  public static final int tvDescription=0x7f0a1383;

  public static final int tvEmptyTip=0x7f0a1384;

  public static final int tvFavoriteVideo=0x7f0a1385;

  public static final int tvGetAll=0x7f0a1386;

  public static final int tvGoToDiscover=0x7f0a1387;

  public static final int tvJump=0x7f0a1388;

  public static final int tvLabel=0x7f0a1389;

  public static final int tvMonth=0x7f0a138a;

  public static final int tvMore=0x7f0a138b;

  public static final int tvName=0x7f0a138c;

  public static final int tvNext=0x7f0a138d;

  public static final int tvNextLabel=0x7f0a138e;

  public static final int tvPos=0x7f0a138f;

  public static final int tvPrice=0x7f0a1390;

  public static final int tvRecommendVideo=0x7f0a1391;

  public static final int tvReply1=0x7f0a1392;

  public static final int tvReply2=0x7f0a1393;

  public static final int tvReply3=0x7f0a1394;

  public static final int tvSetting=0x7f0a1395;

  public static final int tvShare=0x7f0a1396;

  public static final int tvSource=0x7f0a1397;

  public static final int tvSubTitle=0x7f0a1398;

  public static final int tvSummary=0x7f0a1399;

  public static final int tvSwitch=0x7f0a139a;

  public static final int tvTag=0x7f0a139b;

  public static final int tvThemeDesc=0x7f0a139c;

  public static final int tvThemeRecommendNum=0x7f0a139d;

  public static final int tvThemeTitle=0x7f0a139e;

  public static final int tvTime=0x7f0a139f;

  public static final int tvTip=0x7f0a13a0;

  public static final int tvTitle=0x7f0a13a1;

  public static final int tvTitleName=0x7f0a13a2;

  public static final int tvType=0x7f0a13a3;

  public static final int tvVideoTitle=0x7f0a13a4;

  public static final int tvWatchNum=0x7f0a13a5;

  public static final int tvWelcome=0x7f0a13a6;

  /**
   * Digits (0x30 to 0x39) order before letters, so tv_1, tv_2 and tv_3 lead the tv_ block. tv_3
   * precedes tv_4002_app_title because '3' orders before '4'.
   */
  public static final int tv_1=0x7f0a13a7;

  public static final int tv_2=0x7f0a13a8;

  public static final int tv_3=0x7f0a13a9;

  /**
   * The tv_4002_ names fill ten consecutive values, 0x7f0a13aa through 0x7f0a13b3, sorted by the
   * text after the shared prefix.
   */
  public static final int tv_4002_app_title=0x7f0a13aa;

  public static final int tv_4002_bottom_btn=0x7f0a13ab;

  public static final int tv_4002_btn_text=0x7f0a13ac;

  public static final int tv_4002_can_close=0x7f0a13ad;

  public static final int tv_4002_congrats=0x7f0a13ae;

  public static final int tv_4002_desc=0x7f0a13af;

  public static final int tv_4002_hint=0x7f0a13b0;

  public static final int tv_4002_remain_time=0x7f0a13b1;

  public static final int tv_4002_subtitle=0x7f0a13b2;

  public static final int tv_4002_title=0x7f0a13b3;

  public static final int tv_ad_app_desc=0x7f0a13b4;

  public static final int tv_ad_app_name=0x7f0a13b5;

  public static final int tv_app_detail=0x7f0a13b6;

  public static final int tv_app_developer=0x7f0a13b7;

  public static final int tv_app_name=0x7f0a13b8;

  public static final int tv_app_privacy=0x7f0a13b9;

  public static final int tv_app_version=0x7f0a13ba;

  public static final int tv_articleCaption=0x7f0a13bb;

  public static final int tv_author=0x7f0a13bc;

  public static final int tv_brand_name=0x7f0a13bd;

  public static final int tv_break_news_item_tag=0x7f0a13be;

  public static final int tv_captcha_refresh=0x7f0a13bf;

  public static final int tv_channel_search_btn=0x7f0a13c0;

  public static final int tv_chaping_cta_a=0x7f0a13c1;

  public static final int tv_chose_pic_video=0x7f0a13c2;

  public static final int tv_chose_picture=0x7f0a13c3;

  public static final int tv_chose_video=0x7f0a13c4;

  public static final int tv_click_tiaoguo=0x7f0a13c5;

  public static final int tv_close_text=0x7f0a13c6;

  /**
   * tv_com_reward_adresss, like tv_confim_desc and tv_confim_title below, keeps its spelling
   * exactly as written, and references must repeat it letter for letter.
   */
  public static final int tv_com_reward_adresss=0x7f0a13c7;

  public static final int tv_com_reward_score_desc=0x7f0a13c8;

  public static final int tv_comment_amount=0x7f0a13c9;

  public static final int tv_confim_desc=0x7f0a13ca;

  public static final int tv_confim_title=0x7f0a13cb;

  public static final int tv_content=0x7f0a13cc;

  public static final int tv_content_1=0x7f0a13cd;

  public static final int tv_content_2=0x7f0a13ce;

  public static final int tv_content_3=0x7f0a13cf;

  public static final int tv_content_text=0x7f0a13d0;

  public static final int tv_continue_text=0x7f0a13d1;

  public static final int tv_copper=0x7f0a13d2;

  public static final int tv_countdown_to_target_page=0x7f0a13d3;

  public static final int tv_country=0x7f0a13d4;

  public static final int tv_cp_cta_desc_a=0x7f0a13d5;

  public static final int tv_cp_cta_desc_b=0x7f0a13d6;

  public static final int tv_cp_install_btn=0x7f0a13d7;

  public static final int tv_desc=0x7f0a13d8;

  public static final int tv_desc_with_image=0x7f0a13d9;

  public static final int tv_desc_without_image=0x7f0a13da;

  public static final int tv_dream_reward_bottom_desc=0x7f0a13db;

  public static final int tv_dream_reward_bottom_name=0x7f0a13dc;

  public static final int tv_dream_reward_close=0x7f0a13dd;

  public static final int tv_dynamic_text=0x7f0a13de;

  public static final int tv_emotion_gif_desc=0x7f0a13df;

  public static final int tv_empty=0x7f0a13e0;

  public static final int tv_ensure_selected=0x7f0a13e1;

  public static final int tv_entrance=0x7f0a13e2;

  public static final int tv_flip=0x7f0a13e3;

  public static final int tv_give_up=0x7f0a13e4;

  public static final int tv_gold=0x7f0a13e5;

  public static final int tv_helpingHead=0x7f0a13e6;

  public static final int tv_iconName=0x7f0a13e7;

  public static final int tv_item=0x7f0a13e8;

  public static final int tv_item_btn=0x7f0a13e9;

  public static final int tv_item_msg_text=0x7f0a13ea;

  public static final int tv_item_msg_try_text=0x7f0a13eb;

  public static final int tv_list_title=0x7f0a13ec;

  public static final int tv_login=0x7f0a13ed;

  public static final int tv_long_text=0x7f0a13ee;

  public static final int tv_medal_bronze=0x7f0a13ef;

  public static final int tv_medal_gold=0x7f0a13f0;

  public static final int tv_medal_silver=0x7f0a13f1;

  public static final int tv_medal_sum=0x7f0a13f2;

  public static final int tv_mg_chaping_ad_name=0x7f0a13f3;

  public static final int tv_mg_chaping_ad_version=0x7f0a13f4;

  public static final int tv_mg_chaping_cta=0x7f0a13f5;

  public static final int tv_mg_chaping_gongneng=0x7f0a13f6;

  public static final int tv_mg_chaping_quanxian=0x7f0a13f7;

  public static final int tv_mg_chaping_xieyi=0x7f0a13f8;

  public static final int tv_mg_com_reward_app_cta=0x7f0a13f9;

  public static final int tv_mg_reward_app_com_gongneng=0x7f0a13fa;

  public static final int tv_mg_reward_app_com_quanxian=0x7f0a13fb;

  public static final int tv_mg_reward_app_com_yinsi=0x7f0a13fc;

  public static final int tv_mg_reward_com_app_version=0x7f0a13fd;

  public static final int tv_money=0x7f0a13fe;

  /**
   * 0x7f0a13ff is again the top of a low byte, so the next field carries into the third hex digit:
   * 0x7f0a13ff + 1 = 0x7f0a1400 for tv_multiple.
   */
  public static final int tv_msg_gif=0x7f0a13ff;

  public static final int tv_multiple=0x7f0a1400;

  public static final int tv_name=0x7f0a1401;

  public static final int tv_new_heat_two_date=0x7f0a1402;

  public static final int tv_new_heat_two_desc=0x7f0a1403;

  public static final int tv_new_heat_two_title=0x7f0a1404;

  public static final int tv_new_heat_two_week=0x7f0a1405;

  public static final int tv_olympic_share_time=0x7f0a1406;

  public static final int tv_olympic_share_title=0x7f0a1407;

  public static final int tv_per_audio=0x7f0a1408;

  public static final int tv_per_camera=0x7f0a1409;

  public static final int tv_per_clipboard=0x7f0a140a;

  public static final int tv_per_location=0x7f0a140b;

  public static final int tv_per_phone=0x7f0a140c;

  public static final int tv_per_storage=0x7f0a140d;

  /**
   * tv_per_title1 through tv_per_title6 take 0x7f0a140e through 0x7f0a1413 in digit order. That
   * matches numeric order only while each suffix is one digit, because under character-code order
   * a name ending in 10 would sort between the ones ending in 1 and 2.
   */
  public static final int tv_per_title1=0x7f0a140e;

  public static final int tv_per_title2=0x7f0a140f;

  public static final int tv_per_title3=0x7f0a1410;

  public static final int tv_per_title4=0x7f0a1411;

  public static final int tv_per_title5=0x7f0a1412;

  public static final int tv_per_title6=0x7f0a1413;

  public static final int tv_permissionContent=0x7f0a1414;

  public static final int tv_permissionTitle=0x7f0a1415;

  public static final int tv_permission_description=0x7f0a1416;

  public static final int tv_permission_title=0x7f0a1417;

  public static final int tv_personal=0x7f0a1418;

  public static final int tv_personal_example=0x7f0a1419;

  public static final int tv_personal_image=0x7f0a141a;

  public static final int tv_personal_intro=0x7f0a141b;

  public static final int tv_personal_phone=0x7f0a141c;

  public static final int tv_personal_username=0x7f0a141d;

  public static final int tv_picture=0x7f0a141e;

  public static final int tv_play_ai_tips=0x7f0a141f;

  public static final int tv_play_audio_type=0x7f0a1420;

  public static final int tv_play_list=0x7f0a1421;

  public static final int tv_play_next=0x7f0a1422;

  public static final int tv_play_previous=0x7f0a1423;

  public static final int tv_play_speed=0x7f0a1424;

  public static final int tv_play_time=0x7f0a1425;

  public static final int tv_play_title=0x7f0a1426;

  public static final int tv_point_image=0x7f0a1427;

  public static final int tv_point_text=0x7f0a1428;

  public static final int tv_privacy_setting=0x7f0a1429;

  public static final int tv_problem=0x7f0a142a;

  public static final int tv_public=0x7f0a142b;

  public static final int tv_push_history_button=0x7f0a142c;

  public static final int tv_push_history_title=0x7f0a142d;

  public static final int tv_rank=0x7f0a142e;

  public static final int tv_rebang_desc=0x7f0a142f;

  public static final int tv_rebang_hot=0x7f0a1430;

  public static final int tv_rebang_rank=0x7f0a1431;

  public static final int tv_rebang_tag=0x7f0a1432;

  public static final int tv_rebang_top=0x7f0a1433;

  public static final int tv_review_title=0x7f0a1434;

  public static final int tv_reward_adresss_pop=0x7f0a1435;

  public static final int tv_reward_com_app_name=0x7f0a1436;

  public static final int tv_reward_granted=0x7f0a1437;

  public static final int tv_reward_score_desc_pop=0x7f0a1438;

  /**
   * The doubled rl_rl segment in these four names is part of the names as they stand. Each a and b
   * pair sits one apart, for example 0x7f0a1439 and 0x7f0a143a for the down pair.
   */
  public static final int tv_rl_rl_xh_splash_shake_down_desc_a=0x7f0a1439;

  public static final int tv_rl_rl_xh_splash_shake_down_desc_b=0x7f0a143a;

  public static final int tv_rl_rl_xh_splash_shake_niu_desc_a=0x7f0a143b;

  public static final int tv_rl_rl_xh_splash_shake_niu_desc_b=0x7f0a143c;

  public static final int tv_shake=0x7f0a143d;

  public static final int tv_shake_desc=0x7f0a143e;

  public static final int tv_shake_title=0x7f0a143f;

  public static final int tv_share_desc1=0x7f0a1440;

  public static final int tv_share_desc2=0x7f0a1441;

  public static final int tv_share_desc3=0x7f0a1442;

  public static final int tv_silver=0x7f0a1443;

  public static final int tv_sort=0x7f0a1444;

  public static final int tv_text_a=0x7f0a1445;

  public static final int tv_text_adress=0x7f0a1446;

  public static final int tv_text_b=0x7f0a1447;

  public static final int tv_text_time=0x7f0a1448;

  public static final int tv_themeName=0x7f0a1449;

  public static final int tv_time=0x7f0a144a;

  public static final int tv_title=0x7f0a144b;

  public static final int tv_topicTitle=0x7f0a144c;

  public static final int tv_total=0x7f0a144d;

  public static final int tv_video=0x7f0a144e;

  public static final int tv_video_collection_desc=0x7f0a144f;

  public static final int tv_video_collection_short_title=0x7f0a1450;

  public static final int tv_video_collection_title=0x7f0a1451;

  public static final int tv_video_countdown_text=0x7f0a1452;

  public static final int tv_video_time=0x7f0a1453;

  /**
   * tv_xh_ad_detial_count, _cta, _desc and _title keep the detial spelling and occupy 0x7f0a1454
   * through 0x7f0a1457.
   */
  public static final int tv_xh_ad_detial_count=0x7f0a1454;

  public static final int tv_xh_ad_detial_cta=0x7f0a1455;

  public static final int tv_xh_ad_detial_desc=0x7f0a1456;

  public static final int tv_xh_ad_detial_title=0x7f0a1457;

  public static final int tv_xh_com_reward_app_cta=0x7f0a1458;

  public static final int tv_xh_com_reward_app_info=0x7f0a1459;

  public static final int tv_xh_com_reward_corp=0x7f0a145a;

  public static final int tv_xh_com_reward_link_sep=0x7f0a145b;

  public static final int tv_xh_com_reward_permission=0x7f0a145c;

  public static final int tv_xh_com_reward_privacy=0x7f0a145d;

  public static final int tv_xh_com_reward_sep_a=0x7f0a145e;

  public static final int tv_xh_down_desc=0x7f0a145f;

  public static final int tv_xh_feed_ad_desc=0x7f0a1460;

  public static final int tv_xh_feed_ad_info=0x7f0a1461;

  public static final int tv_xh_feed_app_info=0x7f0a1462;

  public static final int tv_xh_feed_corp=0x7f0a1463;

  public static final int tv_xh_feed_cta=0x7f0a1464;

  public static final int tv_xh_feed_link_sep=0x7f0a1465;

  public static final int tv_xh_feed_name=0x7f0a1466;

  public static final int tv_xh_feed_permission=0x7f0a1467;

  public static final int tv_xh_feed_privacy=0x7f0a1468;

  /**
   * The _a, _b and _c suffixes order by letter, giving 0x7f0a1469, 0x7f0a146a and 0x7f0a146b.
   */
  public static final int tv_xh_int_ad_source_a=0x7f0a1469;

  public static final int tv_xh_int_ad_source_b=0x7f0a146a;

  public static final int tv_xh_int_ad_source_c=0x7f0a146b;

  public static final int tv_xh_reward_ad_resource=0x7f0a146c;

  public static final int tv_xh_reward_app_cta_pop=0x7f0a146d;

  public static final int tv_xh_reward_app_gongneng_pop=0x7f0a146e;

  public static final int tv_xh_reward_app_info=0x7f0a146f;

  public static final int tv_xh_reward_app_name_pop=0x7f0a1470;

  public static final int tv_xh_reward_app_quanxian_pop=0x7f0a1471;

  public static final int tv_xh_reward_app_version_pop=0x7f0a1472;

  public static final int tv_xh_reward_app_yinsi_pop=0x7f0a1473;

  public static final int tv_xh_reward_com_app_version=0x7f0a1474;

  public static final int tv_xh_reward_corp=0x7f0a1475;

  public static final int tv_xh_reward_intro=0x7f0a1476;

  public static final int tv_xh_reward_intro_link=0x7f0a1477;

  public static final int tv_xh_reward_intro_sep=0x7f0a1478;

  public static final int tv_xh_reward_link_sep=0x7f0a1479;

  public static final int tv_xh_reward_permission=0x7f0a147a;

  public static final int tv_xh_reward_privacy=0x7f0a147b;

  public static final int tv_xh_sp_ad_resource=0x7f0a147c;

  public static final int tv_xh_splash_a=0x7f0a147d;

  public static final int tv_xh_splash_b=0x7f0a147e;

  /**
   * tv_xhmobi_review_text follows every tv_xh_ name because, after the shared tv_xh, the character
   * 'm' (0x6D) orders after '_' (0x5F).
   */
  public static final int tv_xhmobi_review_text=0x7f0a147f;

  /**
   * Java names are case-sensitive, so tvname here and tvName above are two constants with
   * different values. They sit 0x7f0a1480 − 0x7f0a138c = 0xf4, or 244, positions apart. tvname
   * lands after all tv_ names because 'n' orders after '_'.
   */
  public static final int tvname=0x7f0a1480;

  /**
   * two, two_item and two_line take 0x7f0a1481 through 0x7f0a1483, with the bare name first
   * because it is a prefix of the other two.
   */
  public static final int two=0x7f0a1481;

  public static final int two_item=0x7f0a1482;

  public static final int two_line=0x7f0a1483;

  /**
   * tx_ad_container precedes txtAutoTime because '_' (0x5F) orders before 't' (0x74).
   */
  public static final int tx_ad_container=0x7f0a1484;

  public static final int txtAutoTime=0x7f0a1485;

  public static final int txtCommentCount=0x7f0a1486;

  public static final int txtCount=0x7f0a1487;

  public static final int txtEmpty=0x7f0a1488;

  public static final int txtFailed=0x7f0a1489;

  /**
   * txtFont0 through txtFont3 run as four consecutive values, 0x7f0a148a to 0x7f0a148d, so each
   * number suffix equals the offset from txtFont0. For example, txtFont2 is 0x7f0a148a + 2 =
   * 0x7f0a148c.
   */
  public static final int txtFont0=0x7f0a148a;

  public static final int txtFont1=0x7f0a148b;

  public static final int txtFont2=0x7f0a148c;

  public static final int txtFont3=0x7f0a148d;

  public static final int txtIncludeImage=0x7f0a148e;

  public static final int txtLikeCount=0x7f0a148f;

  public static final int txtPlayTime=0x7f0a1490;

  public static final int txtProgress=0x7f0a1491;

  public static final int txtRecommendHint=0x7f0a1492;

  public static final int txtSearch=0x7f0a1493;

  public static final int txtThumbDownCount=0x7f0a1494;

  public static final int txtThumbUpCount=0x7f0a1495;

  public static final int txtTitle=0x7f0a1496;

  public static final int txtYouKuBackFlowView=0x7f0a1497;

  /**
   * This name follows the last txt camelCase name because '_' orders after every uppercase letter.
   */
  public static final int txt_accuse_dialog_cancel=0x7f0a1498;

  public static final int txt_accuse_dialog_title=0x7f0a1499;

  public static final int txt_adtag_content=0x7f0a149a;

  /**
   * The txt_album_detail_ names close the block, with suffixes in character-code order from
   * comment_empty to detail_reward.
   */
  public static final int txt_album_detail_comment_empty=0x7f0a149b;

  public static final int txt_album_detail_detail_desc=0x7f0a149c;

  public static final int txt_album_detail_detail_presenter=0x7f0a149d;

  public static final int txt_album_detail_detail_purchase=0x7f0a149e;

  public static final int txt_album_detail_detail_recommendedreason=0x7f0a149f;

  /**
   * The last value ends the run: 0x7f0a14a0 − 0x7f0a12ff = 0x1a1 = 417. Counting the first field,
   * that gives 418 constants with no gap or repeat between them.
   */
  public static final int txt_album_detail_detail_reward=0x7f0a14a0;
}
