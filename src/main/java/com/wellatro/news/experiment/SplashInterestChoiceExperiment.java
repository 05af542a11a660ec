/*
 * Reads the splash interest-choice settings and, while parsing, prepares interest data through the
 * InterestNavigator singleton. parseJson stores enable and uiType. When enabled with uiType 5 to
 * 8, it asks the navigator to send the guest interest-list request. When enabled with uiType 9, it
 * saves a fixed age list instead. resetValue clears both fields but undoes neither side effect.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.news.data.InterestBean;
import com.wellatro.news.ui.interestsplash.util.InterestNavigator;
import com.wellatro.yd_annotations.abtest.ABTest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@ABTest
public class SplashInterestChoiceExperiment implements IExperiment {

    public boolean enable;
    public int uiType;

    @Override
    public String key() {
        return "splash_interest_choice";
    }

    @Override
    public synchronized void parseJson(@NonNull JSONObject jsonObject) {
        // Any nonzero "enable" counts as on, and a missing or non-numeric key reads as 0 and so
        // off.
        enable = jsonObject.optInt("enable") == 0 ? false : true;
        uiType = jsonObject.optInt("ui_type");
        // Both branches require enable; for example enable=1 with ui_type=6 sends the request,
        // while enable=0 with ui_type=6 does nothing.
        if (enable && (uiType == 5
                || uiType == 6
                || uiType == 7
                || uiType == 8)) {
            InterestNavigator.getInstance().sendInterestListApiForGuestAccount();
        }
        if (enable && uiType == 9) {
            hardCodeForAges();
        }
    }

    @Override
    public synchronized void resetValue() {
        enable = false;
        uiType = 0;
    }

    public synchronized boolean isEnable() {
        return enable;
    }

    public synchronized int getUiType() {
        return uiType;
    }

    /**
     * Builds six age-bracket entries in a fixed order, each with a year-range id and a display
     * label. It saves the same list three times, with first argument 0 and second argument 0, 1
     * and 2. When called from parseJson, it runs inside that method's lock.
     */
    public final void hardCodeForAges() {
        List<InterestBean> list = new ArrayList<>();
        InterestBean interestBean0 = new InterestBean();
        interestBean0.setId("1960_1970");
        interestBean0.setContent("60后");
        InterestBean interestBean1 = new InterestBean();
        interestBean1.setId("1970_1980");
        interestBean1.setContent("70后");
        InterestBean interestBean2 = new InterestBean();
        interestBean2.setId("1980_1990");
        interestBean2.setContent("80后");
        InterestBean interestBean3 = new InterestBean();
        interestBean3.setId("1990_1995");
        interestBean3.setContent("90后");
        InterestBean interestBean4 = new InterestBean();
        interestBean4.setId("1995_2000");
        interestBean4.setContent("95后");
        InterestBean interestBean5 = new InterestBean();
        interestBean5.setId("2000_2005");
        interestBean5.setContent("00后");
        list.add(interestBean0);
        list.add(interestBean1);
        list.add(interestBean2);
        list.add(interestBean3);
        list.add(interestBean4);
        list.add(interestBean5);
        InterestNavigator.getInstance().saveInterestListApiInfo(0, 0, list);
        InterestNavigator.getInstance().saveInterestListApiInfo(0, 1, list);
        InterestNavigator.getInstance().saveInterestListApiInfo(0, 2, list);
    }
}
