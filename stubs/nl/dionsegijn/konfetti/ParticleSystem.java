// Stand-in for nl.dionsegijn.konfetti.ParticleSystem: the builder of one confetti stream and its moving particles.
package nl.dionsegijn.konfetti;

import android.graphics.Canvas;
import android.graphics.Paint;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class ParticleSystem {
    private final KonfettiView view;
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> colors = new ArrayList<>();
    private final List<Shape> shapes = new ArrayList<>();
    private final List<Size> sizes = new ArrayList<>();
    private final List<float[]> particles = new ArrayList<>();
    private double minAngle;
    private double maxAngle = 2 * Math.PI;
    private float minSpeed = 1f;
    private float maxSpeed = 5f;
    private boolean fadeOut;
    private long timeToLive = 2000;
    private float minX;
    private float maxX;
    private float minY;
    private float maxY;
    private float perSecond;
    private float emitLeft;
    private float pending;

    public ParticleSystem(KonfettiView view) {
        this.view = view;
    }

    public ParticleSystem addColors(int... colors) {
        for (int color : colors) {
            this.colors.add(color);
        }
        return this;
    }

    public ParticleSystem setDirection(double minDegrees, double maxDegrees) {
        minAngle = Math.toRadians(minDegrees);
        maxAngle = Math.toRadians(maxDegrees);
        return this;
    }

    public ParticleSystem setSpeed(float min, float max) {
        minSpeed = min;
        maxSpeed = max;
        return this;
    }

    public ParticleSystem setFadeOutEnabled(boolean fade) {
        fadeOut = fade;
        return this;
    }

    public ParticleSystem setTimeToLive(long millis) {
        timeToLive = millis;
        return this;
    }

    public ParticleSystem addShapes(Shape... shapes) {
        Collections.addAll(this.shapes, shapes);
        return this;
    }

    public ParticleSystem addSizes(Size... sizes) {
        Collections.addAll(this.sizes, sizes);
        return this;
    }

    public ParticleSystem setPosition(float minX, float maxX, float minY, float maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        return this;
    }

    public void streamFor(int particlesPerSecond, long emittingTime) {
        perSecond = particlesPerSecond;
        emitLeft = emittingTime / 1000f;
        if (perSecond > 0 && emitLeft > 0) {
            view.start(this);
        }
    }

    private <T> T pick(List<T> list, T fallback) {
        return list.isEmpty() ? fallback : list.get(random.nextInt(list.size()));
    }

    /** Moves the particles on by the given time and draws them; false once nothing is left to show. */
    boolean render(Canvas canvas, float seconds, int height) {
        float density = view.getResources().getDisplayMetrics().density;
        if (emitLeft > 0) {
            pending += perSecond * Math.min(seconds, emitLeft);
            emitLeft -= seconds;
            for (; pending >= 1; pending--) {
                double angle = minAngle + random.nextDouble() * (maxAngle - minAngle);
                float speed = (minSpeed + random.nextFloat() * (maxSpeed - minSpeed)) * density * 60;
                float size = pick(sizes, new Size(16)).getSizeInDp() * density;
                particles.add(new float[]{minX + random.nextFloat() * (maxX - minX), minY + random.nextFloat() * (maxY - minY),
                        (float) Math.cos(angle) * speed, (float) Math.sin(angle) * speed, 0, pick(colors, 0xFFFF0000), size,
                        pick(shapes, Shape.Square) == Shape.Circle ? 1 : 0});
            }
        }
        for (int i = particles.size() - 1; i >= 0; i--) {
            float[] p = particles.get(i);
            p[4] += seconds * 1000;
            p[3] += 300 * density * seconds;
            p[0] += p[2] * seconds;
            p[1] += p[3] * seconds;
            if (p[4] > timeToLive || p[1] > height + p[6]) {
                particles.remove(i);
                continue;
            }
            paint.setColor((int) p[5]);
            paint.setAlpha(fadeOut ? (int) (255 * (1 - p[4] / timeToLive)) : 255);
            // Particles are drawn flat and never spin here, unlike Konfetti, whose confetti rotate
            // as they fall.
            if (p[7] == 1) {
                canvas.drawCircle(p[0], p[1], p[6] / 2, paint);
            } else {
                canvas.drawRect(p[0], p[1], p[0] + p[6], p[1] + p[6], paint);
            }
        }
        return emitLeft > 0 || !particles.isEmpty();
    }
}
