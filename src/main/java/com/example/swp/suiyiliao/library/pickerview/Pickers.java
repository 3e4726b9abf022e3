package com.example.swp.suiyiliao.library.pickerview;

/**
 * 滚动选择器的一项：显示的文字和它的 id
 */
public class Pickers {
    private final String showConetnt;
    private final String showId;

    public Pickers(String showConetnt, String showId) {
        this.showConetnt = showConetnt;
        this.showId = showId;
    }

    public String getShowConetnt() {
        return showConetnt;
    }

    @Override
    public String toString() {
        // The result has the form showId:showConetnt. The picker itself draws only
        // getShowConetnt().
        return showId + ":" + showConetnt;
    }
}
