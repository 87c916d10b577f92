package com.galrotia.nlmessenger.utils;

/**
 * Вспомогательный класс для работы с Plurals.
 */
public class PluralsUtils {

    /**
     * Метод для реализации Plurals для количества новых непрочитанных новостей.
     * Форма слова выбирается по последней цифре count, для 10–19 — как для 0.
     */
    public static String newNews(int count, int newsCount) {
        String template;
        // Takes the last decimal digit, e.g. 23 → 3; a negative count also ends in a digit.
        int lastDigit = Integer.parseInt(String.valueOf(String.valueOf(count).charAt(String.valueOf(count).length() - 1)));
        // 10 to 19 take the form of 0, e.g. 11 → "новостей".
        if (count % 100 / 10 == 1) lastDigit = 0;
        switch (lastDigit) {
            case 0:
                template = "%1$d новых новостей";
                break;
            case 1:
                template = "%1$d новая новость";
                break;
            default:
                if (lastDigit > 1 && lastDigit < 5) {
                    template = "%1$d новых новости";
                } else {
                    template = "%1$d новых новостей";
                }
        }
        // The word form follows count, but the number printed is newsCount.
        return String.format(template, newsCount);
    }

}
