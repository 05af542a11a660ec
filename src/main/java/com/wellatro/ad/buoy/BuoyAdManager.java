/*
 * Keeps the buoy ad that is currently on show and passes it to each registered Callback. showAd
 * and showBrandPromotion first make sure the card's image is in the local cache, downloading it
 * through AdResourceDownloadManager if it is missing. Only then do they post to the UI thread,
 * where a send method stores the card in one of three slots and calls showAd on the callbacks. A
 * brand promotion card blocks the other two kinds, except a card marked as shut down. An API card
 * outranks a database card. resend and getCurrentAdCard read the slots in this same order.
 */
package com.wellatro.ad.buoy;

import android.text.TextUtils;

import com.wellatro.ad.JiLi.JiLiAdManager;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.db.BaseAdCardDbORMUtil;
import com.wellatro.ad.db.IconDbORMUtil;
import com.wellatro.ad.ui.AdResourceDownloadManager;
import com.wellatro.ad.util.AdImageDownloadUtil;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class BuoyAdManager {

	/**
	 * Implemented by listeners that display the ad. showAd receives every card chosen for display,
	 * including shut-down cards and the card built in resend. changeStatus is driven by
	 * changeAdStatus.
	 */
	public static interface Callback {
		public void showAd(final AdvertisementCard adCard);
		public void closeAd(final AdvertisementCard adCard);
		void changeStatus(boolean resumed);
	}

	/**
	 * Created on first use; getInstance locks on the class and checks again inside the lock, so
	 * only one instance is built.
	 */
	public static BuoyAdManager mInstance;
	public List<Callback> mCallbacks = new ArrayList<Callback>();
	/**
	 * Card last delivered from the API. It outranks mOldAd in resend and getCurrentAdCard.
	 */
	public AdvertisementCard mNewAd;
	/**
	 * Card last delivered from the database. It is shown only while neither of the other two slots
	 * is set.
	 */
	public AdvertisementCard mOldAd;
	/**
	 * While this is set, database cards and normal API cards are ignored.
	 */
	public AdvertisementCard mBrandPromotionAd;
	/**
	 * Set back to true at the start of each showAd call, before the null check.
	 */
	public static boolean allowToSendViewEvent = true;
	/**
	 * Most recently registered callback. unRegisterCallback clears it, whichever callback is
	 * removed.
	 */
	public Callback mCallback;

	public static BuoyAdManager getInstance() {
		if (mInstance == null) {
			synchronized (BuoyAdManager.class) {
				if (mInstance == null) {
					mInstance = new BuoyAdManager();
				}
			}
		}
		return mInstance;
	}

	/**
	 * Returns at once for a null card or an empty image URL. Otherwise the card is posted
	 * immediately if its image is cached, or after a successful download.
	 */
	public synchronized void showBrandPromotion(final AdvertisementCard brandPromotionAd) {
		if(brandPromotionAd == null || TextUtils.isEmpty(brandPromotionAd.getImageUrl())) {
			return;
		}

		String imageUrl = brandPromotionAd.getImageUrl();
		// The cache path stored for this URL. It may be empty, in which case a BuoyAdImage path is
		// built before the download.
		String fileName = BaseAdCardDbORMUtil.getImagePathForAdCard(imageUrl);

		if(AdImageDownloadUtil.imageFileInCache(fileName)) {
			// 如果图片已经在缓存中，直接发送显示事件。
			sendBrandPromotionAdOnUIThread(brandPromotionAd);
		} else {
			// 加入队列等待下载，并告知其对应的文件名
			if (TextUtils.isEmpty(fileName)) {
				fileName = AdImageDownloadUtil.getAdImageFilePath(AdImageDownloadUtil.AdImageType.BuoyAdImage, imageUrl, null);
			}
			AdResourceDownloadManager.getInstance().enqueueDownloadRequest(imageUrl, fileName, new AdResourceDownloadManager.AdResourceDownloadListener() {
				@Override
				public void onDownloadFinished(String imageUrl, String fileName) {
					Log.d("IconAdLog", "Download image successfully for url " + imageUrl);
					// 首先，在数据库中更新缓存对应的图片缓存文件信息
					if (AdImageDownloadUtil.imageFileInCache(fileName)) {
						IconDbORMUtil.getInstance().updateImageLocalCacheFileInfo(imageUrl, fileName);

						sendBrandPromotionAdOnUIThread(brandPromotionAd);
					}
				}

				@Override
				public void onDownloadFailed(String imageUrl) {
					// 如果图片下载失败，什么都不做
					Log.d("IconAdLog", "Download image failed for url " + imageUrl);
				}
			});
		}
	}

	/**
	 * Same flow as showBrandPromotion. fromDB decides which send method runs, and so which slot
	 * the card goes into.
	 */
	public synchronized void showAd(final AdvertisementCard adCard, final boolean fromDB) {
		allowToSendViewEvent = true;
		if(adCard == null || TextUtils.isEmpty(adCard.getImageUrl())) {
			return;
		}

		String imageUrl = adCard.getImageUrl();
		String fileName = BaseAdCardDbORMUtil.getImagePathForAdCard(imageUrl);

		if(AdImageDownloadUtil.imageFileInCache(fileName)) {
			// 如果图片已经在缓存中，直接发送显示事件。
			if (fromDB) {
				sendAdFromDBOnUIThread(adCard);
			} else {
				sendAdFromAPIOnUIThread(adCard);
			}
		} else {
			// 加入队列等待下载，并告知其对应的文件名
			if (TextUtils.isEmpty(fileName)) {
				fileName = AdImageDownloadUtil.getAdImageFilePath(AdImageDownloadUtil.AdImageType.BuoyAdImage, imageUrl, null);
			}
			AdResourceDownloadManager.getInstance().enqueueDownloadRequest(imageUrl, fileName, new AdResourceDownloadManager.AdResourceDownloadListener() {
				@Override
				public void onDownloadFinished(String imageUrl, String fileName) {
					Log.d("IconAdLog", "Download image successfully for url " + imageUrl);
					// 首先，在数据库中更新缓存对应的图片缓存文件信息
					if (AdImageDownloadUtil.imageFileInCache(fileName)) {
						IconDbORMUtil.getInstance().updateImageLocalCacheFileInfo(imageUrl, fileName);

						// fromDB is captured as final, so the choice made at call time still holds
						// when the download finishes later.
						if (fromDB) {
							sendAdFromDBOnUIThread(adCard);
						} else {
							sendAdFromAPIOnUIThread(adCard);
						}
					}
				}

				@Override
				public void onDownloadFailed(String imageUrl) {
					// 如果图片下载失败，什么都不做
					Log.d("IconAdLog", "Download image failed for url " + imageUrl);
				}
			});
		}
	}

	/**
	 * After this, getCurrentAdCard returns null and a non-playing resend shows nothing until a new
	 * card arrives.
	 */
	public synchronized void clear() {
		mNewAd = null;
		mOldAd = null;
		mBrandPromotionAd = null;
	}

	/**
	 * On the UI thread, does nothing while a promotion or API card is held. It also skips a card
	 * with the same aid as the stored database card, so reloading one cached card does not notify
	 * twice. With mOldAd aid 5, a card with aid 5 returns early; aid 6 replaces it and notifies.
	 */
	public final void sendAdFromDBOnUIThread(final AdvertisementCard adCard) {
		CommonBusinessModule.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(mBrandPromotionAd != null){
					return;
				}
				if (mNewAd != null) {
					return;
				}
				if (mOldAd != null && adCard.getAid() == mOldAd.getAid()) {
					return;
				}
				mOldAd = adCard;
				for (Callback callback : mCallbacks) {
					callback.showAd(adCard);
				}
			}
		});
	}
	/**
	 * Runs on the caller's thread; unlike the send methods, it does not post to the UI thread.
	 */
	public void changeAdStatus(boolean isResumed) {
		for (Callback callback : mCallbacks) {
			callback.changeStatus(isResumed);
		}
	}

	/**
	 * A shut-down card empties all slots and is passed to the callbacks even while a promotion is
	 * held. It is not stored, so getCurrentAdCard returns null afterwards.
	 */
	public final void sendAdFromAPIOnUIThread(final AdvertisementCard adCard) {
		CommonBusinessModule.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isShutDown(adCard)) {
					clear();
					for (Callback callback : mCallbacks) {
						callback.showAd(adCard);
					}
					return;
				}
				if (mBrandPromotionAd != null) {
					return;
				}
				// A normal API card replaces any earlier one. Database cards are then ignored
				// until clear.
				mNewAd = adCard;
				for (Callback callback : mCallbacks) {
					callback.showAd(adCard);
				}
			}
		});
	}

	/**
	 * Replaces any held promotion unless the aid is the same. Other slots are not checked because
	 * a promotion ranks highest.
	 */
	public final void sendBrandPromotionAdOnUIThread(final AdvertisementCard promotionCard) {
		CommonBusinessModule.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mBrandPromotionAd != null && promotionCard.getAid() == mBrandPromotionAd.getAid()) {
					return;
				}
				mBrandPromotionAd = promotionCard;
				for (Callback callback : mCallbacks) {
					callback.showAd(promotionCard);
				}
			}
		});
	}

	/**
	 * When JiLiAdManager holds a card, the call is handed to it and nothing here is posted. The
	 * lock covers only that check and the posting, not the later run on the UI thread.
	 */
	public synchronized void resend(final boolean isPlaying) {
		if (JiLiAdManager.getInstance().getCurrentAdCard() != null) {
			JiLiAdManager.getInstance().resend(isPlaying);
			return;
		}
		CommonBusinessModule.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mCallbacks.size() > 0) {
					// While playing, a new card with only its aid set is sent instead of any
					// stored card; the slots are left unchanged.
					if (isPlaying) {
						AdvertisementCard adCard = new AdvertisementCard();
						adCard.setAid(8080808080L);
						for (Callback callback : mCallbacks) {
							callback.showAd(adCard);
						}
					} else {
						// Otherwise replays at most one card per call, in the order promotion,
						// API, database.
						if (mBrandPromotionAd != null) {
							for (Callback callback : mCallbacks) {
								callback.showAd(mBrandPromotionAd);
							}
							return;
						}
						if (mNewAd != null) {
							for (Callback callback : mCallbacks) {
								callback.showAd(mNewAd);
							}
							return;
						}
						if (mOldAd != null) {
							for (Callback callback : mCallbacks) {
								callback.showAd(mOldAd);
							}
						}
					}
				}
			}
		});
	}

	/**
	 * The list keeps duplicates, so registering one callback twice gives two showAd calls per
	 * event. remove drops only one copy.
	 */
	public void registerCallback(Callback callback) {
		mCallbacks.add(callback);
		mCallback = callback;
	}

	public void unRegisterCallback(Callback callback) {
		mCallback = null;
		mCallbacks.remove(callback);
	}

	/**
	 * Same ranking as resend. Returns null when all three slots are empty.
	 */
	public AdvertisementCard getCurrentAdCard() {
		if(mBrandPromotionAd != null) {
			return mBrandPromotionAd;
		}
		if(mNewAd != null) {
			return mNewAd;
		}
		return mOldAd;
	}

	/**
	 * Reads noAdTag and treats a null card as not shut down.
	 */
	public static boolean isShutDown(AdvertisementCard adCard) {
		if (adCard == null) {
			return false;
		}
		return adCard.noAdTag;
	}

	/**
	 * Returns false for null; otherwise compares the aid with a fixed value.
	 */
	public static boolean isHongbaoFakedAdvertisementCard(AdvertisementCard adCard) {
		if (adCard == null) {
			return false;
		}
		return adCard.getAid() == 8080808081L;
	}
}
