// Stand-in for the NetEase NIM UIKit (not available here): a team's announcements, kept in the team's announcement field as a JSON array
// of {"creator","title","content","time"(seconds)}, newest last.
package com.netease.nim.uikit.team.helper;

import android.text.TextUtils;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.team.model.Announcement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementHelper {

    public static Announcement getLastAnnouncement(String teamId, String announce) {
        JSONArray array = parse(announce);
        if (array.length() == 0) {
            return null;
        }
        JSONObject last = array.optJSONObject(array.length() - 1);
        return last == null ? null : new Announcement(last.optString("content"), last.optLong("time"));
    }

    // 在已有的公告后追加一条，返回新的 JSON
    public static String updataAnnounceJson(String announce, String title, String content) {
        JSONArray array = parse(announce);
        JSONObject item = new JSONObject();
        try {
            item.put("creator", NimUIKit.getAccount());
            item.put("title", title);
            item.put("content", content);
            item.put("time", System.currentTimeMillis() / 1000);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        array.put(item);
        return array.toString();
    }

    // 不是公告 JSON（空或普通文字）时当作没有公告
    private static JSONArray parse(String announce) {
        if (!TextUtils.isEmpty(announce)) {
            try {
                return new JSONArray(announce);
            } catch (JSONException e) {
                // 不是 JSON
            }
        }
        return new JSONArray();
    }
}
