/*
 * Handles actions on a comic album card: opening the latest chapter in the web reader, following
 * the album's scheme, and sending click reports. A chapter click first records the chapter and a
 * reading event through the injected reader controller, then launches the reader and logs an
 * event. Both report methods submit to page 5027 keyed by the album's docid.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderActivity;
import com.wellatro.news.util.SchemeUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

/**
 * setReaderController must be called before onLatestChapterClick, or that method fails on a null
 * controller.
 */
public class ComicChapterClickHandler implements IActionHelper<ComicAlbum> {

	/**
	 * Left null by the constructors and set only through setReaderController.
	 */
	public ComicChapterPresenter2 readerController;
	public Context context;

	public static ComicChapterClickHandler create(Context context) {
		return new ComicChapterClickHandler(context);
	}

	public ComicChapterClickHandler(Context context) {
		this.context = context;
	}

	public void onLatestChapterClick(ComicChapter chapter, ComicAlbum comicAlbum) {
		// A click that TimeUtil judges too soon after the previous one is dropped, with nothing
		// saved, launched or logged.
		if (TimeUtil.isFastClickDefault()) {
			return;
		}
		// The chapter is saved and the reading event posted before the reader opens.
		readerController.saveReadingChapter(chapter);
		readerController.postReadingEvent(true);
		ComicWebReaderActivity.launchActivity(context, comicAlbum, chapter);
		ReportProxy.logEvent(context, "ComicDetailPageLatestChapterEnterReader");
	}

	/**
	 * Related data passed in through IActionHelper is ignored.
	 */
	@Override
	public void updateRelatedData(ActionHelperRelatedData result) {

	}

	public void onSchemeClick(ComicAlbum comicAlbum) {
		// Opens the album's fromAction scheme with the stored context.
		SchemeUtil.openAppWithUrl(context, comicAlbum.fromAction);
	}

	public void reportComicDetailClick(ComicAlbum comicAlbum) {
		// Unlike reportAlbumEvent, this report also carries the content type and the album id.
		new Report.Builder(2502).page(5027)
				.docId(comicAlbum.docid)
				.cType("comic")
				.extraParams("comic_id", comicAlbum.albumId)
				.submit();
	}

	public void reportAlbumEvent(ComicAlbum comicAlbum) {
		new Report.Builder(801)
				.page(5027)
				.docId(comicAlbum.docid)
				.submit();
	}

	public void setReaderController(ComicChapterPresenter2 readerController) {
		this.readerController = readerController;
	}

}
