package com.galrotia.nlmessenger.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtils {

    /**
     * Returns false when nothing on the device can play the video.
     */
    public static boolean openVideoPlayer(Context context, Uri uri) {
        return openPlayer(context, uri, "video/*");
    }

    /**
     * Returns false when nothing on the device can play the audio.
     */
    public static boolean openAudioPlayer(Context context, Uri uri) {
        return openPlayer(context, uri, "audio/*");
    }

    /**
     * One chooser offering both the content pickers and the camera.
     */
    public static Intent createChooser(Context context, Intent content, Intent camera) {
        Intent chooser = Intent.createChooser(content, null);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        return chooser;
    }

    private static boolean openPlayer(Context context, Uri uri, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
