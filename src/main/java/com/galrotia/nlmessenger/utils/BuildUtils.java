package com.galrotia.nlmessenger.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Вспомогательный класс для определения окружения (DEV, STAGE, PROD).
 */
public class BuildUtils {

    /**
     * Определяет, является ли это сборка разработчика.
     *
     * @return true, если это сборка разработчика. в противном случае false.
     */
    public static boolean isDev() {
        return false;
    }

    /**
     * Определяет, является ли это сборка QA (тестировщиков).
     *
     * @return true, if build is compiled for QA. otherwise false.
     */
    public static boolean isStage() {
        return true;
    }

    /**
     * Returns true for any non-empty installer package name, not only Google Play. It returns
     * false when no installer is recorded.
     */
    public static boolean isBuildFromGooglePLay(Context context) {
        final String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return !TextUtils.isEmpty(installerPackageName);
    }
}
