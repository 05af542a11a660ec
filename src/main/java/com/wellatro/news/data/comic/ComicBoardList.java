/*
 * Parses a comic ranking-board entry: kind and key come from the top level, and the rank name and
 * id come from the nested rankList object.
 */
package com.wellatro.news.data.comic;

import org.json.JSONObject;

public class ComicBoardList {
    public String kind;
    public String key;
    public String rankName;//其实就是返回rankList的name
    public String rankId;
    public static volatile ComicBoardList Dummy;
    /**
     * Lazily creates one shared placeholder, using double-checked locking on the class.
     */
    public static ComicBoardList getDummy(){
        if(Dummy == null) {
            synchronized (ComicBoardList.class) {
                if(Dummy == null) {
                    Dummy = new ComicBoardList();
                }
            }
        }
        return Dummy;
    }

    /**
     * With null input or no rankList object, the shared placeholder is returned instead of null,
     * so callers can compare against getDummy.
     */
    public static ComicBoardList fromJson(JSONObject jsonObject){

        if (jsonObject == null) {
            return getDummy();
        }
        JSONObject rankListJson=jsonObject.optJSONObject("rankList");
        if (rankListJson!=null) {
            ComicBoardList comicBoardList = new ComicBoardList();
            comicBoardList.kind = jsonObject.optString("kind");
            comicBoardList.key = jsonObject.optString("key");
            comicBoardList.rankName = rankListJson.optString("name");
            comicBoardList.rankId = rankListJson.optString("rank_list_id");
            return comicBoardList;
        } else {
            return getDummy();
        }
    }

}
