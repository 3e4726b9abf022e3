/*
 * Renders recent IM conversations as rows with the last message time, the content, an unread
 * badge, an avatar and a title. Content equal to the notification placeholder is replaced by team
 * notification text built from the message attachment. Private chats load the contact's avatar,
 * and team chats load the team icon from the team cache. The contact "administrator_3" gets a
 * fixed icon and a fixed title instead of the looked-up ones.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.MessageShearchBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.HeadImageView;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.session.helper.TeamNotificationHelper;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.List;

public class NewsAdapter extends CommonAdapter<MessageShearchBean> {

    public NewsAdapter(Context context, List<MessageShearchBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }


    @Override
    public void convert(ViewHolder holder, MessageShearchBean messageShearchBean) {
        String time = TimeUtil.getTimeShowString(messageShearchBean.getRecentContact().getTime(), false);
        holder.setText(R.id.tv_time, time);
        holder.setText(R.id.tv_content, messageShearchBean.getRecentContact().getContent());
        // Only content matching this exact placeholder is rewritten. The attachment is cast to
        // NotificationAttachment to build the replacement text.
        if (messageShearchBean.getRecentContact().getContent().equals("[通知消息]")) {
            String content = TeamNotificationHelper.getTeamNotificationText(messageShearchBean.getRecentContact().getContactId(),
                    messageShearchBean.getRecentContact().getFromAccount(), (NotificationAttachment) messageShearchBean.getRecentContact().getAttachment());
            holder.setText(R.id.tv_content, content);
        }

        //消息条数
        if (messageShearchBean.getRecentContact().getUnreadCount() > 0) {
            // The badge shows the count only when it is above zero. Otherwise it is hidden.
            holder.setVisible(R.id.tv_number, true);
            holder.setText(R.id.tv_number, String.valueOf(messageShearchBean.getRecentContact().getUnreadCount()));
        } else {
            holder.setVisible(R.id.tv_number, false);
        }
        //显示头像
        HeadImageView circleImageView = (HeadImageView) holder.getView(R.id.civ_head);
        // P2P chats use a fixed mipmap for "administrator_3" and load the buddy avatar by account
        // for everyone else. Team chats load the icon of the cached team. Other session types
        // leave the image as it is.
        if (messageShearchBean.getRecentContact().getSessionType() == SessionTypeEnum.P2P) {
            if (messageShearchBean.getRecentContact().getContactId().equals("administrator_3")) {
                circleImageView.setImageResource(R.mipmap.ic_course);
            } else {
                circleImageView.loadBuddyAvatar(messageShearchBean.getRecentContact().getContactId());
            }
        } else if (messageShearchBean.getRecentContact().getSessionType() == SessionTypeEnum.Team) {
            circleImageView.loadTeamIconByTeam(TeamDataCache.getInstance().getTeamById(messageShearchBean.getRecentContact().getContactId()));
        }
        // The looked-up title is set first and then overwritten for "administrator_3", so this
        // order decides which title shows.
        holder.setText(R.id.tv_title, UserInfoHelper.getUserTitleName(messageShearchBean.getRecentContact().getContactId(), messageShearchBean.getRecentContact().getSessionType()));
        if (messageShearchBean.getRecentContact().getContactId().equals("administrator_3")) {
            holder.setText(R.id.tv_title, mContext.getString(R.string.app_course_manager));
        }
    }
}
