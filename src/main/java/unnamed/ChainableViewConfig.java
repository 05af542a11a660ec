/*
 * Fluent view settings: each setter returns the config so calls chain.
 */
package unnamed;

public interface ChainableViewConfig {
    ChainableViewConfig setAlpha(float alpha);

    ChainableViewConfig setClickable(boolean clickable);

    ChainableViewConfig setAnimated(boolean animated);
}
