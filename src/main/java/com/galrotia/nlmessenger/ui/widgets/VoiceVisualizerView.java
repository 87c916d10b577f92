/*
 * Draws a scrolling bar graph of amplitude samples. drawAmplitude pushes each sample onto the
 * front of a list capped at 64 and requests a redraw. onDraw places the newest sample at the right
 * edge, with older samples further left, each as a rounded bar centered vertically.
 * resetAmplitudes empties the list, which clears the graph.
 */
package com.galrotia.nlmessenger.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galrotia.nlmessenger.R;

import java.util.LinkedList;

/**
 * Воизуализатор голосовых сообщений
 */
public class VoiceVisualizerView extends View {

    /**
     * Scaling divisor: a sample equal to this value gives a bar as tall as the whole view.
     */
    private static final int MAX_AMPLITUDE = 0x8000;

    private final int AMP_W, AMP_R, AMP_M;

    private RectF rect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LinkedList<Integer> amplitudes = new LinkedList<>();

    public VoiceVisualizerView(Context context) {
        this(context, null);
    }

    public VoiceVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.blue));
        paint.setAntiAlias(true);
        AMP_W = context.getResources().getDimensionPixelSize(R.dimen.voice_visualizer_amp_w);
        AMP_R = AMP_W / 2;
        AMP_M = AMP_W / 4;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.DST_OVER);
        final float w = getWidth();
        final float h = getHeight();
        // Each slot is AMP_W wide plus an AMP_M margin on both sides. For example, AMP_W 8 and
        // AMP_M 2 give 12-px slots, so a 120-px view shows at most 10 bars.
        for (int i = 0; i < amplitudes.size() && i < w / (AMP_W + AMP_M * 2); i++) {
            final int amp = amplitudes.get(i) < AMP_W ? AMP_W : amplitudes.get(i);
            // top holds the lower y and bottom the upper one, with the span h*amp/MAX_AMPLITUDE;
            // e.g. h 100 and amp 16384 give top 75 and bottom 25.
            rect.top = (int) (h * amp / MAX_AMPLITUDE / 2 + h / 2);
            rect.bottom = (int) (-h * amp / MAX_AMPLITUDE / 2 + h / 2);
            // A span shorter than AMP_W is replaced by an AMP_W-tall span around the center, so
            // quiet samples still show as a round dot.
            if (rect.top - rect.bottom < AMP_W) {
                rect.top = AMP_R + h / 2;
                rect.bottom = -AMP_R + h / 2;
            }
            // For slot i the bar spans AMP_W pixels inside its margins; e.g. w 120 with 12-px
            // slots puts bar 0 at 110..118.
            rect.right = (int) w - (AMP_W + AMP_M * 2) * i - AMP_M;
            rect.left = (int) w - (AMP_W + AMP_M * 2) * (i + 1) + AMP_M;
            canvas.drawRoundRect(rect, AMP_R, AMP_R, paint);
        }
    }

    public void drawAmplitude(int amplitude) {
        amplitudes.add(0, amplitude);
        if (amplitudes.size() > 64) amplitudes.removeLast();
        invalidate();
    }

    public void resetAmplitudes() {
        amplitudes.clear();
        invalidate();
    }
}
