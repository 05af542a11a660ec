/*
 * Holds a name, position, size and hidden and reversed flags, exposed through getters. a() builds
 * a t1 from the given drawable and layer plus this object.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class RectangleShape2 implements w3{
    public final String name;
    public final t3<PointF, PointF> position;
    public final m3 size ;
    public final boolean reversed ;
    public final boolean hidden ;

    /**
     * The constructor takes hidden before reversed, the opposite of the field order, so callers
     * must pass the two flags in that order.
     */
    public RectangleShape2(String name, t3<PointF, PointF> position,
                           m3 size,
                           boolean hidden ,
                           boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.hidden = hidden ;
        this.reversed = reversed ;
    }

    @Override
    public q1 a(LottieDrawable drawable , g4 layer) {
        return new t1(drawable, layer , this);
    }

    public String getName() {
        return name;
    }

    public t3<PointF, PointF> getPosition() {
        return position;
    }

    public m3 getSize() {
        return size;
    }

    public boolean isReversed() {
        return reversed;
    }

    public boolean isHidden() {
        return hidden;
    }
}
