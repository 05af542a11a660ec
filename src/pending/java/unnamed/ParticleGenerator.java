package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import com.wellatro.news.util.DensityUtil;

/**
 * Burst of particles fired from an origin point, with directions drawn from weighted angle ranges.
 */
public class ParticleGenerator extends AbstractAnimation {
    public List<Angles> angleRanges;
    public int particleCount;

    public static class Particle implements ParticleUpdater {
        public Bitmap bitmap;
        public int alpha;
        public double progress;
        public float posX;
        public float posY;
        public double angleDeg;
        public double speed;

        public Particle(double d, double d2, Bitmap bitmap2) {
            this.angleDeg = d;
            this.speed = d2;
            this.bitmap = bitmap2;
        }

        /**
         * d is elapsed time in ms. Progress is d / 1000, and the value used below is capped at 1.
         */
        @Override
        public void update(int i, int i2, double d) {
            this.progress = (1.0d * d) / 1000.0d;
            double d2 = this.progress;
            if (d2 > 1.0d) {
                d2 = 1.0d;
            }
            // Fully opaque until progress 0.34, then fading. At 0.38, (0.4 - 0.38) * 5100 = 102.
            // At 0.4 it reaches 0.
            this.alpha = d2 < 0.34d ? 255 : (int) ((0.4d - d2) * 5100.0d);
            double d3 = this.speed;
            // Speed factor falls from 1.5 at progress 0 to 1.0 at progress 1.
            double d4 = ((((-0.25d) * d2) * d2) - (0.25d * d2)) + 1.5d;
            double d5 = d3 * d4;
            double cos = d5 * StrictMath.cos((this.angleDeg * 3.141592653589793d) / 180.0d);
            // Sine is negated because screen y grows downward, so angle 90 points up.
            double sin = (-d5) * StrictMath.sin((this.angleDeg * 3.141592653589793d) / 180.0d);
            this.posX = (float) ((((double) i) + (cos * d2)) - (double) (this.bitmap.getWidth() / 2));
            // Adds a downward pull of 2000 * p² px, which is 2000 px at p = 1. Half the bitmap
            // size is subtracted so the particle is centered on its point.
            this.posY = (float) (((((double) i2) + (sin * d2)) + (((4000.0d * d2) * d2) / 2.0d)) - (double) (this.bitmap.getHeight() / 2));
        }

        @Override
        public Bitmap getBitmap() {
            return this.bitmap;
        }

        @Override
        public float getX() {
            return this.posX;
        }

        @Override
        public float getY() {
            return this.posY;
        }

        @Override
        public int getAlpha() {
            return this.alpha;
        }
    }

    @Override // unnamed.AbstractAnimation
    public int getType() {
        return 1;
    }

    public ParticleGenerator(int i, long j) {
        super(j);
        this.particleCount = i;
    }

    /**
     * Ranges must be built before the particles, because createParticles reads angleRanges.
     */
    @Override // unnamed.AbstractAnimation
    public void onLayout(int i, int i2, BitmapProvider bitmapProvider, int i3) {
        reset();
        setOrigin(i, i2);
        updateAngleRanges(i, i2);
        this.updaters = createParticles(i, i2, bitmapProvider);
    }

    public final void updateAngleRanges(int i, int i2) {
        this.angleRanges = createAngleRanges(i, i2);
    }

    // Picks weighted angle ranges depending on where the origin lies on screen.
    public final List<Angles> createAngleRanges(int i, int i2) {
        ArrayList arrayList = new ArrayList();
        int width = DensityUtil.getScreenWidth();
        float f = ((float) i2) / DensityUtil.getScreenHeight();
        if (((float) i) / width < 0.5d) {
            double d = (double) f;
            if (d < 0.2d) {
                arrayList.add(new Angles(20, 180, 1));
                arrayList.add(new Angles(240, 20, 4));
                arrayList.add(new Angles(180, 240, 1));
            } else if (d > 0.8d) {
                arrayList.add(new Angles(55, 135, 2));
                arrayList.add(new Angles(315, 55, 4));
                arrayList.add(new Angles(135, 210, 1));
            } else {
                arrayList.add(new Angles(55, 135, 2));
                arrayList.add(new Angles(315, 55, 6));
                arrayList.add(new Angles(135, 210, 1));
            }
        } else {
            double d2 = (double) f;
            if (d2 < 0.2d) {
                arrayList.add(new Angles(0, 160, 1));
                arrayList.add(new Angles(160, 300, 4));
                arrayList.add(new Angles(300, 360, 1));
            } else if (d2 > 0.8d) {
                arrayList.add(new Angles(45, 125, 2));
                arrayList.add(new Angles(125, 210, 4));
                arrayList.add(new Angles(330, 45, 1));
            } else {
                arrayList.add(new Angles(45, 125, 2));
                arrayList.add(new Angles(125, 210, 6));
                arrayList.add(new Angles(330, 45, 1));
            }
        }
        return arrayList;
    }

    /**
     * Speed is drawn from 1800 up to, but not including, 2400. Every particle uses the provider's
     * placeholder bitmap.
     */
    public List<ParticleUpdater> createParticles(int i, int i2, BitmapProvider bitmapProvider) {
        ArrayList arrayList = new ArrayList(this.particleCount);
        for (int i3 = 0; i3 < this.particleCount; i3++) {
            double angle = randomAngle(pickAngleRange(this.angleRanges));
            double random = Math.random() * 600.0d;
            double d = 1800.0d;
            arrayList.add(new Particle(angle, random + d, bitmapProvider.getPlaceholderBitmap()));
        }
        return arrayList;
    }

    /**
     * Uses yaw as start and pitch as end. An end below the start wraps past 360: yaw 240, pitch 20
     * gives a span of 140 and angles 240 to 20.
     */
    public final double randomAngle(Angles angles) {
        int pitch = angles.getPitch() - angles.getYaw();
        if (pitch < 0) {
            pitch += 360;
        }
        return ((Math.random() * ((double) pitch)) + ((double) angles.getYaw())) % 360.0d;
    }

    /**
     * Uses roll as the weight. A null or empty list yields a full-circle range.
     */
    public final Angles pickAngleRange(List<Angles> list) {
        if (list != null && !list.isEmpty()) {
            int size = list.size();
            int[] iArr = new int[size];
            int i = 0;
            // iArr holds running totals of the weights.
            for (int i2 = 0; i2 < size; i2++) {
                if (i2 == 0) {
                    iArr[i2] = list.get(i2).getRoll();
                } else {
                    iArr[i2] = iArr[i2 - 1] + list.get(i2).getRoll();
                }
                i = iArr[i2];
            }
            // nextInt throws unless the bound is positive, so the weights must not all be zero.
            int nextInt = new Random().nextInt(i);
            for (int i3 = 0; i3 < size; i3++) {
                if (nextInt < iArr[i3]) {
                    return list.get(i3);
                }
            }
            // Not reached: the draw is always below the last running total.
            return list.get(0);
        }
        return new Angles(0, 360, 1);
    }
}
