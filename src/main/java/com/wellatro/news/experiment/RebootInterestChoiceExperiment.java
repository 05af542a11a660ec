/*
 * Holds the integer "reboot" value. When the value is 1, it immediately asks InterestNavigator to
 * send the interest list request for a guest account.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.news.ui.interestsplash.util.InterestNavigator;
import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class RebootInterestChoiceExperiment implements IExperiment {

    public int rebootInterest;

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        rebootInterest = json.optInt("reboot");
        // The request is issued inside the synchronized parseJson, so it runs on every parse of a
        // payload with reboot 1. resetValue sends nothing.
        if(rebootInterest == 1){
            InterestNavigator.getInstance().sendInterestListApiForGuestAccount();
        }
    }

    @Override
    public synchronized void resetValue() {
        rebootInterest = 0;
    }

    public synchronized int getRebootInterest() {
        return rebootInterest;
    }

    @Override
    public String key() {
        return "reboot_interest_choice";
    }
}
