/*
 * Crowd presenter that reacts when the interest log request ends. It shows a coin toast when the
 * request succeeded and the returned coin item has its flag set. It then tells a
 * CoinInterestFragment view that sending has finished.
 */
package com.wellatro.news.ui.interestsplash.presenter;

import com.wellatro.news.ui.interestsplash.InterestContract;
import com.wellatro.news.ui.interestsplash.fragment.CoinInterestFragment;
import com.wellatro.news.ui.interestsplash.splashapi.SplashInterestLogApi;
import com.wellatro.news.util.CustomizedToastUtil;

public class CoinInterestPresent extends InterestCrowPresenter{

    public CoinInterestPresent(InterestContract.IView iView) {
        super(iView);
        answerTag = "crowd_answer";
        subType = "CrowdChoose";
    }

    @Override
    public void setInterestLogFinish(boolean successfully, SplashInterestLogApi task) {
        super.setInterestLogFinish(successfully, task);
        if (successfully && task != null && task.getCoinItem() != null) {
            if (task.getCoinItem().coinflag) {
                CustomizedToastUtil.showChooseInterestCoinToast(task.getCoinItem().coinNum);
            }
        }
        // The fragment is told on success and on failure alike.
        if (iView instanceof CoinInterestFragment){
            ((CoinInterestFragment) iView).onSendLogApiFinish();
        }
    }
}
