/*
 * OkHttp request body that loads an image Uri with Glide when writeTo runs, shrinks it if either
 * side exceeds the maximum size, and writes it to the sink as a JPEG at quality 70. Load and
 * encode failures become IOExceptions with a localized message naming the file.
 */
package com.galrotia.nlmessenger.network.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.utils.FileUtils;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ImageRequestBody extends RequestBody {

    private Context mContext;
    private MediaType mContentType;
    private Uri mUri;
    private int mMaxSize;
    private boolean mCropToSquare;

    public ImageRequestBody(Context context, MediaType contentType, Uri uri, int maxSize, boolean cropToSquare) {
        mContext = context;
        mContentType = contentType;
        mUri = uri;
        mMaxSize = maxSize;
        mCropToSquare = cropToSquare;
    }

    @Override
    public MediaType contentType() {
        return mContentType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Bitmap bitmap;
        try {
            // This is a blocking Glide load that skips both caches, and Integer.MIN_VALUE for both
            // sizes asks for the original dimensions, so the size check below sees the real image.
            bitmap = Glide.with(mContext)
                    .load(mUri)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            String fileName = FileUtils.getFileName(mContext, mUri);
            throw new IOException(mContext.getString(R.string.open_file_error_pattern, fileName));
        }
        // A null result from get() gets the same open-file error as a failed load.
        if (bitmap == null) {
            String fileName = FileUtils.getFileName(mContext, mUri);
            throw new IOException(mContext.getString(R.string.open_file_error_pattern, fileName));
        }
        // An image within mMaxSize on both sides keeps its size but is still re-encoded as JPEG
        // below.
        if (bitmap.getWidth() > mMaxSize || bitmap.getHeight() > mMaxSize) {
            int width;
            int height;
            // Square mode ignores the aspect ratio, so extractThumbnail scales and centre-crops
            // the image to mMaxSize by mMaxSize.
            if (mCropToSquare) {
                width = mMaxSize;
                height = mMaxSize;
            } else {
                // The longer side becomes mMaxSize and the shorter side scales by the ratio, so
                // there is almost no cropping. With mMaxSize 1000, a 4000x2000 image has ratio 2.0
                // and becomes 1000x500, and a 1500x3000 image has ratio 0.5 and becomes 500x1000.
                float originalAspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
                width = originalAspectRatio >= 1 ? mMaxSize : (int) (mMaxSize * originalAspectRatio);
                height = originalAspectRatio >= 1 ? (int) (mMaxSize / originalAspectRatio) : mMaxSize;
            }
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height);
        }
        // compress writes straight into the sink's output stream, and a false return is reported
        // with the send-file message.
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 70, sink.outputStream())) {
            String fileName = FileUtils.getFileName(mContext, mUri);
            throw new IOException(mContext.getString(R.string.send_file_error_pattern, fileName));
        }
    }
}
