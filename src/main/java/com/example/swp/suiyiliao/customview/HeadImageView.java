package com.example.swp.suiyiliao.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 会话列表头像：即云信 UIKit 的 HeadImageView（loadBuddyAvatar / loadTeamIconByTeam）
 */
public class HeadImageView extends com.netease.nim.uikit.common.ui.imageview.HeadImageView {

    /**
     * No behaviour of its own; it only exposes the two base constructors.
     */
    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
