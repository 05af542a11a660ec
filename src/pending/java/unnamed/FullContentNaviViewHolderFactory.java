/*
 * Chooses which view holder class renders a FullContentNaviCard. getViewHolderClass branches first
 * on the card's display style, compared case-insensitively against button, icon and editor, and
 * then on the card's cType or displayType. For icon cards without either marker it falls back to
 * selectViewHolderByCount, which picks a layout from the size of the content list. A card whose
 * style matches none of the three gets DummyViewHolder, and getViewTypes lists the eight holder
 * classes this factory can return besides it.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.navi.FullContentNaviCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.navi.FullContentNaviEditorSpecialCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.navi.FullContentNaviHitMovieCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.navi.FullContentNaviRecommend3ItemCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.navi.FullContentNaviRecommend4or5ItemCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.navi.FullContentNaviRecommendImageChannelCardMiniViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.navi.FullContentNaviRecommendMoreImageChannelCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.navi.FullContentNaviRecommendedChannelWithImageCardViewHolder;
import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class FullContentNaviViewHolderFactory extends ViewHolderFactory2<FullContentNaviCard> {

    @Override
    public Class<?>[] getViewTypes() {
        return new Class[]{
                FullContentNaviRecommendedChannelWithImageCardViewHolder.class,
                FullContentNaviCardViewHolder.class,
                FullContentNaviHitMovieCardViewHolder.class,
                FullContentNaviEditorSpecialCardViewHolder.class,
                FullContentNaviRecommendImageChannelCardMiniViewHolder.class,
                FullContentNaviRecommend3ItemCardViewHolder.class,
                FullContentNaviRecommend4or5ItemCardViewHolder.class,
                FullContentNaviRecommendMoreImageChannelCardViewHolder.class,
        };
    }

    @Override
    public Class<?> getDefaultViewType() {
        // Returns the card class, not one of the view holder classes.
        return FullContentNaviCard.class;
    }

    public final Class<?> selectViewHolderByCount(FullContentNaviCard naviCard) {
        // A null card, a null list and lists of two or fewer items all map to DummyViewHolder, so
        // the switch below sees only sizes of three or more.
        if (naviCard == null || naviCard.contentList == null || naviCard.contentList.size() <= 2) {
            return DummyViewHolder.class;
        }
        // Example: 3 items give the 3-item holder, 4 or 5 share one holder, and 6 or more fall to
        // the more-image holder.
        switch (naviCard.contentList.size()) {
            case 3:
                return FullContentNaviRecommend3ItemCardViewHolder.class;
            case 4:
            case 5:
                return FullContentNaviRecommend4or5ItemCardViewHolder.class;
            default:
                return FullContentNaviRecommendMoreImageChannelCardViewHolder.class;
        }
    }

    @Override
    public Class<?> getViewHolderClass(FullContentNaviCard fullContentNaviCard) {
        // Calling equalsIgnoreCase on the constant tolerates a null mDisplayStyle, which then
        // reaches DummyViewHolder; the card itself must not be null here.
        if ("button".equalsIgnoreCase(fullContentNaviCard.mDisplayStyle)) {
            // Only button cards are tested for olympic_navigation; every other button card gets
            // the plain holder.
            if (fullContentNaviCard.cTypeIs("olympic_navigation")) {
                return FullContentNaviRecommendedChannelWithImageCardViewHolder.class;
            }
            return FullContentNaviCardViewHolder.class;
        } else if ("icon".equalsIgnoreCase(fullContentNaviCard.mDisplayStyle)) {
            if (fullContentNaviCard.cTypeIs("movie_navigation")) {
                return FullContentNaviHitMovieCardViewHolder.class;
            }
            // Checked after the movie_navigation test, so a movie card with displayType 155 still
            // gets the hit-movie holder.
            if (fullContentNaviCard.displayType == 155) {
                return FullContentNaviRecommendImageChannelCardMiniViewHolder.class;
            }
            // Unlike the other branches, this one can also yield DummyViewHolder when the list has
            // fewer than three items.
            return selectViewHolderByCount(fullContentNaviCard);
        } else if ("editor".equalsIgnoreCase(fullContentNaviCard.mDisplayStyle)) {
            return FullContentNaviEditorSpecialCardViewHolder.class;
        }
        return DummyViewHolder.class;
    }
}
