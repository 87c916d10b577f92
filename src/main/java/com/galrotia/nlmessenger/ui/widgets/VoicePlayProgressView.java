/*
 * Plays a voice file through a MediaPlayer and draws its progress as a gray bar with a blue
 * elapsed part and elapsed and total times. setDataSource replaces any earlier player, prepares
 * the new one synchronously and starts a 100 ms poll on the main thread that copies position and
 * duration into the view and redraws. Touches drag the position under a lock and seek on release,
 * and detaching stops the poll and releases the player.
 */
package com.galrotia.nlmessenger.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.galrotia.nlmessenger.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VoicePlayProgressView extends View implements View.OnTouchListener {

//region – Contract

    public interface VoiceOnCompletionListener {
        void onCompletion();
    }

//endregion

//region – Constructors

    public VoicePlayProgressView(Context context) {
        this(context, null);
    }

    public VoicePlayProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // AMP_W is the bar's stroke width; text is three times it and the position tick reaches
        // twice it above and below the centre line.
        AMP_W = context.getResources()
                .getDimensionPixelSize(R.dimen.voice_visualizer_amp_w);
        paint = new Paint();
        paint.setStrokeWidth(AMP_W);
        paint.setAntiAlias(true);

        text_paint = new Paint();
        text_paint.setTextSize(AMP_W * 3);
        text_paint.setAntiAlias(true);

        color_gray = context.getResources().getColor(R.color.gray_text);
        color_blue = context.getResources().getColor(R.color.blue);

        setOnTouchListener(this);
    }

//endregion

//region – Overridden

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.DST_OVER);

        float width = this.getWidth();
        float height = this.getHeight();

        paint.setColor(color_gray);
        canvas.drawLine(0, height / 2, width, height / 2, paint);

        paint.setColor(color_blue);
        // Position is floored at 0 and duration at 1, so the division never divides by zero; with
        // duration 60000 ms, position 15000 ms and width 400 px the blue line ends at x = 100.
        if (curr_pos < 0) curr_pos = 0;
        if (duration < 1) duration = 1;
        canvas.drawLine(0, height / 2, curr_pos * width / duration, height / 2, paint);
        // The vertical tick is drawn only once the position passes 100 ms.
        if (curr_pos > 100) {
            canvas.drawLine(
                    curr_pos * width / duration, height / 2 - AMP_W * 2,
                    curr_pos * width / duration, height / 2 + AMP_W * 2,
                    paint);
        }

        // Duration 1 marks no media, so times appear only for a real file: elapsed in black at the
        // bottom left, total in gray at the bottom right, 75000 ms showing as "01:15".
        if (duration > 1) {
            text_paint.setTextAlign(Paint.Align.LEFT);
            text_paint.setColor(Color.BLACK);
            canvas.drawText(
                    String.format(
                            Locale.getDefault(), "%02d:%02d",
                            curr_pos / 1000 / 60,
                            (curr_pos / 1000) % 60),
                    0, height, text_paint);

            text_paint.setTextAlign(Paint.Align.RIGHT);
            text_paint.setColor(color_gray);
            canvas.drawText(
                    String.format(
                            Locale.getDefault(), "%02d:%02d",
                            duration / 1000 / 60,
                            (duration / 1000) % 60),
                    width, height, text_paint);
        }
    }

//endregion

//region – Actions

    public void setDataSource(String path) {
        // The earlier poll is stopped and the earlier player released before a new one is made, so
        // a view holds at most one of each.
        if (player_subscription != null) player_subscription.unsubscribe();

        if (player != null) {
            player.release();
            player = null;
        }

        if (path != null)
            try {
                player = new MediaPlayer();
                player.setDataSource(path);
                player.prepare();
                // On completion the player rewinds to the start and the listener, read once into a
                // local, is notified.
                player.setOnCompletionListener(_mp -> {
                    _mp.seekTo(0);
                    final VoiceOnCompletionListener l = onCompletionListener;
                    if (l != null) l.onCompletion();
                });
            } catch (Exception e) {
                Log.d(LOG_TAG, e.getMessage());
                e.printStackTrace();
                // On any failure the partly set-up player is released and cleared, leaving the
                // view with no source.
                if (player != null) player.release();
                player = null;
            }

        if (player != null) {
            setDuration(player.getDuration());

            // Each tick, the first after 100 ms, runs on the main thread and leaves curr_pos alone
            // while a touch holds curr_pos_lock.
            player_subscription = Observable.interval(100, 100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(x -> {
                        if (player == null) return;
                        if (!curr_pos_lock) curr_pos = player.getCurrentPosition();
                        duration = player == null ? 1 : player.getDuration();
                        invalidate();
                    });
        } else {
            // Without a player the placeholders return, so the bar shows no progress and no times.
            curr_pos = 0;
            duration = 1;
        }
    }

    public void setOnCompletionListener(VoiceOnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    public boolean hasDataSource() {
        return player != null;
    }

    /**
     * Player exceptions are swallowed here and in start and pause; isPlaying then reports false.
     */
    public boolean isPlaying() {
        if (player != null)
            try {
                return player.isPlaying();
            } catch (Exception ignored) {}
        return false;
    }

    public void start() {
        if (player != null)
            try {
                player.start();
            } catch (Exception ignored) {}
    }

    public void pause() {
        if (player != null)
            try {
                player.pause();
            } catch (Exception ignored) {}
    }

    private void setDuration(int duration) {
        this.duration = duration;
        invalidate();
    }

//endregion

//region – Overridden

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With no player the touch is not consumed; otherwise every touch is.
        if (player == null) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                curr_pos_lock = true;
                // X is mapped across the width to a position in ms: with duration 60000 ms, width
                // 400 px and x = 100 the position is 15000.
                curr_pos = duration * (int) event.getX() / getWidth();
                break;

            // Only lifting the finger seeks; any other action, such as a cancel, just unlocks.
            case MotionEvent.ACTION_UP:
                if (player != null)
                    player.seekTo(curr_pos);
                curr_pos_lock = false;
                invalidate();
                break;

            default:
                curr_pos_lock = false;
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Polling stops before release so no tick reads a released player. With no player left,
        // hasDataSource is false, so a view attached again gets its source set anew.
        if (player_subscription != null) player_subscription.unsubscribe();
        if (player != null) player.release();
        player = null;
        super.onDetachedFromWindow();
    }

//endregion

    private VoiceOnCompletionListener onCompletionListener;
    private final int AMP_W, color_gray, color_blue;
    /**
     * Written by the poll and by touch handling and read in onDraw; duration 1 means no media.
     */
    private volatile int curr_pos = 0, duration = 1;
    private volatile MediaPlayer player;
    private volatile boolean curr_pos_lock = false;
    private Subscription player_subscription = null;
    private final Paint paint, text_paint;
    private static final String LOG_TAG = "VOICE_PLAY_PRGS_V";
}
