/*
 * Builds a gzipped POST request for the profile news list and parses the reply into the
 * ProfileInfoProvider cards it exposes. Callers set paging and profile parameters with
 * addQueryParams, which also appends the default field list. writeRequestBody sends client info as
 * the body, and parseResponse fills cards, offset and refresh count for the list machinery.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.wellatro.yd_annotations.card.CardFactory;

public class ProfileNewsListRequest2 extends ApiRequestTask implements ListItemProvider<ProfileInfoProvider> {
	public final List<ProfileInfoProvider> cards = new ArrayList<>();
	public boolean hasItems;
	public int refreshCount;
	public int offset;
	public int fieldCount;
	/**
	 * Fixed capacity of 20: each addField takes one slot and one addQueryParams call uses 11, so a
	 * 21st field throws ArrayIndexOutOfBoundsException.
	 */
	public final String[] fields = new String[20];

	public ProfileNewsListRequest2(TaskFinishListener taskFinishListener) {
		super(taskFinishListener);
		apiRequest = new RequestBuilder("channel/news-list-for-profile");
		apiRequest.setMethod("POST");
		apiRequest.setContentZipped(true);
		silent = true;
		name = "news-list-for-profile";
	}

	@Override
	public void parseResponse(JSONObject json) {
		offset = json.optInt("offset");
		refreshCount = json.optInt("refresh_count");
		JSONArray jsonArray = json.optJSONArray("result");
		if (jsonArray != null) {
			for (int i = 0, size = jsonArray.length(); i < size; i++) {
				JSONObject jsonObject = jsonArray.optJSONObject(i);
				if (jsonObject != null) {
					Card card = CardFactory.fromJson(jsonObject);
					// Empty complex lists are discarded by nulling the card, which then fails the
					// instanceof check below.
					if(card != null && card instanceof ComplexListCard && ((ComplexListCard) card).size() < 1) {
						card = null;
					}
					// Cards are only appended and never cleared here, so parsing twice keeps the
					// cards from both replies.
					if (card instanceof ProfileInfoProvider && DataCacheManager.getInstance().isCardNotDeleted(card)) {
						cards.add((ProfileInfoProvider) card);
					}
				}
			}
		}
		hasItems = !cards.isEmpty();
	}

	@Override
	public boolean hasItems() {
		return hasItems;
	}

	@Override
	public int writeRequestBody(OutputStream outputStream) {
		String clientInfo = null;
		// The category is used once: it is cleared after the scene-specific client info is built,
		// so later requests fall back to the plain client info string.
		if (!TextUtils.isEmpty(AudioPlaybackState.getCategory())) {
			clientInfo = CommonModule.getInstance().buildClientInfoForScene(AudioPlaybackState.getCategory());
			AudioPlaybackState.setCategory(null);
		} else {
			clientInfo = CommonModule.getInstance().getClientInfoString();
		}
		return writeGzip(outputStream, clientInfo.getBytes());
	}

	@Override
	public int getOffset() {
		return offset;
	}

	public final void addDefaultFields() {
		addField("docid");
		addField("date");
		addField("image");
		addField("image_urls");
		addField("like");
		addField("source");
		addField("title");
		addField("url");
		addField("comment_count");
		addField("up");
		addField("down");
	}

	@Override
	public int getRefreshCount() {
		return refreshCount;
	}

	@Override
	public ApiRequestTask getLoader() {
		return this;
	}

	@Override
	public int getPageSize() {
		// Reports 0; the requested range is sent instead as cstart and cend in addQueryParams.
		return 0;
	}

	@Override
	public List<ProfileInfoProvider> getCards() {
		return cards;
	}


	public void addQueryParams(int reserved, int pageSize, String uid, String type) {
		apiRequest.addPara("profile_id", uid);
		apiRequest.addPara("tab", type);
		apiRequest.addPara("cstart", reserved);
		apiRequest.addPara("cend", pageSize);
		addDefaultFields();
	}

	public final void addField(String filed) {
		// Example: after docid and then date, fieldCount is 2 and the value passed is
		// "docid&fields=date"; every call re-sends the whole joined list.
		fields[fieldCount++] = filed;

		// The first field is the value itself; the rest are appended as extra "fields=" entries.
		StringBuilder buffer = new StringBuilder();
		buffer.append(fields[0]);
		for (int i = 1; i < fieldCount; i++) {
			buffer.append('&');
			buffer.append("fields=");
			buffer.append(fields[i]);
		}

		apiRequest.addPara("fields", buffer.toString());
	}
}
