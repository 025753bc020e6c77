/*
 * Maps an integer code to a text by choosing the English or the Chinese arrays according to the
 * locale field, then indexing the chosen array.
 */
package com.zendarel.adtext;

import java.util.Locale;

public class ErrorMessages {
    /**
     * This field is private and never reassigned here, so the English tables are the ones read.
     */
    private static Locale locale = Locale.US;

    /**
     * Codes from 1 to length minus 1 return that entry; 0, negative and larger codes return label
     * 1. Example: 2 gives "server error".
     */
    public static String getMessage(int code) {
        String[] messages = ChineseMessages.messages;

        if(locale.equals(Locale.US))
            messages = EnglishMessages.messages;

        if(code > 0 && code < messages.length)
            return messages[code];
        return getLabel(1);
    }

    public static String getLabel(int code)
    {
        String[] labels = ChineseMessages.labels;

        if(locale.equals(Locale.US))
            labels = EnglishMessages.labels;

        if(code >= 0 && code < labels.length)
            return labels[code];
        return "";
    }
}
