package com.example.swp.suiyiliao.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * 输入框过滤：不允许输入表情
 */
public class EdittextUtils {

    /**
     * Covers surrogate pairs in the supplementary symbol and emoji blocks, plus the BMP symbols
     * U+2600–U+27FF.
     */
    private static final Pattern EMOJI = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udd00-\ud83e\uddff]|[\u2600-\u27ff]");

    public static void setEtFilter(final Context context, EditText editText) {
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // If any emoji is found, the whole inserted chunk is dropped. A pasted sentence
                // with one emoji is rejected entirely.
                if (EMOJI.matcher(source.subSequence(start, end)).find()) {
                    ToastUtils.showShort(context, "不支持输入表情");
                    return "";
                }
                // null accepts the input unchanged.
                return null;
            }
        };
        // 保留原有的过滤器（如maxLength）
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        // Each call appends another copy of the filter.
        filters[old.length] = emojiFilter;
        editText.setFilters(filters);
    }
}
