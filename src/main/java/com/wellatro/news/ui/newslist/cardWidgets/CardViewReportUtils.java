/*
 * Builds click reports for news list cards. getListVisibleScope turns the adapter items shown on
 * screen into a string of news ids. reportClick sends that string with the card's list type to
 * YdReportHelper, then logs a read event whose action source depends on the source type and the
 * display type.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.report.YdReportConstants;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

import java.util.Arrays;

public class CardViewReportUtils {
	
	/**
	 * Visible list positions include headers, so the header count is subtracted to get adapter
	 * indices. For example, first 5, last 8 and one header give 4 slots for items 4 to 7,
	 * formatted as "[a, b, c, d]". A non-News item, an empty id or a start before index 0 leaves
	 * an empty slot, and that makes the result null.
	 */
	public static String getListVisibleScope(INewsAdapter newsAdapter){
		INewsListV2 mNewsList = newsAdapter.getNewsList();
		if (mNewsList == null) {
			return null;
		}
		
		int fromPos = mNewsList.getFirstVisiblePos();
		int toPos = mNewsList.getLastVisiblePos();
		int size = toPos - fromPos + 1;
		String ids[] = new String[size];
		int index = 0;
		boolean flagError = false;
		int listHeaderNum = mNewsList.getHeaderCounts();
		int maxNum = newsAdapter.getNewsCount();
		// stops at the first position outside the adapter's range
		for (int i = fromPos - listHeaderNum; i <= toPos - listHeaderNum && i >= 0 && i < maxNum; i++) {
			Object o = newsAdapter.getNewsItem(i);
			if (o instanceof News) {
				ids[index++] = ((News) o).id;
			}
		}
		for(String e : ids){
			if(TextUtils.isEmpty(e)){
				flagError = true;
				break;
			}
		}
		// the scope is only reported when every slot holds a news id
		if(flagError){
			return null;
		}else{
			return Arrays.deepToString(ids);
		}
	}

	/**
	 * A null card reports nothing. Any exception falls back to a click report with page id 0, no
	 * extra values and theme 0, plus a read event with the source "newslist".
	 */
	public static void reportClick(Context context, Card card, INewsAdapter adapter, int sourceType, String keyword){
		if(card==null){
			return;
		}
		try {
			String listVisibleScope = getListVisibleScope(adapter);
			String actionSrcStr = YdReportConstants.getActionSrcByTypeForList(sourceType);
			if (card instanceof ContentCard) {
				int displayType = ((ContentCard) card).displayType;
				// Content cards with display type 4 or 5 use the "topic" action source instead of
				// the one derived from sourceType.
				if (displayType == 4 || displayType == 5) {
					actionSrcStr = "topic";
				}
			}
			// The click report is sent only when there is a context. The page id stays 0 unless
			// that context is a ReportPage.
			if(context!=null){
				int pageEnumid = 0;
				if(context instanceof ReportPage){
					pageEnumid = ((ReportPage)context).getPageEnumId();
				}

				ContentValues cv = new ContentValues();
				if(!TextUtils.isEmpty(listVisibleScope)){
					cv.put("scope", listVisibleScope);
				}
				if(!TextUtils.isEmpty(card.newsListType)){
					cv.put("newslist_type", card.newsListType);
				}
				//fill theme info.
				int docTheme = 0;
				// Display type 13 sets the doc theme to 90, and all other cards report 0.
				if(card instanceof ContentCard && ((ContentCard) card).displayType == 13){
					docTheme = 90;
				}
				YdReportHelper.reportClickDoc(pageEnumid, card, sourceType, keyword, cv, docTheme, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
			}
			ReportProxy.reportReadDoc(context, actionSrcStr);
		} catch (Exception e) {
			YdReportHelper.reportClickDoc(0, card, sourceType, keyword, null, 0, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
			ReportProxy.reportReadDoc(null, "newslist");
		}
	}
}
