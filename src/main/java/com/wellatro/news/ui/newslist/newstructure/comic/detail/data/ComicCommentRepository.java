/*
 * Caches a comic's comment list in two sections on top of MyAndHotCommentListDataSource: the first
 * section is held in myComments and the second in allComments. fetchItemList empties both lists,
 * then refills them and totalCount from a fresh response. The two fetchMore methods each append a
 * further page to one section, and getItemList rebuilds a response from what is held without any
 * request. Each fetch chain removes comments that are already held before it appends, so a held
 * comment is not added a second time. The fetchMore methods use the last held comment as their
 * cursor, so they assume fetchItemList has already filled the lists.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.data;

import com.wellatro.news.data.Comment;
import com.wellatro.news.ui.comment.datasource.CommentListRequest;
import com.wellatro.news.ui.comment.datasource.CommentListResponse;
import com.wellatro.news.ui.comment.datasource.MyAndHotCommentListDataSource;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class ComicCommentRepository
        implements IRefreshListRepository<Object, CommentListRequest, CommentListResponse> {
    public MyAndHotCommentListDataSource remoteDataSource;
    /**
     * Held first-section comments. Every RemoveMyCommentsFromAllComments built here shares this
     * same list object, so it is cleared and refilled in place rather than replaced.
     */
    public List<Comment> myComments;
    public List<Comment> allComments;
    /**
     * Copied from the latest fetchItemList response; the fetchMore paths leave it unchanged.
     */
    public int totalCount;

    @Inject
    public ComicCommentRepository(MyAndHotCommentListDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
        myComments = new ArrayList<>();
        allComments = new ArrayList<>();
    }

    @Override
    public Observable<CommentListResponse> fetchItemList(CommentListRequest request) {
        return remoteDataSource.fetchComment(request)
                .doOnNext(new Consumer<CommentListResponse>() {
                    @Override
                    public void accept(CommentListResponse commentListResponse) throws Exception {
                        // Clearing runs before the removal step. In this chain
                        // RemoveMyCommentsFromAllComments therefore sees an empty myComments and
                        // strips only the response's own first-section entries from its second
                        // section.
                        myComments.clear();
                        allComments.clear();
                    }
                })
                .doOnNext(new RemoveMyCommentsFromAllComments(myComments))
                .doOnNext(new Consumer<CommentListResponse>() {
                    @Override
                    public void accept(CommentListResponse commentListResponse) throws Exception {
                        // A null or empty section is skipped, which leaves the just-cleared list
                        // empty.
                        if (commentListResponse.firstSectionComments != null && !commentListResponse.firstSectionComments.isEmpty()) {
                            myComments.addAll(commentListResponse.firstSectionComments);
                        }

                        if (commentListResponse.secondSectionComments != null && !commentListResponse.secondSectionComments.isEmpty()) {
                            allComments.addAll(commentListResponse.secondSectionComments);
                        }

                        totalCount = commentListResponse.totalCount;
                    }
                });
    }

    @Override
    public Observable<CommentListResponse> fetchNextPage(CommentListRequest request) {
        // Paging goes through fetchMoreAllComments and fetchMoreMyComments instead, so this stream
        // completes without emitting anything.
        return Observable.empty();
    }

    @Override
    public Observable<CommentListResponse> getItemList(CommentListRequest request) {
        // Reports both sections as having more, whatever the held lists contain.
        return Observable.just(CommentListResponse.newBuilder()
                .firstSectionComments(myComments)
                .secondSectionComments(allComments)
                .totalCount(totalCount)
                .firstSectionHasMore(true)
                .secondSectionHasMore(true)
                .build());
    }

    /**
     * Mutates the response in place. Any second-section comment that equals one in the response's
     * first section, or one in the held myComments, is removed, so a comment shows in only one
     * section.
     */
    public static class RemoveMyCommentsFromAllComments implements Consumer<CommentListResponse> {
        public List<Comment> myComments;

        public RemoveMyCommentsFromAllComments(List<Comment> myComments) {
            this.myComments = myComments;
        }

        @Override
        public void accept(CommentListResponse commentListResponse) throws Exception {
            if (commentListResponse.secondSectionComments != null && !commentListResponse.secondSectionComments.isEmpty()) {
                if (commentListResponse.firstSectionComments != null && !commentListResponse.firstSectionComments.isEmpty()) {
                    commentListResponse.secondSectionComments.removeAll(commentListResponse.firstSectionComments);
                }
                if (myComments != null && !myComments.isEmpty()) {
                    commentListResponse.secondSectionComments.removeAll(myComments);
                }
            }
        }
    }

    public Observable<CommentListResponse> fetchMoreAllComments(CommentListRequest request){
        // The hotScore1 of the last held second-section comment becomes the cursor, or null when
        // nothing is held yet. The caller's request object itself is modified.
        request.lastCommendId = allComments.size() == 0? null : allComments.get(allComments.size()-1).hotScore1;
        return remoteDataSource.fetchMoreCommentToSecondSection(request)
                .doOnNext(new RemoveMyCommentsFromAllComments(myComments))
                .doOnNext(new Consumer<CommentListResponse>() {
                    @Override
                    public void accept(CommentListResponse commentListResponse) throws Exception {

                        // Comments already in allComments are dropped before appending, so a page
                        // that overlaps the previous one adds only new entries. This step runs
                        // after the my-comments removal, so comments held in myComments stay out
                        // as well.
                        if (commentListResponse.secondSectionComments != null && !commentListResponse.secondSectionComments.isEmpty()) {
                            commentListResponse.secondSectionComments.removeAll(allComments);
                        }

                        if (commentListResponse.secondSectionComments != null && !commentListResponse.secondSectionComments.isEmpty()) {
                            allComments.addAll(commentListResponse.secondSectionComments);
                        }
                    }
                });
    }

    public Observable<CommentListResponse> fetchMoreMyComments(CommentListRequest request){
        // The cursor is the hotScore1 of the last held first-section comment, or null when that
        // section is still empty.
        request.lastCommendId = myComments.size() == 0? null : myComments.get(myComments.size()-1).hotScore1;
        return remoteDataSource.fetchMoreCommentToFirstSection(request)
                .doOnNext(new Consumer<CommentListResponse>() {
                    @Override
                    public void accept(CommentListResponse commentListResponse) throws Exception {

                        if (commentListResponse.firstSectionComments != null && !commentListResponse.firstSectionComments.isEmpty()) {
                            // Comments already held in myComments are removed first, so an
                            // overlapping page appends only unseen comments.
                            commentListResponse.firstSectionComments.removeAll(myComments);
                        }

                        if (commentListResponse.firstSectionComments != null && !commentListResponse.firstSectionComments.isEmpty()) {
                            myComments.addAll(commentListResponse.firstSectionComments);
                        }
                    }
                });

    }
}
