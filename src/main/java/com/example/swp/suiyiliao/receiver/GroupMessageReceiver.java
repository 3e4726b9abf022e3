/*
 * Handles taps on notification-bar entries by reading an integer "type" extra and opening the
 * matching screen. Types 1, 2, 3 and 5 start an activity directly and forward some extras to it.
 * Type 4 first joins an audio chat room through the NetEase AVChat SDK and opens the call screen
 * only after the join succeeds.
 */
package com.example.swp.suiyiliao.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.view.activity.CallActivity;
import com.example.swp.suiyiliao.view.activity.GroupDataActivity;
import com.example.swp.suiyiliao.view.activity.ShareActivity;
import com.example.swp.suiyiliao.view.activity.SingleCourseActivity;
import com.example.swp.suiyiliao.view.activity.UserDataActivity;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * @description: 点击通知栏是接收的广播
 */

public class GroupMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        // Only this one custom action is handled, and any other action falls through with no
        // effect.
        if (intent.getAction().equals("com.syl.group.jump.activity")) {
            // The type extra defaults to 0, so an intent without it matches no branch and opens
            // nothing.
            if (intent.getIntExtra("type", 0) == 1) {
                String teamId = intent.getStringExtra("teamId");
                Intent intent1 = new Intent(context, GroupDataActivity.class);
                intent1.putExtra("teamId", teamId);
                // A receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required
                // for startActivity to work here, and EXCLUDE_FROM_RECENTS keeps the opened screen
                // out of the recent-tasks list.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(intent1);
            } else if (intent.getIntExtra("type", 0) == 2) {
                // The shared file path and the sender's nickname are forwarded unchanged, and
                // either may be null if the extra is absent.
                String path = intent.getStringExtra("path");
                String fromNick = intent.getStringExtra("fromNick");
                Intent intent1 = new Intent(context, ShareActivity.class);
                intent1.putExtra("path", path);
                intent1.putExtra("fromNick", fromNick);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(intent1);
            } else if (intent.getIntExtra("type", 0) == 3) {
                // A missing extra leaves the id as an empty string. An empty or non-numeric
                // courseId cannot be parsed, and then no screen is opened.
                String courseId = "";
                String teacherId = "";
                if (intent.getStringExtra("courseId") != null){
                    courseId = intent.getStringExtra("courseId");
                }
                if (intent.getStringExtra("teacherId") != null){
                    teacherId = intent.getStringExtra("teacherId");
                }
                Integer parsedCourseId;
                try {
                    // For example, "42" parses to 42, while "", "4.2" or "abc" throw and end the
                    // method.
                    parsedCourseId = Integer.valueOf(courseId);
                } catch (NumberFormatException e) {
                    return;
                }
                Intent intent1 = new Intent(context, SingleCourseActivity.class);
                // The incoming key "courseId" is forwarded as "course_id" holding an Integer, so
                // the course screen must read an Integer extra under that key.
                intent1.putExtra("course_id", parsedCourseId);
                intent1.putExtra("teacher_id", teacherId);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(intent1);
            } else if (intent.getIntExtra("type", 0) == 4) {
                // The audience role is switched off before joining, so the user joins the audio
                // room with that role disabled.
                AVChatManager.getInstance().enableAudienceRole(false);
                // The room name is read from the extra key "room_ame" exactly as spelled, so a
                // sender must use that key. The callback runs after the join attempt finishes.
                AVChatManager.getInstance().joinRoom2(intent.getStringExtra("room_ame"), AVChatType.AUDIO, new AVChatCallback<AVChatData>() {
                    @Override
                    public void onSuccess(AVChatData avChatData) {
                        // This local intent shadows the broadcast's intent parameter inside the
                        // callback, and the call screen receives type as the string "2".
                        Intent intent = new Intent(context, CallActivity.class);
                        intent.putExtra("type", "2");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onFailed(int i) {
                        // A failure code and an exception both show the same toast, so the user
                        // sees one message either way.
                        ToastUtils.showShort(context, context.getString(R.string.add_room_fail_room_dissolution_or_disappear));
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        ToastUtils.showShort(context, context.getString(R.string.add_room_fail_room_dissolution_or_disappear));
                    }
                });
            } else if (intent.getIntExtra("type", 0) == 5) {
                Intent intent5 = new Intent(context, UserDataActivity.class);
                // The extra carries the literal text "mFrom" under the key "EXTRA_DATA".
                intent5.putExtra("EXTRA_DATA", "mFrom");
                intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(intent5);
            }
        }
    }
}
