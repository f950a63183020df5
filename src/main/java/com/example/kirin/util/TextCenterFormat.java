package com.example.kirin.util;

public class TextCenterFormat {
    /**
     * Spreads the text over the width of length characters with full-width spaces between its
     * characters, so labels line up ("姓名", 4 gives "姓　　名").
     */
    public static String formatText(String text, int length) {
        int gaps = text.length() - 1;
        int spaces = length - text.length();
        if (gaps < 1 || spaces < 1) {
            return text;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(text.charAt(i));
            for (int j = 0; i < gaps && j < spaces / gaps + (i < spaces % gaps ? 1 : 0); j++) {
                sb.append('\u3000');
            }
        }
        return sb.toString();
    }
}
