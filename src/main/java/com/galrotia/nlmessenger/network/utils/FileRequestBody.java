/*
 * OkHttp request body that streams a content Uri through the ContentResolver when writeTo runs, so
 * the file is read only while the body is being written. Failures surface as IOExceptions whose
 * message is a localized text naming the file.
 */
package com.galrotia.nlmessenger.network.utils;

import android.content.Context;
import android.net.Uri;

import com.galrotia.nlmessenger.R;
import com.galrotia.nlmessenger.utils.FileUtils;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class FileRequestBody extends RequestBody {

    private Context mContext;
    private MediaType mContentType;
    private Uri mUri;

    public FileRequestBody(Context context, MediaType contentType, Uri uri) {
        mContext = context;
        mContentType = contentType;
        mUri = uri;
    }

    @Override
    public MediaType contentType() {
        return mContentType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A fresh stream is opened on every writeTo call, so the body can be written more than
        // once.
        InputStream is = mContext.getContentResolver().openInputStream(mUri);
        // openInputStream can return null, and that case becomes the open-file error before
        // anything is written.
        if (is == null) {
            String fileName = FileUtils.getFileName(mContext, mUri);
            throw new IOException(mContext.getString(R.string.open_file_error_pattern, fileName));
        }

        Source source = null;
        try {
            source = Okio.source(is);
            sink.writeAll(source);
        } catch (IOException e) {
            e.printStackTrace();
            String fileName = FileUtils.getFileName(mContext, mUri);
            throw new IOException(mContext.getString(R.string.send_file_error_pattern, fileName));
        } finally {
            Util.closeQuietly(source);
        }
    }
}
