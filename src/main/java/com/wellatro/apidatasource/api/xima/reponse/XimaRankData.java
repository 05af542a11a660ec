/*
 * Holds a ranking response as plain serializable beans: the top object carries a request_id and a
 * list of Result groups, each Result carries a key, a kind and a list of RankList entries, and
 * each RankList entry carries the titles, counts, ids, cover URL and name of one ranking. The
 * classes do no work beyond storing values. Every getter returns the stored field as is, and every
 * setter replaces it. All three levels implement Serializable, so the whole tree can be written
 * with Java serialization as long as the lists themselves are serializable.
 */
package com.wellatro.apidatasource.api.xima.reponse;

import androidx.annotation.Keep;

import com.wellatro.apidatasource.api.BaseBean;

import java.io.Serializable;
import java.util.List;

@Deprecated
@Keep
public class XimaRankData extends BaseBean implements Serializable {
    /**
     * Null until set; nothing here checks or formats it.
     */
    private String request_id;
    /**
     * Null, not an empty list, when never set, so a caller looping over getResult() must check for
     * null first.
     */
    private List<Result> result;

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this bean.
     */
    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    /**
     * Static nested, so each Result can be built and serialized without an outer instance; it must
     * stay Serializable because the outer list holds it, and Java serialization fails with
     * NotSerializableException on any element that is not.
     */
    @Keep
    public static class Result implements Serializable {
        private String key;
        /**
         * Separate from the kind field in RankList; the two are never copied into each other here.
         */
        private String kind;
        /**
         * Null when never set, like the outer result list.
         */
        private List<RankList> rankList;

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public List<RankList> getRankList() {
            return rankList;
        }

        public void setRankList(List<RankList> rankList) {
            this.rankList = rankList;
        }

        @Keep
        public static class RankList implements Serializable {
            private String rank_key;
            private String kind;
            /**
             * Int fields such as this one are 0 when never set, so a stored 0 cannot be told apart
             * from a missing value.
             */
            private int rank_list_id;
            private String rank_title;
            private int rank_type;
            private String rank_sub_title;
            private int rank_period;
            private String rank_period_type;
            private int rank_item_num;
            private int rank_order_num;
            private String cover_url;
            private String rank_content_type;
            private int rank_first_item_id;
            private String rank_first_item_title;
            private String name;

            public String getRank_key() {
                return rank_key;
            }

            public void setRank_key(String rank_key) {
                this.rank_key = rank_key;
            }

            public String getKind() {
                return kind;
            }

            public void setKind(String kind) {
                this.kind = kind;
            }

            public int getRank_list_id() {
                return rank_list_id;
            }

            public void setRank_list_id(int rank_list_id) {
                this.rank_list_id = rank_list_id;
            }

            public String getRank_title() {
                return rank_title;
            }

            public void setRank_title(String rank_title) {
                this.rank_title = rank_title;
            }

            public int getRank_type() {
                return rank_type;
            }

            public void setRank_type(int rank_type) {
                this.rank_type = rank_type;
            }

            public String getRank_sub_title() {
                return rank_sub_title;
            }

            public void setRank_sub_title(String rank_sub_title) {
                this.rank_sub_title = rank_sub_title;
            }

            public int getRank_period() {
                return rank_period;
            }

            public void setRank_period(int rank_period) {
                this.rank_period = rank_period;
            }

            public String getRank_period_type() {
                return rank_period_type;
            }

            public void setRank_period_type(String rank_period_type) {
                this.rank_period_type = rank_period_type;
            }

            public int getRank_item_num() {
                return rank_item_num;
            }

            public void setRank_item_num(int rank_item_num) {
                this.rank_item_num = rank_item_num;
            }

            public int getRank_order_num() {
                return rank_order_num;
            }

            public void setRank_order_num(int rank_order_num) {
                this.rank_order_num = rank_order_num;
            }

            public String getCover_url() {
                return cover_url;
            }

            public void setCover_url(String cover_url) {
                this.cover_url = cover_url;
            }

            public String getRank_content_type() {
                return rank_content_type;
            }

            public void setRank_content_type(String rank_content_type) {
                this.rank_content_type = rank_content_type;
            }

            public int getRank_first_item_id() {
                return rank_first_item_id;
            }

            public void setRank_first_item_id(int rank_first_item_id) {
                this.rank_first_item_id = rank_first_item_id;
            }

            public String getRank_first_item_title() {
                return rank_first_item_title;
            }

            public void setRank_first_item_title(String rank_first_item_title) {
                this.rank_first_item_title = rank_first_item_title;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
