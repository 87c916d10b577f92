package com.galrotia.nlmessenger.utils;

import android.text.TextUtils;

/**
 * Набор вспомогательных методов для работы со строками.
 */
public class StringUtils {

    /**
     * Выполняет обрезку текста по указанной длинне
     *
     * @param text      Исходный текст
     * @param maxLength Максимальное кол-во символов
     * @return Строку с многоточием на конце, в случае если уместить текст не удалось
     */
    public static String ellipsize(String text, int maxLength) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        if (text.length() <= maxLength) {
            return text;
        }

        // When text is longer than maxLength, maxLength must be at least 3, or the substring
        // bounds go negative.
        final int ellipsis = "...".length();
        // Ищем для многоточья самый крайний пробел
        int index = text.lastIndexOf(' ', maxLength - ellipsis);
        // Если с пробелом все плохо, пытаемся обрезать текст по указанной длинне
        if (index == -1) {
            return text.substring(0, maxLength - ellipsis) + "...";
        }

        // Обрезаем текст по самому краейнему пробелу, так чтобы вместился текст с переменной длинной
        // (т.е итерируемся по пробелам)
        while (true) {
            // Запоминаем текущую позицию пробела
            int lastSpacePosition = index;
            // Ищем следующий пробел
            index = text.indexOf(' ', lastSpacePosition + 1);
            // Если пробел не нашли, дальше обрезать некуда
            if (index == -1) index = text.length();
            // Произведем обрезку до искомого символа пробела
            final String substring = text.substring(0, index);
            // Суммируем длинну полученной строки с многоточием
            final int sumLength = substring.length() + ellipsis;
            // Если длинна текста + длинна многоточи больше или равна искомой максимальной,
            // заканчиваем обрезание и выбираем текст с пробелом найденным ранее
            if (sumLength >= maxLength) {
                // The start space is the last one at or before maxLength - 3, so the first pass
                // always returns. Example: "hello world foo" with maxLength 10 gives "hello...".
                return text.substring(0, lastSpacePosition) + "...";
            }
        }
    }
}
