/*
 * Parses profile gallery cards in two layouts, chosen by "ctype". "wemedia_profile_gallery" builds
 * GalleryItem entries, each needing a url, a title and a docid. "wemedia_profile_pictures" builds
 * plain Picture entries that need only a url. Entries that fail their checks are skipped, and a
 * card with none left, or with any other ctype, comes back null. mCurrentIndex tracks the shown
 * picture and wraps round the list through incrementIndex.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core",
        contentType = {
                "wemedia_profile_gallery",
                "wemedia_profile_pictures"
        })
public class WemediaProfileGalleryCard extends ContentCard {
    // Starts at 0. setCurrentIndex accepts any value without a range check.
    private int mCurrentIndex;

    // The wildcard lets one field hold either a List<GalleryItem> or a List<Picture>, and nothing
    // can be added through it.
    private List<? extends Picture> galleries;

    @Nullable
    public static WemediaProfileGalleryCard fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        // ctype is read before any base parse because the layout decides whether a card is built
        // at all.
        String pageTemplateName = json.optString("ctype");
        if (TextUtils.equals(pageTemplateName, "wemedia_profile_gallery")) {
            List<GalleryItem> items = new ArrayList<>();
            JSONArray galleries = json.optJSONArray("galleries");
            if (galleries != null) {
                int galleryLen = galleries.length();
                for (int i = 0; i < galleryLen; i++) {
                    // optJSONObject gives null for a non-object entry, and fromJson turns that
                    // into a skipped entry.
                    GalleryItem galleryItem = GalleryItem.fromJson(galleries.optJSONObject(i));
                    if (galleryItem != null) {
                        items.add(galleryItem);
                    }
                }
            }
            WemediaProfileGalleryCard gallery = null;
            if (!items.isEmpty()) {
                gallery = new WemediaProfileGalleryCard();
                gallery.galleries = items;
                // The base parse runs only once at least one item has passed, so a gallery with no
                // valid items builds no card.
                Card.fromJson(gallery, json);
            }
            return gallery;
        } else if (TextUtils.equals(pageTemplateName, "wemedia_profile_pictures")) {
            List<Picture> items = new ArrayList<>();
            JSONArray galleries = json.optJSONArray("galleries");
            if (galleries != null) {
                int galleryLen = galleries.length();
                for (int i = 0; i < galleryLen; i++) {
                    Picture pic = Picture.fromJson(galleries.optJSONObject(i));
                    if (pic != null) {
                        items.add(pic);
                    }
                }
            }
            WemediaProfileGalleryCard gallery = null;
            if (!items.isEmpty()) {
                gallery = new WemediaProfileGalleryCard();
                gallery.galleries = items;
                Card.fromJson(gallery, json);
            }
            return gallery;
        } else {
            return null;
        }
    }

    public List<? extends Picture> getGallery() {
        return galleries;
    }

    // With a list of 3, index 2 wraps to 0, and an out-of-range 5 becomes 6 % 3 = 0. With a null
    // or empty list the index only counts up.
    public void incrementIndex() {
        if (galleries == null || galleries.isEmpty()) {
            mCurrentIndex++;
        } else {
            mCurrentIndex = (mCurrentIndex + 1) % this.galleries.size();
        }
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public void setCurrentIndex(int index) {
        mCurrentIndex = index;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }

    // Stricter Picture that needs all three strings, adds wemedia_type and always shows its title.
    public static class GalleryItem extends Picture {

        private int wemedia_type;

        @Nullable
        public static GalleryItem fromJson(JSONObject item) {
            if (item == null) {
                return null;
            }

            String url = item.optString("pic_url");
            if (TextUtils.isEmpty(url)) {
                return null;
            }

            String title = item.optString("title");
            if (TextUtils.isEmpty(title)) {
                return null;
            }

            String docId = item.optString("docid");
            if (TextUtils.isEmpty(docId)) {
                return null;
            }

            GalleryItem galleryItem = new GalleryItem();
            galleryItem.pic_url = url;
            galleryItem.title = title;
            galleryItem.docid = docId;
            // optInt gives 0 when "wemedia_type" is missing.
            galleryItem.wemedia_type = item.optInt("wemedia_type");
            return galleryItem;
        }

        @Override
        public String getPicUrl() {
            return pic_url;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getDocId() {
            return docid;
        }

        public int getWemediaType() {
            return wemedia_type;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof GalleryItem)) {
                return false;
            }
            GalleryItem other = (GalleryItem) o;
            // Two items are equal when the three Picture strings match and wemedia_type matches
            // too.
            return super.equals(o) && other.wemedia_type == wemedia_type;
        }

        @Override
        public boolean showTitle() {
            return true;
        }
    }

    // Basic gallery entry that needs only a url. It is used directly for the pictures layout and
    // extended by GalleryItem.
    public static class Picture implements Serializable {

        public String pic_url;
        public String title;
        public String docid;

        @Nullable
        public static Picture fromJson(JSONObject item) {
            if (item == null) {
                return null;
            }

            String url = item.optString("pic_url");
            if (TextUtils.isEmpty(url)) {
                return null;
            }

            Picture pic = new Picture();
            pic.pic_url = url;
            // Since only the url is required, title and docid may be "".
            pic.title = item.optString("title");
            pic.docid = item.optString("docid");
            return pic;
        }

        public boolean showTitle() {
            return false;
        }

        public String getPicUrl() {
            return pic_url;
        }

        public String getTitle() {
            return title;
        }

        public String getDocId() {
            return docid;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Picture)) {
                return false;
            }

            Picture other = (Picture) o;
            // Compares all three strings; TextUtils.equals treats two nulls as equal.
            return TextUtils.equals(pic_url, other.pic_url) && TextUtils.equals(title, other.title) && TextUtils.equals(docid, other.docid);
        }
    }
}
