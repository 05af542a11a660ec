/*
 * Converts between the stored favorite and tag entities and the favorite and tag classes of the
 * content package. Reading a favorite picks the content subclass from the stored display template,
 * copies the common columns, maps the template number to a FavoriteType and copies the columns
 * specific to that type. It then queries the favorite's tags through the link table. Writing goes
 * the other way and turns the FavoriteType back into the same template number. The tag methods
 * copy id and name across, and the tag writer also fills in the user and the creation time.
 */
package com.wellatro.news.favorite.data.dao;

import android.text.TextUtils;

import com.wellatro.data.persistence.sqlite.QueryBuilderWrapper;
import com.wellatro.news.favorite.content.ContextMenuFavorite;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteBean;

import java.util.ArrayList;
import java.util.Collection;

import org.greenrobot.greendao.query.Join;

public class DataConvertor {

    public static com.wellatro.news.favorite.content.Favorite favoriteFromDBToRW(Favorite favoriteDB) {

        int displayTemplate = favoriteDB.getDisplayTemplate();

        com.wellatro.news.favorite.content.Favorite favofiteDes;
        // Template 9 builds a ComicFavoriteBean and template 6 a ContextMenuFavorite. Every other
        // value, including unknown ones, builds the base class. The casts further down depend on
        // this choice.
        if (displayTemplate != 6 && displayTemplate != 9) {
            favofiteDes = new com.wellatro.news.favorite.content.Favorite();
        } else {
            if (displayTemplate == 9) {
                favofiteDes = new ComicFavoriteBean();
            } else {
                favofiteDes = new ContextMenuFavorite();
            }
        }

        /**
         * Common bean
         */
        favofiteDes.mFavoriteId = favoriteDB.getId();
        favofiteDes.mSourceDocId = favoriteDB.getDocId();
        favofiteDes.mUserId = favoriteDB.getUserId();
        favofiteDes.mDate = favoriteDB.getCreateTs();
        favofiteDes.mUpdateTs = favoriteDB.getUpdateTs();
        favofiteDes.mImage = favoriteDB.getDisplayImage();
        favofiteDes.mTitle = favoriteDB.getDisplayTitle();
        favofiteDes.videoDuration = favoriteDB.getVideoDuration();

        int type;
        type = displayTemplate;

        com.wellatro.news.favorite.content.Favorite.FavoriteType typeDes;

        // Numbers 1 to 11 each map to one type, while 0 and any value outside 1..11 fall through
        // to NEWS. For example, a stored 12 reads as NEWS, and favoriteFromRWToDB would write it
        // back as 0.
        switch (type) {
            case 1:
                typeDes = com.wellatro.news.favorite.content.Favorite.FavoriteType.VIDEO;
                break;
            case 2:
                typeDes = com.wellatro.news.favorite.content.Favorite.FavoriteType.AUDIO;
                break;
            case 3:
                typeDes = com.wellatro.news.favorite.content.Favorite.FavoriteType.GALLERY;
                break;
            case 4:
                typeDes = com.wellatro.news.favorite.content.Favorite.FavoriteType.JOKE;
                break;
            case 5:
                typeDes = com.wellatro.news.favorite.content.Favorite.FavoriteType.BEAUTY;
                break;
            case 6:
                typeDes = com.wellatro.news.favorite.content.Favorite.FavoriteType.HUACI;
                break;
            case 7:
                typeDes = com.wellatro.news.favorite.content.Favorite.FavoriteType.DUANNEIRONG;
                break;
            case 8:
                typeDes = com.wellatro.news.favorite.content.Favorite.FavoriteType.XIMA_FM;
                break;
            case 9:
                typeDes = com.wellatro.news.favorite.content.Favorite.FavoriteType.COMIC;
                break;
            case 10:
                typeDes = com.wellatro.news.favorite.content.Favorite.FavoriteType.MIGU_CHANNEL;
                break;
            case 11:
                typeDes = com.wellatro.news.favorite.content.Favorite.FavoriteType.MIGU_MOVIE;
                break;
            default:
                typeDes = com.wellatro.news.favorite.content.Favorite.FavoriteType.NEWS;
                break;
        }
        favofiteDes.mType = typeDes;

        // The cast holds because HUACI comes only from template 6, which built a
        // ContextMenuFavorite above. Likewise COMIC comes only from template 9 and a
        // ComicFavoriteBean.
        if (typeDes == com.wellatro.news.favorite.content.Favorite.FavoriteType.HUACI) {
            ((ContextMenuFavorite) favofiteDes).mExtraInfo = favoriteDB.getExtraInfo();
        }

        if (favofiteDes.mType == com.wellatro.news.favorite.content.Favorite.FavoriteType.COMIC) {
            ((ComicFavoriteBean) favofiteDes).setCoverV(favoriteDB.getCoverV());
            ((ComicFavoriteBean) favofiteDes).setAlbumId(favoriteDB.getAlbumId());
        }


        // The image count is read only for galleries. Other types keep whatever mCount the new
        // object starts with.
        if (favofiteDes.mType == com.wellatro.news.favorite.content.Favorite.FavoriteType.GALLERY) {
            favofiteDes.mCount = favoriteDB.getImageCount();
        }

        // get tag data
        QueryBuilderWrapper tagsWrapper = DBHelper.getTagDao().queryBuilder();
        // Joins FavoriteTag on its TagId against the tag's key. The where clause then keeps only
        // the link rows for this favorite's id and user, so only the tags attached to this
        // favorite for this user are returned.
        Join join = tagsWrapper.join(FavoriteTag.class,
                FavoriteTagDao.Properties.TagId);

        if (join != null) {
            join.where(FavoriteTagDao.Properties.FavoriteId.eq(favofiteDes.mFavoriteId),
                    FavoriteTagDao.Properties.UserId.eq(favofiteDes.mUserId));

            Collection<Tag> list = (Collection<Tag>) tagsWrapper.list();
            // mTagsList is set on every path. It is empty when no tag matches or when the join is
            // missing, so callers can iterate it without a null check.
            favofiteDes.mTagsList = new ArrayList<>();
            if (list != null && !list.isEmpty()) {

                for (Tag t : list) {
                    com.wellatro.news.favorite.content.Tag tagRW = new com.wellatro.news.favorite.content.Tag(t
                            .getId(),
                            t.getName());
                    favofiteDes.mTagsList.add(tagRW);
                }

            }
        } else {
            favofiteDes.mTagsList = new ArrayList<>();
        }
        return favofiteDes;
    }

    public static Favorite favoriteFromRWToDB(com.wellatro.news.favorite.content.Favorite favoriteRW) {
        // These constructor values are only starting values. The setters below replace most of
        // them, but extraInfo, imageCount, coverV and albumId keep them unless the matching
        // subclass check or the GALLERY branch sets them.
        Favorite favoriteDB = new Favorite("id_mock", "docid_mock", 1L, "whenCreate", "WhenUPdate",
                2, "displayImage_mo",
                "display_title_mock", "extra_info_mock", 0, "", "", 0);

        favoriteDB.setId(favoriteRW.mFavoriteId);
        favoriteDB.setDocId(favoriteRW.mSourceDocId);
        favoriteDB.setUserId(favoriteRW.mUserId);
        favoriteDB.setCreateTs(favoriteRW.mDate);
        favoriteDB.setUpdateTs(favoriteRW.mUpdateTs);
        favoriteDB.setDisplayImage(favoriteRW.mImage);
        favoriteDB.setDisplayTitle(favoriteRW.getTitle());
        // Extra info and the comic fields are chosen by runtime class, not by mType. A
        // ContextMenuFavorite of any type therefore carries its mExtraInfo into the row.
        if (favoriteRW instanceof ContextMenuFavorite) {
            favoriteDB.setExtraInfo(((ContextMenuFavorite) favoriteRW).mExtraInfo);
        }

        if (favoriteRW instanceof ComicFavoriteBean) {
            favoriteDB.setCoverV(((ComicFavoriteBean) favoriteRW).getCoverV());
            favoriteDB.setAlbumId(((ComicFavoriteBean) favoriteRW).getAlbumId());
        }

        favoriteDB.setVideoDuration(favoriteRW.videoDuration);
        int typeDB = 0;

        // This is the inverse of the switch in favoriteFromDBToRW: each type gets the number it is
        // read from, so COMIC goes to 9 and reads back as COMIC. NEWS and the default both give 0.
        // mType must be non-null, because switching on a null enum throws NullPointerException.
        switch (favoriteRW.mType) {
            case VIDEO:
                typeDB = 1;
                break;
            case AUDIO:
                typeDB = 2;
                break;
            case GALLERY:
                typeDB = 3;
                favoriteDB.setImageCount(favoriteRW.mCount);
                break;
            case NEWS:
                typeDB = 0;
                break;
            case JOKE:
                typeDB = 4;
                break;
            case BEAUTY:
                typeDB = 5;
                break;
            case HUACI:
                typeDB = 6;
                break;
            case DUANNEIRONG:
                typeDB = 7;
                break;
            case XIMA_FM:
                typeDB = 8;
                break;
            case COMIC:
                typeDB = 9;
                break;
            case MIGU_CHANNEL:
                typeDB = 10;
                break;
            case MIGU_MOVIE:
                typeDB = 11;
                break;
            default:
                typeDB = 0;
                break;
        }

        favoriteDB.setDisplayTemplate(typeDB);

        return favoriteDB;
    }

    public static com.wellatro.news.favorite.content.Tag tagFromDBToRW(Tag tagDB) {
        com.wellatro.news.favorite.content.Tag tagRW = new com.wellatro.news.favorite.content.Tag(tagDB
                .getName());

        // The constructor argument and mTitle both come from the stored name, and mID comes from
        // the stored id.
        tagRW.mID = tagDB.getId();
        tagRW.mTitle = tagDB.getName();

        return tagRW;
    }

    public static Tag tagFromRWToDB(com.wellatro.news.favorite.content.Tag tagRW) {
        Tag tagDB = new Tag();
        tagDB.setId(tagRW.mID);
        tagDB.setName(tagRW.mTitle);
        tagDB.setUserId(tagRW.mUserId);
        // TextUtils.isEmpty is true for both null and "". In either case the fixed text is stored
        // in place of the tag's own creation time.
        tagDB.setCreateTs(TextUtils.isEmpty(tagRW.mCreateTs) ? "NoValueCreateTs" : tagRW
                .mCreateTs);

        return tagDB;

    }
}
