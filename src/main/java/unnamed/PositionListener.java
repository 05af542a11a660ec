package unnamed;

/**
 * Receives changes of the horizontal and vertical offset.
 */
public interface PositionListener {

    /**
     * Both offsets arrive together in one call, as floats.
     */
    void onOffsetChanged(float offsetX, float offsetY);

}
