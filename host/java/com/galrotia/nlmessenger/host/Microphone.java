/*
 * Shadows MediaRecorder in host tests. start notes the uptime clock after the base shadow's own
 * start runs, and stop writes one zero byte per elapsed millisecond to the output path after the
 * base shadow's own stop runs.
 */
package com.galrotia.nlmessenger.host;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device's microphone: a MediaRecorder that is stopped leaves its output file holding what was
 * recorded since it started. The host hears nothing, so that is silence, a byte a millisecond, which
 * the device's media player reads as its length.
 */
@Implements(MediaRecorder.class)
public class Microphone extends ShadowMediaRecorder {

    /**
     * Uptime in milliseconds at the last start; it is 0 until start is called.
     */
    private long mStarted;

    @Implementation
    @Override
    protected void start() {
        super.start();
        mStarted = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        // Elapsed uptime in milliseconds. For example, starting at 1000 and stopping at 3500 gives
        // 2500, so 2500 zero bytes are written.
        int millis = (int) (SystemClock.uptimeMillis() - mStarted);
        // Opening the stream replaces any earlier file at the output path, so each stop leaves
        // only the latest recording's length.
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(new byte[millis]);
        } catch (IOException e) {
            // An output path that cannot be written fails stop with an unchecked exception instead
            // of leaving a short file.
            throw new IllegalStateException(e);
        }
    }
}
