/*
 * Turns the child cards of theme-style container cards into ThemeItemData entries. convertCard
 * picks the child list from the container by its concrete class and passes it to convertList with
 * the container's displayType and cType. convertList walks a window of that list and tags each
 * card with a view type number chosen from cType and displayType. It then drops the whole result
 * when fewer than minCount cards were tagged.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.BoilingListCard;
import com.wellatro.news.ui.newslist.data.HotFocusCard;
import com.wellatro.news.ui.newslist.data.ThemeCenterListCard;
import com.wellatro.news.ui.newslist.data.ThemeSpecialTopicCard;
import com.wellatro.news.ui.newslist.data.VideoCollectionCard;
import com.wellatro.news.ui.newthememode.ThemeItemData;

import java.util.ArrayList;

public class ThemeItemConverter {
    /**
     * startIndex is the first child read, count is the most read, and minCount is the fewest
     * converted items accepted. A null or empty list yields an empty list.
     */
    public static ArrayList<ThemeItemData> convertList(int displayType, String cType, ArrayList<Card> cardList,
                                                       int startIndex, int minCount, int count) {
        ArrayList<ThemeItemData> themeItemDataList = new ArrayList<>();
        if (cardList == null || cardList.isEmpty()) {
            return themeItemDataList;
        }
        // Clamps the window to the end of the list. With 5 cards, startIndex 2 and count 10, count
        // becomes 3 and indices 2 to 4 are read. If startIndex is past the end, count turns
        // negative and the loop reads nothing.
        if (cardList.size() < startIndex + count) {
            count = cardList.size() - startIndex;
        }

        for (int i = startIndex; i < startIndex + count; i++) {
            Card card = cardList.get(i);
            // A null card ends the scan but keeps any items already converted.
            if (card == null) {
                break;
            }
            ThemeItemData themeItemData = null;

            // Maps the card's content and display type to a theme item view type
            if ("theme_special_topic".equalsIgnoreCase(cType)) {
                switch (displayType) {
                    case 83:
                        themeItemData = new ThemeItemData(0, card);
                        break;
                    case 84:
                        themeItemData = new ThemeItemData(8, card);
                        break;
                    case 85:
                        themeItemData = new ThemeItemData(1, card);
                        break;
                    case 86:
                        themeItemData = new ThemeItemData(10, card);
                        break;
                    case 87:
                        themeItemData = new ThemeItemData(3, card);
                        break;
                }
            }

            if ("theme_aggregate".equalsIgnoreCase(cType)) {
                if (displayType == 113) {
                    themeItemData = new ThemeItemData(6, card);
                }
            }

            if ("searchmicrolist".equalsIgnoreCase(cType)) {
                themeItemData = new ThemeItemData(7, card);
            }

            if ("hotevent".equalsIgnoreCase(cType) && displayType == 1005) {
                themeItemData = new ThemeItemData(9, card);
            }

            // Both of these container types get view type 11, whatever the displayType.
            if ("videocollection".equalsIgnoreCase(cType) || "boilinglist".equalsIgnoreCase(cType)) {
                themeItemData = new ThemeItemData(11, card);
            }

            if (null != themeItemData) {
                themeItemDataList.add(themeItemData);
            }
        }
        // The minimum counts converted items, not cards read, so skipped cards count against it.
        // Falling short returns a fresh empty list rather than a partial one.
        if (themeItemDataList.size() < minCount) {
            return new ArrayList<>();
        }
        return themeItemDataList;
    }

    /**
     * Any card that is not one of the five handled container classes gives an empty list.
     */
    public static ArrayList<ThemeItemData> convertCard(Card card, int startIndex, int minCount, int count) {
        ArrayList<ThemeItemData> themeItemDataList = new ArrayList<>();

        if (card instanceof ThemeSpecialTopicCard) {
            ThemeSpecialTopicCard themeSpecialTopicCard = (ThemeSpecialTopicCard) card;
            ArrayList<Card> allChildCards = themeSpecialTopicCard.getChildren();
            ArrayList<Card> childCards = allChildCards;
            // For displayType 86, the video list replaces the ordinary children as the source.
            if (card.displayType == 86) {
                childCards = themeSpecialTopicCard.getVideoList();
            }
            // Each branch returns early when the children cannot supply minCount items from
            // startIndex. For example, 4 children with startIndex 1 and minCount 4 gives 4 < 5 and
            // an empty list.
            if (childCards.size() < startIndex + minCount) {
                return themeItemDataList;
            }
            return convertList(themeSpecialTopicCard.displayType, themeSpecialTopicCard.cType, childCards, startIndex,
                    minCount, count);
        }

        if (card instanceof ThemeCenterListCard) {
            ThemeCenterListCard themeCenterListCard = (ThemeCenterListCard) card;
            ArrayList<Card> childCards = themeCenterListCard.contentList;
            if (childCards.size() < startIndex + minCount) {
                return themeItemDataList;
            }
            return convertList(themeCenterListCard.displayType, themeCenterListCard.cType, childCards, startIndex,
                    minCount, count);
        }

        if (card instanceof HotFocusCard) {
            HotFocusCard hotFocusCard = (HotFocusCard) card;
            ArrayList<Card> childCards = hotFocusCard.contentList;
            if (childCards.size() < startIndex + minCount) {
                return themeItemDataList;
            }
            return convertList(hotFocusCard.displayType, hotFocusCard.cType, childCards, startIndex, minCount, count);
        }

        if (card instanceof VideoCollectionCard) {
            VideoCollectionCard videoCollectionCard = (VideoCollectionCard) card;
            ArrayList<Card> childCards = videoCollectionCard.contentList;
            if (childCards.size() < startIndex + minCount) {
                return themeItemDataList;
            }
            return convertList(videoCollectionCard.displayType, videoCollectionCard.cType, childCards, startIndex,
                    minCount, count);
        }

        if (card instanceof BoilingListCard) {
            BoilingListCard boilingListCard = (BoilingListCard) card;
            ArrayList<Card> childCards = boilingListCard.contentList;
            if (childCards.size() < startIndex + minCount) {
                return themeItemDataList;
            }
            return convertList(boilingListCard.displayType, boilingListCard.cType, childCards, startIndex, minCount,
                    count);
        }

        return themeItemDataList;

    }
}
