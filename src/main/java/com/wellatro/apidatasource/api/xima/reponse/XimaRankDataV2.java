package com.wellatro.apidatasource.api.xima.reponse;

import androidx.annotation.Keep;

import com.wellatro.apidatasource.api.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The rank lists of the audio leaderboard, grouped by category.
 */
@Keep
public class XimaRankDataV2 extends BaseBean implements Serializable {

    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    @Keep
    public static class Result implements Serializable {
        private String key;
        private String kind;
        private List<RankList> rankList;

        public String getKey() {
            return key;
        }

        public String getKind() {
            return kind;
        }

        public List<RankList> getRankList() {
            return rankList;
        }

        @Keep
        public static class RankList implements Serializable {
            private int rank_list_id;
            private String name;

            public int getRank_list_id() {
                return rank_list_id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
