/*
 * Supplies preset comment texts. A lazily created shared instance caches a list fetched from the
 * server, hands out a one-entry local fallback while that cache is empty, and picks random entries
 * from whichever list is current. getTemplateComment drives the flow: it calls
 * getTemplateCommentList, which starts a request through CommentApi when nothing is cached, and
 * then picks an entry, avoiding the caller's current text when one is given. The request parses
 * the response's "expressions" array into TemplateComment objects and refills the cache in place
 * before notifying an optional listener.
 */
package com.wellatro.news.ui.comment.utils;

import android.text.TextUtils;

import com.wellatro.apidatasource.api.comment.CommentApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.data.TemplateComment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateCommentsManager {

    /**
     * Cache backed by the server. It stays null until the first successful response; each later
     * response clears and refills the same instance, so lists returned earlier see the new
     * contents.
     */
    public List<TemplateComment> templateCommentList;
    /**
     * Fallback list built on first use by fakeTemplateCommentList. It holds one entry and is never
     * refilled from the network.
     */
    public List<TemplateComment> localTemplateCommentList;


    public static volatile TemplateCommentsManager instance = null;

    //获取模板评论单例
    public static TemplateCommentsManager getInstance() {
        // The field is volatile, so this unsynchronized first check sees only a fully built
        // instance; the lock is taken only while the instance is still missing.
        if (instance == null) {
            synchronized (TemplateCommentsManager.class) {
                // 取到锁后再次验证对象是否存在
                if (instance == null) {
                    instance = new TemplateCommentsManager();
                }
            }
        }
        return instance;
    }

    public void requestTemplateCommentList(final TemplateCommentsUpdateListener updateListener) {
        // Each call starts a new request, and the Disposable from onSubscribe is not stored. If
        // parseTemplateCommentList returns null, RxJava 2's map rejects it and the stream ends in
        // onError, which does nothing, so the cache is left as it was.
        ApiGenerator.createApi(CommentApi.class).getTemplateComments("template")
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
                .map(this::parseTemplateCommentList)
                .subscribe(new Observer<List<TemplateComment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<TemplateComment> templateComments) {
                        // 网络请求到模板评论，更新本地模板
                        if (templateCommentList == null) {
                            templateCommentList = new ArrayList<>();
                        }
                        templateCommentList.clear();
                        templateCommentList.addAll(templateComments);
                        if (updateListener != null) {
                            // The listener receives the freshly parsed list, not the cached
                            // instance.
                            updateListener.templateCommentsUpdate(templateComments);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final List<TemplateComment> parseTemplateCommentList(JSONObject jsonObject) {
        // Returns null for a missing response or a missing or non-array expressions field. An
        // empty array yields an empty list, which getTemplateCommentList treats the same as having
        // no cache.
        if (jsonObject == null || jsonObject.optJSONArray("expressions") == null) {
            return null;
        }

        List<TemplateComment> templateCommentList = new ArrayList<>();
        JSONArray jsonArray = jsonObject.optJSONArray("expressions");
        for (int i = 0; i < jsonArray.length(); i++) {
            // optJSONObject gives null for an element that is not an object, and that null is
            // passed straight to the TemplateComment constructor.
            templateCommentList.add(new TemplateComment(jsonArray.optJSONObject(i)));
        }
        return templateCommentList;
    }

    public interface TemplateCommentsUpdateListener {
        public void templateCommentsUpdate(List<TemplateComment> commentList);
    }

    public final List<TemplateComment> getTemplateCommentList(final TemplateCommentsUpdateListener updateListener) {
        // Until a non-empty response arrives, every call starts another request and returns the
        // fallback list. A caller with a listener therefore gets the fallback now and the server
        // list later.
        if (templateCommentList == null || templateCommentList.size() == 0) {
            //模板评论列表为空时请求服务器，并先使用本地的默认的评论列表
            requestTemplateCommentList(updateListener);
            return fakeTemplateCommentList();
        }
        return templateCommentList;
    }

    public final List<TemplateComment> fakeTemplateCommentList() {
        if (localTemplateCommentList == null) {
            localTemplateCommentList = new ArrayList<>();
            localTemplateCommentList.add(new TemplateComment(1, "每一位努力生活的人都值得尊敬。"));
        }
        return localTemplateCommentList;
    }

    // 按要求返回一条随机的模板
    public String getTemplateComment(String originComment) {

        // 如果存在有效的模板comment，随机从有效的模板comment中找出一条与之不同的模板

        List<TemplateComment> templateCommentList = getTemplateCommentList(null);
        // The listener passed above is null, so the list fetched by a request started here is only
        // seen by later calls.
        if (TextUtils.isEmpty(originComment)) {
            return getRandomContent(templateCommentList);
        }
        // With a single entry there is no other text to choose, so it is returned even when it
        // equals originComment.
        if (templateCommentList.size() == 1) {
            return templateCommentList.get(0).getContent();
        }
        return getDifferentRandomContent(templateCommentList, originComment);

    }

    public final String getRandomContent(List<TemplateComment> commentList) {

        // 随机生成一条模板
        int position = (int) (Math.random() * commentList.size());
        return getRandomContent(commentList, position);
    }

    public final String getDifferentRandomContent(List<TemplateComment> commentList, String originComment) {

        // 随机生成一条自己没有的模板
        int position = (int) (Math.random() * commentList.size());
        String newContent = getRandomContent(commentList, position);
        // There is only one retry, at a neighbouring index. Callers pass at least two entries, so
        // position 0 moves up to 1 and any other position moves down; with size 3, a hit at 2
        // becomes 1. If the neighbour holds the same text, it is still returned.
        if (newContent.equals(originComment)) {
            if (position > 0) {
                position--;
            } else {
                position++;
            }
            newContent = getRandomContent(commentList, position);
        }
        return newContent;
    }


    /**
     * List.get throws IndexOutOfBoundsException for a position outside the list, so callers must
     * keep the position in range.
     */
    public final String getRandomContent(List<TemplateComment> commentList, int position) {
        // 通过commentList和position，生成一条模板
        return commentList.get(position).getContent();
    }

}
