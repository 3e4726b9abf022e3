/*
 * Starts a team audio call for a team id and a list of invitee accounts. It refuses while a P2P
 * call is active and reopens TeamAudioAVChatActivity if a team call is already running. Otherwise
 * it records the team id in the shared static LaunchTrans and asks NIM to create a room with a
 * random name. On success it posts a tip message to the team, sends each invitee a P2P custom
 * notification, stores the room name, marks the team call active and broadcasts the room id. On
 * failure it saves a failure tip locally, and every callback reads mContext, which is set at the
 * start of each call.
 */
package com.example.swp.suiyiliao.view.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.swp.suiyiliao.DemoCache;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.imother.avchat.AVChatProfile;
import com.example.swp.suiyiliao.imother.team.TeamAVChatHelper;
import com.example.swp.suiyiliao.utils.L;
import com.netease.nim.uikit.cache.SimpleCallback;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SendInvitationsUtil {
	private Context mContext;
	public static LaunchTrans launchTrans;
	
	/**
	 * Holder-class singleton: the instance is built when SendInvitations is first loaded, and
	 * class initialization makes that happen once.
	 */
	public static SendInvitationsUtil sharedInstance()
	{
		return SendInvitations.sendInvitationsUtil;
	}
	
	private static class SendInvitations
	{
		private static final SendInvitationsUtil sendInvitationsUtil = new SendInvitationsUtil();
	}
	
	/**
	 * The context is unused; the call only makes sure launchTrans exists.
	 */
	public static void init(Context context)
	{
		initBean();
	}

	private static void initBean()
	{
		if(launchTrans == null)
			launchTrans = new LaunchTrans();
	}
	
	/**
	 * launchTrans用于暂存通话创建的事务数据
	 */
	public static class LaunchTrans implements Serializable{
		
		// 临时的房间名称，仅创建房间成功后有意义
		private String roomName;
		
		// 讨论组（将创建通话的讨论组）
		private String teamID;

		public String getRoomName() {
			return roomName;
		}

		public String getTeamID() {
			return teamID;
		}

		public void setRoomName(String roomName) {
			this.roomName = roomName;
		}

		public void setTeamID(String teamID) {
			this.teamID = teamID;
		}
		
	}

	/**
	 * When no call is active and tId is null or empty, the method returns without doing anything.
	 */
	public void onSelectedAccountsResult(final ArrayList<String> accounts,final String  tId) {
		// This must be set before any async work, because the member, room and broadcast callbacks
		// all use mContext.
		mContext = DemoCache.getContext();
		final AVChatProfile avChatProfile = AVChatProfile.getInstance();

		if (avChatProfile.isAVChatting()) {
			
			Toast.makeText(mContext, "正在进行P2P视频通话，请先退出", Toast.LENGTH_SHORT).show();
			return;
		}

		L.e("1111111111111111111");
		// An existing team call wins: its screen is brought forward instead of creating a second
		// room.
		if (TeamAVChatHelper.sharedInstance().isTeamAVChatting()) {
			Intent localIntent = new Intent();
			localIntent.setClass(mContext, TeamAudioAVChatActivity.class);
			// NEW_TASK lets startActivity work from a non-Activity context, and SINGLE_TOP reuses
			// the screen if it is already on top.
			localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			mContext.startActivity(localIntent);
		} else {
			if(launchTrans == null)
				launchTrans = new LaunchTrans();
			if(!TextUtils.isEmpty(tId))
			{
				// Replaces any team id left by an earlier transaction, so the callbacks below see
				// this team.
				launchTrans.setTeamID(tId);
				// 回调中检查launchTrans是否仍然有效
				TeamDataCache.getInstance().fetchTeamMemberList(tId, new SimpleCallback<List<TeamMember>>() {

					// Runs asynchronously and only shows a toast; room creation below neither
					// waits for it nor depends on the member count.
					@Override
					public void onResult(boolean success, List<TeamMember> result) {
						if (!checkTransactionValid(tId)) {
							return;
						}
						// 检查群成员人数是否足够
						if (success && result != null) {
							if(result.size() < 2)
							{
								Toast.makeText(mContext, mContext.getString(R.string.t_avchat_not_start_with_less_member), Toast.LENGTH_SHORT).show();
							}else {
								Toast.makeText(mContext, "成功", Toast.LENGTH_SHORT).show();
							}
						}
						
					}
				});
				
				// checkTransactionValid fails only when launchTrans is null.
				if (!checkTransactionValid(tId)) {
					return;
				}
				
				// Each attempt gets a fresh UUID-based room name.
				final String roomName = StringUtil.get32UUID();
				LogUtil.ui("create room " + roomName);
				AVChatManager.getInstance().createRoom(roomName, null,
						new AVChatCallback<AVChatChannelInfo>() {

							@Override
							public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
								L.e("5555555555555555555555555");

								LogUtil.ui("create room " + roomName + " success !");
								if (!checkTransactionValid(tId)) {
									return;
								}
								// The invitations read the team id from launchTrans, and the room
								// name is stored only after they are sent.
								onCreateRoomSuccess(roomName, accounts);
								launchTrans.setRoomName(roomName);
								TeamDataCache.getInstance().getTeamName(launchTrans.getTeamID());
								// With this flag set, a later call to onSelectedAccountsResult
								// reopens the call screen instead of inviting again.
								TeamAVChatHelper.sharedInstance().setTeamAVChatting(true);
								sendBroadCast(roomName);
							}

							@Override
							public void onFailed(int code) {
								L.e("6666666666666666666666666");
								if (!checkTransactionValid(tId)) {
									return;
								}

								// A failure code and an exception both end in the same local
								// failure tip.
								onCreateRoomFail();
							}

							@Override
							public void onException(Throwable exception) {
								L.e("777777777777777777777777");
								if (!checkTransactionValid(tId)) {
									return;
								}

								onCreateRoomFail();
							}
						});
			}
		}
	}

	/**
	 * 发送广播，通知房间已创建
	 * @param roomId
	 */
	private void sendBroadCast(String roomId) {
		// Any receiver registered for this action gets the room name under the "roomId" extra.
		Intent mIntent = new Intent();
		mIntent.setAction("com.syl.audio.ready.start");
		// 发送 一个无序广播
		mIntent.putExtra("roomId",roomId);
		mContext.sendBroadcast(mIntent);
	}


	/**
	 * 检查事务的有效性（目前只检查事务是否存在，讨论组改变不会使事务失效）
	 * 
	 * @param originTid
	 * @return 事务 是否有效
	 */
	private boolean checkTransactionValid(String originTid) {
		// Returns true whenever launchTrans exists, whatever team id it holds.
		if (launchTrans == null) {
			return false;
		} else if (launchTrans.getTeamID() != null && !launchTrans.getTeamID()
						.equals(originTid)) {
		}
		return true;
	}

	/**
	 * 创建房间成功，发送提示消息和邀请通知
	 * 
	 * @param roomName
	 *            房间名称
	 * @param teamMembers
	 *            邀请的群成员
	 */
	private void onCreateRoomSuccess(String roomName,
			List<String> teamMembers) {
		L.e("78888888888888888888888888");

		// This is the team id stored from tId at the start of the call.
		final String tid = launchTrans.getTeamID();
		// 发送群提示消息（不存历史、不漫游、不推送）
		IMMessage message = MessageBuilder.createTipMessage(
				tid, SessionTypeEnum.Team);
		CustomMessageConfig tipConfig = new CustomMessageConfig();
		tipConfig.enableHistory = false;
		tipConfig.enableRoaming = false;
		tipConfig.enablePush = false;
		// teamNick prefixes both the team tip text and the push text of every invitation.
		String teamNick = TeamDataCache.getInstance().getDisplayNameWithoutMe(
				tid, DemoCache.getAccount());
		message.setContent(teamNick + mContext.getString(R.string.t_avchat_start_audio));
		message.setConfig(tipConfig);
		// With false, the message goes out as a new send rather than a resend.
		NIMClient.getService(MsgService.class).sendMessage(message, false);

		// 发送自定义系统通知（个人）音频邀请
		String teamName = TeamDataCache.getInstance().getTeamName(
				launchTrans.getTeamID());

		// Built once and shared by every invitee; it carries the room name, team id, the full
		// invitee list and the team name.
		String content = TeamAVChatHelper.sharedInstance().buildContentAudio(
				roomName, tid, teamMembers, teamName);

		// One config serves every notification: push on, sender nick hidden, unread count raised.
		CustomNotificationConfig config = new CustomNotificationConfig();
		config.enablePush = true;
		config.enablePushNick = false;
		config.enableUnreadCount = true;

		// 发个人自定义通知
		for (String account : teamMembers) {
			CustomNotification command = new CustomNotification();
			command.setSessionId(account);
			command.setSessionType(SessionTypeEnum.P2P);
			command.setConfig(config);
			command.setContent(content);
			command.setApnsText(teamNick
					+ mContext.getString(R.string.t_avchat_push_content));
			// False means the notification is also kept for invitees who are offline.
			command.setSendToOnlineUserOnly(false);

			NIMClient.getService(MsgService.class).sendCustomNotification(
					command);
		}
	}

	/**
	 * 创建房间失败
	 */
	private void onCreateRoomFail() {
		// The tip is only saved locally, not sent. Its status is marked success so it shows as a
		// normal message, and the true argument notifies observers.
		IMMessage message = MessageBuilder.createTipMessage(
				launchTrans.getTeamID(), SessionTypeEnum.Team);
		message.setContent(mContext.getString(R.string.t_avchat_create_room_fail));
		message.setStatus(MsgStatusEnum.success);
		NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
	}
}
