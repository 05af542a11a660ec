/*
 * Manages the crowd-choice step of interest selection. It keeps the user's current picks in the
 * inherited mDataList, the top-level category beans in mDataListAll, and a cap, selectMax, read
 * from server config. loadData seeds the picks and loadDataAll seeds the categories, and both copy
 * the beans through clone. loadInterestConfig should run before taps arrive: selectMax stays 0
 * until then, and with a new-contract view a 0 cap refuses every new pick.
 * updateSelectInterestList toggles one bean per tap and pushes the list back to the view, and
 * createChannel then subscribes to a channel for each selected id.
 */
package com.wellatro.news.ui.interestsplash.presenter;

import android.text.TextUtils;
import android.view.View;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.InterestBean;
import com.wellatro.news.data.InterestTypeBean;
import com.wellatro.news.ui.interestsplash.InterestContract;
import com.wellatro.news.ui.interestsplash.InterestNewContract;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.util.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 新版本兴趣选择 Presenter
 *
 */

public class InterestNewPresenter extends BasePresenter implements InterestContract.IPresenter {
    /**
     * Holds only InterestBean entries that are InterestTypeBean, that is categories carrying a
     * sub-list, and is handed to a new-contract view through setDataAll.
     */
    public List<InterestBean> mDataListAll = new ArrayList<>();
    /**
     * Upper limit on picks, taken from select_range.max with a default of 6; it is compared with
     * the size of mDataList on each tap.
     */
    public int selectMax;

    public InterestNewPresenter(InterestNewContract.IView iView) {
        super(iView);
        // These inherited fields name this step's answer key and subtype, and are set once at
        // construction.
        answerTag = "crowd_answer";
        subType = "CrowdChoose";
    }

    /**
     * Replaces the current picks with clones of the given beans and skips null entries, so a null
     * or empty list leaves no picks; a present view then receives the list, even when it is empty.
     */
    public void loadData(List<InterestBean> dataList) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        mDataList.clear();

        if (dataList != null && !dataList.isEmpty()) {
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                InterestBean interestBean = dataList.get(i);
                if (interestBean != null) {
                    mDataList.add(interestBean.clone());
                }
            }
        }
        if (iView != null) {
            iView.setData(mDataList);
        }
    }

    @Override
    public String getAnswerString() {
        return getChooseId();
    }

    @Override
    public void setInterestLog(InterestLogBuilder interestJSon) {
        // The base class writes its entries first, then the chosen content is added under its own
        // key.
        super.setInterestLog(interestJSon);
        interestJSon.setLog("crowd_answer_name", getChooseContent());
    }

    /**
     * Works like loadData but keeps only InterestTypeBean entries; the instanceof test drops plain
     * beans and also rejects null entries.
     */
    public void loadDataAll(List<InterestBean> dataList) {
        if (mDataListAll == null) {
            mDataListAll = new ArrayList<>();
        }
        mDataListAll.clear();

        if (dataList != null && !dataList.isEmpty()) {
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                InterestBean interestBean = dataList.get(i);
                if (interestBean instanceof InterestTypeBean) {
                    mDataListAll.add(interestBean.clone());
                }
            }
        }
        // Only the new-contract view has setDataAll, so any other view receives nothing from this
        // call.
        if (iView instanceof InterestNewContract.IView) {
            ((InterestNewContract.IView) iView).setDataAll(mDataListAll);
        }
    }


    /**
     * Reads select_range {min, max} and an optional prompt object; for example, {"max":4} gives
     * min 2 and max 4. If select_range is missing, or interestConfig is null, the first call
     * throws and the catch logs it, leaving selectMax unchanged and the prompt not applied.
     */
    public void loadInterestConfig(JSONObject interestConfig) {
        try {
            JSONObject selectRangeObj = interestConfig.optJSONObject("select_range");
            // min is only passed to the view and is not kept, so only max limits taps.
            int selectMin = selectRangeObj.optInt("min", 2);
            selectMax = selectRangeObj.optInt("max", 6);
            if (iView instanceof InterestNewContract.IView) {
                ((InterestNewContract.IView) iView).setSelectCountView(selectMin, selectMax);
            }

            JSONObject promoptObj = interestConfig.optJSONObject("prompt");
            if(promoptObj != null) {
                if (iView instanceof InterestNewContract.IView) {
                    ((InterestNewContract.IView) iView).setInterestTitleViewImageUrl(promoptObj);
                }
            }
        } catch (Exception e) {
            LogUtils.e("InterestNewPresenter", e.getMessage() + "");
        }
    }


    /**
     * Toggles one bean on a tap. Selecting an item when the picks already number selectMax is
     * refused: the view gets onSelectStatus(false, true) and nothing changes. Otherwise the view's
     * selected flag flips, the bean copies it, and the bean is added to or removed from the picks
     * by id before the view is refreshed. For example, with selectMax 6 and 6 picks, a tap on an
     * unselected item is refused, while a tap on a selected one removes it and leaves 5.
     */
    public void updateSelectInterestList(InterestBean interestBean, View view) {
        if (interestBean != null && view != null) {
            if (!view.isSelected()) {//选中
                if (getSelectInterestListSize() >= selectMax) {//判断是否已达到可选上限
                    if (iView instanceof InterestNewContract.IView) {
                        ((InterestNewContract.IView) iView).onSelectStatus(false, true);//false表示不能再继续选中，
                        return;
                    }
                }

            }
            // The view's state is flipped first and the bean mirrors it, so the two agree after
            // each tap.
            view.setSelected(!view.isSelected());
            interestBean.setSelected(view.isSelected());

            if (view.isSelected()) {
                addInterestBean(interestBean);
            } else {
                removeInterBean(interestBean);
            }

            if (iView != null) {
                iView.setData(mDataList);
            }
        }
    }

    /**
     * A null-safe count of the picks, used as the number compared with selectMax.
     */
    public int getSelectInterestListSize() {
        if (mDataList == null) {
            return 0;
        }
        return mDataList.size();
    }


    /**
     * Subscribes to one channel per selected bean that has a non-empty id, with both id and fromId
     * set to the interest id. It does nothing when there are no picks or when none qualify. When
     * the callback reports status 0, the group manager is told that the groups changed.
     */
    public void createChannel() {
        if (mDataList == null || mDataList.isEmpty()) {
            return;
        }

        List<Channel> tempList = new ArrayList<>();
        for (InterestBean interestBean : mDataList) {
            // A bean needs both the selected flag and a non-empty id; any other bean is skipped.
            if (interestBean.isSelected() && !TextUtils.isEmpty(interestBean.getId())) {
                Channel channel = new Channel();
                channel.id = interestBean.getId();
                channel.fromId = interestBean.getId();
                tempList.add(channel);
            }
        }
        if (tempList.isEmpty()) {
            return;
        }

        Channel[] channels = new Channel[tempList.size()];
        tempList.toArray(channels);
        GroupDataManager.getInstance().createMultiChannels(
                "g181", "select_role", 0, new GroupDataManager.OnChannelBookListener() {
                    @Override
                    public void onChannelBookResult(int statusCode, Channel channel) {
                        if (statusCode == 0) {
                            GroupDataManager.getInstance().notifyGroupChanged();
                        }
                    }
                }, 0, 10, channels);
    }

    /**
     * 添加选中的兴趣
     */
    public final void addInterestBean(InterestBean interestBean) {
        // Nothing happens for a null bean, a missing list or an empty id. The scan walks the whole
        // list and any matching id blocks the add, so this method never adds a second bean with
        // the same id.
        if (mDataList == null
                || interestBean == null
                || TextUtils.isEmpty(interestBean.getId())) {
            return;
        }
        boolean needAdd = true;
        for (InterestBean bean : mDataList) {
            if (interestBean.getId().equals(bean.getId())) {//bean相同不进行重复添加
                needAdd = false;
            }
        }
        if (needAdd) {
            mDataList.add(interestBean);
        }

    }

    /**
     * 去除不想要再选中兴趣
     */
    public final void removeInterBean(InterestBean interestBean) {
        // Uses the same guards as addInterestBean, then removes only the first entry whose id
        // matches and stops.
        if (mDataList == null
                || interestBean == null
                || TextUtils.isEmpty(interestBean.getId())) {
            return;
        }
        // An Iterator is used so that removing during the walk does not throw
        // ConcurrentModificationException.
        Iterator<InterestBean> iterator = mDataList.iterator();
        while (iterator.hasNext()) {
            InterestBean bean = iterator.next();
            if (interestBean.getId().equals(bean.getId())) {//去除不想要的bean
                iterator.remove();
                break;
            }
        }
    }
}
