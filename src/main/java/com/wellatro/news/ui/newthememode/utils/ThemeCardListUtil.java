/*
 * Turns a card's child list into one page of ThemeItemData for theme views. The Card overload
 * picks the child list by concrete card type, rejects lists too short for the requested slice, and
 * hands off to the list overload. The list overload slices from a start index and wraps each child
 * with a view type chosen from the parent's cType and displayType. It returns nothing when too few
 * items result. An empty list is the only signal that no page can be shown.
 */
package com.wellatro.news.ui.newthememode.utils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.BoilingListCard;
import com.wellatro.news.ui.newslist.data.HotFocusCard;
import com.wellatro.news.ui.newslist.data.ThemeCenterListCard;
import com.wellatro.news.ui.newslist.data.ThemeSpecialTopicCard;
import com.wellatro.news.ui.newslist.data.VideoCollectionCard;
import com.wellatro.news.ui.newthememode.ThemeItemData;

import java.util.ArrayList;

public class ThemeCardListUtil {


    /**
     * dataPartition is passed on as the start index of the slice. A list shorter than
     * dataPartition + currentCount returns empty before any slicing: 5 children with dataPartition
     * 4 and currentCount 2 give nothing. Any other card type also yields an empty list.
     */
    public static ArrayList<ThemeItemData> buildDataList(Card card, int dataPartition, int currentCount, int itemShowCount) {

        ArrayList<ThemeItemData> itemData = new ArrayList<ThemeItemData>();

        if (card instanceof ThemeSpecialTopicCard) {
            ThemeSpecialTopicCard topicCard = (ThemeSpecialTopicCard) card;
            ArrayList<Card> list = topicCard.getChildren();
            // display type 86 shows the video list instead of the children
            if (card.displayType == 86) {
                list = topicCard.getVideoList();
            }
            if (list.size() < dataPartition + currentCount) {
                return itemData;
            } else {
                return buildDataList(topicCard.displayType, topicCard.cType, list, dataPartition, currentCount, itemShowCount);
            }

        } else if (card instanceof ThemeCenterListCard) {
            ThemeCenterListCard centerCard = (ThemeCenterListCard) card;
            ArrayList<Card> list = centerCard.contentList;
            if (list.size() < dataPartition + currentCount) {
                return itemData;
            } else {
                return buildDataList(centerCard.displayType, centerCard.cType, list, dataPartition, currentCount, itemShowCount);
            }
        } else if (card instanceof HotFocusCard) {
            HotFocusCard hotFocusCard = (HotFocusCard) card;
            ArrayList<Card> list = hotFocusCard.contentList;
            if (list.size() < dataPartition + currentCount) {
                return itemData;
            } else {
                return buildDataList(hotFocusCard.displayType, hotFocusCard.cType, list, dataPartition, currentCount, itemShowCount);
            }
        } else if (card instanceof VideoCollectionCard) {
            VideoCollectionCard cardList = (VideoCollectionCard) card;
            ArrayList<Card> list = cardList.contentList;
            if (list.size() < dataPartition + currentCount) {
                return itemData;
            } else {
                return buildDataList(cardList.displayType, cardList.cType, list, dataPartition, currentCount, itemShowCount);
            }
        } else if (card instanceof BoilingListCard) {
            BoilingListCard cardList = (BoilingListCard) card;
            ArrayList<Card> list = cardList.contentList;
            if (list.size() < dataPartition + currentCount) {
                return itemData;
            } else {
                return buildDataList(cardList.displayType, cardList.cType, list, dataPartition, currentCount, itemShowCount);
            }
        }

        return itemData;
    }

    /**
     * Builds at most itemShowCount items, starting at index start; a null or empty list gives an
     * empty result.
     */
    public static ArrayList<ThemeItemData> buildDataList(int displayType, String cType, ArrayList<Card> list, int start, int currentCount, int itemShowCount) {
        ArrayList<ThemeItemData> itemData = new ArrayList<ThemeItemData>();
        if (list == null || list.isEmpty()) {
            return itemData;
        }
        // Shrinks the count to what remains past start. With 10 cards, start 6 and itemShowCount
        // 6, only indices 6 to 9 are read. If start lies past the end, the count goes negative and
        // the loop does not run.
        if (list.size() < start + itemShowCount) {
            itemShowCount = list.size() - start;
        }
        for (int i = start; i < start + itemShowCount; i++) {
            Card card = list.get(i);
            // A null card ends the slice; later cards are not read.
            if (card == null) {
                break;
            }

            // map the card's display type to the item view type
            ThemeItemData data = null;
            // A cType matches at most one of the checks below. theme_special_topic maps only
            // display types 83 to 87. Any combination that matches nothing leaves data null, and
            // that card is skipped.
            if ("theme_special_topic".equalsIgnoreCase(cType)) {
                switch (displayType) {
                    case 83: {
                        data = new ThemeItemData(0, card);
                        break;
                    }
                    case 84: {
                        data = new ThemeItemData(8, card);
                        break;
                    }
                    case 85: {
                        data = new ThemeItemData(1, card);
                        break;
                    }
                    case 86: {
                        data = new ThemeItemData(10, card);
                        break;
                    }
                    case 87: {
                        data = new ThemeItemData(3, card);
                        break;
                    }
                }
            }
            if ("theme_aggregate".equalsIgnoreCase(cType) && displayType == 113) {
                data = new ThemeItemData(6, card);
            }
            if ("searchmicrolist".equalsIgnoreCase(cType)) {
                data = new ThemeItemData(7, card);
            }
            if ("hotevent".equalsIgnoreCase(cType) && displayType == 1005) {
                data = new ThemeItemData(9, card);
            }
            if ("videocollection".equalsIgnoreCase(cType) || "boilinglist".equalsIgnoreCase(cType)) {
                data = new ThemeItemData(11, card);
            }

            if (data != null) {
                itemData.add(data);
            }
        }

        // All or nothing: with currentCount 3 and only 2 items built, after nulls or unmatched
        // types, the caller gets an empty list rather than a partial one.
        if (itemData.size() < currentCount) {
            return new ArrayList<>();
        } else {
            return itemData;
        }
    }
}
