/*
 * Times the loading of a web page in a content container and writes the results to the log under
 * tag ma3. markFetchStart and markFetchEnd bracket the content fetch, onPageStarted keeps the
 * first page-start time, and setMeasureData stores network timing figures. sendMeasures then logs
 * the fetch time, the container's load result and, for pages that are not static, the stored
 * timings; -1 marks a time that was never set.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.ContentContainer;
import com.wellatro.news.ui.content.web.WebViewCard;

import java.net.URL;
import com.wellatro.news.util.LogUtils;

public class WebPageTimer {
	public static final String TAG = "ma3";
	public long startTimeMillis = -1;
	public long durationMillis = -1;
	public URL url;
	public long pageStartedMillis = -1;
	public int dnsTime;
	public int connectTime;
	public int ttfbTime;
	public int basePageTime;
	public int frontEndTime;

	public WebPageTimer() {
	}

	public void markFetchStart() {
		startTimeMillis = System.currentTimeMillis();
		LogUtils.i(TAG, "Fetch fetchCardContent:" + startTimeMillis);
	}

	public void markFetchEnd() {
		// markFetchStart must run first; otherwise startTimeMillis is still -1 and the result is
		// the current time plus 1.
		durationMillis = System.currentTimeMillis() - startTimeMillis;
	}

	public void onPageStarted() {
		// Only the first call stores a time, so later page starts keep the earliest value.
		if (pageStartedMillis == -1) {
			pageStartedMillis = System.currentTimeMillis();
		}
		LogUtils.i(TAG, "onPageStarted");
	}

	public void sendMeasures(ContentContainer container, @Nullable Card card) {
		// Without a card nothing is logged at all.
		if (card == null) {
			return;
		}

		// Only content type 0 is measured; any other type returns after one log line.
		if (container.contentType != 0) {
			LogUtils.i(TAG, "No need to send measure data.");
			return;
		}

		// A card with media type 0 counts as static, and for such pages the network timings are
		// not logged.
		boolean isStaticPage = card.mediaType == 0;
		// A start still at -1 means markFetchStart never ran, which this method reports as a cache
		// load.
		if (startTimeMillis == -1) {
			LogUtils.i(TAG, "Fetch data from cache.");
		} else {
			// If markFetchEnd was not called, the fetch is measured up to now; a start at 1000 and
			// sending at 1450 logs 450ms, and that value is kept.
			if (durationMillis == -1) {
				durationMillis = System.currentTimeMillis() - startTimeMillis;
			}
			LogUtils.i(TAG, "Fetch time = " + durationMillis + "ms.");
		}
		WebViewCard.LoadTiming loadTiming = container.getWebPageLoadData();
		if (loadTiming != null) {
			LogUtils.i(TAG, "load duration = " + loadTiming.loadTime + ", isSuccessful = " + loadTiming.loaded);
		}
		// The timings are whatever setMeasureData last stored, zeros and a null URL if it was
		// never called.
		if (!isStaticPage) {
			logMeasurements(url, dnsTime, connectTime, ttfbTime, basePageTime, frontEndTime);
		}
	}

	public final void logMeasurements(URL url, int dnsTime, int connectTime, int ttfbTime, int baseTime, int frontEndTime) {
		StringBuilder builder = new StringBuilder();
		builder.append("(dns:").append(dnsTime)
				.append(", connect = ").append(connectTime)
				.append(", ttfb = ").append(ttfbTime)
				.append(", basePage = ").append(baseTime)
				.append(", frontEnd = ").append(frontEndTime);
		// Host and path are appended only when a URL is known.
		if (url != null) {
			builder.append(", host = ").append(url.getHost())
					.append(", path = ").append(url.getPath()).append(")");
		}
		LogUtils.i(TAG, builder.toString());
	}

	public void setMeasureData(URL url, int dnsTime, int connectTime,
							   int ttfbTime, int basePageTime, int frontEndTime) {
		this.url = url;
		this.dnsTime = dnsTime;
		this.connectTime = connectTime;
		this.ttfbTime = ttfbTime;
		this.basePageTime = basePageTime;
		this.frontEndTime = frontEndTime;
	}

}
