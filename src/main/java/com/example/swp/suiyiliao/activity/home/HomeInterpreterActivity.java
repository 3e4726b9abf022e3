package com.example.swp.suiyiliao.activity.home;

import com.example.swp.suiyiliao.view.activity.MainActivity;

/**
 * 翻译员首页（角色 2/4）：秀场、接任务、上班、消息、我的
 */
public class HomeInterpreterActivity extends MainActivity {

    /**
     * This is the only home page overriding this; the other home pages keep MainActivity's answer.
     */
    @Override
    protected boolean isTranslator() {
        return true;
    }
}
