/*
 * Serves a fixed set of cards, parsed from the bundled asset all_cards.json, as both a cache
 * source and a refresh source. readCache parses the asset and stores the result in newsList.
 * fetchItemList and getItemList re-emit that same list, so before readCache has run they emit an
 * empty list. fetchNextPage completes without emitting, so paging never adds cards.
 */
package com.wellatro.news.ui.newslist.newstructure.test.newslist;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.qihoo360.replugin.utils.Charsets;
import com.qihoo360.replugin.utils.IOUtils;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.repository.IReadCacheRepository;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@UserScope
public class TestingNewsListRepository implements IRefreshListRepository<Card, RefreshRequest, RefreshResponse<Card>>, IReadCacheRepository<Card> {

	/**
	 * Shared between readCache and the fetch methods. Each readCache replaces it rather than
	 * appending to it.
	 */
	public List<Card> newsList = new ArrayList<>();

	@Inject
	public TestingNewsListRepository() {

	}

	@Override
	public Observable<ReadCacheResponse<Card>> readCache(ReadCacheRequest readCacheRequest) {
		// The asset is parsed again on every call.
		newsList = getList("all_cards.json");
		return Observable.just(new ReadCacheResponse<>(newsList, false));
	}

	@Override
	public Observable<RefreshResponse<Card>> fetchItemList(RefreshRequest refreshRequest) {
		return Observable.just(new RefreshResponse<>(newsList, false));
	}

	/**
	 * Parses the cards under "result" of the given asset JSON file.
	 */
	@Nullable
	public final List<Card> getList(String assetName) {
		InputStream inputStream = null;
		List<Card> list = new ArrayList<>();
		try {
			inputStream = ResourceUtil.openAsset(assetName);
			String json = IOUtils.toString(inputStream, Charsets.UTF_8);
			// An empty file returns an empty list without any parsing.
			if (!TextUtils.isEmpty(json)) {
				JSONObject jsonObject = null;
				try {
					jsonObject = new JSONObject(json);
					// If "result" is missing or is not an array, optJSONArray returns null. The
					// length call then throws, the outer catch takes the exception, and the method
					// returns an empty list.
					JSONArray array = jsonObject.optJSONArray("result");
					for (int i = 0; i < array.length(); i++) {
						JSONObject object = array.optJSONObject(i);
						// Cards for which parseCard returns null are skipped, so an array of five
						// entries with one unparsable entry yields four cards.
						Card card = CardHelper.parseCard(object);
						if (card != null) {
							list.add(card);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// The finally block still runs after this return, so the stream is closed on success
			// and on failure alike.
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Reached only after an exception, and returns whatever cards were added before it,
		// possibly none.
		return list;
	}

	@Override
	public Observable<RefreshResponse<Card>> fetchNextPage(RefreshRequest refreshRequest) {
		return Observable.empty();
	}

	@Override
	public Observable<RefreshResponse<Card>> getItemList(RefreshRequest refreshRequest) {
		return Observable.just(new RefreshResponse<>(newsList, false));
	}

}
