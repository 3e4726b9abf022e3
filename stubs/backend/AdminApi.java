// Part of the backend stand-in (see Backend.java): enterprise administration. A company's members are accounts
// whose parentId is the company's id: an enterprise user (type 3) adds phone accounts (new phones get an account),
// an enterprise translator company (type 4) creates sub-translator accounts; both rename and remove them, and the
// members get the IM events (_addMyCompUser / _updateMyCompUser) that MonitorUtils reads.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AdminApi {

    static void register(final Backend backend) {
        backend.on("mob/user/_queryCompUser", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                if (backend.user(r) == null) {
                    return Backend.fail("用户不存在");
                }
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> user : backend.users) {
                    if (r.param("userId").equals(String.valueOf(user.get("parentId")))) {
                        rows.add(Backend.map("id", user.get("id"), "nickName", user.get("nickName"), "account", user.get("account"),
                                "compUserName", user.get("compUserName"), "face", user.get("face")));
                    }
                }
                return Backend.ok(Backend.map("myCompUser", rows));
            }
        });
        backend.on("mob/user/_updateCompUserName", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> member = member(backend, r);
                if (member == null) {
                    return Backend.fail("该成员不存在");
                }
                member.put("compUserName", r.param("compUserName"));
                return text(Backend.ok(), "修改成功");
            }
        });
        // 移出企业：成员不再属于企业，并收到通知
        backend.on("mob/user/_updateMyCompUser", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> member = member(backend, r);
                if (member == null) {
                    return Backend.fail("该成员不存在");
                }
                member.put("parentId", 0);
                member.put("compUserName", null);
                backend.push((String) member.get("yx_accid"), "您已被移出企业“" + companyName(backend.user(r)) + "”",
                        Backend.map("remind", "_updateMyCompUser"));
                return text(Backend.ok(), "删除成功");
            }
        });
        // 每个号码是否已是本系统的用户："1" 是，"0" 不是
        backend.on("mob/user/checkIsSysUser", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> info = new LinkedHashMap<>();
                for (String phone : r.param("phoneNumList").split(",")) {
                    if (!phone.trim().isEmpty()) {
                        info.put(phone.trim(), backend.userBy("account", phone.trim()) == null ? "0" : "1");
                    }
                }
                return Backend.ok(Backend.map("PhoneNumInfo", info));
            }
        });
        // compAccount："手机号昵称,手机号昵称"；还没有账号的号码开一个账号（密码由本人用找回密码设置）
        backend.on("mob/user/_addMyCompUser", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> company = backend.user(r);
                if (company == null) {
                    return Backend.fail("用户不存在");
                }
                Object companyId = company.get("id");
                String[] entries = r.param("compAccount").split(",");
                for (String entry : entries) {
                    Map<String, Object> user = backend.userBy("account", entry.substring(0, 11));
                    if (user != null && ((Number) user.get("parentId")).intValue() != 0 && !companyId.equals(user.get("parentId"))) {
                        return Backend.fail(entry.substring(0, 11) + "已是其他企业的成员");
                    }
                }
                String compName = r.param("compName").isEmpty() ? companyName(company) : r.param("compName");
                for (String entry : entries) {
                    Map<String, Object> user = backend.userBy("account", entry.substring(0, 11));
                    if (user == null) {
                        user = AccountApi.newUser(backend);
                        user.put("account", entry.substring(0, 11));
                        user.put("password", "");
                        user.put("nickName", entry.substring(11));
                    }
                    user.put("parentId", companyId);
                    user.put("compUserName", entry.substring(11));
                    backend.push((String) user.get("yx_accid"), "您已成为企业“" + compName + "”的成员",
                            Backend.map("remind", "_addMyCompUser", "userId", String.valueOf(companyId)));
                }
                return text(Backend.ok(), "添加成功");
            }
        });
        // 翻译企业开子译员账号：账号为企业手机号加两位序号（超过11位），用企业账号的密码登录，昵称为"企业名_昵称"
        backend.on("mob/user/addMyTransUser", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> company = backend.user(r);
                if (company == null) {
                    return Backend.fail("用户不存在");
                }
                if (r.param("transAccountInfo").isEmpty()) {
                    return Backend.fail("请输入昵称");
                }
                String phone = r.param("phoneNum").isEmpty() ? (String) company.get("account") : r.param("phoneNum");
                int n = 0;
                for (String name : r.param("transAccountInfo").split(",")) {
                    String account;
                    do {
                        account = phone + String.format("%02d", ++n);
                    } while (backend.userBy("account", account) != null);
                    Map<String, Object> user = AccountApi.newUser(backend);
                    user.put("account", account);
                    user.put("password", company.get("password"));
                    user.put("userType", "2");
                    user.put("status", company.get("status"));
                    user.put("compName", company.get("compName"));
                    user.put("nickName", name);
                    user.put("parentId", company.get("id"));
                    user.put("compUserName", null);
                }
                return text(Backend.ok(), "添加成功");
            }
        });
    }

    /** The company's member named by compUserId (null if it is not one). */
    private static Map<String, Object> member(Backend backend, Backend.Request r) {
        Map<String, Object> member = backend.user(r.intParam("compUserId", -1));
        return member != null && r.param("userId").equals(String.valueOf(member.get("parentId"))) ? member : null;
    }

    private static String companyName(Map<String, Object> company) {
        String name = company == null ? "" : (String) company.get("compName");
        return name == null || name.isEmpty() ? (company == null ? "" : (String) company.get("nickName")) : name;
    }

    private static Map<String, Object> text(Map<String, Object> answer, String text) {
        answer.put("text", text);
        return answer;
    }
}
