/*
 * Builds immutable descriptions of lines in the plane: a slope-intercept line, a vertical line x =
 * c, or a NaN placeholder. The static factories reject non-finite inputs through ArgChecks and
 * DoubleChecks. through(x, y) returns a LineBuilder that turns a slope into a line through that
 * point. Each subclass stores its parameters and formats them in toString, and the inverse fields
 * start as null.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.math.ElementTypesAreNonnullByDefault;
import com.google.errorprone.annotations.concurrent.LazyInit;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
@Beta
@GwtIncompatible
public abstract class LinearTransformation {
    public static LinearTransformation forNaN() {
        return NaNTransformation.INSTANCE;
    }

    /**
     * Horizontal line with slope 0. For example, y = 5 formats as "y = 0.00000 * x + 5.00000".
     */
    public static LinearTransformation forConstant(double y) {
        ArgChecks.checkArgument(DoubleChecks.isFinite(y));
        return new SlopeInterceptTransformation(0.0, y);
    }

    public static LineBuilder through(double x, double y) {
        ArgChecks.checkArgument(DoubleChecks.isFinite(x) && DoubleChecks.isFinite(y));
        return new LineBuilder(x, y);
    }

    public static LinearTransformation forVerticalLine(double x) {
        ArgChecks.checkArgument(DoubleChecks.isFinite(x));
        return new VerticalTransformation(x);
    }

    public static final class LineBuilder {
        public final double x;
        public final double y;

        /**
         * A NaN slope is rejected. An infinite slope of either sign gives the vertical line
         * through x. A finite slope solves for the intercept: point (2, 3) with slope 4 gives 3 -
         * 2*4 = -5, so y = 4x - 5.
         */
        public LinearTransformation lineThrough(double slope) {
            ArgChecks.checkArgument(!Double.isNaN(slope));
            if (DoubleChecks.isFinite(slope)) {
                double intercept = this.y - (this.x * slope);
                return new SlopeInterceptTransformation(slope, intercept);
            }
            return new VerticalTransformation(this.x);
        }

        public LineBuilder(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }

    public static final class SlopeInterceptTransformation extends LinearTransformation {
        public final double slope;
        public final double intercept;
        @LazyInit
        @CheckForNull
        public LinearTransformation inverse;

        public SlopeInterceptTransformation(double slope, double intercept) {
            this.slope = slope;
            this.intercept = intercept;
            this.inverse = null;
        }

        @Override
        public String toString() {
            return String.format("y = %g * x + %g", this.slope, this.intercept);
        }
    }

    public static final class VerticalTransformation extends LinearTransformation {
        public final double xValue;
        @LazyInit
        @CheckForNull
        public LinearTransformation inverse;

        public VerticalTransformation(double xValue) {
            this.xValue = xValue;
            this.inverse = null;
        }

        @Override
        public String toString() {
            return String.format("x = %g", this.xValue);
        }
    }

    public static final class NaNTransformation extends LinearTransformation {
        /**
         * Single shared instance returned by forNaN; it carries no state.
         */
        public static final NaNTransformation INSTANCE = new NaNTransformation();

        @Override
        public String toString() {
            return "NaN";
        }
    }
}
