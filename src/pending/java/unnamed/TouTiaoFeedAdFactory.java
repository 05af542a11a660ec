/*
 * Creates the feed ad loader by delegating to ChuanShanJiaFeedAdManager.createLoader, making the
 * same call for every source type.
 */
package unnamed;

import com.wellatro.ad.thirdad.chuanshanjia.data.TouTiaoFeedAdData;

public class TouTiaoFeedAdFactory {

	public static BaseAdLoader<ReportRequest, TouTiaoFeedAdData> createFeedAdSource(int sourceType) {
		return ChuanShanJiaFeedAdManager.createLoader();
	}
}
