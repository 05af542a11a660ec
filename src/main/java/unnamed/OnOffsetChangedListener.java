/*
 * Callback that receives a horizontal and a vertical offset as floats.
 */
package unnamed;

public interface OnOffsetChangedListener {
    void onOffsetChanged(float offsetX, float offsetY);
}
