/*
 * Colours keyword matches in a string for display. The result is a SpannableString, or an empty
 * string for null text.
 */
package com.cyvevo.cinema.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class TextHighlighter {
    /**
     * The text with every occurrence of keyword (ignoring case) in the given colour.
     */
    public static CharSequence highlight(int color, String text, String keyword) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        // With no keyword, the text comes back as a span-free SpannableString.
        if (keyword == null || keyword.isEmpty()) {
            return spannable;
        }
        // Both sides are lowercased so the match ignores case, while the spans still land on the
        // original text.
        String lowerText = text.toLowerCase();
        String lowerKeyword = keyword.toLowerCase();
        int start = lowerText.indexOf(lowerKeyword);
        while (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after each match, so matches never overlap. "aaa" with "aa"
            // colours only 0..2, and "Abcab" with "ab" colours 0..2 and 3..5.
            start = lowerText.indexOf(lowerKeyword, start + keyword.length());
        }
        return spannable;
    }
}
