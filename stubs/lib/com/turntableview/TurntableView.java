/*
 * Stand-in for the turntable view (not served): w(count, texts) draws that many labelled sectors;
 * x(turns, listener) spins that many whole turns plus a random part of one, and reports the
 * sector that stopped under the pointer at the top.
 */
package com.turntableview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TurntableView extends View {
    private static final int[] COLORS = {0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFD54F, 0xFFBA68C8, 0xFF4DB6AC};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private List<String> texts = new ArrayList<>();
    private int count;
    /** How far the wheel has turned clockwise, in degrees. */
    private float angle;

    public TurntableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(40);
    }

    public void w(int count, List<String> texts) {
        this.count = count;
        this.texts = texts;
        invalidate();
    }

    public void x(int turns, a listener) {
        listener.onStart();
        ValueAnimator animator = ValueAnimator.ofFloat(angle, angle + 360f * turns + random.nextFloat() * 360f);
        animator.setDuration(3000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                int index = sectorAtPointer();
                listener.a(index, texts.get(index));
            }
        });
        animator.start();
    }

    /** Sector i starts at i * sweep clockwise from the top, turned on by angle; the pointer stays at the top. */
    private int sectorAtPointer() {
        float sweep = 360f / count;
        float pointer = ((-angle % 360f) + 360f) % 360f;
        return (int) (pointer / sweep) % count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        float sweep = 360f / Math.max(count, 1);
        for (int i = 0; i < count; i++) {
            float start = -90f + angle + i * sweep;
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(oval, start, sweep, true, paint);
            double middle = Math.toRadians(start + sweep / 2);
            paint.setColor(Color.BLACK);
            canvas.drawText(texts.get(i), cx + (float) (0.6 * r * Math.cos(middle)), cy + (float) (0.6 * r * Math.sin(middle)), paint);
        }
        Path pointer = new Path();
        pointer.moveTo(cx, cy - r + 40);
        pointer.lineTo(cx - 16, cy - r);
        pointer.lineTo(cx + 16, cy - r);
        pointer.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(pointer, paint);
    }
}
