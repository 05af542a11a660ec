package com.wellatro.customwidgets.view.guidelayer;

/**
 * Where a custom view of a guide layer stands relative to the highlighted target, and by how many
 * pixels it is moved from there.
 */
public class LayerParams {

    public enum Direction {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM,
        CENTER
    }

    private final Direction direction;
    private final int offsetX;
    private final int offsetY;

    public LayerParams(Direction direction) {
        this(direction, 0, 0);
    }

    public LayerParams(Direction direction, int offsetX, int offsetY) {
        this.direction = direction;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public Direction getDirection() {
        return direction;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }
}
