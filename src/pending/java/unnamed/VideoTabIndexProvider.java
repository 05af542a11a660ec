/*
 * Reads two indices from experiment configs: the video tab index is SplashInterestConfig's UI type
 * when isEnabled7 is true, else -1, and the playback index is 1 only when PlaybackSettingConfig's
 * playback type is 1, else -1.
 */
package unnamed;

public class VideoTabIndexProvider implements IntRange2 {
    @Override
    public int getVideoTabIndex() {
        return ExperimentManager.getInstance().getExperiment(SplashInterestConfig.class).isEnabled7() ?
                ExperimentManager.getInstance().getExperiment(SplashInterestConfig.class).getUiType() : -1;
    }

    @Override
    public int getPlaybackIndex() {
        return ExperimentManager.getInstance().getExperiment(PlaybackSettingConfig.class).getPlaybackType() == 1 ? 1 : -1;
    }
}
