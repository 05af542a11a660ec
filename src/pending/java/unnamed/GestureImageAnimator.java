/*
 * Moves an image in a straight line from where it sits at the first frame to a set end point over
 * a fixed duration, and reports each position to an optional listener.
 */
package unnamed;

import com.wellatro.news.ui.pinch2zoom.GestureImageView;

public class GestureImageAnimator implements FlingAnimation {
    public boolean firstFrame = true;
    public PositionListener listener;
    public long duration = 100;
    public float endX;
    public float endY;
    public long elapsedTime;
    public float startX;
    public float startY;

    @Override
    public boolean update(GestureImageView view, long dt) {
        // The start point is read from the view on the first call, so endX and endY must be set
        // before updates begin.
        this.elapsedTime += dt;
        if (this.firstFrame) {
            this.firstFrame = false;
            this.startX = view.getImageX();
            this.startY = view.getImageY();
        }
        if (this.elapsedTime < this.duration) {
            // Start 0, end 200 and 50 of 100 elapsed give t 0.5 and x 100.
            float t = ((float) this.elapsedTime) / ((float) this.duration);
            float x = this.startX + ((this.endX - this.startX) * t);
            float y = this.startY + ((this.endY - this.startY) * t);
            if (this.listener != null) {
                this.listener.onOffsetChanged(x, y);
            }
            return true;
        }
        // At full duration the exact end point is sent, and false ends the animation.
        if (this.listener != null) {
            this.listener.onOffsetChanged(this.endX, this.endY);
        }
        return false;
    }

    public void setListener(PositionListener listener) {
        this.listener = listener;
    }
}
