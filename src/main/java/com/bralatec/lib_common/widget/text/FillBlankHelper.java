package com.bralatec.lib_common.widget.text;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds an English keyword in a sentence as a whole word and turns it into a blank to fill.
 */
public class FillBlankHelper {

    /** Where a blank stands in a composed input text; SpanManager makes each one a span. */
    public static final String BLANK = "{_}";

    /**
     * Start indices, ascending, of the keyword where it stands as a whole word (no letter right
     * before or after it).
     */
    public static List<Integer> extractEnglishKeywordTextIndices(String sentence, String keyword, boolean ignoreCase) {
        List<Integer> indices = new ArrayList<>();
        if (sentence == null || keyword == null || keyword.isEmpty()) {
            return indices;
        }
        int from = 0;
        while (from <= sentence.length() - keyword.length()) {
            int index = -1;
            for (int i = from; i <= sentence.length() - keyword.length(); i++) {
                if (sentence.regionMatches(ignoreCase, i, keyword, 0, keyword.length())) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                break;
            }
            int end = index + keyword.length();
            boolean wholeWord = (index == 0 || !Character.isLetter(sentence.charAt(index - 1)))
                    && (end == sentence.length() || !Character.isLetter(sentence.charAt(end)));
            if (wholeWord) {
                indices.add(index);
            }
            from = wholeWord ? end : index + 1;
        }
        return indices;
    }

    /** The sentence with each whole-word keyword replaced by a blank; unchanged when it has none. */
    public static String composeEnglishInputText(String rawText, String keyword) {
        List<Integer> indices = extractEnglishKeywordTextIndices(rawText, keyword, true);
        if (indices.isEmpty()) {
            return rawText;
        }
        StringBuilder sb = new StringBuilder();
        int copied = 0;
        for (int start : indices) {
            sb.append(rawText, copied, start).append(BLANK);
            copied = start + keyword.length();
        }
        return sb.append(rawText.substring(copied)).toString();
    }
}
