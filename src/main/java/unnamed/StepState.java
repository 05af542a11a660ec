/*
 * Answers scroll-position questions from a TouchScrollHelper, reading its scrollOffset as the step
 * and its previousOffset as the limit on every call. lastStep is a threshold latched from the
 * first non-zero setStep.
 */
package unnamed;

public class StepState {

    public int lastStep = 0;
    public int step;
    public TouchScrollHelper config;

    public StepState(TouchScrollHelper config) {
        this.config = config;
    }

    /**
     * Reads the helper live each time; the stored `step` field is not used here.
     */
    public final int getStep() {
        return config.scrollOffset;
    }

    public final int getLimit() {
        return config.previousOffset;
    }

    public boolean isSteppable() {
        return getLimit() != 0 && isAtStart();
    }

    public boolean isBeforeStart() {
        return getStep() < 0;
    }

    public boolean isAtStart() {
        return getStep() == 0;
    }

    public boolean isBeyondLimit() {
        // Example: with lastStep 30, this is true once scrollOffset drops below -30.
        return getStep() < -lastStep;
    }

    public void setStep(int step) {
        this.step = step;
        // Latches only while lastStep is zero, so the first non-zero step fixes it until
        // setLastStep overwrites it; setStep(0) leaves it at zero.
        if (lastStep == 0) {
            lastStep = step;
        }
    }

    public boolean isPositive(int step) {
        return step > 0;
    }

    public void setLastStep(int step) {
        this.lastStep = step;
    }
}
