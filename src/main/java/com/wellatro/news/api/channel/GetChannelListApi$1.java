package com.wellatro.news.api.channel;

import com.google.gson.reflect.TypeToken;
import com.wellatro.news.data.card.ThemeInfo;

import java.util.List;

/**
 * Gson type token for a list of theme infos.
 */
public class GetChannelListApi$1 extends TypeToken<List<ThemeInfo>> {
}
