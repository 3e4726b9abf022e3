// Part of the backend stand-in (see Backend.java): accounts, SMS codes, log-in (phone and social), nickname and
// avatar, dictionaries, log-out.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AccountApi {

    static void register(final Backend backend) {
        backend.on("mob/user/checkIsRegist", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                boolean registered = backend.userBy("account", r.param("account")) != null;
                Map<String, Object> answer = Backend.ok(Backend.map("isRegist", registered ? 1 : 0));
                answer.put("text", registered ? "该号码已注册过" : "该号码未注册");
                return answer;
            }
        });
        Backend.Handler sendCode = new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                if (r.param("phoneNum").isEmpty()) {
                    return Backend.fail("手机号不能为空");
                }
                backend.sendSms(r.param("phoneNum"));
                return text(Backend.ok(), "验证码已发送");
            }
        };
        backend.on("mob/user/_sendCode", sendCode);
        backend.on("mob/user/_sendInterSecCode", sendCode);
        backend.on("mob/user/_checkCode", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                return backend.checkSms(r.param("phoneNum"), r.param("code")) ? Backend.ok() : Backend.fail("验证码错误");
            }
        });
        backend.on("mob/user/_regist", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                if (backend.userBy("account", r.param("account")) != null) {
                    return Backend.fail("该号码已注册过");
                }
                Map<String, Object> user = newUser(backend);
                user.put("account", r.param("account"));
                user.put("password", r.param("password"));
                user.put("areaCode", r.param("areaCode").isEmpty() ? "86" : r.param("areaCode"));
                return Backend.ok();
            }
        });
        backend.on("mob/user/_login", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> user = backend.userBy("account", r.param("account"));
                if (user == null) {
                    return Backend.fail("该账号未注册");
                }
                if (!r.param("password").equals(user.get("password"))) {
                    return Backend.fail("密码错误");
                }
                return Backend.ok(Backend.map("user", publicUser(user)));
            }
        });
        backend.on("mob/user/_updatePwd", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> user = backend.userBy("account", r.param("account"));
                if (user == null) {
                    return Backend.fail("该账号未注册");
                }
                user.put("password", r.param("password"));
                return text(Backend.ok(), "密码修改成功");
            }
        });
        backend.on("mob/user/_QQLogin", socialLogin(backend, "qq", "userInfo_qq"));
        backend.on("mob/user/_weChatLogin", socialLogin(backend, "wx", "userInfo_wx"));
        backend.on("mob/user/_fbLogin", socialLogin(backend, "fb", "userInfo_fb"));
        backend.on("mob/user/_twLogin", socialLogin(backend, "tw", "userInfo_tw"));
        backend.on("mob/user/updateUserNickNameAndFaceByUserId", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> user = backend.user(r);
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                user.put("nickName", r.param("nickName"));
                if (!r.param("face").isEmpty()) {
                    user.put("face", r.param("face"));
                }
                return Backend.ok();
            }
        });
        backend.on("upload/mobImageUploads", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                List<Backend.Upload> files = r.allFiles();
                if (files.isEmpty()) {
                    return Backend.fail("没有上传的图片");
                }
                return Backend.ok(Backend.map("url", backend.store(files.get(0))));
            }
        });
        backend.on("mob/dict/queryDictsByType", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                return Backend.ok(Backend.map("dictsList", dicts(backend, r.param("type"))));
            }
        });
        backend.on("mob/user/loginOut", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> user = backend.user(r);
                if (user != null) {
                    user.put("_online", "off");
                }
                return Backend.ok();
            }
        });
        backend.on("mob/user/updateTransIsOnline", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> user = backend.user(r);
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                if (r.param("isOnline").equals("on") && !"1".equals(user.get("status"))) {
                    return Backend.fail("资料审核通过后才能上班");
                }
                user.put("_online", r.param("isOnline"));
                return Backend.ok();
            }
        });
    }

    /** A success answer with its own message (the screens toast it). */
    private static Map<String, Object> text(Map<String, Object> answer, String text) {
        answer.put("text", text);
        return answer;
    }

    /** The dictionary rows of one type from the starting data (an empty list for an unknown type). */
    @SuppressWarnings("unchecked")
    static List<Object> dicts(Backend backend, String type) {
        Map<String, Object> all = (Map<String, Object>) backend.data.get("dicts");
        List<Object> rows = (List<Object>) all.get(type);
        return rows == null ? new ArrayList<Object>() : rows;
    }

    /** A new account of role "0" with its IM identity. */
    static Map<String, Object> newUser(Backend backend) {
        int id = backend.ids.incrementAndGet();
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", id);
        user.put("account", "");
        user.put("areaCode", "86");
        user.put("compName", "");
        user.put("face", "");
        user.put("isNewUser", "0");
        user.put("isSetPayPwd", "0");
        user.put("nickName", "");
        user.put("parentId", 0);
        user.put("realName", "");
        user.put("recharge_discount", String.valueOf(MoneyApi.settings(backend).get("recharge_discount")));
        user.put("sex", "");
        user.put("status", "0");
        user.put("url", "");
        user.put("userType", "0");
        user.put("yx_accid", "syl" + id);
        user.put("yx_token", Integer.toHexString(("token" + id + System.nanoTime()).hashCode()));
        synchronized (backend) {
            backend.users.add(user);
        }
        return user;
    }

    /** The account as the login beans read it: every field but the server's own ("password", "_..."). */
    static Map<String, Object> publicUser(Map<String, Object> user) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> field : user.entrySet()) {
            if (!field.getKey().equals("password") && !field.getKey().startsWith("_")) {
                copy.put(field.getKey(), field.getValue());
            }
        }
        return copy;
    }

    /** A social log-in: the platform's openId finds or makes the account. */
    private static Backend.Handler socialLogin(final Backend backend, final String platform, final String key) {
        return new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                if (r.param("openId").isEmpty() || r.param("accessToken").isEmpty()) {
                    return Backend.fail("授权信息不完整");
                }
                Map<String, Object> user = backend.userBy("_" + platform + "OpenId", r.param("openId"));
                if (user == null) {
                    user = newUser(backend);
                    user.put("_" + platform + "OpenId", r.param("openId"));
                    user.put("nickName", r.param("nickName"));
                    user.put("face", r.param("face"));
                    user.put("sex", r.param("sex"));
                }
                return Backend.ok(Backend.map(key, publicUser(user)));
            }
        };
    }
}
