/*
 * Declares a single language-list fetch that takes no arguments and answers with a LanguageBean or
 * an Exception.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.LanguageBean;

public interface ILanguageModel {
    public interface OnLanguage{
        void onLanguageSuccess(LanguageBean languageBean);
        void onLanguageFailed(Exception e);
    }

    void language(OnLanguage onLanguage);
}
