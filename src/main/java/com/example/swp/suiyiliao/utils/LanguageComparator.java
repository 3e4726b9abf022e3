package com.example.swp.suiyiliao.utils;

import com.example.swp.suiyiliao.bean.LanguageBean;

import java.util.Comparator;

/**
 * 按首字母排序语言，"#"排在最后
 */
public class LanguageComparator implements Comparator<LanguageBean.DataBean.TrnasLangsBean> {

    @Override
    public int compare(LanguageBean.DataBean.TrnasLangsBean o1, LanguageBean.DataBean.TrnasLangsBean o2) {
        String s1 = o1.getSortLetters();
        String s2 = o2.getSortLetters();
        boolean other1 = "#".equals(s1);
        boolean other2 = "#".equals(s2);
        // "#" sorts after every letter and two "#" entries compare equal; all other values use
        // plain String order.
        if (other1 || other2) {
            return other1 == other2 ? 0 : (other1 ? 1 : -1);
        }
        return s1.compareTo(s2);
    }
}
