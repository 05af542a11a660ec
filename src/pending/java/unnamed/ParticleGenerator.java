/*
 * Drives a burst of particle sprites from an origin point. onLayout resets the animation, sets the
 * origin, picks weighted angle ranges based on where the origin lies on screen, then creates
 * particleCount particles. Each particle gets an angle drawn from a weighted random range and a
 * speed between 1800 and 2400. Each Particle computes its own position and alpha from elapsed time
 * in update, moving along its angle while slowing, falling and fading. The ranges have to be built
 * before createParticles runs, since it reads angleRanges.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import com.wellatro.news.util.DensityUtil;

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

        public Particle(double angleDeg, double speed, Bitmap bitmap) {
            this.angleDeg = angleDeg;
            this.speed = speed;
            this.bitmap = bitmap;
        }

        /**
         * elapsedMs is elapsed time in ms. Progress is elapsedMs / 1000, and the value used below is capped at 1.
         */
        @Override
        public void update(int originX, int originY, double elapsedMs) {
            this.progress = (1.0d * elapsedMs) / 1000.0d;
            double cappedProgress = this.progress;
            if (cappedProgress > 1.0d) {
                cappedProgress = 1.0d;
            }
            // Between progress 0.35 and 0.4, alpha falls linearly from 255 to 0; at 0.37 it is
            // 0.03 × 5100 = 153.
            this.alpha = cappedProgress < 0.34d ? 255 : (int) ((0.4d - cappedProgress) * 5100.0d);
            double baseSpeed = this.speed;
            // The factor is 1.5 − 0.25p − 0.25p², which is 1.5 at the start and 1.0 at p = 1. A
            // particle with speed 2000 therefore starts at 3000 and ends at 2000.
            double speedFactor = ((((-0.25d) * cappedProgress) * cappedProgress) - (0.25d * cappedProgress)) + 1.5d;
            double currentSpeed = baseSpeed * speedFactor;
            // Angles are in degrees, counterclockwise from the positive x axis. velocityY is
            // negated because screen y grows downward, so 90° moves up.
            double velocityX = currentSpeed * StrictMath.cos((this.angleDeg * 3.141592653589793d) / 180.0d);
            double velocityY = (-currentSpeed) * StrictMath.sin((this.angleDeg * 3.141592653589793d) / 180.0d);
            // Subtracting half the bitmap size centres the bitmap on the computed point. Because
            // progress is capped, a particle stops moving after 1000 ms.
            this.posX = (float) ((((double) originX) + (velocityX * cappedProgress)) - (double) (this.bitmap.getWidth() / 2));
            // The 4000·p²/2 term adds a steady downward pull; at p = 0.5 it adds 500.
            this.posY = (float) (((((double) originY) + (velocityY * cappedProgress)) + (((4000.0d * cappedProgress) * cappedProgress) / 2.0d)) - (double) (this.bitmap.getHeight() / 2));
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

    public ParticleGenerator(int particleCount, long duration) {
        super(duration);
        this.particleCount = particleCount;
    }

    @Override // unnamed.AbstractAnimation
    public void onLayout(int x, int y, BitmapProvider bitmapProvider, int i3) {
        reset();
        setOrigin(x, y);
        updateAngleRanges(x, y);
        this.updaters = createParticles(x, y, bitmapProvider);
    }

    public final void updateAngleRanges(int x, int y) {
        this.angleRanges = createAngleRanges(x, y);
    }

    // Picks weighted angle ranges depending on where the origin lies on screen.
    public final List<Angles> createAngleRanges(int x, int y) {
        ArrayList arrayList = new ArrayList();
        int width = DensityUtil.getScreenWidth();
        float heightFraction = ((float) y) / DensityUtil.getScreenHeight();
        if (((float) x) / width < 0.5d) {
            double fraction = (double) heightFraction;
            if (fraction < 0.2d) {
                arrayList.add(new Angles(20, 180, 1));
                arrayList.add(new Angles(240, 20, 4));
                arrayList.add(new Angles(180, 240, 1));
            } else if (fraction > 0.8d) {
                arrayList.add(new Angles(55, 135, 2));
                arrayList.add(new Angles(315, 55, 4));
                arrayList.add(new Angles(135, 210, 1));
            } else {
                arrayList.add(new Angles(55, 135, 2));
                arrayList.add(new Angles(315, 55, 6));
                arrayList.add(new Angles(135, 210, 1));
            }
        } else {
            double fraction = (double) heightFraction;
            if (fraction < 0.2d) {
                arrayList.add(new Angles(0, 160, 1));
                arrayList.add(new Angles(160, 300, 4));
                arrayList.add(new Angles(300, 360, 1));
            } else if (fraction > 0.8d) {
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

    public List<ParticleUpdater> createParticles(int x, int y, BitmapProvider bitmapProvider) {
        ArrayList arrayList = new ArrayList(this.particleCount);
        for (int i3 = 0; i3 < this.particleCount; i3++) {
            // Each particle draws its range and angle independently, so the number of particles
            // per range follows the weights only on average. Speed is 1800 plus a random amount
            // below 600.
            double angle = randomAngle(pickAngleRange(this.angleRanges));
            double random = Math.random() * 600.0d;
            arrayList.add(new Particle(angle, random + 1800.0d, bitmapProvider.getPlaceholderBitmap()));
        }
        return arrayList;
    }

    public final double randomAngle(Angles angles) {
        // The range starts at getYaw and ends at getPitch. A negative span means the range wraps
        // past 360, so 360 is added. For example, yaw 330 and pitch 45 give −285 + 360 = 75, and
        // angles from 330 to 405, taken mod 360, fall in 330–360 or 0–45.
        int span = angles.getPitch() - angles.getYaw();
        if (span < 0) {
            span += 360;
        }
        return ((Math.random() * ((double) span)) + ((double) angles.getYaw())) % 360.0d;
    }

    public final Angles pickAngleRange(List<Angles> list) {
        if (list != null && !list.isEmpty()) {
            int size = list.size();
            int[] runningTotals = new int[size];
            int total = 0;
            // runningTotals holds running totals of the weights.
            for (int i2 = 0; i2 < size; i2++) {
                if (i2 == 0) {
                    runningTotals[i2] = list.get(i2).getRoll();
                } else {
                    runningTotals[i2] = runningTotals[i2 - 1] + list.get(i2).getRoll();
                }
                total = runningTotals[i2];
            }
            // The weights must sum to more than zero, since Random.nextInt rejects a bound of zero
            // or less.
            int draw = new Random().nextInt(total);
            for (int i3 = 0; i3 < size; i3++) {
                if (draw < runningTotals[i3]) {
                    return list.get(i3);
                }
            }
            // Not reached: the draw is always below the last running total.
            return list.get(0);
        }
        // A null or empty list falls back to one Angles built from 0, 360 and 1.
        return new Angles(0, 360, 1);
    }
}
