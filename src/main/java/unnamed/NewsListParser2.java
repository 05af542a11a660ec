/*
 * Builds a document-fetch URL from a list of ids and issues it through the inherited execute. The
 * JSON response's "documents" array is then turned into News cards kept in the cards field.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.util.ReportVersionUtil;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsListParser2 extends BaseJsonApiRequest {


	//用来保存请求到的news列表
	public ArrayList<Card> cards;


	public NewsListParser2() {
	}



	@Override
	public void onResponse(JSONObject jo, String sourceTag) {
		if (jo == null) {
			return;
		}

		// Any non-null response replaces the previous list, even when parsing then fails, so a
		// missing or empty "documents" array leaves cards empty.
		cards = new ArrayList<Card>();

		try {
			JSONArray documents = jo.getJSONArray("documents");
			if (documents == null || documents.length() < 1) {
				return;
			}

			for (int i = 0; i < documents.length(); i++) {
				JSONObject jsonNews = documents.getJSONObject(i);
				News news = News.fromJSON(jsonNews);
				// Entries that News.fromJSON cannot map are skipped; a JSONException on one entry
				// ends the loop and keeps the cards parsed before it.
				if (news != null) {
					cards.add(news);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<Card> getCards() {
		return cards;
	}



	/**
	 * 根据documentId从网络请求新闻
	 * @param documentIds
	 */
	public boolean fetchDocuments(String[] documentIds) {
		if(documentIds == null){
			return false;
		}
		StringBuilder sb = new StringBuilder();
		sb.append("http://a1.news.example/Website/");
		sb.append("contents/content");

		// 是否显示底导入口
		String bottom_channels = "true";
		sb.append("?bottom_channels=" + bottom_channels);

		sb.append("&docid=");
		// Ids are joined with commas and joining stops at the first null or empty id, so {"a","b"}
		// appends "a,b" after "docid=".
		for(int mm = 0;mm < documentIds.length; mm++){
			if(TextUtils.isEmpty(documentIds[mm])){
				break;
			}
			sb.append(documentIds[mm]);
			if(mm < documentIds.length -1 && documentIds[mm + 1] != null){
				sb.append(",");
			}
		}

		sb.append("&offline_download=true") // 标记离线下载
		.append("&related_docs=true").append("&appid=YOUR_APP_ID")
				.append("&version=036600").append("&platform=1")
				.append("&cv=" + ReportVersionUtil.getAppVersion());

		String url = sb.toString();
		String param = "url:\n" + url;
		return execute(url);
	}

}
