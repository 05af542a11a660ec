package com.wellatro.news.ui.interestsplash.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;

import com.wellatro.news.testing.ServerAppTest;
import com.wellatro.news.ui.interestsplash.GenderBottomDialog;
import com.wellatro.news.ui.interestsplash.strategy.IInterestUITypeStrategy;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.util.PopupTipsManager;

import org.junit.Test;

public class InterestNavigatorTest extends ServerAppTest {

    /** The interest dialog shown on the home tab holds back other home popups until it is closed. */
    @Test
    public void closingTheHomeDialogFreesHomePopups() throws Exception {
        NavibarHomeActivity home = startHome();
        InterestNavigator navigator = InterestNavigator.getInstance();
        navigator.iInterestUIStartagy = new IInterestUITypeStrategy() {
            @Override
            public int getHomeInterestUIType() {
                return 4;
            }

            @Override
            public int getRebootInterestUIType() {
                return 0;
            }
        };
        navigator.showInterestDialog(home, home.getBottomTabController());
        idle(1);
        DialogFragment dialog = null;
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof GenderBottomDialog) {
                dialog = (DialogFragment) f;
            }
        }
        assertNotNull(dialog);
        assertTrue(PopupTipsManager.getInstance().isAnyShowingHome);
        dialog.dismiss();
        idle(1);
        assertFalse(PopupTipsManager.getInstance().isAnyShowingHome);
    }
}
