package com.galrotia.nlmessenger.utils;

import androidx.core.content.FileProvider;

/**
 * Провайдер для получения uri приложения.
 */
public class MyFileProvider extends FileProvider {
}
