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

    public static LinearTransformation forConstant(double d) {
        ArgChecks.checkArgument(DoubleChecks.isFinite(d));
        return new SlopeInterceptTransformation(0.0, d);
    }

    public static LineBuilder through(double d, double d2) {
        ArgChecks.checkArgument(DoubleChecks.isFinite(d) && DoubleChecks.isFinite(d2));
        return new LineBuilder(d, d2);
    }

    public static LinearTransformation forVerticalLine(double d) {
        ArgChecks.checkArgument(DoubleChecks.isFinite(d));
        return new VerticalTransformation(d);
    }

    public static final class LineBuilder {
        public final double x;
        public final double y;

        public LinearTransformation lineThrough(double d) {
            ArgChecks.checkArgument(!Double.isNaN(d));
            if (DoubleChecks.isFinite(d)) {
                double d2 = this.y - (this.x * d);
                return new SlopeInterceptTransformation(d, d2);
            }
            return new VerticalTransformation(this.x);
        }

        public LineBuilder(double d, double d2) {
            this.x = d;
            this.y = d2;
        }
    }

    public static final class SlopeInterceptTransformation extends LinearTransformation {
        public final double slope;
        public final double intercept;
        @LazyInit
        @CheckForNull
        public LinearTransformation inverse;

        public SlopeInterceptTransformation(double d, double d2) {
            this.slope = d;
            this.intercept = d2;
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

        public VerticalTransformation(double d) {
            this.xValue = d;
            this.inverse = null;
        }

        @Override
        public String toString() {
            return String.format("x = %g", this.xValue);
        }
    }

    public static final class NaNTransformation extends LinearTransformation {
        public static final NaNTransformation INSTANCE = new NaNTransformation();

        @Override
        public String toString() {
            return "NaN";
        }
    }
}
