// Part of the backend stand-in (see Backend.java): translation tasks (task bar, posting, accepting, finishing,
// reporting).
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

class TaskApi {

    /**
     * The posted tasks, newest first. A row holds the fields the task beans read: tId (int), pubId (int, the
     * publisher's user id), pubName, pubTitle, pubContent, pubUrl / pubUrl_slt (comma-separated picture URLs, null
     * without pictures), pubPrice (number), orderPrice (String), costOrderPrice (number), discount, isNeedPwdFlag
     * (redPacket is added as rows are answered), transRebatePrice (String, the translator's share), compTime,
     * pubDateTime, fromLangId / toLangId (int) with fromLangName/fromLangEn/toLangName/toLangEn, the publisher's
     * face/sex/userType/yx_accid (pubAccid too), transId (int, 0 while nobody took it), transAccid; server-only:
     * "_oId" (int, the id of its pay order, the prePayOrderInfo.oId insertTask answers; PayActivity sends it as oId
     * for which "3", the task's tId as taskId for which "1"), "_reports" (the report texts).
     * status: "0" unpaid (insertTask leaves it so), "1" paid and open on the task bar, "2" taken by a translator,
     * "3" the translator notified completion, "4" the publisher confirmed completion. Paying (MoneyApi) sets
     * "0" -> "1"; find the row with task("tId", id) or task("_oId", id).
     */
    static final List<Map<String, Object>> tasks = new ArrayList<>();

    /** The task whose int field (tId or _oId) has this value, or null. */
    static synchronized Map<String, Object> task(String field, int value) {
        for (Map<String, Object> task : tasks) {
            if (((Number) task.get(field)).intValue() == value) {
                return task;
            }
        }
        return null;
    }

    static void register(final Backend backend) {
        backend.on("upload/mobTaskImgUpload", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                if (r.files.isEmpty()) {
                    return Backend.fail("没有上传的图片");
                }
                // image0..image5 in order; the stand-in keeps no separate thumbnails, so both lists name the same files
                List<String> urls = new ArrayList<>();
                for (List<Backend.Upload> files : new TreeMap<>(r.files).values()) {
                    for (Backend.Upload file : files) {
                        urls.add(backend.store(file));
                    }
                }
                String joined = String.join(",", urls);
                return Backend.ok(Backend.map("pubUrl", joined, "pubUrl_slt", joined));
            }
        });
        backend.on("mob/task/insertTask", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> user = backend.user(r.intParam("pubId", -1));
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                double price;
                try {
                    price = Double.parseDouble(r.param("pubPrice"));
                } catch (NumberFormatException e) {
                    return Backend.fail("请输入任务金额");
                }
                if (r.param("pubTitle").trim().isEmpty() || r.param("pubContent").trim().isEmpty()) {
                    return Backend.fail("任务标题和内容不能为空");
                }
                Number amount = amount(price);
                Map<String, Object> task = new LinkedHashMap<>();
                task.put("tId", backend.ids.incrementAndGet());
                task.put("_oId", backend.ids.incrementAndGet());
                task.put("pubId", user.get("id"));
                task.put("pubName", r.param("pubName").isEmpty() ? user.get("nickName") : r.param("pubName"));
                task.put("pubTitle", r.param("pubTitle"));
                task.put("pubContent", r.param("pubContent"));
                task.put("pubUrl", r.params.get("pubUrl"));
                task.put("pubUrl_slt", r.params.get("pubUrl_slt"));
                task.put("pubPrice", amount);
                task.put("orderPrice", String.valueOf(amount));
                task.put("costOrderPrice", amount);
                task.put("discount", "1");
                task.put("isNeedPwdFlag", "1".equals(user.get("isSetPayPwd")) ? "1" : "0");
                task.put("transRebatePrice", String.valueOf(amount(Math.round(price * ((Number) backend.data.get("taskRebate")).doubleValue() * 100) / 100.0)));
                task.put("compTime", r.param("compTime"));
                task.put("pubDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                language(backend, task, "from", r.intParam("fromLangId", 1));
                language(backend, task, "to", r.intParam("toLangId", 2));
                task.put("face", user.get("face"));
                task.put("sex", user.get("sex"));
                task.put("userType", user.get("userType"));
                task.put("yx_accid", user.get("yx_accid"));
                task.put("pubAccid", user.get("yx_accid"));
                task.put("transId", 0);
                task.put("transAccid", null);
                task.put("status", "0");
                task.put("_reports", new ArrayList<String>());
                tasks.add(0, task);
                return Backend.ok(Backend.map("prePayOrderInfo", Backend.map("oId", task.get("_oId"),
                        "orderPrice", task.get("orderPrice"), "costOrderPrice", String.valueOf(amount),
                        "discount", task.get("discount"), "redPacket", MoneyApi.redPacket(backend, task, "1"),
                        "isNeedPwdFlag", task.get("isNeedPwdFlag"))));
            }
        });
        backend.on("mob/task/queryTasks", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                String keyWords = r.param("keyWords").trim();
                String from = r.param("fromLangId");
                String to = r.param("toLangId");
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> task : tasks) {
                    if ("0".equals(task.get("status"))) {
                        continue;
                    }
                    if (!keyWords.isEmpty() && !((String) task.get("pubTitle")).contains(keyWords)
                            && !((String) task.get("pubContent")).contains(keyWords)) {
                        continue;
                    }
                    // 选中的两种语言不分先后：中→英 和 英→中 的任务都算
                    String pair = task.get("fromLangId") + "," + task.get("toLangId");
                    if (!from.isEmpty() && !pair.equals(from + "," + to) && !pair.equals(to + "," + from)) {
                        continue;
                    }
                    found.add(view(backend, task));
                }
                if (!r.param("priceSort").isEmpty()) {
                    final int sign = r.param("priceSort").equals("desc") ? -1 : 1;
                    Collections.sort(found, new Comparator<Map<String, Object>>() {
                        @Override
                        public int compare(Map<String, Object> a, Map<String, Object> b) {
                            return sign * Double.compare(((Number) a.get("pubPrice")).doubleValue(), ((Number) b.get("pubPrice")).doubleValue());
                        }
                    });
                }
                return Backend.ok(Backend.map("tasksList", page(found, r), "tasksListCount", found.size()));
            }
        });
        backend.on("mob/task/queryTaskById", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> task = task("tId", r.intParam("tId", -1));
                return task == null ? Backend.fail("任务不存在") : Backend.ok(Backend.map("task", view(backend, task)));
            }
        });
        backend.on("mob/task/deleteTask", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> task = task("tId", r.intParam("tId", -1));
                if (task == null) {
                    return Backend.fail("任务不存在");
                }
                if (((Number) task.get("pubId")).intValue() != r.intParam("pubId", -1)) {
                    return Backend.fail("只能删除自己发布的任务");
                }
                if (!"0".equals(task.get("status")) && !"1".equals(task.get("status"))) {
                    return Backend.fail("任务已被领取，不能删除");
                }
                tasks.remove(task);
                MoneyApi.refund(backend.user(((Number) task.get("pubId")).intValue()), task, "任务退款：" + task.get("pubTitle"));
                return text(Backend.ok(), "删除成功");
            }
        });
        backend.on("mob/user/queryServicedTrans", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                // 为该用户服务过的翻译：接过他的通话订单或领取过他任务的翻译
                Set<Integer> ids = new LinkedHashSet<>();
                List<Map<String, Object>> served = new ArrayList<>(CallApi.orders);
                served.addAll(tasks);
                for (Map<String, Object> row : served) {
                    Number trans = (Number) row.get(row.containsKey("tId") ? "transId" : "userId");
                    if (((Number) row.get("pubId")).intValue() == r.intParam("userId", -1) && trans.intValue() != 0) {
                        ids.add(trans.intValue());
                    }
                }
                List<Object> trans = new ArrayList<>();
                for (int id : ids) {
                    trans.add(AccountApi.publicUser(backend.user(id)));
                }
                return Backend.ok(Backend.map("servicedTrans", trans));
            }
        });
        backend.on("mob/order/saveTaskOrder", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> trans = backend.user(r);
                Map<String, Object> task = task("tId", r.intParam("taskId", -1));
                if (trans == null || task == null) {
                    return Backend.fail("任务不存在");
                }
                if (task.get("pubId").equals(trans.get("id"))) {
                    return Backend.fail("不能领取自己发布的任务");
                }
                if (!"1".equals(task.get("status"))) {
                    return Backend.fail("该任务已被领取");
                }
                task.put("status", "2");
                task.put("transId", trans.get("id"));
                task.put("transAccid", trans.get("yx_accid"));
                backend.push((String) task.get("yx_accid"), "翻译官" + trans.get("nickName") + "领取了您的任务：" + task.get("pubTitle"),
                        Backend.map("remind", "saveTaskOrder", "taskId", String.valueOf(task.get("tId")), "face", trans.get("face")));
                return text(Backend.ok(), "领取成功");
            }
        });
        backend.on("mob/task/queryCurrentTask", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Object current = null;
                for (Map<String, Object> task : tasks) {
                    if (((Number) task.get("transId")).intValue() == r.intParam("userId", -1)
                            && ("2".equals(task.get("status")) || "3".equals(task.get("status")))) {
                        current = view(backend, task);
                        break;
                    }
                }
                return Backend.ok(Backend.map("currentTask", current));
            }
        });
        backend.on("mob/task/queryMyTasks", list(backend, "myTasksList", false, false));
        backend.on("mob/task/queryAdminTasks", list(backend, "adminTasksList", false, true));
        backend.on("mob/task/queryTransTasks", list(backend, "transTasksList", true, false));
        backend.on("mob/task/queryTransAdminTasks", list(backend, "transAdminTasksList", true, true));
        backend.on("mob/task/transFinishTask", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> task = task("tId", r.intParam("taskId", -1));
                if (task == null || !"2".equals(task.get("status"))) {
                    return Backend.fail("任务不在进行中");
                }
                task.put("status", "3");
                Map<String, Object> trans = backend.user(((Number) task.get("transId")).intValue());
                backend.push((String) task.get("yx_accid"), "翻译官" + trans.get("nickName") + "已完成您的任务：" + task.get("pubTitle") + "，请确认",
                        Backend.map("remind", "transFinishTask", "taskId", String.valueOf(task.get("tId")), "face", trans.get("face")));
                return text(Backend.ok(), "已通知发布者");
            }
        });
        backend.on("mob/task/confirmFinTask", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> task = task("tId", r.intParam("taskId", -1));
                if (task == null || !"3".equals(task.get("status"))) {
                    return Backend.fail("翻译官尚未完成该任务");
                }
                task.put("status", "4");
                MoneyApi.earn(backend.user(((Number) task.get("transId")).intValue()), MoneyApi.num(task.get("transRebatePrice")),
                        "翻译任务收入：" + task.get("pubTitle"));
                backend.push((String) task.get("transAccid"), task.get("pubName") + "已确认您完成了任务：" + task.get("pubTitle"),
                        Backend.map("remind", "confirmFinTask", "oId", String.valueOf(task.get("_oId")), "face", task.get("face")));
                return text(Backend.ok(), "任务已完成");
            }
        });
        backend.on("mob/task/reportTask", new Backend.Handler() {
            @Override
            @SuppressWarnings("unchecked")
            public Object handle(Backend.Request r) {
                Map<String, Object> task = task("tId", r.intParam("taskId", -1));
                if (task == null) {
                    return Backend.fail("任务不存在");
                }
                if (r.param("content").trim().isEmpty()) {
                    return Backend.fail("举报内容不能为空");
                }
                ((List<String>) task.get("_reports")).add(r.param("userId") + ":" + r.param("content"));
                return text(Backend.ok(), "举报成功");
            }
        });
    }

    /**
     * The task lists of Me -> my tasks: a publisher's (byTrans false: tasks not yet confirmed) or a translator's
     * (byTrans true: tasks taken and not yet confirmed); an admin's list adds its members' tasks (members' parentId).
     */
    private static Backend.Handler list(final Backend backend, final String key, final boolean byTrans, final boolean admin) {
        return new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                int userId = r.intParam("userId", -1);
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> task : tasks) {
                    int owner = ((Number) task.get(byTrans ? "transId" : "pubId")).intValue();
                    Map<String, Object> ownerUser = backend.user(owner);
                    boolean member = admin && ownerUser != null && ((Number) ownerUser.get("parentId")).intValue() == userId;
                    if (owner == userId && !"4".equals(task.get("status")) || member) {
                        found.add(view(backend, task));
                    }
                }
                return Backend.ok(Backend.map(key, page(found, r), key + "Count", found.size()));
            }
        };
    }

    /** A task as the beans read it (no server-only fields), with whether its publisher has a red packet for it. */
    private static Map<String, Object> view(Backend backend, Map<String, Object> task) {
        Map<String, Object> row = AccountApi.publicUser(task);
        row.put("redPacket", MoneyApi.redPacket(backend, task, "1"));
        return row;
    }

    /** One page: BeginIndex is the page number (0 first), Number the page size. */
    private static <T> List<T> page(List<T> rows, Backend.Request r) {
        int size = r.intParam("Number", 10);
        int from = Math.min(rows.size(), r.intParam("BeginIndex", 0) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static void language(Backend backend, Map<String, Object> task, String side, int id) {
        task.put(side + "LangId", id);
        for (Object row : AccountApi.dicts(backend, "1")) {
            Map<?, ?> lang = (Map<?, ?>) row;
            if (((Number) lang.get("id")).intValue() == id) {
                task.put(side + "LangName", lang.get("name"));
                task.put(side + "LangEn", lang.get("name_en"));
            }
        }
    }

    /** A whole amount as an int (50, not 50.0), else as it is. */
    private static Number amount(double value) {
        return value == Math.floor(value) ? (Number) (int) value : (Number) value;
    }

    private static Map<String, Object> text(Map<String, Object> answer, String text) {
        answer.put("text", text);
        return answer;
    }
}
