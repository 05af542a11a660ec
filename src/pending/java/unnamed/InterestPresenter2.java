/*
 * Tracks which interests the user picked, enforces a server-given maximum, and reports the picks
 * to the view and the server. setInterests loads cloned beans into interestBeans and pushes them
 * to the view. onInterestClicked toggles a bean's selection and adds or removes it by id.
 * applyServerConfig must run first to set maxSelectCount. submitSelectedInterests turns selected
 * beans into channels and asks ChannelManager to load them, refreshing on success.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.InterestBean;
import com.wellatro.news.data.InterestTypeBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 兴趣选择控制器类
 */
public class InterestPresenter2 extends InterestChooseBase implements InterestSelector {
    public List<InterestBean> interestTypes = new ArrayList<>();
    /**
     * Stays 0 until applyServerConfig sets it. With 0, getSelectedCount() >= maxSelectCount always
     * holds, so onInterestClicked refuses every new selection when the view is an
     * InterestSelectView.
     */
    public int maxSelectCount;

    @Override
    public String getSelectedContents() {
        return joinIds();
    }

    public InterestPresenter2(InterestSelectView view) {
        super(view);
        answerKey = "crowd_answer";
        logTag = "CrowdChoose";
    }


    @Override
    public void configureParams(JsonParams params) {
        super.configureParams(params);
        // Base parameters go in first, then the joined contents are added under their own key.
        params.put("crowd_answer_name", joinContents());
    }


    public final void addInterest(InterestBean interest) {
        // Beans without an id are ignored, since duplicates are detected by id.
        if (this.interestBeans == null || interest == null || TextUtils.isEmpty(interest.getId())) {
            return;
        }

        boolean isContain = false;
        // The loop scans the whole list without breaking, and the bean is added only when no entry
        // has the same id.
        for (InterestBean value : interestBeans) {
            if (interest.getId().equals(value.getId())) {
                isContain = true;
            }
        }
        if (!isContain) {
            interestBeans.add(interest);
        }
    }

    public void submitSelectedInterests() {
        if (interestBeans == null || interestBeans.isEmpty()) {
            return;
        }

        List<Channel> channels = new ArrayList<>();
        for (InterestBean interestBean : interestBeans) {
            // Only selected beans with a non-empty id become channels. Each channel uses that id
            // for both id and fromId.
            if (interestBean.isSelected() && !TextUtils.isEmpty(interestBean.getId())) {
                Channel channel = new Channel();
                channel.id = interestBean.getId();
                channel.fromId = interestBean.getId();
                channels.add(channel);
            }
        }

        // With nothing selected, no load request is sent.
        if (channels.isEmpty()) {
            return;
        }

        Channel[] channelArray = new Channel[channels.size()];
        channels.toArray(channelArray);
        ChannelManager.getInstance().loadChannels("g181", "select_role", 0, new ChannelManager.ChannelLoadCallback() {
            @Override
            public void onLoaded(int status, Channel channel) {
                // Only status 0 triggers a channel refresh; any other status is ignored.
                if (status == 0) {
                    ChannelManager.getInstance().refresh();
                }
            }
        }, 0, 10, channelArray);
    }

    public int getSelectedCount() {
        // Counts every bean in interestBeans; 0 before any list exists.
        return interestBeans == null ? 0 : interestBeans.size();
    }

    public void setInterests(List<InterestBean> interests) {
        if (interestBeans == null) {
            interestBeans = new ArrayList<>();
        }
        // The previous contents are dropped. Null entries in the input are skipped, and the rest
        // are cloned, so later selection changes do not touch the caller's objects.
        interestBeans.clear();
        if (interests != null && !interests.isEmpty()) {
            int size = interests.size();
            for (int i = 0; i < size; i++) {
                InterestBean bean = interests.get(i);
                if (bean != null) {
                    interestBeans.add(bean.clone());
                }
            }
        }
        if (view != null) {
            view.setData(interestBeans);
        }
    }

    public void setInterestTypes(List<InterestBean> interestTypes) {
        if (this.interestTypes == null) {
            this.interestTypes = new ArrayList<>();
        }
        this.interestTypes.clear();
        if (interestTypes != null && !interestTypes.isEmpty()) {
            int size = interestTypes.size();
            for (int i = 0; i < size; i++) {
                InterestBean bean = interestTypes.get(i);
                // Only InterestTypeBean instances are kept, cloned. Other beans are dropped
                // without notice.
                if (bean instanceof InterestTypeBean) {
                    this.interestTypes.add(bean.clone());
                }
            }
        }
        if (view instanceof InterestSelectView) {
            ((InterestSelectView) view).setDataAll(this.interestTypes);
        }
    }

    public void applyServerConfig(JSONObject responseJson) {
        try {
            JSONObject jsonSelectRange = responseJson.optJSONObject("select_range");
            // The defaults of 2 and 6 apply when the keys are missing. A missing select_range
            // object throws and is logged, which leaves maxSelectCount unchanged and skips the
            // prompt step.
            int minSelectCount = jsonSelectRange.optInt("min", 2);
            maxSelectCount = jsonSelectRange.optInt("max", 6);
            if (view instanceof InterestSelectView) {
                ((InterestSelectView) view).setSelectCountView(minSelectCount, maxSelectCount);
            }

            JSONObject jsonPrompt = responseJson.optJSONObject("prompt");
            if (jsonPrompt != null) {
                if (view instanceof InterestSelectView) {
                    ((InterestSelectView) view).setInterestTitleViewImageUrl(jsonPrompt);
                }
            }
        } catch (Exception e) {
            Logger.logError("InterestNewPresenter", "" + e.getMessage());
        }
    }

    public final void removeInterest(InterestBean interest) {
        if (interestBeans == null || interest == null) {
            return;
        }

        // An empty id is ignored. Otherwise only the first bean with a matching id is removed.
        if (!TextUtils.isEmpty(interest.getId())) {

            Iterator<InterestBean> iterator = interestBeans.iterator();
            InterestBean currentValue;
            while (iterator.hasNext()) {
                currentValue = iterator.next();
                if (interest.getId().equals(currentValue.getId())) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    public void onInterestClicked(InterestBean interest, View rightIconView) {
        if (interest == null || rightIconView == null) {
            return;
        }

        // At the limit, an unselected click is refused and reported to the view. The early return
        // sits inside the InterestSelectView check, so for other view types the toggle goes ahead.
        if (!rightIconView.isSelected() && getSelectedCount() >= maxSelectCount) {

            if (view instanceof InterestSelectView) {
                ((InterestSelectView) view).onSelectStatus(false, true);
                return;
            }
        }

        // The icon view's selected state is the source of truth. The bean copies it, and it
        // decides whether to add or remove.
        rightIconView.setSelected(!rightIconView.isSelected());
        interest.setSelected(rightIconView.isSelected());

        if (rightIconView.isSelected()) {
            addInterest(interest); // 如果选中
        } else {
            removeInterest(interest); // 如果以及取消选择
        }

        /** important, notify list view data set changed */
        if (view != null) {
            view.setData(interestBeans);
        }
    }
}
