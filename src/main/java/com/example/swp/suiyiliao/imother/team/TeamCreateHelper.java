package com.example.swp.suiyiliao.imother.team;

import android.content.Context;
import android.widget.Toast;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.view.activity.chat.NimUIKitChat;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 建群
 */
public class TeamCreateHelper {

    /**
     * 与企业建一个讨论组（成员为 accounts），建好后进入群聊，群聊界面带上企业的语言、标签等信息
     */
    public static void createEnterpriseTeam(final Context context, List<String> accounts, String teamIcon,
                                            final List<CountryVideoBean.DataBean.LangsBean> data, final String language,
                                            final String tId, final String labelName, final String labelId,
                                            final String accId, final String icon) {
        HashMap<TeamFieldEnum, Serializable> fields = new HashMap<>();
        fields.put(TeamFieldEnum.Name, "讨论组");
        if (teamIcon != null) {
            fields.put(TeamFieldEnum.ICON, teamIcon);
        }
        // context is held until the request returns, and is then used for strings, toasts and
        // starting the chat.
        NIMClient.getService(TeamService.class).createTeam(fields, TeamTypeEnum.Normal, "", accounts).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team team) {
                // Opens the new team's chat with the enterprise data; -1 and the false flags match
                // SessionHelper.startTeamSession.
                NimUIKitChat.startTeamSession2(context, team.getId(), null, false, data, language, tId, labelName, labelId,
                        accId, icon, -1L, false, false);
            }

            @Override
            public void onFailed(int code) {
                String tip;
                // 801 and 806 get their own capacity messages. Any other code is appended to the
                // generic text, e.g. "..., code=500".
                if (code == 801) {
                    tip = context.getString(R.string.over_team_member_capacity);
                } else if (code == 806) {
                    tip = context.getString(R.string.over_team_capacity);
                } else {
                    tip = context.getString(R.string.create_team_failed) + ", code=" + code;
                }
                Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
                L.e("create team error: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                // Exceptions show only the generic message, with no code.
                Toast.makeText(context, R.string.create_team_failed, Toast.LENGTH_SHORT).show();
                L.e("create team exception: " + exception);
            }
        });
    }
}
