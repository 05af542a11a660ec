/*
 * Builds the JSON body of an ad event report and posts it zipped with POST. The base task is the
 * one that calls the write and parse hooks. A caller first fills the shared mRequestObj with one
 * setter, either setAdInputs or one of the event-specific setters built on it. It may then add
 * extra keys with addCustomizedParameters or addAudioSourceParameter. writePostContent serialises
 * whatever the object holds at that moment, and parseResponseContent keeps the reply in mResult.
 * Most setters replace mRequestObj with a fresh object, so any key added before them is lost.
 * Extras must therefore come after the setter.
 */
package com.wellatro.ad.api;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.ContentAdType;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.monitor.AdMonitorHelper;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.thirdad.ThirdAdMonitorHelper;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.LocationUtils;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NetworkUtil;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Report API
 */
public abstract class BaseAdReportAPI extends BaseAPITask {

  /**
   * Report body shared by every setter and read by writePostContent. Setters that start with new
   * JSONObject() discard what was there, while setBaseParam, setSdkApiEvent and the add methods
   * write into the current object.
   */
  public JSONObject mRequestObj;
  /**
   * Holds the raw reply object from parseResponseContent, or null until a response is parsed.
   */
  public JSONObject mResult;
  /**
   * Only takes effect if set to true before a setBaseParam call, which then adds UA, model,
   * Android version and GPS fields.
   */
  public boolean addExtendsDeviceParams = false;

  /**
   * Sets the request up for a POST with a zipped body and flags that there is content to post, so
   * writePostContent supplies the body. It starts with an empty report object.
   */
  public BaseAdReportAPI(String url, BaseTaskListener listener) {
    super(listener);
    mApiRequest = new APIRequest(url, true);
    mApiRequest.showSendAndroidId(false);
    mApiName = "adReport";
    mApiRequest.setMethod("POST");
    mApiRequest.setContentZipped(true);
    mHasContentToPost = true;
    mRequestObj = new JSONObject();
  }

  /**
   * Writes uuid into the current object without clearing it, then adds the base fields. An empty
   * or null uuid leaves any uuid already present.
   */
  public void setBaseParam(String event, String uuid) {
    if (!TextUtils.isEmpty(uuid)) {
      try {
        mRequestObj.put("uuid", uuid);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    setBaseParam(event);
  }

  /**
   * Each base field is put into the current object, overwriting any key of the same name, and
   * topic is always an empty string. Both catches only print, so a throw midway keeps the fields
   * already put and drops the rest. For example, if getCityName throws, net through event are
   * present but region onward are missing.
   */
  public final void setBaseParam(String event) {
    try {
      mRequestObj.put("net", NetworkUtil.getNetworkConnectionType());
      mRequestObj.put("topic", "");
      mRequestObj.put("topic_md5", DeviceInfoUtil.getMD5RealIMEI());
      mRequestObj.put("topic_2", DeviceInfoUtil.getMD5IMEIWithFake());
      mRequestObj.put("theme_id", DeviceInfoUtil.getMacAddress());
      mRequestObj.put("event", event);
      String region = LocationUtils.getCityName();
      mRequestObj.put("region", region);
      mRequestObj.put("cityCode", LocationUtils.getCityCode());
      String mip = AdvertisementUtil.mClientIp;
      // ip is sent only when the cached client IP is non-empty.
      if (!TextUtils.isEmpty(mip)) {
        mRequestObj.put("ip", mip);
      }
      mRequestObj.put("topic_sub_id", DeviceInfoUtil.getAndroidId());
      if (addExtendsDeviceParams) {
        String ua = DeviceInfoUtil.getUserAgent();
        if (!TextUtils.isEmpty(ua)) {
          mRequestObj.put("UA", ua);
        }
        mRequestObj.put("model", Build.MODEL);
        mRequestObj.put("androidVersion", Build.VERSION.RELEASE);
        mRequestObj.put("GPS", LocationUtils.getGPS());

      }
    } catch (JSONException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Consulted by isDownloadRelatedEvent to decide where the startAppStore value comes from.
   */
  public static final String[] DOWNLOAD_EVENTS = {"app_start_download",
      "app_download_success", "app_download_pause", "app_install_success",
      "app_download_cancel", "app_download_fail", "app_start_install",
      "app_launch_start", "app_launch_success", "app_launch_fail"};

  /**
   * Starts a fresh object, so anything set before this call is lost and callers add their own keys
   * afterwards. ad is dereferenced outside any null check, and only JSONException is caught here,
   * so a null ad throws out of this method.
   */
  public void setAdInputs(AdvertisementCard ad, String event, String uuid) {
    mRequestObj = new JSONObject();
    try {
      setBaseParam(event);

      mRequestObj.put("view_id", ad.viewId);
      mRequestObj.put("aid", ad.getAid());
      mRequestObj.put("eid", ad.getEid());
      mRequestObj.put("tid", ad.getTid());
      // Only events in VIDEO_EVENTS carry duration, play position and the matching monitor URLs.
      // video_loading is not in that list, so it gets the loading time only.
      if (isVideoEvent(event)) {
        mRequestObj.put("duration", ad.videoDuration);
        mRequestObj.put("playtime", ad.currentPosition);
        setVideoMonitorUrls(ad, event);
      } else if ("video_loading".equals(event)) {
        mRequestObj.put("loading", ad.loadingTime);
      }
      if ("viewnum".equals(event)) {
        mRequestObj.put("num", ad.viewedNum);
        mRequestObj.put("allnum", ad.allNum);
      }

      mRequestObj.put("template", ad.getTemplate());
      mRequestObj.put("ex", ad.getEx());
      mRequestObj.put("pos", ad.getPosition());
      mRequestObj.put("dsp", ad.getDspName());

      mRequestObj.put("impId", ad.impId);
      mRequestObj.put("pageId", ad.pageId);
      mRequestObj.put("pn", ad.getPackageName());
      // expireTime is sent only when it is positive, so zero or a negative value leaves the key
      // out.
      if (ad.getExpireTime() > 0) {
        mRequestObj.put("expireTime", ad.getExpireTime());
      }
      if (!TextUtils.isEmpty(ad.mContentDocId)) {
        mRequestObj.put("docId", ad.mContentDocId);
      }
      mRequestObj.put("adsfrom", ad.getAdsFrom());
      if (!TextUtils.isEmpty(uuid)) {
        mRequestObj.put("uuid", uuid);
      }

      // Non-splash ads repeat pageId under from_id; splash ads never get that key.
      if (!(ad instanceof SplashScreenConfig)) {
        mRequestObj.put("from_id", ad.pageId);
      }

      if (ContentAdType.AD_TP_107.template == ad.getTemplate()) {
        mRequestObj.put("position", 1);
      }

      if (!TextUtils.isEmpty(ad.wemediaId)) {
        mRequestObj.put("wemediaid", ad.wemediaId);
      }

      // When the real-time user id flag is on, the active account's userid is added.
      if (BaseAPITask.IsRealTimeUserIdEnabled()) {
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        mRequestObj.put("userid", account.userid);
      }

      // Non-splash ads add viewno on view events only. Splash ads instead add splash_type and, on
      // view, click, skip or video_click, their type-specific and session fields.
      if (!(ad instanceof SplashScreenConfig)) {
        if ("view".equals(event)
            || "view_ns".equals(event)
            || "view_original".equals(event)) {
          mRequestObj.put("viewno", ad.viewno);
        }
      } else {
        SplashScreenConfig splash = (SplashScreenConfig) ad;

        mRequestObj.put("splash_type", splash.session);
        if ("view".equals(event)
            || "click".equals(event)
            || "skip".equals(event)
            || "video_click".equals(event)) {
          try {
            // Type 0 adds the encoded click URL, type 1 the encoded channel name and id, and type
            // 2 the doc id. Any other type adds none of these but still reaches image_url, type
            // and display_type. Any throw, such as encoding a null string, skips every later put
            // in this block. For example, type 1 with a null channel name leaves out channel_name,
            // channel_id, image_url, type and display_type.
            switch (splash.getType()) {
              case 0:
                mRequestObj.put("click_url", URLEncoder.encode(splash.getClickUrl(), "utf-8"));
                break;
              case 1:
                mRequestObj.put("channel_name", URLEncoder.encode(splash.getAdChannelName(), "utf-8"));
                mRequestObj.put("channel_id", splash.getAdChannelId());
                break;
              case 2:
                mRequestObj.put("doc_id", splash.getDocId());
                break;
              default:
            }
            mRequestObj.put("image_url", URLEncoder.encode(splash.getImageUrl(), "utf-8"));
            mRequestObj.put("type", splash.getType());
            mRequestObj.put("display_type", String.valueOf(splash.getDisplayType()));
          } catch (Exception exception) {
            // best effort: a failure leaves the remaining splash fields out
          }
          try {
            // Session 1 adds nothing here. Any other session is sent, and on view it adds
            // push-splash experiment values when isPushSplash is set, plus session_time when the
            // session is 2. A JSONException here returns from setAdInputs, which skips the monitor
            // URLs and startAppStore below.
            int session = ad.session;
            if (session != 1) {
              mRequestObj.put("session", session);
              if ("view".equals(event)) {
                AdExperimentConfig experimentConfig = AdExperimentConfig.getInstance();
                if (splash.isPushSplash) {
                  mRequestObj.put("push_splash_pb", experimentConfig.getPushProbability());
                  final String pushBucket = experimentConfig.getPushBucket();
                  if (!TextUtils.isEmpty(pushBucket)) {
                    mRequestObj.put("push_splash_bucket", pushBucket);
                  }
                  mRequestObj.put("push_splash_session_time",
                      experimentConfig.getPushSessionTime());
                }
                if (ad.session == 2) {
                  mRequestObj.put("session_time", experimentConfig.getSplashSessionTime());
                }
              }
            }
          } catch (JSONException e) {
            e.printStackTrace();
            return;
          }
        }
      }

      // View events send view monitor URLs with macros filled in. Third-party ads expand them
      // through ThirdAdMonitorHelper, while all others use AdMonitorHelper with the aid. Null or
      // empty arrays add no key.
      if ("view".equals(event) ||
          "view_ns".equals(event) ||
          "view_original".equals(event)) {
        if (ad.viewMonitorUrls != null && ad.viewMonitorUrls.length > 0) {
          JSONArray jsonArray = new JSONArray();
          for (String url : ad.viewMonitorUrls) {
            if (ThirdAdData.isThirdAd(ad)) {
              jsonArray.put(ThirdAdMonitorHelper.getUrlWithMacro(url));
            } else {
              jsonArray.put(AdMonitorHelper.getUrlWithMacro(url, String.valueOf(ad.getAid()), true));
            }
          }
          mRequestObj.put("viewmonitor_urls", jsonArray);
        }
      } else if ("click".equals(event) ||
          "reserve".equals(event) ||
          "video_click".equals(event)) {
        // Click, reserve and video_click send click monitor URLs, always expanded through
        // AdMonitorHelper with the aid, whatever the ad source.
        if (ad.clickMonitorUrls != null && ad.clickMonitorUrls.length > 0) {
          JSONArray jsonArray = new JSONArray();
          for (String url : ad.clickMonitorUrls) {
            jsonArray.put(AdMonitorHelper.getUrlWithMacro(url,
                String.valueOf(ad.getAid()), true));
          }
          mRequestObj.put("clickmonitor_urls", jsonArray);
        }
        // Support deeplink url.
        if (!TextUtils.isEmpty(ad.getDeeplinkUrl())) {
          // The deeplink is sent URL-encoded for every non-splash ad, and for splash ads only when
          // isZixunBuild() is true.
          if (!(ad instanceof SplashScreenConfig)
              || AdvertisementModule.getInstance().isZixunBuild()) {
            try {
              mRequestObj.put("deeplinkUrl", URLEncoder.encode(ad.getDeeplinkUrl(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
              e.printStackTrace();
            }
          }
        }
      }

      // For download events the runtime status wins, unless it is -1, which falls back to the
      // configured value. Status -1 sends getStartAppStore(), while status 2 sends 2. Non-download
      // events always send the configured value.
      if (AdvertisementUtil.supportDownload(ad)) {
        int startAppStore;
        if (isDownloadRelatedEvent(event)) {
          startAppStore = ad.startAppStoreStatus == -1 ?
              ad.getStartAppStore() : ad.startAppStoreStatus;
        } else {
          startAppStore = ad.getStartAppStore();
        }
        mRequestObj.put("startAppStore", startAppStore);
      }

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Linear scan of DOWNLOAD_EVENTS; a null or unknown event returns false, since equals(null) is
   * false.
   */
  public static boolean isDownloadRelatedEvent(String event) {
    for (String downloadEvent : DOWNLOAD_EVENTS) {
      if (downloadEvent.equals(event)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Checked by isVideoEvent. setVideoMonitorUrls has URL arrays for eight of these names, so
   * video_fail, video_pause and video_end carry duration and playtime but no monitor URLs.
   */
  public static final String[] VIDEO_EVENTS = {"video_fail", "video_start", "video_pause",
      "video_finish", "video_end", "first_quartile", "midpoint", "third_quartile",
      "s5", "s15", "s30"};

  /**
   * Source-only marker with no members. Nothing reads it at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface VideoEvent {

  }

  /**
   * Linear scan of VIDEO_EVENTS; null or unknown events return false.
   */
  public static boolean isVideoEvent(String event) {
    for (String videoEvent : VIDEO_EVENTS) {
      if (videoEvent.equals(event)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Picks the URL array and JSON key that match the event, expands each URL's macros with the ad's
   * aid, and puts the list into the current object. A null or empty array, or an event with no
   * branch, adds nothing. Any exception is only printed.
   */
  public final void setVideoMonitorUrls(AdvertisementCard ad, String event) {
    try {
      if ("video_start".equals(event)) {
        if (ad.playMonitorUrls != null && ad.playMonitorUrls.length > 0) {
          JSONArray jsonArray = new JSONArray();
          for (String url : ad.playMonitorUrls) {
            jsonArray.put(AdMonitorHelper.getUrlWithMacro(url,
                String.valueOf(ad.getAid()), true));
          }
          mRequestObj.put("playMonitorUrls", jsonArray);
        }
      } else if ("video_finish".equals(event)) {
        if (ad.finishMonitorUrls != null && ad.finishMonitorUrls.length > 0) {
          JSONArray jsonArray = new JSONArray();
          for (String url : ad.finishMonitorUrls) {
            jsonArray.put(AdMonitorHelper.getUrlWithMacro(url,
                String.valueOf(ad.getAid()), true));
          }
          mRequestObj.put("finishMonitorUrls", jsonArray);
        }
      } else if ("first_quartile".equals(event)) {
        if (ad.firstMonitorUrls != null && ad.firstMonitorUrls.length > 0) {
          JSONArray jsonArray = new JSONArray();
          for (String url : ad.firstMonitorUrls) {
            jsonArray.put(AdMonitorHelper.getUrlWithMacro(url,
                String.valueOf(ad.getAid()), true));
          }
          mRequestObj.put("firstMonitorUrls", jsonArray);
        }
      } else if ("midpoint".equals(event)) {
        if (ad.midMonitorUrls != null && ad.midMonitorUrls.length > 0) {
          JSONArray jsonArray = new JSONArray();
          for (String url : ad.midMonitorUrls) {
            jsonArray.put(AdMonitorHelper.getUrlWithMacro(url,
                String.valueOf(ad.getAid()), true));
          }
          mRequestObj.put("midMonitorUrls", jsonArray);
        }
      } else if ("third_quartile".equals(event)) {
        if (ad.thirdMonitorUrls != null && ad.thirdMonitorUrls.length > 0) {
          JSONArray jsonArray = new JSONArray();
          for (String url : ad.thirdMonitorUrls) {
            jsonArray.put(AdMonitorHelper.getUrlWithMacro(url,
                String.valueOf(ad.getAid()), true));
          }
          mRequestObj.put("thirdMonitorUrls", jsonArray);
        }
      } else if ("s5".equals(event)) {
        if (ad.s5MonitorUrls != null && ad.s5MonitorUrls.length > 0) {
          JSONArray jsonArray = new JSONArray();
          for (String url : ad.s5MonitorUrls) {
            jsonArray.put(AdMonitorHelper.getUrlWithMacro(url,
                String.valueOf(ad.getAid()), true));
          }
          mRequestObj.put("s5MonitorUrls", jsonArray);
        }
      } else if ("s15".equals(event)) {
        if (ad.s15MonitorUrls != null && ad.s15MonitorUrls.length > 0) {
          JSONArray jsonArray = new JSONArray();
          for (String url : ad.s15MonitorUrls) {
            jsonArray.put(AdMonitorHelper.getUrlWithMacro(url,
                String.valueOf(ad.getAid()), true));
          }
          mRequestObj.put("s15MonitorUrls", jsonArray);
        }
      } else if ("s30".equals(event)) {
        if (ad.s30MonitorUrls != null && ad.s30MonitorUrls.length > 0) {
          JSONArray jsonArray = new JSONArray();
          for (String url : ad.s30MonitorUrls) {
            jsonArray.put(AdMonitorHelper.getUrlWithMacro(url,
                String.valueOf(ad.getAid()), true));
          }
          mRequestObj.put("s30MonitorUrls", jsonArray);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the full ad payload for landing_page first, since setAdInputs resets the object, then
   * adds cid and, when present, the UTF-8 encoded page URL.
   */
  public void setLandingPageEvent(AdvertisementCard ad, long cid, String pageUrl, String uuid) {
    setAdInputs(ad, "landing_page", uuid);
    try {

      mRequestObj.put("cid", cid);
      if (!TextUtils.isEmpty(pageUrl)) {
        mRequestObj.put("url", URLEncoder.encode(pageUrl, "UTF-8"));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }

  /**
   * Same order as the landing-page report, with share_source added after cid and url.
   */
  public void setShareEvent(AdvertisementCard ad, long cid, String pageUrl, String uuid,
      int share_source) {
    setAdInputs(ad, "share", uuid);

    try {
      mRequestObj.put("cid", cid);
      if (!TextUtils.isEmpty(pageUrl)) {
        mRequestObj.put("url", URLEncoder.encode(pageUrl, "UTF-8"));
      }
      mRequestObj.put("share_source", share_source);
    } catch (JSONException e) {
      e.printStackTrace();
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }

  /**
   * Writes into the current object, so it must run after the event setter; an empty audio source
   * adds nothing.
   */
  public void addAudioSourceParameter(AdvertisementCard adCard) {
    if (!TextUtils.isEmpty(adCard.audioSrc)) {
      addCustomizedParameters("audio_src", adCard.audioSrc);
    }
  }

  /**
   * Adds the dislike text, reason ids and the comma-joined image URLs after the ad payload.
   */
  public void setDislikeEvent(AdvertisementCard ad, String uuid, String dislikeReasons,
      String reasonIds) {
    setAdInputs(ad, "dislike", uuid);

    try {
      mRequestObj.put("dr", dislikeReasons);
      mRequestObj.put("reason", reasonIds);
      mRequestObj.put("image_urls", getImageUrls(ad));
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Joins the image URLs with commas, with no trailing separator: ["a","b","c"] gives "a,b,c". A
   * null ad, null array or empty array gives "".
   */
  public final String getImageUrls(AdvertisementCard ad) {
    if (ad != null && ad.image_urls != null && ad.image_urls.length != 0) {
      StringBuilder stringBuilder = new StringBuilder();
      for (int i = 0; i < ad.image_urls.length; i++) {
        stringBuilder.append(ad.image_urls[i]);
        if (i < ad.image_urls.length - 1) {
          stringBuilder.append(",");
        }
      }
      return stringBuilder.toString();
    }
    return "";
  }

  /**
   * Sends fail with an optional uuid, the reason and the session parsed as an integer. A
   * non-numeric or null session throws in Integer.valueOf and lands in the general catch, leaving
   * out splash_type while fail_reason is already in.
   */
  public void setSplashFailedReasons(String reason, String session, String uuid) {
    mRequestObj = new JSONObject();
    try {
      setBaseParam("fail");
      if (!TextUtils.isEmpty(uuid)) {
        mRequestObj.put("uuid", uuid);
      }
      mRequestObj.put("fail_reason", reason);
      mRequestObj.put("splash_type", Integer.valueOf(session));
    } catch (JSONException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Base fields plus uuid and a fixed ex value, with no ad payload.
   */
  public void setResponseFailEvent(String event, String uuid) {
    mRequestObj = new JSONObject();
    try {
      setBaseParam(event);
      if (!TextUtils.isEmpty(uuid)) {
        mRequestObj.put("uuid", uuid);
      }
      mRequestObj.put("ex", "TvvGBuJSrnc");
    } catch (JSONException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sends back with base fields and back_source only.
   */
  public void setBackEvent(@NonNull String back_source) {
    mRequestObj = new JSONObject();
    try {
      setBaseParam("back");
      mRequestObj.put("back_source", back_source);
    } catch (JSONException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Uses the ad payload when an ad is given, otherwise base fields plus uuid. All ten values are
   * parsed before any is put. A missing or non-numeric entry, or a null map, throws into the
   * general catch and drops every timing field while the earlier fields stay.
   */
  public void setSplashTime(AdvertisementCard adCard, Map<String, String> params, String uuid) {
    mRequestObj = new JSONObject();
    try {
      if (adCard != null) {
        setAdInputs(adCard, "splashtime", uuid);
      } else {
        setBaseParam("splashtime");
        if (!TextUtils.isEmpty(uuid)) {
          mRequestObj.put("uuid", uuid);
        }
      }
      int openTime = Integer.valueOf(params.get("splash_open_time"));
      int requestTime = Integer.valueOf(params.get("splash_request_time"));
      int downloadTime = Integer.valueOf(params.get("splash_download_time"));
      int presentTime = Integer.valueOf(params.get("splash_present_time"));
      int totalTime = Integer.valueOf(params.get("splash_total_time"));
      int nadTime = Integer.valueOf(params.get("splash_noad_time"));
      int isCache = Integer.valueOf(params.get("is_cache"));
      int isRealtime = Integer.valueOf(params.get("is_realtime"));
      int requestStatus = Integer.valueOf(params.get("request_status"));
      int downloadSatus = Integer.valueOf(params.get("download_status"));
      // Times are sent only when positive, and -1 marks a status as absent. A status is sent only
      // alongside its positive time. For example, request time 120 with status -1 sends
      // splash_request_time 120 alone.
      if (openTime > 0) {
        mRequestObj.put("splash_open_time", openTime);
      }
      if (requestTime > 0) {
        mRequestObj.put("splash_request_time", requestTime);
        if (requestStatus != -1) {
          mRequestObj.put("request_status", requestStatus);
        }
      }
      if (downloadTime > 0) {
        mRequestObj.put("splash_download_time", downloadTime);
        if (downloadSatus != -1) {
          mRequestObj.put("download_status", downloadSatus);
        }
      }
      if (isCache != -1) {
        mRequestObj.put("is_cache", isCache);
      }
      if (isRealtime != -1) {
        mRequestObj.put("is_realtime", isRealtime);
      }
      if (presentTime > 0) {
        mRequestObj.put("splash_present_time", presentTime);
      }
      if (totalTime > 0) {
        mRequestObj.put("splash_total_time", totalTime);
      }
      if (nadTime > 0) {
        mRequestObj.put("splash_noad_time", nadTime);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the ad payload for the given event, then records the download source.
   */
  public void setAppDownloadEvent(String event, AdvertisementCard adCard, int source,
      String uuid) {
    setAdInputs(adCard, event, uuid);
    try {
      mRequestObj.put("app_download_source", source);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the app_start_install payload, then adds the install source.
   */
  public void setAppStartInstall(AdvertisementCard adCard, int source,
      String uuid) {
    setAdInputs(adCard, "app_start_install", uuid);
    try {
      mRequestObj.put("app_install_source", source);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the app_install_popup payload, then records the popup direction.
   */
  public void setAppInstallPopupEvent(AdvertisementCard adCard, String direction,
      String uuid) {
    setAdInputs(adCard, "app_install_popup", uuid);
    try {
      mRequestObj.put("direction", direction);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Does not reset the object, so these fields add to whatever an earlier setter left there.
   */
  public void setSdkApiEvent(String event, int sdkType, int showType, int position) {
    setBaseParam(event);
    try {
      mRequestObj.put("sdktype", sdkType);
      mRequestObj.put("showType", showType);
      mRequestObj.put("position", position);
    } catch (JSONException e) {
      LogUtils.printStackTrace(e);
    }
  }

  /**
   * Source-only marker with no members and no runtime effect.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface CUSTOMIZED_PARAMETERS {

  }

  /**
   * Writes into the current object and replaces any existing value for the key. Android's
   * JSONObject removes the key when the value is null.
   */
  public void addCustomizedParameters(String key, String value) {
    try {
      mRequestObj.put(key, value);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Integer form of the same write; it replaces any existing value for the key.
   */
  public void addCustomizedParameters(String key, int value) {
    try {
      mRequestObj.put(key, value);
    } catch (JSONException e) {
      LogUtils.printStackTrace(e);
    }
  }

  /**
   * Double form; JSONObject rejects NaN and infinite values with a JSONException, which is only
   * logged, so the key is left unchanged.
   */
  public void addCustomizedParameters(String key, double value) {
    try {
      mRequestObj.put(key, value);
    } catch (JSONException e) {
      LogUtils.printStackTrace(e);
    }
  }

  @Override
  public void parseResponseContent(JSONObject jsonObject) {
    // Keeps the whole reply object; nothing here reads fields from it.
    mResult = jsonObject;
  }

  @Override
  public int writePostContent(OutputStream os) {
    int nWritten = 0;
    if (mRequestObj != null) {
      String json = mRequestObj.toString();
      nWritten += postZippedContent(os, json.getBytes());
      if (AdvertisementUtil.reportLogEnabled) {
        Log.d("YdLogAdvertisement", json);
      }
    }
    return nWritten;
  }
}
