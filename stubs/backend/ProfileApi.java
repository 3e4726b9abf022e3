// Part of the backend stand-in (see Backend.java): profiles (personal, translator, enterprise), certificates,
// role switch, phone number change, version check, feedback with screenshots, help entries.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

class ProfileApi {

    /** Feedback sent through userReport: userId, title, content, url, url_slt, createTime. */
    static final List<Map<String, Object>> reports = new ArrayList<>();

    /** The form fields of _updatePersonal kept on the account as they are (the key on the account, then the form's). */
    private static final String[][] FIELDS = {{"descrip", "descrip"}, {"nickName", "nickname"}, {"sex", "sex"},
            {"country", "country"}, {"email", "email"}, {"lang", "lang"}, {"addr", "addr"}, {"face", "face"},
            {"tags", "tags"}, {"url", "url"}, {"realName", "realName"}, {"idCardType", "idCardType"},
            {"remark", "remark"}, {"compName", "compName"}, {"areaCode", "areaCode"}, {"compNameEn", "compNameEn"}};

    static void register(final Backend backend) {
        backend.on("mob/user/getUserInfoById", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> user = backend.user(r);
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                return Backend.ok(Backend.map("userInfo", userInfo(backend, user)));
            }
        });
        backend.on("mob/user/_updatePersonal", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> user = backend.user(r);
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                String type = r.param("userType");
                if (!type.matches("[1-4]")) {
                    return Backend.fail("用户类型不正确");
                }
                String phone = r.param("phoneNum");
                if (!phone.isEmpty()) {
                    Map<String, Object> other = backend.userBy("account", phone);
                    if (other != null && other != user) {
                        return Backend.fail("该手机号已被其他账号绑定");
                    }
                    user.put("account", phone);
                }
                for (String[] field : FIELDS) {
                    if (!r.param(field[1]).isEmpty()) {
                        user.put(field[0], r.param(field[1]));
                    }
                }
                // 编辑资料时证件号以打码形式回传（含*），不覆盖原号码
                if (!r.param("idCardNumber").isEmpty() && !r.param("idCardNumber").contains("*")) {
                    user.put("idCardNumber", r.param("idCardNumber"));
                }
                // 企业以企业名称作昵称
                if (!r.param("compName").isEmpty()) {
                    user.put("nickName", r.param("compName"));
                }
                user.put("userType", type);
                if (type.equals("2")) {
                    // 翻译员资料提交后待审核
                    user.put("status", "2");
                }
                Map<String, Object> answer = Backend.ok();
                answer.put("text", "资料保存成功");
                return answer;
            }
        });
        backend.on("upload/mobCertUpload", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                String urls = storeAll(backend, r);
                if (urls.isEmpty()) {
                    return Backend.fail("请上传证书图片");
                }
                return Backend.ok(Backend.map("imageAttrs", urls));
            }
        });
        backend.on("mob/user/changeUserType", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> user = backend.user(r);
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                String type = r.param("userType");
                if (!type.equals("1") && !type.equals("2")) {
                    return Backend.fail("只能在个人用户和个人翻译员之间切换");
                }
                user.put("userType", type);
                Map<String, Object> answer = Backend.ok(Backend.map("userInfo", Backend.map("userType", type)));
                answer.put("text", "身份切换成功");
                return answer;
            }
        });
        backend.on("mob/user/updatePhoneNum", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> user = backend.user(r);
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                String phone = r.param("account");
                Map<String, Object> other = backend.userBy("account", phone);
                if (phone.isEmpty() || (other != null && other != user)) {
                    return Backend.fail(phone.isEmpty() ? "手机号不能为空" : "该号码已注册过");
                }
                user.put("account", phone);
                if (!r.param("areaCode").isEmpty()) {
                    user.put("areaCode", r.param("areaCode"));
                }
                Map<String, Object> answer = Backend.ok();
                answer.put("text", "手机号已更换为" + phone);
                return answer;
            }
        });
        backend.on("mob/user/checkVersion", new Backend.Handler() {
            @Override
            @SuppressWarnings("unchecked")
            public Object handle(Backend.Request r) {
                Map<String, Object> latest = (Map<String, Object>) backend.data.get("appVersion");
                String version = (String) latest.get("latest");
                Map<String, Object> answer = Backend.ok();
                answer.put("text", older(r.param("version"), version)
                        ? "发现新版本" + version + "：" + latest.get("note") + "，请到应用市场下载更新"
                        : "当前已是最新版本");
                return answer;
            }
        });
        backend.on("upload/mobReportUploads", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                String urls = storeAll(backend, r);
                if (urls.isEmpty()) {
                    return Backend.fail("没有上传的图片");
                }
                // 不做缩放：缩略图即原图
                return Backend.ok(Backend.map("url", urls, "url_slt", urls));
            }
        });
        backend.on("mob/user/userReport", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                if (backend.user(r) == null) {
                    return Backend.fail("用户不存在");
                }
                if (r.param("content").trim().isEmpty()) {
                    return Backend.fail("请您描述下你遇到的问题！");
                }
                reports.add(Backend.map("userId", r.intParam("userId", 0), "title", r.param("title"),
                        "content", r.param("content"), "url", r.param("url"), "url_slt", r.param("url_slt"),
                        "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
                Map<String, Object> answer = Backend.ok();
                answer.put("text", "反馈已提交，感谢您的意见");
                return answer;
            }
        });
        backend.on("mob/user/queryHelps", new Backend.Handler() {
            @Override
            @SuppressWarnings("unchecked")
            public Object handle(Backend.Request r) {
                String key = r.param("keyWords").trim();
                List<Object> found = new ArrayList<>();
                for (Object row : (List<Object>) backend.data.get("helps")) {
                    Map<String, Object> help = (Map<String, Object>) row;
                    if (key.isEmpty() || ((String) help.get("title")).contains(key) || ((String) help.get("content")).contains(key)) {
                        found.add(help);
                    }
                }
                int begin = Math.max(0, Math.min(r.intParam("BeginIndex", 0), found.size()));
                int end = Math.min(found.size(), begin + r.intParam("Number", found.size()));
                return Backend.ok(Backend.map("helpList", new ArrayList<>(found.subList(begin, end))));
            }
        });
    }

    /** The account as UserDataBean.userInfo reads it: its fields plus the names of its language, labels and units. */
    private static Map<String, Object> userInfo(Backend backend, Map<String, Object> user) {
        Map<String, Object> info = AccountApi.publicUser(user);
        String lang = (String) user.get("lang");
        if (lang != null) {
            info.put("sbLang2", dictName(backend, "1", lang));
        }
        String tags = (String) user.get("tags");
        if (tags != null) {
            StringBuilder names = new StringBuilder();
            for (String id : tags.split(",")) {
                names.append(names.length() > 0 ? "," : "").append(dictName(backend, "2", id));
            }
            info.put("sbTag", names.toString());
        }
        // 翻译员的 url："证书地址,...@语种id@标签id,...;..."，每个擅长语种一组
        String url = (String) user.get("url");
        if (url != null && url.contains("@")) {
            List<Object> units = new ArrayList<>();
            for (String unit : url.split(";")) {
                String[] parts = unit.split("@", -1);
                List<Object> images = new ArrayList<>();
                for (String image : parts[0].split(",")) {
                    if (!image.isEmpty()) {
                        images.add(image);
                    }
                }
                List<Object> labels = new ArrayList<>();
                for (String id : parts.length > 2 ? parts[2].split(",") : new String[0]) {
                    if (!id.isEmpty()) {
                        labels.add(Backend.map("id", id, "value", dictName(backend, "2", id)));
                    }
                }
                String name = dictName(backend, "1", parts[1]);
                units.add(Backend.map("goodLangAndId", name + "/" + parts[1], "lang", name, "allUrls", parts[0],
                        "url", images, "tags", labels));
            }
            info.put("units", units);
        }
        return info;
    }

    /** The name of a dictionary row of this type by its id ("" if there is none). */
    @SuppressWarnings("unchecked")
    private static String dictName(Backend backend, String type, String id) {
        for (Object row : AccountApi.dicts(backend, type)) {
            Map<String, Object> dict = (Map<String, Object>) row;
            if (String.valueOf(((Number) dict.get("id")).intValue()).equals(id.trim())) {
                return (String) dict.get("name");
            }
        }
        return "";
    }

    /** Stores the uploaded files image0, image1 ...; answers their URLs joined by commas. */
    private static String storeAll(Backend backend, Backend.Request r) {
        StringBuilder urls = new StringBuilder();
        for (int i = 0; r.files.containsKey("image" + i); i++) {
            urls.append(urls.length() > 0 ? "," : "").append(backend.store(r.files.get("image" + i).get(0)));
        }
        return urls.toString();
    }

    /** Whether version a is older than b ("1.0.2" against "1.1"); an unknown (empty) version counts as older. */
    private static boolean older(String a, String b) {
        if (a.trim().isEmpty()) {
            return true;
        }
        String[] x = a.trim().split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q;
            }
        }
        return false;
    }
}
