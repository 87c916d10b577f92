package com.galrotia.nlmessenger.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

/**
 * Набор вспомогательных методов для работы с файлами.
 */
public class FileUtils {

    /**
     * Извлекает имя файла из uri
     *
     * @param context {@link Context}
     * @param uri     {@link Uri}
     * @return имя файла (с расширением)
     */
    public static String getFileName(Context context, Uri uri) {
        // The uri must have a scheme. Only "file" uris are named from the path; all others are
        // looked up through the content resolver.
        if (uri.getScheme().equals("file")) {
            return uri.getLastPathSegment();
        } else {
            String[] projection = {MediaStore.Images.Media.DISPLAY_NAME};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            String name = "";
            // Returns "" when the cursor is null, has no rows or holds a null name.
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
            if (cursor != null) {
                cursor.close();
            }
            return name != null ? name : "";
        }
    }


    /**
     * Возвращает расширение файла
     *
     * @param context {@link Context}
     * @param uri     {@link Uri}
     * @return расширение файла
     */
    public static String getFileExtension(Context context, Uri uri) {
        String fileName = getFileName(context, uri);
        int index = fileName.lastIndexOf('.');
        String extension = "";
        // A trailing dot gives no extension: "a." → "", "a.b.txt" → "txt".
        if (index != -1 && index != fileName.length() - 1) {
            extension = fileName.substring(index + 1);
        }
        return extension;
    }

    /**
     * Удаляет расширение из полного имени файла
     *
     * @param fileNameWithExt полное имя файла (с расширением)
     * @return имя файла без расширения
     */
    public static String removeFileExtension(String fileNameWithExt) {
        // Cuts at the last dot: "archive.tar.gz" → "archive.tar", ".hidden" → "".
        int index = fileNameWithExt.lastIndexOf('.');
        if (index != -1) {
            return fileNameWithExt.substring(0, index);
        }
        return fileNameWithExt;
    }

    /**
     * Возвращает расширение файла из полного имени файла
     *
     * @param fileNameWithExt полное имя файла (с расширением)
     * @return расширение файла
     */
    public static String extractFileExtension(String fileNameWithExt) {
        int index = fileNameWithExt.lastIndexOf('.');
        if (index != -1 && index < fileNameWithExt.length() - 1) {
            return fileNameWithExt.substring(index + 1);
        } else {
            return "";
        }
    }


    /**
     * Утилитный метод для инициализации загрузки указанного файла
     *
     * @param context  {@link Context}
     * @param url      Абсолютный Url на файл на сервере
     * @param fileName Имя файла, под которым он будет сохранен локально
     * @return true, если загрузка началась, false если что-то пошло не так
     */
    public static boolean downloadFile(Context context, String url, String fileName) {
        // These characters are replaced so the name stays one segment in Downloads: "a/b:c" →
        // "a_b_c".
        char[] filterChars = {',', '%', '/', '\\', '@', ':', ';'};
        for (int i = 0, l = filterChars.length; i < l; i++) {
            fileName = fileName.replace(filterChars[i], '_');
        }
        // Any exception yields false. For example, the Request constructor throws on a url that is
        // not http(s).
        try {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            // The system notification stays visible after the download completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            downloadManager.enqueue(request);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


}
