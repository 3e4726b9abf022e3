package com.example.swp.suiyiliao.imother.team;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 群组音频通话：是否正在通话，以及邀请通知的内容
 */
public class TeamAVChatHelper {

    private static final TeamAVChatHelper INSTANCE = new TeamAVChatHelper();

    /**
     * Set only by callers through setTeamAVChatting; this class never changes it on its own.
     */
    private boolean isTeamAVChatting;

    public static TeamAVChatHelper sharedInstance() {
        return INSTANCE;
    }

    public boolean isTeamAVChatting() {
        return isTeamAVChatting;
    }

    public void setTeamAVChatting(boolean teamAVChatting) {
        isTeamAVChatting = teamAVChatting;
    }

    /**
     * 音频邀请通知内容（JSON）：房间名、群 ID、被邀请的成员、群名
     */
    public String buildContentAudio(String roomName, String teamId, List<String> accounts, String teamName) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "teamAudio");
            json.put("room", roomName);
            json.put("teamId", teamId);
            // members is a JSON array of account strings, in list order.
            json.put("members", new JSONArray(accounts));
            json.put("teamName", teamName);
        } catch (JSONException e) {
            // Fields already added are still returned; the result is never null.
            e.printStackTrace();
        }
        return json.toString();
    }
}
