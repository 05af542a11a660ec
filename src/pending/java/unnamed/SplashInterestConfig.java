/*
 * A/B test config under the key "splash_interest_choice". parseJson reads an enable flag and a UI
 * type, and depending on the type either starts a background interest fetch or fills in a fixed
 * list of age ranges. Both fields are read and written under the instance lock, and resetValue
 * goes back to disabled with type 0.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.news.data.InterestBean;
import com.wellatro.news.experiment.IExperiment;
import com.wellatro.yd_annotations.abtest.ABTest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@ABTest
public class SplashInterestConfig implements IExperiment {
    public boolean enabled;
    public int uiType;

    @Override
    public String key() {
        return "splash_interest_choice";
    }

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        // Any nonzero enable counts as on; a missing key reads as 0, so off.
        enabled = json.optInt("enable") != 0;
        uiType = json.optInt("ui_type");
        // Types 5 to 8 fetch interests remotely and type 9 uses the local list; any other type, or
        // a disabled config, does neither.
        if (enabled && (uiType == 5 || uiType == 6 || uiType == 7|| uiType == 8)) {
            InterestConfigManager.getInstance().fetchInterestInBackground();
        }

        // Runs on every parse that yields type 9, rebuilding the list each time.
        if (enabled && uiType == 9) {
            initDefaultInterests();
        }
    }

    @Override
    public synchronized void resetValue() {
        enabled = false;
        uiType = 0;
    }

    public synchronized boolean isInterestChoiceEnabled() {
        return enabled;
    }

    public synchronized int getUiType() {
        return uiType;
    }

    // Fills the age ranges into all three interest groups.
    public final void initDefaultInterests() {
        // Six beans whose ids are year spans and whose contents are display labels, in ascending
        // order.
        List<InterestBean> beanList = new ArrayList<>();
        InterestBean interestBean1 = new InterestBean();
        interestBean1.setId("1960_1970");
        interestBean1.setContent("60后");
        InterestBean interestBean2 = new InterestBean();
        interestBean2.setId("1970_1980");
        interestBean2.setContent("70后");
        InterestBean interestBean3 = new InterestBean();
        interestBean3.setId("1980_1990");
        interestBean3.setContent("80后");
        InterestBean interestBean4 = new InterestBean();
        interestBean4.setId("1990_1995");
        interestBean4.setContent("90后");
        InterestBean interestBean5 = new InterestBean();
        interestBean5.setId("1995_2000");
        interestBean5.setContent("95后");
        InterestBean interestBean6 = new InterestBean();
        interestBean6.setId("2000_2005");
        interestBean6.setContent("00后");
        beanList.add(interestBean1);
        beanList.add(interestBean2);
        beanList.add(interestBean3);
        beanList.add(interestBean4);
        beanList.add(interestBean5);
        beanList.add(interestBean6);
        // All three calls pass the one list instance built above.
        InterestConfigManager.getInstance().putInterestBeans(0, 0, beanList);
        InterestConfigManager.getInstance().putInterestBeans(0, 1, beanList);
        InterestConfigManager.getInstance().putInterestBeans(0, 2, beanList);
    }

    @Override
    public boolean isUseCache() {
        // Not the enable field; use isInterestChoiceEnabled for the value from the config.
        return IExperiment.super.isUseCache();
    }
}
