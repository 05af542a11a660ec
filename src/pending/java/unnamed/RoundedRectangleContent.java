/*
 * Builds a rounded-rectangle outline for a Lottie shape layer from animated position, size and
 * corner radius. All three animations are registered with the layer and notify this object, which
 * drops the cached path and asks the drawable to redraw. getPath rebuilds the outline lazily after
 * such a change, then applies the simultaneous trim paths gathered in setContents. Value callbacks
 * can replace each animated property, chosen by its key.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class RoundedRectangleContent implements BaseKeyframeAnimation.AnimationListener, KeyPathElementContent, PathContent {

    public final Path path = new Path();
    public final RectF rect = new RectF();
    public final String name;
    public final boolean hidden;
    public final LottieDrawable lottieDrawable;
    public final BaseKeyframeAnimation<?, PointF> positionAnimation;
    public final BaseKeyframeAnimation<?, PointF> sizeAnimation;
    public final BaseKeyframeAnimation<?, Float> roundnessAnimation;

    /**
     * Set to false after any animation or trim change; getPath sets it again once the outline is
     * rebuilt.
     */
    public boolean pathCached;
    /**
     * Holds only trim paths of the SIMULTANEOUSLY type that come before this shape.
     */
    public PathOperationList trimPaths = new PathOperationList();

    public RoundedRectangleContent(LottieDrawable lottieDrawable, BaseLayer layer, RectangleShape rectangleShape) {
        name = rectangleShape.getName();
        hidden = rectangleShape.isHidden();
        this.lottieDrawable = lottieDrawable;
        positionAnimation = rectangleShape.getPosition().createAnimation();
        sizeAnimation = rectangleShape.getSize().createAnimation();
        roundnessAnimation = rectangleShape.getCornerRadius().createAnimation();
        layer.addAnimation(positionAnimation);
        layer.addAnimation(sizeAnimation);
        layer.addAnimation(roundnessAnimation);
        positionAnimation.addUpdateListener(this);
        sizeAnimation.addUpdateListener(this);
        roundnessAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    public final void invalidate() {
        pathCached = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<DependencyNode> contentsBefore, List<DependencyNode> contentsAfter) {
        // Only contents before this shape are considered; this object listens to each trim path it
        // keeps, so trim changes also invalidate the cached path.
        for (int i = 0; i < contentsBefore.size(); i++) {
            DependencyNode content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    trimPaths.addTrimPath(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        // Keys are matched by identity and any other key is ignored; the unchecked casts rely on
        // the callback's value type matching the property.
        if (property == DisplayConstants.RECTANGLE_SIZE) {
            sizeAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
        } else if (property == DisplayConstants.POSITION) {
            positionAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
        } else if (property == DisplayConstants.CORNER_RADIUS) {
            roundnessAnimation.setValueCallback((LottieValueCallback<Float>) callback);
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> fullyResolvedKeyPathOut,
                  KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, fullyResolvedKeyPathOut, currentPartialKeyPath, this);
    }

    @Override
    public Path getPath() {
        if (pathCached) {
            return path;
        }
        path.reset();
        // A hidden shape caches an empty path.
        if (hidden) {
            pathCached = true;
            return path;
        }
        PointF size = sizeAnimation.getValue();
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;
        // The corner radius is the current value of the float animation.
        float radius = roundnessAnimation == null ? 0 : ((FloatKeyframeAnimation) roundnessAnimation)
                .getCurrentValue();
        // The radius is capped at half the shorter side, e.g. size 100x40 with radius 30 uses 20,
        // which turns the short sides into half circles.
        float maxRadius = Math.min(halfWidth, halfHeight);
        if (radius > maxRadius) {
            radius = maxRadius;
        }
        PointF position = positionAnimation.getValue();
        // Drawing starts on the right edge just below the top-right corner and goes clockwise on
        // screen: right edge, bottom-right arc from 0 to 90 degrees, bottom edge, and so on around
        // to the top-right arc.
        path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
        path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
        if (radius > 0) {
            // Each arc sits in a square of side 2*radius in its corner; at radius 0 the arcs are
            // skipped and the corners stay square.
            rect.set(position.x + halfWidth - 2 * radius, position.y + halfHeight - 2 * radius,
                    position.x + halfWidth, position.y + halfHeight);
            path.arcTo(rect, 0, 90, false);
        }
        path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);
        if (radius > 0) {
            rect.set(position.x - halfWidth, position.y + halfHeight - 2 * radius,
                    position.x - halfWidth + 2 * radius, position.y + halfHeight);
            path.arcTo(rect, 90, 90, false);
        }
        path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);
        if (radius > 0) {
            rect.set(position.x - halfWidth, position.y - halfHeight,
                    position.x - halfWidth + 2 * radius, position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 180, 90, false);
        }
        path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
        if (radius > 0) {
            rect.set(position.x + halfWidth - 2 * radius, position.y - halfHeight,
                    position.x + halfWidth, position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 270, 90, false);
        }
        path.close();

        // Trims are applied after close, so the cached path already has them.
        trimPaths.applyTo(path);
        pathCached = true;
        return path;
    }
}
