/*
 * Turns feed cards, templates, channels, comics, ads and their sub-items into OnlineEntity log
 * records, and builds string keys that identify a card impression. Each build method creates an
 * OnlineLogBuilders.OnlineEntityBuilder and sets an id together with a numeric code. It also sets
 * a three-slot position and whichever of impId, pageId, ctype, dtype and the card fields apply,
 * then calls build. Template builders first run fillActionParams and then fillTypeParams on the
 * action parameters. Several methods fall back through firstNonEmpty or delegate to
 * buildSimpleEntity or buildCardEntity. The key builders join fields with no separator.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.HyperLink;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.ui.newslist.Insight.InsightCard;
import com.wellatro.news.ui.newslist.data.ChannelSubscribeCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.data.LiveSportsItem;
import com.wellatro.news.ui.newslist.data.MiguTvCard;
import com.wellatro.news.ui.newslist.data.ThemeCenterItemCard;
import com.wellatro.news.ui.newslist.data.ThemeSpecialTopicCard;
import com.wellatro.news.ui.newslist.data.YoGalleryCard;
import com.wellatro.news.ui.newslist.data.chameleon.ChameleonWrapperData;
import com.wellatro.news.ui.newslist.data.olympic.OlympicTallyCard;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wellatro.data.rawlog.online.nano.OnlineAlgoMeta;
import wellatro.data.rawlog.online.nano.OnlineEntity;
import com.wellatro.news.util.LogUtils;

public class CardReportBuilder {

    /**
     * Log tag, used only in the InsightCard branch of buildRelatedEntity.
     */
    public String tag = "CardReporter";

    /**
     * Joins cType, impId, id and a type with no separator. The type is displayType, except for a
     * ChannelSubscribeCard, which uses its own type field. Example: cType "news", impId "i1", id
     * "42" and displayType 3 give "newsi1423". A null field appears as the text "null".
     */
    public static String buildImpKey(Card data) {
        int type = data.displayType;
        if (data instanceof ChannelSubscribeCard) {
            type = ((ChannelSubscribeCard) data).type;
        }
        return data.cType + data.impId + data.id + type;
    }



    /**
     * Appends the channel's fromId and type after the card's impId, id and cType, so one card
     * holding two channels yields two different keys.
     */
    public static String buildChannelImpKey(Card card, Channel channel) {
        return card.impId + card.id + card.cType + channel.fromId + channel.type;
    }

    /**
     * The item part is the item's id, or themeFromId followed by themeType for a
     * ThemeCenterItemCard, or matchId for a LiveSportsItem. It is appended after the parent's
     * impId, id, cType and displayType.
     */
    public static String buildThemeImpKey(Card data, Card item) {
        String itemUniqueId = item.id;
        if (item instanceof ThemeCenterItemCard) {
            ThemeCenterItemCard themeCenterItemCard = (ThemeCenterItemCard) item;
            itemUniqueId = themeCenterItemCard.themeInfo.themeFromId + themeCenterItemCard.themeInfo.themeType;
        } else if (item instanceof LiveSportsItem) {
            itemUniqueId = ((LiveSportsItem) item).matchId;
        }

        return data.impId + data.id + data.cType + data.displayType + itemUniqueId;
    }

    /**
     * Appends the item's template and actionId, so navigation items that share a template but have
     * different actions get distinct keys.
     */
    public static String buildNaviImpKey(Card data, FullContentNaviItem item) {
        return data.impId + data.id + data.cType + data.displayType + item.template + item.actionId;
    }

    public static String buildGalleryImpKey(Card data, YoGalleryCard.GalleryItem item) {
        return data.impId + data.id + data.cType + data.displayType + item.docId;
    }

    /**
     * Starts with the literal "chameleon" and, unlike the other card keys, includes pageId.
     */
    public static String buildChameleonKey(ChameleonWrapperData data) {
        return "chameleon" + data.cType + data.impId + data.pageId + data.id;
    }

    public static String buildTemplateKey(BaseTemplate template) {
        return template.template + template.itemid + template.impId + template.action;
    }

    /**
     * Extends the buildTemplateKey parts with the parent's cType, followed by the sub-template's
     * itemid, template and action in that order.
     */
    public static String buildTemplatePairKey(BaseTemplate template, BaseTemplate subTemplate) {
        return template.template + template.itemid + template.impId + template.action
                + template.cType + subTemplate.itemid + subTemplate.template + subTemplate.action;
    }

    /**
     * Returns the first argument that is neither null nor empty, otherwise "". Example:
     * firstNonEmpty(null, "", "abc") returns "abc".
     */
    public static String firstNonEmpty(String... strings) {
        for (String s : strings) {
            if (!TextUtils.isEmpty(s)) {
                return s;
            }
        }
        return "";
    }

    // The first argument of setId is the numeric type code of the id.
    public final void fillActionParams(OnlineLogBuilders.OnlineEntityBuilder builder, String action, JSONObject params) {
        // Every path through this method calls setId exactly once. Actions are matched ignoring
        // case. The content actions doc, video, gallery, comic, novel and the rest all log the
        // params' docid under the same code that buildCardEntity uses when a card has a docid. A
        // null action matches no branch and reaches the final else.
        if ("doc".equalsIgnoreCase(action) || "video".equalsIgnoreCase(action)
                || "gallery".equalsIgnoreCase(action) || "duanneirong".equalsIgnoreCase(action)
                || "comic".equalsIgnoreCase(action) || "joke".equalsIgnoreCase(action)
                || "audio".equalsIgnoreCase(action) || "topic".equalsIgnoreCase(action)
                || "novel".equalsIgnoreCase(action) || "live_video".equalsIgnoreCase(action)) {
            // With null params the id is "" rather than absent; optString also returns "" when the
            // key is missing.
            String docid = params != null ? params.optString("docid") : "";
            builder.setId(1, docid);
        } else if ("".equalsIgnoreCase(action)) {
            MiguTvCard miguTvCard = new MiguTvCard();
            MiguTvCard.parseDisplayConfig(miguTvCard, params);
            if ("channel".equalsIgnoreCase(miguTvCard.type) || "tvchannel".equalsIgnoreCase(miguTvCard.type)) {
                builder.setId(4, miguTvCard.valuePrdId);
            } else if ("docid".equalsIgnoreCase(miguTvCard.type)) {
                builder.setId(1, miguTvCard.value);
            } else if ("url".equalsIgnoreCase(miguTvCard.type)) {
                builder.setId(13, miguTvCard.value);
            } else if ("category".equalsIgnoreCase(miguTvCard.type)) {
                builder.setId(18, miguTvCard.value);
            } else if ("movie".equalsIgnoreCase(miguTvCard.type)) {
                builder.setId(19, miguTvCard.value);
            } else {
                builder.setId(0, "");
            }
        } else if ("channel".equalsIgnoreCase(action)) {
            String fromId = params != null ? params.optString("from_id") : "";
            // channel logs the from_id parameter.
            builder.setId(4, fromId);
        } else if ("url".equalsIgnoreCase(action) || "download".equalsIgnoreCase(action)) {
            String url = params != null ? params.optString("url") : "";
            // url and download share a code and both log the url parameter.
            builder.setId(13, url);
        } else if ("profile".equalsIgnoreCase(action)) {
            String profileId = params != null ? params.optString("profile_id") : "";
            if (profileId.startsWith("")) {
                builder.setId(4, profileId);
            } else {
                builder.setId(15, profileId);
            }
        } else if ("rank_list".equalsIgnoreCase(action)) {
            // rank_list shares its code with the final fallback but carries the params' type value
            // instead of an empty id.
            builder.setId(15, params != null ? params.optString("type") : "");

        } else if ("bottom_tab".equalsIgnoreCase(action)) {
            // bottom_tab logs the tab parameter.
            builder.setId(14, params != null ? params.optString("tab") : "");

        } else {
            // Unknown actions still receive an id call, with an empty value.
            builder.setId(15, "");
        }
    }

    public final void fillTypeParams(OnlineLogBuilders.OnlineEntityBuilder builder, String action, JSONObject params) {
        // With null params, ctype and dtype are left to the setters the caller chains afterwards.
        if (params == null) {
            return;
        }
        if (!TextUtils.isEmpty(params.optString("ctype", ""))) {
            builder.setCtype(params.optString("ctype", ""));
        }
        // optInt returns -1 for a missing or non-numeric dtype, which is then skipped. Example:
        // {"dtype": 3} becomes setDtype("3"). A stored value of -1 is treated the same as a
        // missing one.
        if (params.optInt("dtype", -1) != -1) {
            builder.setDtype(Integer.toString(params.optInt("dtype", -1)));
        }

    }

    /**
     * Logs a template nested in parentTemplate. The child's action params choose the id, while
     * card id, card sub-type, operation and double title come from the parent. pageId and impId
     * prefer the parent and fall back to the child, the reverse of buildRelatedEntity. index1,
     * index2 and index fill the three position slots.
     */
    public OnlineEntity buildTemplateEntity(BaseTemplate parentTemplate, BaseTemplate template, int index1, int index2, int index) {
        JSONObject params = template.getTemplateActionParamJsonObject();
        OnlineLogBuilders.OnlineEntityBuilder builder = new OnlineLogBuilders.OnlineEntityBuilder();
        // The params are applied before the chained setters, so the setCtype call with
        // template.cType comes after any ctype that was taken from params.
        fillActionParams(builder, template.action, params);
        fillTypeParams(builder, template.action, params);
        return builder.setCardId(parentTemplate.itemid)
                .setCardSubId(template.itemid)
                .setCardType("template")
                .setCtype(template.cType)
                .setCardSubType(Integer.toString(parentTemplate.template))
                .setOperation(parentTemplate.operation)
                .setTargetType(template.action)
                .setPosition(index1, index2, index)
                .setPageId(firstNonEmpty(parentTemplate.pageId, template.pageId))
                .setImpid(firstNonEmpty(parentTemplate.impId, template.impId))
                .setDoubleTitle(String.valueOf(parentTemplate.title_sn))
                .build();
    }

    /**
     * Same as buildTemplateEntity, except the third position slot is fixed at -1.
     */
    public OnlineEntity buildTemplateEntityNoPos(BaseTemplate parentTemplate, BaseTemplate template, int index1, int index2) {
        JSONObject params = template.getTemplateActionParamJsonObject();
        OnlineLogBuilders.OnlineEntityBuilder builder = new OnlineLogBuilders.OnlineEntityBuilder();
        fillActionParams(builder, template.action, params);
        fillTypeParams(builder, template.action, params);
        return builder.setCardId(parentTemplate.itemid)
                .setCardSubId(template.itemid)
                .setCardType("template")
                .setCtype(template.cType)
                .setCardSubType(Integer.toString(parentTemplate.template))
                .setOperation(parentTemplate.operation)
                .setTargetType(template.action)
                .setPosition(index1, index2, -1)
                .setPageId(firstNonEmpty(parentTemplate.pageId, template.pageId))
                .setImpid(firstNonEmpty(parentTemplate.impId, template.impId))
                .setDoubleTitle(String.valueOf(parentTemplate.title_sn))
                .build();
    }

    /**
     * Without an id, the card's cType is logged as the id under code 9 and no separate ctype is
     * set. With an id, the code is 1 when docid is non-empty and 9 otherwise, and cType is set as
     * well. The other two position slots are -1 in both cases.
     */
    public OnlineEntity buildCardEntity(Card data, int index) {
        if (TextUtils.isEmpty(data.id)) {
            return new OnlineLogBuilders.OnlineEntityBuilder()
                    .setId(9, data.cType)
                    .setPosition(index, -1, -1)
                    .setDtype(String.valueOf(data.displayType))
                    .setImpid(data.impId)
                    .setPageId(data.pageId)
                    .setDoubleTitle(String.valueOf(data.title_sn))
                    .build();
        } else {
            int type = 9;
            if (!TextUtils.isEmpty(data.docid)) {
                type = 1;
            }
            return new OnlineLogBuilders.OnlineEntityBuilder()
                    .setId(type, data.id)
                    .setPosition(index, -1, -1)
                    .setCtype(data.cType)
                    .setDtype(String.valueOf(data.displayType))
                    .setImpid(data.impId)
                    .setPageId(data.pageId)
                    .setDoubleTitle(String.valueOf(data.title_sn))
                    .build();
        }
    }

    /**
     * A null card still yields an entity, with id, ctype, dtype and double title as empty strings.
     * dtype comes from getTemplate rather than displayType, and no impId or pageId is set.
     */
    public OnlineEntity buildAdEntity(AdvertisementCard data, int index) {
        return new OnlineLogBuilders.OnlineEntityBuilder()
                .setId(7, data == null ? "" : data.id)
                .setPosition(index, -1, -1)
                .setCtype(data == null ? "" : data.cType)
                .setDtype(data == null ? "" : String.valueOf(data.getTemplate()))
                .setDoubleTitle(data != null ? String.valueOf(data.title_sn) : "")
                .build();
    }


    /**
     * Takes the type from the holder rather than the card, and orders the parts id, impId, cType,
     * type. Example: id "42", impId "i1", cType "news" and holder type 7 give "42i1news7".
     */
    public String buildCardKey(CardHolder<Card> cardHolder) {
        int type = cardHolder.type;
        return cardHolder.data.id + cardHolder.data.impId + cardHolder.data.cType + type;
    }

    /**
     * Chameleon cards lacking either id or docid are logged like plain cards. Otherwise the raw
     * JSON is parsed again as a ChannelSubscribeCard and logged through buildSimpleEntity, so the
     * channel's fromId and type are used. A parse failure or a null result falls back to
     * buildSimpleEntity on the wrapper itself.
     */
    public OnlineEntity buildChameleonEntity(ChameleonWrapperData data, String srcId, int index) {
        if (TextUtils.isEmpty(data.id) || TextUtils.isEmpty(data.docid)) {
            return buildCardEntity(data, index);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(data.originalJsonStr);
                ChannelSubscribeCard card = ChannelSubscribeCard.fromJson(jsonObject);
                if (card != null) {
                    return buildSimpleEntity(card, srcId, index);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return buildSimpleEntity(data, srcId, index);
    }

    /**
     * Produces one entity for each element of the raw JSON's documents array, all with the same
     * srcId and index. Elements that do not yield a ChameleonWrapperData are skipped. A missing
     * array gives an empty list. On a JSONException, the entities built before it are returned.
     */
    public List<OnlineEntity> buildChameleonEntities(ChameleonWrapperData data, String srcId, int index) {
        List<OnlineEntity> entities = new ArrayList<>();
        try {
            JSONObject orignalJsonObject = new JSONObject(data.originalJsonStr);
            JSONArray documents = orignalJsonObject.optJSONArray("documents");
            if (documents != null) {
                for (int i = 0; i < documents.length(); i++) {
                    JSONObject subObject = documents.optJSONObject(i);
                    ChameleonWrapperData subData = ChameleonWrapperData.fromJson(subObject);
                    if (subData != null) {
                        entities.add(buildSimpleEntity(subData, srcId, index));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entities;
    }

    /**
     * The channel id falls back from fromId to id, and ctype is the channel type. impId, pageId
     * and double title come from the enclosing card.
     */
    public OnlineEntity buildChannelEntity(Card card, Channel channel, int index) {
        return new OnlineLogBuilders.OnlineEntityBuilder()
                .setId(4, firstNonEmpty(channel.fromId, channel.id))
                .setPosition(index, -1, -1)
                .setCtype(channel.type)
                .setImpid(card.impId)
                .setPageId(card.pageId)
                .setDoubleTitle(String.valueOf(card.title_sn))
                .build();
    }

    /**
     * Adds a second position slot to the buildChannelEntity record. The enclosing card's id
     * becomes both the related id and the card id, and its displayType and cType become card
     * sub-type and card type.
     */
    public OnlineEntity buildChannelEntityWithPos(Card card, Channel channel, int pos, int subPos) {
        return new OnlineLogBuilders.OnlineEntityBuilder()
                .setId(4, firstNonEmpty(channel.fromId, channel.id))
                .setPosition(pos, subPos, -1)
                .setCtype(channel.type)
                .setDoubleTitle(String.valueOf(card.title_sn))
                .setImpid(card.impId)
                .setPageId(card.pageId)
                .setRelatedId(6, card.id)
                .setCardId(card.id)
                .setCardSubType(String.valueOf(card.displayType))
                .setCardType(card.cType)
                .build();
    }

    /**
     * An album without a docid is logged by albumId, and a missing cType becomes "comic". albumId
     * is always set as the card id.
     */
    public OnlineEntity buildComicAlbumEntity(ComicAlbum album, int index1, int index2) {
        return new OnlineLogBuilders.OnlineEntityBuilder()
                .setId(1, firstNonEmpty(album.docid, album.albumId))
                .setPosition(index1, index2, -1)
                .setCtype(firstNonEmpty(album.cType, "comic"))
                .setDoubleTitle(String.valueOf(album.title_sn))
                .setImpid(album.impId)
                .setPageId(album.pageId)
                .setCardId(album.albumId)
                .build();
    }

    /**
     * A chapter is logged under its own code by chapter.id, falling back to the chapter's albumId.
     * It links back to the album through srcId, using the same docid-or-albumId choice as
     * buildComicAlbumEntity.
     */
    public OnlineEntity buildComicChapterEntity(ComicAlbum album, ComicChapter chapter, int index1, int index2) {
        return new OnlineLogBuilders.OnlineEntityBuilder()
                .setId(16, firstNonEmpty(chapter.id, chapter.albumId))
                .setPosition(index1, index2, -1)
                .setCtype(firstNonEmpty(album.cType, "comic"))
                .setSrcId(firstNonEmpty(album.docid, album.albumId))
                .setDoubleTitle(String.valueOf(album.title_sn))
                .setImpid(album.impId)
                .setPageId(album.pageId)
                .setCardId(album.albumId)
                .build();
    }

    /**
     * Uses the same id rule as buildCardEntity for a card with an id, and adds srcId. A non-empty
     * transInfo is wrapped as algorithm metadata under the key "jsonstring".
     */
    public OnlineEntity buildFeedEntity(CardHolder<Card> nemoData, String srcId, int index) {
        int type = 9;
        if (!TextUtils.isEmpty(nemoData.data.docid)) {
            type = 1;
        }
        OnlineLogBuilders.OnlineEntityBuilder builder = new OnlineLogBuilders.OnlineEntityBuilder()
                .setId(type, nemoData.data.id)
                .setPosition(index, -1, -1)
                .setCtype(nemoData.data.cType)
                .setDtype(String.valueOf(nemoData.data.displayType))
                .setImpid(nemoData.data.impId)
                .setPageId(nemoData.data.pageId)
                .setDoubleTitle(String.valueOf(nemoData.data.title_sn))
                .setSrcId(srcId);
        if (!TextUtils.isEmpty(nemoData.data.transInfo)) {
            builder.setAlgoMeta(new OnlineLogBuilders.AlgoMetaBuilder().addTransInfo("jsonstring", nemoData.data.transInfo).build());
        }
        return builder.build();
    }

    /**
     * Logs a child card shown inside parent. By default it uses the child's id with code 1 if
     * docid is set (else 9), the child's cType and its displayType. ThemeCenterItemCard and
     * LiveSportsItem replace the id, ctype and code. Other children may hit one of two early
     * returns. All remaining children get the full record linked to the parent.
     */
    public OnlineEntity buildRelatedEntity(Card parent, Card child, int subIndex, int extraInfo) {
        String subItemId = child.id;
        OnlineAlgoMeta algoMeta = null;
        String cType = child.cType;
        // ctype carries the child's displayType as text and is passed to setDtype, while cType is
        // passed to setCtype.
        String ctype = String.valueOf(child.displayType);
        if (!TextUtils.isEmpty(child.transInfo)) {
            algoMeta = new OnlineLogBuilders.AlgoMetaBuilder().addTransInfo("jsonstring", child.transInfo).build();
        }
        int type = 9;
        if (!TextUtils.isEmpty(child.docid)) {
            type = 1;
        }

        if (child instanceof ThemeCenterItemCard) {
            ThemeCenterItemCard themeCenterItemCard = (ThemeCenterItemCard) child;
            subItemId = themeCenterItemCard.themeInfo.themeFromId;
            cType = themeCenterItemCard.themeInfo.themeType;
            // Theme items use code 5, whatever docid holds.
            type = 5;
        } else if (child instanceof LiveSportsItem) {
            LiveSportsItem liveSportsItem = (LiveSportsItem) child;
            subItemId = liveSportsItem.matchId;
            cType = String.valueOf(liveSportsItem.mLiveTypeInt);
            // Live sports items are logged by matchId with the numeric live type as ctype, always
            // under code 1.
            type = 1;
        } else {
            if (child instanceof ThemeSpecialTopicCard) {
                // A ThemeSpecialTopicCard with displayType 210 is logged under code 5 by the
                // child's id. It ignores extraInfo and the parent link fields, but impId and
                // pageId still fall back to the parent's.
                if (((ThemeSpecialTopicCard) child).displayType == 210) {
                    return new OnlineLogBuilders.OnlineEntityBuilder().setId(5, subItemId)
                            .setPosition(subIndex, -1, -1)
                            .setCtype(cType)
                            .setDtype(ctype)
                            .setDoubleTitle(String.valueOf(parent.title_sn))
                            .setImpid(firstNonEmpty(child.impId, parent.impId))
                            .setPageId(firstNonEmpty(child.pageId, parent.pageId))
                            .setAlgoMeta(algoMeta)
                            .build();
                }
            }

            // Under an InsightCard, the child is logged by its docid with code 1 and srcId set to
            // the parent id. impId and pageId come from the child only, without the parent
            // fallback, and no double title is set.
            if (parent instanceof InsightCard) {
                LogUtils.d(tag, "parent=" + parent.cType + "cardType=" + child.cType);
                return new OnlineLogBuilders.OnlineEntityBuilder()
                        .setId(1, child.docid)
                        .setCtype(child.cType)
                        .setDtype(String.valueOf(child.displayType))
                        .setCardType(parent.cType)
                        .setPageId(child.pageId)
                        .setSrcId(parent.id)
                        .setAlgoMeta(algoMeta)
                        .setPosition(subIndex, extraInfo, -1)
                        .setImpid(child.impId)
                        .setCardSubType(String.valueOf(parent.displayType))
                        .build();
            }
        }

        // In the general case, impId and pageId prefer the child and fall back to the parent.
        // Example: an empty child impId with parent impId "p9" logs "p9". The parent id is
        // recorded both as the related id under code 6 and as the card id.
        return new OnlineLogBuilders.OnlineEntityBuilder()
                .setId(type, subItemId)
                .setPosition(subIndex, extraInfo, -1)
                .setCtype(cType)
                .setDtype(ctype)
                .setDoubleTitle(String.valueOf(parent.title_sn))
                .setImpid(firstNonEmpty(child.impId, parent.impId))
                .setPageId(firstNonEmpty(child.pageId, parent.pageId))
                .setRelatedId(6, parent.id)
                .setCardId(parent.id)
                .setCardSubType(String.valueOf(parent.displayType))
                .setCardType(parent.cType)
                .setAlgoMeta(algoMeta)
                .build();
    }

    /**
     * The id is the template name looked up from card.template, logged under code 9, and actionId
     * is used as ctype. No dtype is set.
     */
    public OnlineEntity buildNaviEntity(Card parent, FullContentNaviItem card, int subIndex, int extraInfo) {
        String itemId = FullContentNaviItem.getTemplateName(card.template);
        String cType = card.actionId;
        return new OnlineLogBuilders.OnlineEntityBuilder().setId(9, itemId)
                .setPosition(subIndex, extraInfo, -1)
                .setCtype(cType)
                .setDoubleTitle(String.valueOf(parent.title_sn))
                .setImpid(firstNonEmpty(card.impId, parent.impId))
                .setPageId(firstNonEmpty(card.pageId, parent.pageId))
                .setRelatedId(6, parent.id)
                .setCardId(parent.id)
                .setCardSubType(String.valueOf(parent.displayType))
                .setCardType(parent.cType)
                .build();
    }

    /**
     * Gallery items are logged by docId with code 1, taking impId and pageId from the parent only.
     * No ctype or dtype is set.
     */
    public OnlineEntity buildGalleryEntity(Card parent, YoGalleryCard.GalleryItem card, int subIndex, int extraInfo) {
        String itemId = card.docId;
        return new OnlineLogBuilders.OnlineEntityBuilder().setId(1, itemId)
                .setPosition(subIndex, extraInfo, -1)
                .setImpid(parent.impId)
                .setPageId(parent.pageId)
                .setDoubleTitle(String.valueOf(parent.title_sn))
                .setRelatedId(6, parent.id)
                .setCardId(parent.id)
                .setCardSubType(String.valueOf(parent.displayType))
                .setCardType(parent.cType)
                .build();
    }

    /**
     * Base record for a standalone card: code 1 if docid is non-empty, else 9, with extraInfo in
     * the first position slot. It also carries display flag and scope, which the related and
     * template builders do not set.
     */
    public OnlineEntity buildSimpleEntity(Card child, String srcId, int extraInfo) {
        String subItemId = child.id;
        int displayType = child.displayType;
        int type = 9;
        if (!TextUtils.isEmpty(child.docid)) {
            type = 1;
        }
        // For a channel subscription card, the channel's fromId replaces the card id and the
        // card's type replaces displayType, matching the type buildImpKey uses. The code still
        // follows docid.
        if (child instanceof ChannelSubscribeCard) {
            ChannelSubscribeCard channelSubscribeCard = (ChannelSubscribeCard) child;
            Channel channel = channelSubscribeCard.channel;
            subItemId = channel.fromId;
            displayType = channelSubscribeCard.type;
        }

        OnlineAlgoMeta algoMeta = null;
        if(!TextUtils.isEmpty(child.transInfo)){
            algoMeta = new OnlineLogBuilders.AlgoMetaBuilder().addTransInfo("jsonstring", child.transInfo).build();
        }

        return new OnlineLogBuilders.OnlineEntityBuilder()
                .setId(type, subItemId)
                .setPosition(extraInfo, -1, -1)
                .setCtype(child.cType)
                .setDtype(String.valueOf(displayType))
                .setDoubleTitle(String.valueOf(child.title_sn))
                .setImpid(child.impId)
                .setSrcId(srcId)
                .setPageId(child.pageId)
                .setAlgoMeta(algoMeta)
                .setDisplayFlag(child.display_flag)
                .setDisplayScope(child.displayScope)
                .build();
    }

    public OnlineEntity buildExtraEntity(Card child, String srcId, String srcType, int extraInfo) {
        // An empty or null srcType delegates to buildSimpleEntity, so the result has no srcType.
        // Otherwise the record matches buildSimpleEntity's, with srcType added.
        if(TextUtils.isEmpty(srcType)){
            return buildSimpleEntity(child, srcId, extraInfo);
        }
        String subItemId = child.id;
        int displayType = child.displayType;
        int type = 9;
        if (!TextUtils.isEmpty(child.docid)) {
            type = 1;
        }
        if (child instanceof ChannelSubscribeCard) {
            ChannelSubscribeCard channelSubscribeCard = (ChannelSubscribeCard) child;
            Channel channel = channelSubscribeCard.channel;
            subItemId = channel.fromId;
            displayType = channelSubscribeCard.type;
        }

        OnlineAlgoMeta algoMeta = null;
        if(!TextUtils.isEmpty(child.transInfo)){
            algoMeta = new OnlineLogBuilders.AlgoMetaBuilder().addTransInfo("jsonstring", child.transInfo).build();
        }

        return new OnlineLogBuilders.OnlineEntityBuilder()
                .setId(type, subItemId)
                .setPosition(extraInfo, -1, -1)
                .setCtype(child.cType)
                .setDtype(String.valueOf(displayType))
                .setDoubleTitle(String.valueOf(child.title_sn))
                .setImpid(child.impId)
                .setSrcId(srcId)
                .setSrcType(srcType)
                .setPageId(child.pageId)
                .setAlgoMeta(algoMeta)
                .setDisplayFlag(child.display_flag)
                .setDisplayScope(child.displayScope)
                .build();
    }


    /**
     * Logs a hyperlink inside a card. If a link is given, its docid, ctype and text replace the
     * card's id, ctype and empty title; if not, the card's values are used with an empty title.
     * The id code is still chosen from the card's docid, not the link's.
     */
    public OnlineEntity buildHyperLinkEntity(Card child, HyperLink hyperLink, String srcId, int extraInfo) {
        int displayType = child.displayType;
        int type = 9;
        if (!TextUtils.isEmpty(child.docid)) {
            type = 1;
        }

        OnlineAlgoMeta algoMeta = null;
        if(!TextUtils.isEmpty(child.transInfo)){
            algoMeta = new OnlineLogBuilders.AlgoMetaBuilder().addTransInfo("jsonstring", child.transInfo).build();
        }

        String subItemId = child.id;
        String cType = child.cType;
        String title = "";

        if(hyperLink != null) {
            title = hyperLink.text;
            subItemId = hyperLink.docid;
            cType = hyperLink.ctype;
        }

        return new OnlineLogBuilders.OnlineEntityBuilder()
                .setId(type, subItemId)
                .setPosition(extraInfo, -1, -1)
                .setCtype(cType)
                .setDtype(String.valueOf(displayType))
                .setTitle(title)
                .setDoubleTitle(String.valueOf(child.title_sn))
                .setImpid(child.impId)
                .setSrcId(srcId)
                .setPageId(child.pageId)
                .setAlgoMeta(algoMeta)
                .setDisplayFlag(child.display_flag)
                .setDisplayScope(child.displayScope)
                .build();
    }

    /**
     * Logs the tally card under code 9, with its id as both the id and the card id. No dtype or
     * double title is set.
     */
    public OnlineEntity buildOlympicEntity(OlympicTallyCard parent, int extraInfo) {
        return new OnlineLogBuilders.OnlineEntityBuilder().setId(9, parent.id)
                .setPosition(extraInfo, -1, -1)
                .setCardId(parent.id)
                .setImpid(parent.impId)
                .setPageId(parent.pageId)
                .setCtype(parent.cType)
                .build();
    }

    /**
     * Like buildTemplateEntity but for a standalone template. The caller supplies targetType and
     * params instead of template.action and its param object. Card fields, pageId and impId come
     * only from this template.
     */
    public OnlineEntity buildTemplateActionEntity(BaseTemplate template, String targetType, JSONObject params, int index) {
        OnlineLogBuilders.OnlineEntityBuilder builder = new OnlineLogBuilders.OnlineEntityBuilder();
        fillActionParams(builder, targetType, params);
        fillTypeParams(builder, targetType, params);
        return builder
                .setCardId(template.itemid)
                .setCardType("template")
                .setCtype(template.cType)
                .setCardSubType(Integer.toString(template.template))
                .setOperation(template.operation)
                .setTargetType(targetType)
                .setPageId(template.pageId)
                .setImpid(template.impId)
                .setDoubleTitle(String.valueOf(template.title_sn))
                .setPosition(index, -1, -1)
                .build();
    }
}
