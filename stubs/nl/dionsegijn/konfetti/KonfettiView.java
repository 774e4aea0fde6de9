// Stand-in for nl.dionsegijn.konfetti.KonfettiView: draws the particles of the systems built on it, frame by frame.
package nl.dionsegijn.konfetti;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class KonfettiView extends View {
    final List<ParticleSystem> systems = new ArrayList<>();
    private long lastFrame;

    public KonfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParticleSystem build() {
        return new ParticleSystem(this);
    }

    void start(ParticleSystem system) {
        systems.add(system);
        lastFrame = 0;
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        float seconds = lastFrame == 0 ? 0f : Math.min(0.05f, (now - lastFrame) / 1000f);
        lastFrame = now;
        for (int i = systems.size() - 1; i >= 0; i--) {
            if (!systems.get(i).render(canvas, seconds, getHeight())) {
                systems.remove(i);
            }
        }
        if (!systems.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
