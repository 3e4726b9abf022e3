// Part of the backend stand-in (see Backend.java): voice translation calls (languages, prices, matching on-duty
// translators, call orders from publishing to the stopped call, with the IM events the real backend pushes),
// translators' duty stats, platform users, companies.
package backend;

import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CallApi {

    /**
     * Call orders, oldest first. One row per call, with the fields of OrderDetailBean.orderInfo (the list beans take
     * subsets): oId (int), orderNo, pubId (int, the user who called), userId (int, the translator; 0 until one
     * accepts), pubAccid, transAccid, userNickName, userFace, transNickName, transFace, fromLangId, toLangId, levelId
     * (int), fromLangName, toLangName, orderDesc, createTime, startTime, endTime ("yyyy-MM-dd HH:mm:ss", "" until
     * set), costTime (minutes billed, String), orderPrice (the call's price before discount, String "0.00"),
     * costOrderPrice (what the user pays), discount ("1" = none), redPacket ("0"; MoneyApi.redPacket tells whether
     * the caller has one for it), transRebatePrice (the translator's share), isNeedPwdFlag ("1" when the caller set a pay
     * password), orderType ("about_translation" / "company_translation"), payType (""), isAssess ("0"), isDelay,
     * isRefund ("0"), orderMember (int), status, payStatus ("0" unpaid, "1" paid; the payment endpoints set "1").
     * status: "0" published (waiting for a translator), "1" received (a translator accepted), "2" billing
     * (startTransOrder), "3" stopped (stopTransOrder; to pay while payStatus is "0"; a call stopped within the free
     * minute costs nothing and is paid at once), "4" cancelled.
     * Server-only: "_price" (per-minute price), "_teamId" (company calls), "_asked" (List of the translators' ids
     * the request was pushed to), "_refused" (how many of them refused), "_start" / "_received" (millis).
     * A translator serves a pair when it is on duty ("_online" "on"), approved (status "1"), and speaks both
     * languages ("lang", or the language of a "url" part "images@langId@labelIds") with the level among its labels
     * ("tags", or the labels of a "url" part).
     */
    static final List<Map<String, Object>> orders = new ArrayList<>();

    /**
     * Companies (data.json "companies"), each with its own company account (userType "4"), in rows of
     * AllCompanyBean's fields: userId (int, the account), accid, compName, compNameEn, compProduct, compContent,
     * compMsg (URL of its page), face, tags (its call levels: level ids, comma-separated), sbTag (their names),
     * videoUrl, countryId (int, an exchange area of dicts 7); server-only "_nativeLang" (language id), "_langs" (language ids), "_recom".
     * Its translators are the company account and the accounts whose parentId is its userId. The account also
     * carries country (the area's name), url (= compMsg), tags and sbTag, as a company's profile does.
     */
    static final List<Map<String, Object>> companies = new ArrayList<>();

    @SuppressWarnings("unchecked")
    static void register(final Backend backend) {
        for (Object item : (List<Object>) backend.data.get("companies")) {
            addCompany(backend, (Map<String, Object>) item);
        }
        backend.on("mob/translation/transIndex", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                return Backend.ok(Backend.map("trnasLangs", AccountApi.dicts(backend, "1")));
            }
        });
        backend.on("mob/translation/queryTransPrice", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                String error = checkPair(backend, r);
                if (error != null) {
                    return Backend.fail(error);
                }
                return Backend.ok(Backend.map("price", level(backend, r.param("levelId")).get("price")));
            }
        });
        backend.on("mob/translation/queryTrans", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                return queryTrans(backend, r);
            }
        });
        backend.on("mob/order/queryUnFinishOrder", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                List<Object> unpaid = new ArrayList<>();
                for (Map<String, Object> order : orders) {
                    if (num(order.get("pubId")) == r.intParam("userId", -1) && "3".equals(order.get("status"))
                            && "0".equals(order.get("payStatus"))) {
                        unpaid.add(Backend.map("oId", order.get("oId")));
                    }
                }
                return Backend.ok(Backend.map("unFinishOrder", unpaid));
            }
        });
        backend.on("mob/order/cancelOrderByPubUserBeforeReceived", new Backend.Handler() {
            @Override
            @SuppressWarnings("unchecked")
            public Object handle(Backend.Request r) {
                for (Map<String, Object> order : orders) {
                    if (num(order.get("pubId")) == r.intParam("pubUserId", -1) && "0".equals(order.get("status"))) {
                        order.put("status", "4");
                        for (Integer id : (List<Integer>) order.get("_asked")) {
                            push(backend, backend.user(id), "用户已取消订单", order, "cancelOrderByPubUserBeforeReceived");
                        }
                    }
                }
                return Backend.ok();
            }
        });
        backend.on("mob/order/cancelOrderByPubUserAfterReceived", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                for (Map<String, Object> order : orders) {
                    if (num(order.get("pubId")) == r.intParam("pubUserId", -1) && "1".equals(order.get("status"))) {
                        order.put("status", "4");
                        push(backend, backend.user(num(order.get("userId"))), "用户已取消订单", order, "cancelOrderByPubUserAfterReceived");
                    }
                }
                return Backend.ok();
            }
        });
        backend.on("mob/order/saveTransOrder", new Backend.Handler() {
            @Override
            @SuppressWarnings("unchecked")
            public Object handle(Backend.Request r) {
                Map<String, Object> order = order(r.intParam("oId", -1));
                Map<String, Object> trans = backend.user(r);
                if (order == null || trans == null) {
                    return Backend.fail("订单不存在");
                }
                if ("4".equals(order.get("status"))) {
                    return Backend.fail("用户已取消订单");
                }
                if (!"0".equals(order.get("status"))) {
                    return Backend.fail("该订单已被其他翻译官抢走了");
                }
                order.put("status", "1");
                order.put("userId", trans.get("id"));
                order.put("transAccid", trans.get("yx_accid"));
                order.put("transNickName", trans.get("nickName"));
                order.put("transFace", trans.get("face"));
                order.put("_received", System.currentTimeMillis());
                Map<String, Object> pub = backend.user(num(order.get("pubId")));
                push(backend, pub, "翻译官" + trans.get("nickName") + "已接单", order, "receiptOrder");
                for (Integer id : (List<Integer>) order.get("_asked")) {
                    if (id != num(trans.get("id"))) {
                        push(backend, backend.user(id), "该订单已被其他翻译官抢走了", order, "isReceived");
                    }
                }
                return Backend.ok(Backend.map("pubUser", brief(pub), "transInfo", brief(trans)));
            }
        });
        backend.on("mob/order/cancelOrderByTranslator", new Backend.Handler() {
            @Override
            @SuppressWarnings("unchecked")
            public Object handle(Backend.Request r) {
                for (Map<String, Object> order : orders) {
                    if (num(order.get("pubId")) == r.intParam("pubUserId", -1) && "0".equals(order.get("status"))) {
                        order.put("_refused", num(order.get("_refused")) + 1);
                        if (num(order.get("_refused")) >= ((List<Integer>) order.get("_asked")).size()) {
                            order.put("status", "4");
                            push(backend, backend.user(num(order.get("pubId"))), "所有翻译官都在忙哦！", order, "cancelOrderByTranslator");
                        }
                    }
                }
                return Backend.ok();
            }
        });
        backend.on("mob/order/cancelOrderByTranslatorAfterReceived", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                for (Map<String, Object> order : orders) {
                    if (num(order.get("pubId")) == r.intParam("pubUserId", -1) && "1".equals(order.get("status"))
                            && num(order.get("userId")) == r.intParam("transUserId", -1)) {
                        order.put("status", "4");
                        push(backend, backend.user(num(order.get("pubId"))), "翻译官取消了此订单！", order,
                                "cancelOrderByTranslatorAfterReceived");
                        return Backend.ok();
                    }
                }
                return Backend.fail("订单不存在");
            }
        });
        backend.on("mob/order/startTransOrder", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> order = order(r.intParam("oId", -1));
                if (order == null || !"1".equals(order.get("status"))) {
                    return Backend.fail("订单当前不能开始计费");
                }
                order.put("status", "2");
                order.put("startTime", now());
                order.put("_start", System.currentTimeMillis());
                push(backend, backend.user(num(order.get("pubId"))), "开始计费", order, "createRoom");
                return Backend.ok();
            }
        });
        backend.on("mob/order/stopTransOrder", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> order = order(r.intParam("oId", -1));
                if (order == null || "0".equals(order.get("status")) || "4".equals(order.get("status"))) {
                    return Backend.fail("订单当前不能结束");
                }
                if (!"3".equals(order.get("status"))) {
                    stop(backend, order);
                    // 一方挂断后告诉另一方结束房间
                    if (r.param("stopType").equals("1")) {
                        push(backend, backend.user(num(order.get("pubId"))), "翻译官已结束通话", order, "endRoomByTranslator");
                    } else {
                        push(backend, backend.user(num(order.get("userId"))), "用户已结束通话", order, "endRoomByUser");
                    }
                }
                return Backend.ok(Backend.map("oId", order.get("oId"), "transUserId", order.get("userId"),
                        "sumPrice", order.get("orderPrice"), "costOrderPrice", order.get("costOrderPrice"),
                        "discount", order.get("discount"), "redPacket", MoneyApi.redPacket(backend, order, "0"),
                        "isNeedPwdFlag", order.get("isNeedPwdFlag")));
            }
        });
        backend.on("mob/user/queryTransIndex", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                return transIndex(backend, r);
            }
        });
        backend.on("mob/translation/queryAllPublishTrarns", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                // 最近的发单（discribe "0"）与接单（"1"）
                List<Map<String, Object>> events = new ArrayList<>();
                for (int i = orders.size() - 1; i >= 0; i--) {
                    Map<String, Object> order = orders.get(i);
                    if (order.get("_received") != null) {
                        events.add(Backend.map("nickName", order.get("transNickName"), "face", order.get("transFace"),
                                "discribe", "1", "createTime", time(((Number) order.get("_received")).longValue())));
                    }
                    events.add(Backend.map("nickName", order.get("userNickName"), "face", order.get("userFace"),
                            "discribe", "0", "createTime", order.get("createTime")));
                }
                return Backend.ok(Backend.map("queryAllPublishTarns", events.subList(0, Math.min(10, events.size()))));
            }
        });
        backend.on("mob/order/queryOrdersCount", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                return Backend.ok(Backend.map("count", orders.size()));
            }
        });
        backend.on("mob/user/queryUserList", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                List<Object> named = new ArrayList<>();
                for (Map<String, Object> user : backend.users) {
                    if (user.get("nickName") != null && !user.get("nickName").toString().isEmpty()) {
                        named.add(platformUser(user));
                    }
                }
                int size = r.intParam("Number", 10);
                int from = Math.min(named.size(), r.intParam("BeginIndex", 0) * size);
                return Backend.ok(Backend.map("userList", named.subList(from, Math.min(named.size(), from + size))));
            }
        });
        backend.on("mob/user/queryUserInfoByABC", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                String word = r.param("param").trim();
                if (word.isEmpty()) {
                    return Backend.fail("请输入昵称或手机号");
                }
                List<Object> found = new ArrayList<>();
                for (Map<String, Object> user : backend.users) {
                    if (String.valueOf(user.get("nickName")).contains(word) || String.valueOf(user.get("account")).contains(word)) {
                        found.add(platformUser(user));
                    }
                }
                return Backend.ok(Backend.map("userInfo", found));
            }
        });
        backend.on("mob/user/countryCompany", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> company : companies) {
                    if (num(company.get("countryId")) == country(backend, r.intParam("rType", -1))) {
                        list.add(AccountApi.publicUser(company));
                    }
                }
                return Backend.ok(Backend.map("companys", list));
            }
        });
        backend.on("mob/dict/searchCompanys", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                String word = r.param("keywords").trim().toLowerCase();
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> company : companies) {
                    if (num(company.get("countryId")) == country(backend, r.intParam("countryId", -1))
                            && (company.get("compName").toString().toLowerCase().contains(word)
                            || company.get("compNameEn").toString().toLowerCase().contains(word))) {
                        Map<String, Object> row = AccountApi.publicUser(company);
                        row.put("cId", company.get("userId"));
                        row.put("yx_accid", company.get("accid"));
                        list.add(row);
                    }
                }
                return Backend.ok(Backend.map("companys", list));
            }
        });
        backend.on("mob/user/recomComp", new Backend.Handler() {
            @Override
            @SuppressWarnings("unchecked")
            public Object handle(Backend.Request r) {
                Map<String, Object> user = backend.user(r);
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> company : companies) {
                    int id = num(company.get("userId"));
                    if (Boolean.TRUE.equals(company.get("_recom")) && user != null && id != num(user.get("id"))
                            && id != num(user.get("parentId"))) {
                        List<Object> langs = new ArrayList<>();
                        for (Integer lang : (List<Integer>) company.get("_langs")) {
                            langs.add(Backend.map("id", lang, "name", lang(backend, String.valueOf(lang)).get("name"),
                                    "isShow", 1, "pid", 0, "sort", langs.size(), "status", "1", "title", "", "type", "1", "value", ""));
                        }
                        int nativeLang = num(company.get("_nativeLang"));
                        list.add(Backend.map("yx_accid", company.get("accid"), "face", company.get("face"),
                                "compName", company.get("compName"), "compNameEn", company.get("compNameEn"),
                                "compMsg", company.get("compMsg"), "tags", company.get("tags"), "tagsName", company.get("sbTag"),
                                "nativeLang", Backend.map("id", nativeLang, "name", lang(backend, String.valueOf(nativeLang)).get("name")),
                                "langsList", langs));
                    }
                }
                return Backend.ok(Backend.map("recomComps", list));
            }
        });
    }

    /** Publishes a call order and pushes the request (remind seekTraslater) to every translator that serves it. */
    private static Object queryTrans(Backend backend, Backend.Request r) {
        Map<String, Object> user = backend.user(r);
        if (user == null) {
            return Backend.fail("用户不存在");
        }
        String error = checkPair(backend, r);
        if (error != null) {
            return Backend.fail(error);
        }
        String type = r.param("transType");
        Map<String, Object> company = null;
        if (type.equals("company_translation")) {
            company = companyInTeam(r.param("teamId"), (String) user.get("yx_accid"));
            if (company == null) {
                return Backend.fail("企业不存在");
            }
        }
        List<Map<String, Object>> found = new ArrayList<>();
        List<Integer> asked = new ArrayList<>();
        List<String> accids = new ArrayList<>();
        for (Map<String, Object> trans : backend.users) {
            if (trans == user || !"on".equals(trans.get("_online"))) {
                continue;
            }
            boolean serves = company != null
                    ? num(trans.get("id")) == num(company.get("userId")) || num(trans.get("parentId")) == num(company.get("userId"))
                    : serves(trans, r.param("fromLangId"), r.param("toLangId"), r.param("levelId"));
            if (serves) {
                found.add(trans);
                asked.add(num(trans.get("id")));
                accids.add((String) trans.get("yx_accid"));
            }
        }
        if (found.isEmpty()) {
            return Backend.fail("暂无空闲的翻译官");
        }
        // 之前还在等待接单的订单作废
        for (Map<String, Object> order : orders) {
            if (num(order.get("pubId")) == num(user.get("id")) && "0".equals(order.get("status"))) {
                order.put("status", "4");
            }
        }
        Map<String, Object> level = level(backend, r.param("levelId"));
        Map<String, Object> order = new LinkedHashMap<>();
        int oId = backend.ids.incrementAndGet();
        order.put("oId", oId);
        order.put("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + oId);
        order.put("pubId", user.get("id"));
        order.put("userId", 0);
        order.put("pubAccid", user.get("yx_accid"));
        order.put("transAccid", "");
        order.put("userNickName", user.get("nickName"));
        order.put("userFace", user.get("face"));
        order.put("transNickName", "");
        order.put("transFace", "");
        order.put("fromLangId", r.intParam("fromLangId", 0));
        order.put("toLangId", r.intParam("toLangId", 0));
        order.put("levelId", r.intParam("levelId", 0));
        order.put("fromLangName", lang(backend, r.param("fromLangId")).get("name"));
        order.put("toLangName", lang(backend, r.param("toLangId")).get("name"));
        order.put("orderDesc", level.get("name") + " " + order.get("fromLangName") + "-" + order.get("toLangName"));
        order.put("createTime", now());
        order.put("startTime", "");
        order.put("endTime", "");
        order.put("costTime", "0");
        order.put("orderPrice", "0.00");
        order.put("costOrderPrice", "0.00");
        order.put("discount", "1");
        order.put("redPacket", "0");
        order.put("transRebatePrice", "0.00");
        order.put("isNeedPwdFlag", "1".equals(user.get("isSetPayPwd")) ? "1" : "0");
        order.put("orderType", type);
        order.put("payType", "");
        order.put("isAssess", "0");
        order.put("isDelay", "0");
        order.put("isRefund", "0");
        order.put("orderMember", 2);
        order.put("status", "0");
        order.put("payStatus", "0");
        order.put("_price", level.get("price"));
        order.put("_teamId", r.param("teamId"));
        order.put("_asked", asked);
        order.put("_refused", 0);
        orders.add(order);
        List<Object> transUser = new ArrayList<>();
        for (Map<String, Object> trans : found) {
            Map<String, Object> extension = Backend.map("remind", "seekTraslater", "checkTransType", type,
                    "oId", String.valueOf(oId), "pubUserId", String.valueOf(user.get("id")), "nickName", user.get("nickName"),
                    "face", user.get("face"), "yx_accid", user.get("yx_accid"), "fromLangId", r.param("fromLangId"),
                    "toLangId", r.param("toLangId"), "levelId", r.param("levelId"), "fromLangName", order.get("fromLangName"),
                    "toLangName", order.get("toLangName"), "levelName", level.get("name"), "toAccids", join(accids),
                    "teamId", r.param("teamId"));
            backend.push((String) trans.get("yx_accid"), user.get("nickName") + "请求翻译", extension);
            transUser.add(brief(trans));
        }
        return Backend.ok(Backend.map("fromLangId", order.get("fromLangId"), "toLangId", order.get("toLangId"),
                "levelId", order.get("levelId"), "transUserCount", found.size(), "transUser", transUser));
    }

    /** Stops the call: minutes started count whole, at the level's price (no discount: recharge_discount is the recharge bonus). */
    private static void stop(Backend backend, Map<String, Object> order) {
        long minutes = 0;
        if ("2".equals(order.get("status"))) {
            minutes = Math.max(1, (System.currentTimeMillis() - ((Number) order.get("_start")).longValue() + 59999) / 60000);
        }
        double cost = minutes * Double.parseDouble(order.get("_price").toString());
        order.put("status", "3");
        order.put("endTime", now());
        order.put("costTime", String.valueOf(minutes));
        order.put("orderPrice", money(cost));
        order.put("costOrderPrice", money(cost));
        order.put("transRebatePrice", money(cost * ((Number) backend.data.get("callRebate")).doubleValue()));
        // 免费的一分钟内挂断不收费
        order.put("payStatus", minutes == 0 ? "1" : "0");
    }

    /** A translator's home page figures: its finished calls, missed requests, rating (5.0 until rated) and rank. */
    @SuppressWarnings("unchecked")
    private static Object transIndex(Backend backend, Backend.Request r) {
        Map<String, Object> me = backend.user(r);
        if (me == null) {
            return Backend.fail("用户不存在");
        }
        Map<Integer, Integer> finished = new LinkedHashMap<>();
        int total = 0;
        int missed = 0;
        int rated = 0;
        double stars = 0;
        for (Map<String, Object> order : orders) {
            // 用户对该译员的评价（MoneyApi 的 assessUser 记在订单上）
            if (num(order.get("userId")) == num(me.get("id")) && order.get("_userRating") != null) {
                rated++;
                stars += num(((Map<String, Object>) order.get("_userRating")).get("star"));
            }
            if ("3".equals(order.get("status"))) {
                total++;
                Integer trans = num(order.get("userId"));
                finished.put(trans, finished.containsKey(trans) ? finished.get(trans) + 1 : 1);
            }
            if (((List<Integer>) order.get("_asked")).contains(num(me.get("id"))) && num(order.get("userId")) != num(me.get("id"))
                    && !"0".equals(order.get("status"))) {
                missed++;
            }
        }
        int mine = finished.containsKey(num(me.get("id"))) ? finished.get(num(me.get("id"))) : 0;
        int sort = 1;
        for (int count : finished.values()) {
            if (count > mine) {
                sort++;
            }
        }
        return Backend.ok(Backend.map("finishedOrder", mine, "missedOrder", String.valueOf(missed),
                "star", rated == 0 ? "5.0" : String.format("%.1f", stars / rated), "sort", sort, "totalOrder", total));
    }

    /** Null when the pair and level can be priced, else the reason. */
    private static String checkPair(Backend backend, Backend.Request r) {
        if (lang(backend, r.param("fromLangId")) == null || lang(backend, r.param("toLangId")) == null) {
            return "请选择语种";
        }
        if (r.param("fromLangId").equals(r.param("toLangId"))) {
            return "原语言与目标语言不能相同";
        }
        if (level(backend, r.param("levelId")) == null) {
            return "暂无该级别的报价";
        }
        return null;
    }

    private static boolean serves(Map<String, Object> trans, String from, String to, String levelId) {
        if (!("2".equals(trans.get("userType")) || "4".equals(trans.get("userType"))) || !"1".equals(trans.get("status"))) {
            return false;
        }
        List<String> langs = new ArrayList<>();
        List<String> labels = new ArrayList<>(Arrays.asList(String.valueOf(trans.get("tags")).split(",")));
        langs.add(String.valueOf(trans.get("lang")));
        for (String part : String.valueOf(trans.get("url")).split(";")) {
            String[] fields = part.split("@");
            if (fields.length > 1) {
                langs.add(fields[1]);
            }
            if (fields.length > 2) {
                labels.addAll(Arrays.asList(fields[2].split(",")));
            }
        }
        return langs.contains(from) && langs.contains(to) && labels.contains(levelId);
    }

    /** The company whose account is the other member of the user's discussion team. */
    private static Map<String, Object> companyInTeam(String teamId, String userAccid) {
        List<TeamMember> members = NimServer.members(teamId);
        if (members != null) {
            for (TeamMember member : members) {
                for (Map<String, Object> company : companies) {
                    if (!member.getAccount().equals(userAccid) && member.getAccount().equals(company.get("accid"))) {
                        return company;
                    }
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static void addCompany(Backend backend, Map<String, Object> data) {
        Map<String, Object> account = AccountApi.newUser(backend);
        account.put("account", data.get("account"));
        account.put("userType", "4");
        account.put("status", "1");
        account.put("nickName", data.get("compName"));
        account.put("compName", data.get("compName"));
        account.put("compNameEn", data.get("compNameEn"));
        String page = "<html><head><meta charset=\"utf-8\"><title>" + data.get("compName") + "</title></head><body><h1>"
                + data.get("compName") + "</h1><p>" + data.get("compContent") + "</p><p>主营：" + data.get("compProduct")
                + "</p></body></html>";
        Map<String, Object> company = new LinkedHashMap<>();
        company.put("userId", account.get("id"));
        company.put("accid", account.get("yx_accid"));
        for (String field : new String[]{"compName", "compNameEn", "compProduct", "compContent"}) {
            company.put(field, data.get(field));
        }
        company.put("compMsg", backend.store(new Backend.Upload("company" + account.get("id") + ".html",
                page.getBytes(StandardCharsets.UTF_8))));
        company.put("face", "");
        company.put("sbTag", data.get("sbTag"));
        company.put("tags", data.get("tags"));
        company.put("videoUrl", "");
        company.put("countryId", num(data.get("countryId")));
        company.put("_nativeLang", num(data.get("nativeLang")));
        List<Integer> langs = new ArrayList<>();
        for (Object lang : (List<Object>) data.get("langs")) {
            langs.add(num(lang));
        }
        company.put("_langs", langs);
        company.put("_recom", data.get("recom"));
        companies.add(company);
        // 企业账号的资料：所在国家、企业主页与标签（国家交流区按它们列出企业）
        for (Object country : AccountApi.dicts(backend, "7")) {
            if (num(((Map<String, Object>) country).get("id")) == num(data.get("countryId"))) {
                account.put("country", ((Map<String, Object>) country).get("name"));
            }
        }
        account.put("url", company.get("compMsg"));
        account.put("tags", company.get("tags"));
        account.put("sbTag", company.get("sbTag"));
    }

    /** The country (exchange area, dicts 7) of an area id: a province (dicts 16) belongs to its pid. */
    @SuppressWarnings("unchecked")
    private static int country(Backend backend, int area) {
        for (Object province : AccountApi.dicts(backend, "16")) {
            if (num(((Map<String, Object>) province).get("id")) == area) {
                return num(((Map<String, Object>) province).get("pid"));
            }
        }
        return area;
    }

    /** Pushes an order event (remind) to an account, with the order's id. */
    private static void push(Backend backend, Map<String, Object> to, String text, Map<String, Object> order, String remind) {
        if (to != null) {
            backend.push((String) to.get("yx_accid"), text, Backend.map("remind", remind, "oId", String.valueOf(order.get("oId"))));
        }
    }

    private static Map<String, Object> order(int oId) {
        for (Map<String, Object> order : orders) {
            if (num(order.get("oId")) == oId) {
                return order;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> level(Backend backend, String id) {
        for (Object level : (List<Object>) backend.data.get("transLevels")) {
            if (String.valueOf(num(((Map<String, Object>) level).get("id"))).equals(id)) {
                return (Map<String, Object>) level;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> lang(Backend backend, String id) {
        for (Object lang : AccountApi.dicts(backend, "1")) {
            if (String.valueOf(num(((Map<String, Object>) lang).get("id"))).equals(id)) {
                return (Map<String, Object>) lang;
            }
        }
        return null;
    }

    /** The account fields the call beans show of the other party. */
    private static Map<String, Object> brief(Map<String, Object> user) {
        return Backend.map("id", user.get("id"), "account", user.get("account"), "nickName", user.get("nickName"),
                "face", user.get("face"), "userType", user.get("userType"), "yx_accid", user.get("yx_accid"));
    }

    private static Map<String, Object> platformUser(Map<String, Object> user) {
        return Backend.map("id", user.get("id"), "account", user.get("account"), "face", user.get("face"),
                "nickName", user.get("nickName"), "yx_accid", user.get("yx_accid"));
    }

    private static int num(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
    }

    private static String join(List<String> values) {
        StringBuilder out = new StringBuilder();
        for (String value : values) {
            out.append(out.length() == 0 ? "" : ",").append(value);
        }
        return out.toString();
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
