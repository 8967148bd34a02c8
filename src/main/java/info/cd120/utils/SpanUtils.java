/*
 * Colors only the first occurrence of a substring and returns the result as a SpannableString.
 */
package info.cd120.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public class SpanUtils {
    public static SpannableString colorSubstring(CharSequence source, CharSequence subSeq, int color) {

        SpannableString result;
        // An existing SpannableString gets the span in place and keeps its earlier spans; other
        // text is wrapped in a new one.
        if (source instanceof SpannableString) {
            result = (SpannableString) source;
        } else {
            result = new SpannableString(source);
        }
        CharSequence target = subSeq;
        int start = source.toString().indexOf(target.toString());
        // When the substring is absent, the text comes back without a new span. For source "price:
        // 30" and subSeq "30", start is 7 and the span covers 7 to 9.
        if (start < 0) return result;
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        result.setSpan(colorSpan, start,start+ subSeq.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return result;
    }
}
