/*
 * Base for image-item handlers of a picture container, holding the bound card, helper and list
 * position, plus a one-second double-click check.
 */
package unnamed;

import androidx.annotation.CallSuper;

import com.wellatro.customwidgets.container.YdPicContainerBackUp;
import com.wellatro.news.ui.newslist.cardWidgets.jike.component.JikePicItemView;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.JikeImgItemInfo;

public abstract class JikeCardActionBase<ActionHelper> implements YdPicContainerBackUp.ItemHandler<JikeImgItemInfo, JikePicItemView> {
    public ActionHelper actionHelper;
    public JikeCard card;
    public int position;
    public long lastClickTime;

    /**
     * Each call records now as the last click, so it returns true only when the previous call was
     * under 1000 ms ago; the first call compares against 0 and returns false.
     */
    public boolean isDoubleClick() {
        long current = System.currentTimeMillis();
        long timeD = current - lastClickTime;
        lastClickTime = current;
        return timeD < 1000;
    }

    @CallSuper
    public void bindCard(JikeCard card, ActionHelper actionHelper, int position) {
        this.card = card;
        this.actionHelper = actionHelper;
        this.position = position;
    }
}
