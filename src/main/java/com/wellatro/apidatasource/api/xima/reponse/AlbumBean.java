package com.wellatro.apidatasource.api.xima.reponse;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * An audio album with its tracks and prices, as the server sends it (fields are named as in the
 * response).
 */
@Keep
public class AlbumBean implements Serializable {

    private long id;
    private long __thirdid__;
    private String docid;
    private String title;
    private String image;
    private String summary;
    private String source;
    private String audio_src;
    private long play_times;
    private long subscribe_count;
    private int include_track_count;
    private boolean is_paid;
    private boolean is_bought;
    private boolean is_like;
    private boolean removed;
    private List<PriceTypeInfo> price_type_info;
    private List<Tracks> tracks;

    public long getId() {
        return id;
    }

    public long get__thirdid__() {
        return __thirdid__;
    }

    public String getDocid() {
        return docid;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getSummary() {
        return summary;
    }

    public String getSource() {
        return source;
    }

    public String getAudio_src() {
        return audio_src;
    }

    public long getPlay_times() {
        return play_times;
    }

    public long getSubscribe_count() {
        return subscribe_count;
    }

    public int getInclude_track_count() {
        return include_track_count;
    }

    public boolean isIs_paid() {
        return is_paid;
    }

    public boolean isIs_bought() {
        return is_bought;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public boolean isRemoved() {
        return removed;
    }

    public List<PriceTypeInfo> getPrice_type_info() {
        return price_type_info;
    }

    public List<Tracks> getTracks() {
        return tracks;
    }

    @Keep
    public static class PriceTypeInfo implements Serializable {
        /**
         * 1 for buying by track, 2 for buying the whole album.
         */
        private int price_type;
        private String discounted_price;

        public int getPrice_type() {
            return price_type;
        }

        public String getDiscounted_price() {
            return discounted_price;
        }
    }

    @Keep
    public static class Tracks implements Serializable {
        private long id;
        private String kind;
        private String docid;
        private String track_title;
        private int order_num;
        /**
         * Seconds.
         */
        private long duration;
        private long play_times;
        private long created_at;
        private boolean is_paid;
        private boolean is_free;
        private boolean is_bought;
        private SubordinatedAlbum subordinated_album;

        /**
         * Filled in on the client from the album that the track came with.
         */
        private String albumDocId;
        private boolean fakeAlbumIsPaid;
        private boolean fakeAlbumIsLike;
        private boolean fakeRemoved;
        private long fakeXimaLocalSubscribieCount = -1L;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public String getDocid() {
            return docid;
        }

        public String getTrack_title() {
            return track_title;
        }

        public int getOrder_num() {
            return order_num;
        }

        public long getDuration() {
            return duration;
        }

        public long getPlay_times() {
            return play_times;
        }

        public long getCreated_at() {
            return created_at;
        }

        public boolean isIs_paid() {
            return is_paid;
        }

        public boolean isIs_free() {
            return is_free;
        }

        public boolean isIs_bought() {
            return is_bought;
        }

        public SubordinatedAlbum getSubordinated_album() {
            return subordinated_album;
        }

        public String getAlbumDocId() {
            return albumDocId;
        }

        public void setAlbumDocId(String albumDocId) {
            this.albumDocId = albumDocId;
        }

        public boolean isFakeAlbumIsPaid() {
            return fakeAlbumIsPaid;
        }

        public void setFakeAlbumIsPaid(boolean fakeAlbumIsPaid) {
            this.fakeAlbumIsPaid = fakeAlbumIsPaid;
        }

        public void setFakeAlbumIsLike(boolean fakeAlbumIsLike) {
            this.fakeAlbumIsLike = fakeAlbumIsLike;
        }

        /**
         * A track counts as removed when its album is.
         */
        public boolean isRemoved() {
            return fakeRemoved;
        }

        public void setFakeRemoved(boolean fakeRemoved) {
            this.fakeRemoved = fakeRemoved;
        }

        public long getFakeXimaLocalSubscribieCount() {
            return fakeXimaLocalSubscribieCount;
        }

        public void setFakeXimaLocalSubscribieCount(long fakeXimaLocalSubscribieCount) {
            this.fakeXimaLocalSubscribieCount = fakeXimaLocalSubscribieCount;
        }

        @Keep
        public static class SubordinatedAlbum implements Serializable {
            private long id;

            public long getId() {
                return id;
            }
        }
    }
}
