/*
 * Gson type token that captures ArrayList<BlacklistUser> so the generic type survives erasure.
 */
package com.wellatro.news.profile.data.api;

import com.google.gson.reflect.TypeToken;
import com.wellatro.news.data.blacklist.BlacklistUser;

import java.util.ArrayList;

public class BlacklistApi$2 extends TypeToken<ArrayList<BlacklistUser>> {
}
