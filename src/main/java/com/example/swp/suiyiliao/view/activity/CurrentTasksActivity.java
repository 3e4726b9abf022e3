package com.example.swp.suiyiliao.view.activity;

import com.example.swp.suiyiliao.bean.CurrentTasksBean;

/**
 * 翻译员当前任务：TransTaskFragment 传入 currentTask，按其任务 id 用任务详情页显示（可沟通、通知完成）
 */
public class CurrentTasksActivity extends MyTransTaskDetailsActivity {

    @Override
    public String getMyTaskId() {
        // The currentTask extra is required; without it this throws NullPointerException.
        CurrentTasksBean.DataBean.CurrentTaskBean task = (CurrentTasksBean.DataBean.CurrentTaskBean) getIntent().getSerializableExtra("currentTask");
        return String.valueOf(task.getTId());
    }
}
