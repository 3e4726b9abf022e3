// Small working replacement for the private com.yilinrun.library's swipe menu (not served), written from the
// app's calls: fills the menu of each row.
package com.yilinrun.library.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
