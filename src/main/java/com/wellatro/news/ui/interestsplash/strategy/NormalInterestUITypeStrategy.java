package com.wellatro.news.ui.interestsplash.strategy;

import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.RebootInterestChoiceExperiment;
import com.wellatro.news.experiment.SplashInterestChoiceExperiment;

/**
 * Takes the UI types from the server experiments "splash_interest_choice" (ui_type, while
 * enabled) and "reboot_interest_choice" (reboot).
 */
public class NormalInterestUITypeStrategy implements IInterestUITypeStrategy {

    @Override
    public int getHomeInterestUIType() {
        SplashInterestChoiceExperiment experiment = ExperimentManager.getInstance().getExperiment(SplashInterestChoiceExperiment.class);
        if (experiment == null || !experiment.isEnable()) {
            return 0;
        }
        return experiment.getUiType();
    }

    @Override
    public int getRebootInterestUIType() {
        RebootInterestChoiceExperiment experiment = ExperimentManager.getInstance().getExperiment(RebootInterestChoiceExperiment.class);
        return experiment == null ? 0 : experiment.getRebootInterest();
    }
}
