/*
 * Converts a network JSONObject into a single-item Observable of a list response, so it can serve
 * as an RxJava flatMap function. apply finds the payload object and reads the has-more flag. It
 * collects items through the subclass parse hook and hands the list, its size and the flag to the
 * generator.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.common;

import com.wellatro.thor.domain.bean.RefreshResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一个生成{@link RefreshResponse}器。该{@link RefreshResponse}是由一组漫画作品组成的条目列表生成<br/>
 * 用于将网络请求的{@link JSONObject}对象转换为{@link RefreshResponse}
 * <p>
 * 对于由扁平、对象数组组成的直接JSON，也可以用于分析，例如：{@code "data": [...] }
 */
public abstract class ComicParser<ITEM, RESPONSE extends RefreshResponse<ITEM>> implements Function<JSONObject, ObservableSource<RESPONSE>> {
    public String root;
    public String arrayRoot;
    public String hasMore;
    public ResponseGenerator<ITEM, RESPONSE> generator;

    /**
     * 实例化ComicParser
     *
     * @param root       json结构中从网络返回对象的根字段名，例如通用漫画列表中"data"是根字段，则为"data"；
     *                   <br/>若不存在该字段，则其本身就是根返回对象
     * @param arrayRoot  json结构中漫画列表数组的字段名
     * @param hasMore    json结构中是否有更多列表的boolean字段名
     * @param generator  用于最终生成{@link RefreshResponse}对象的泛型生成器
     */
    public ComicParser(String root, String arrayRoot, String hasMore, ResponseGenerator<ITEM, RESPONSE> generator) {
        this.root = root;
        this.arrayRoot = arrayRoot;
        this.hasMore = hasMore;
        this.generator = generator;
    }

    @Override
    public ObservableSource<RESPONSE> apply(JSONObject jsonObject) throws Exception {
        List<ITEM> list = new ArrayList<>();
        // With root "data", the input {"data":{"list":[{},{}],"has_more":true}} resolves to the
        // inner object. If the root key is absent or is not an object, the input itself is used,
        // which is how flat payloads are handled.
        JSONObject object = jsonObject.optJSONObject(root);
        if (object == null) {
            object = jsonObject;
        }
        boolean hasMore = object.optBoolean(this.hasMore, false);
        JSONArray arrayInRoot = object.optJSONArray(arrayRoot);
        // When arrayRoot does not hold an array, the top-level input, not the resolved root, is
        // checked for a single object under that key, giving a list of zero or one item.
        if (arrayInRoot == null) {
            JSONObject objectInRoot = jsonObject.optJSONObject(arrayRoot);
            if (objectInRoot != null) {
                list.add(parse(objectInRoot));
            }
        } else {
            for (int i = 0; i < arrayInRoot.length(); i++) {
                JSONObject obj = arrayInRoot.optJSONObject(i);
                list.add(parse(obj));
            }
        }
        // In the example above the generator receives two items, size 2 and hasMore true; a
        // missing flag defaults to false.
        int size = list.size();
        return Observable.just(generator.generate(list, size, hasMore));
    }

    /**
     * 如何来解析每一个json对象构造成条目实体
     *
     * @param object 待解析的网络请求json对象
     * @return 构造得到的实体对象
     */
    public abstract ITEM parse(JSONObject object);


}
