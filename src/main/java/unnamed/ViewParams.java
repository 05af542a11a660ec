/*
 * Mutable holder for a view's width, height, visibility and gravity. The setters store values
 * unchecked, and the public fields can also be written directly.
 */
package unnamed;

public class ViewParams {
    public int width;
    public int height;
    public boolean visible;
    public int gravity;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
}
