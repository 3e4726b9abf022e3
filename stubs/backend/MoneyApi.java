// Part of the backend stand-in (see Backend.java): wallets (balance, wages, bonus), recharges, payments of call orders
// (CallApi.orders) and tasks (TaskApi.tasks) by wallet, enterprise account, Alipay, WeChat Pay and UnionPay, red
// packets, pay password, bank card and withdrawals, the charge/cost log, the order lists, order details and ratings.
// Third-party payments: prePayOrder answers as its token (Alipay sign, WeChat prepay_id, UnionPay tn) the URL of the
// provider's notification for that trade, "<host>/pay/<alipay|wxpay|unionpay>/notify?out_trade_no=T..."; the
// provider stand-ins, when a test's own call made them answer paid, post to it, as the real providers notify the
// merchant's server, and the trade is then settled here.
package backend;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class MoneyApi {

    /** Channels of money movements: 1 WeChat, 2 Alipay, 3 UnionPay, 4 wallet, 5 enterprise account. */
    private static final String[] CHANNEL_NAMES = {"", "微信", "支付宝", "银联", "余额", "企业账户"};
    /** payType of a paid order, as OrderInfoActivity labels it: 1 balance, 2 WeChat, 3 Alipay, 4 UnionPay, 5 enterprise. */
    private static final String[] PAY_TYPES = {"0", "2", "3", "4", "1", "5"};

    /**
     * The charge/cost log, newest first: _userId (int), mark ("1" recharge, "2" wages, "3" cashback, "4" refund,
     * "5" bonus, "6" withdrawal, "7" payment), type (the channel; 100 + channel for money going out), descc, num, time.
     */
    static final List<Map<String, Object>> logs = new ArrayList<>();
    /** Recharge orders (onlineChargePrePayOrder): oId, _userId, _amount, _chargeType, payStatus. */
    static final List<Map<String, Object>> charges = new ArrayList<>();
    /** Red packets: markRedBag, amount, discribe, activityDuration, _userId, _minPrice, _trans, _expires, _used. */
    static final List<Map<String, Object>> redBags = new ArrayList<>();
    /** Third-party trades by out_trade_no: _row (what is paid), _channel, _amount, _bag, _paid. */
    static final Map<String, Map<String, Object>> trades = new HashMap<>();

    static void register(final Backend backend) {
        backend.on("mob/user/queryUserWallet", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> user = backend.user(r);
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                Map<String, Object> s = settings(backend);
                return Backend.ok(Backend.map("userWallet", fmt(num(user.get("_wallet"))), "nMunWage", fmt(num(user.get("_wages"))),
                        "nMunTg", fmt(num(user.get("_bonus"))), "chargeIsOpen_Android", s.get("chargeIsOpen_Android"),
                        "txIsOpen", s.get("txIsOpen"), "txIsTues", s.get("txIsTues"), "isShowRecord", s.get("isShowRecord"),
                        "isVip", s.get("isVip")));
            }
        });
        backend.on("mob/order/onlineChargePrePayOrder", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> user = backend.user(r);
                double amount = num(r.param("orderPrice"));
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                if (amount <= 0) {
                    return Backend.fail("请输入正确的充值金额");
                }
                Map<String, Object> charge = Backend.map("oId", backend.ids.incrementAndGet(), "_userId", id(user),
                        "_amount", amount, "_chargeType", r.param("chargeType"), "payStatus", "0");
                charges.add(charge);
                return Backend.ok(Backend.map("onlineChargePrePayOrder", Backend.map("oId", charge.get("oId"))));
            }
        });
        backend.on("pay/alipay/prePayOrder", prePay(backend, 2));
        backend.on("pay/wxpay/prePayOrder", prePay(backend, 1));
        backend.on("pay/unionpay/prePayOrder", prePay(backend, 3));
        Backend.Handler notify = new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> trade = trades.get(r.param("out_trade_no"));
                if (trade == null) {
                    return Backend.fail("交易不存在");
                }
                if (!Boolean.TRUE.equals(trade.get("_paid"))) {
                    trade.put("_paid", true);
                    @SuppressWarnings("unchecked")
                    Map<String, Object> row = (Map<String, Object>) trade.get("_row");
                    settle(backend, row, payer(backend, row), (Integer) trade.get("_channel"), (Double) trade.get("_amount"), (String) trade.get("_bag"));
                }
                return Backend.ok();
            }
        };
        backend.on("pay/alipay/notify", notify);
        backend.on("pay/wxpay/notify", notify);
        backend.on("pay/unionpay/notify", notify);
        backend.on("mob/order/transOrderPay", accountPay(backend, "mobordertransOrderPay", false));
        backend.on("mob/order/taskOrderPay", accountPay(backend, "mobtasktaskOrderPay", false));
        backend.on("mob/order/transOrderPay_ent", accountPay(backend, "mobordertransOrderPay_ent", true));
        backend.on("mob/order/taskOrderPay_ent", accountPay(backend, "mobtasktaskOrderPay_ent", true));
        backend.on("mob/user/queryMyRedBag", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> user = backend.user(r);
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                return Backend.ok(Backend.map("myRedBagList", publicRows(usableBags(backend, user, -1, null))));
            }
        });
        backend.on("mob/user/queryMyRedBagForPay", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> user = backend.user(r);
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                return Backend.ok(Backend.map("myRedBagList", publicRows(usableBags(backend, user, num(r.param("pubPrice")), r.param("trans")))));
            }
        });
        backend.on("mob/user/checkPayPasswd", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> user = backend.user(r);
                if (user == null || user.get("_payPasswd") == null) {
                    return Backend.fail("请先设置支付密码");
                }
                return r.param("payPasswd").equals(user.get("_payPasswd")) ? Backend.ok() : Backend.fail("支付密码错误");
            }
        });
        backend.on("mob/user/checkCertificateNumber", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> user = backend.user(r);
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                // 已实名的证件号须一致；尚无证件号时以本次核对的号码为准
                String number = r.param("certificate_number").trim().toUpperCase(Locale.ROOT);
                Object onFile = user.get("idCardNumber");
                if (onFile != null && !onFile.toString().isEmpty() && !onFile.toString().equalsIgnoreCase(number)) {
                    return Backend.fail("证件号码与实名信息不符");
                }
                user.put("idCardNumber", number);
                return Backend.ok();
            }
        });
        backend.on("mob/user/setPayPasswd", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> user = backend.user(r);
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                user.put("_payPasswd", r.param("payPasswd"));
                user.put("isSetPayPwd", "1");
                return Backend.map("code", 0, "text", "支付密码设置成功");
            }
        });
        backend.on("mob/user/queryUserBankCard", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> user = backend.user(r);
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                return Backend.ok(Backend.map("userBankCardInfo", user.get("_bankCard")));
            }
        });
        backend.on("mob/user/insertUserBankCard", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> user = backend.user(r);
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                if (r.param("CardNo").isEmpty() || r.param("OpenBank").isEmpty()) {
                    return Backend.fail("银行卡信息不完整");
                }
                user.put("_bankCard", Backend.map("cardNo", r.param("CardNo"), "openBank", r.param("OpenBank"),
                        "idCard", r.param("idCard"), "prov", r.param("Prov"), "city", r.param("City")));
                return Backend.map("code", 0, "text", "银行卡绑定成功");
            }
        });
        backend.on("pay/unionpay/withDraw", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> user = backend.user(r);
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> card = (Map<String, Object>) user.get("_bankCard");
                if (card == null || !card.get("cardNo").equals(r.param("CardNo"))) {
                    return Backend.fail("请先绑定银行卡");
                }
                boolean bonus = r.param("moneyType").equals("bonus");
                String field = bonus ? "_bonus" : "_wages";
                double amount = num(r.param("TransAmt"));
                if (amount < 20) {
                    return Backend.fail("提现金额不能少于20元");
                }
                if (amount > num(user.get(field))) {
                    return Backend.fail("余额不足");
                }
                user.put(field, num(user.get(field)) - amount);
                String cardNo = r.param("CardNo");
                log(user, "6", 103, (bonus ? "奖金" : "工资") + "提现至" + r.param("OpenBank") + "(尾号"
                        + cardNo.substring(Math.max(0, cardNo.length() - 4)) + ")", amount);
                return Backend.map("code", 0, "text", "提现申请已提交，请等待到账");
            }
        });
        backend.on("mob/order/queryQbChargeCostLog", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> entry : logs) {
                    if (entry.get("_userId").equals(r.intParam("userId", -1))
                            && (r.param("mark").equals("0") || r.param("mark").equals(entry.get("mark")))) {
                        rows.add(entry);
                    }
                }
                return Backend.ok(Backend.map("qbChargeCostLog", publicRows(page(rows, r))));
            }
        });
        backend.on("mob/order/queryMyOrders", orderList(backend, "myOrderList", false, false));
        backend.on("mob/order/queryAdminOrders", orderList(backend, "adminOrderList", false, true));
        backend.on("mob/order/queryTransOrders", orderList(backend, "transOrderList", true, false));
        backend.on("mob/order/queryTransAdminOrders", orderList(backend, "transAdminOrdersList", true, true));
        backend.on("mob/order/deleteOrder", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> order = order(r.intParam("oId", -1));
                if (order == null) {
                    return Backend.fail("订单不存在");
                }
                CallApi.orders.remove(order);
                TaskApi.tasks.remove(order);
                return Backend.map("code", 0, "text", "订单已删除");
            }
        });
        backend.on("mob/order/queryOrderById", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                // 任务订单：taskId，或任务的支付订单号 oId（confirmFinTask 推给翻译的提醒带的就是它）
                Map<String, Object> taskOrder = TaskApi.task("_oId", r.intParam("oId", -1));
                if (!r.param("taskId").isEmpty() || taskOrder != null) {
                    Map<String, Object> task = taskOrder != null ? taskOrder : TaskApi.task("tId", r.intParam("taskId", -1));
                    return task == null ? Backend.fail("订单不存在") : Backend.ok(Backend.map("orderInfo", taskInfo(backend, task)));
                }
                Map<String, Object> order = order(r.intParam("oId", -1));
                if (order == null) {
                    return Backend.fail("订单不存在");
                }
                Map<String, Object> info = publicRow(order);
                boolean paid = "1".equals(order.get("payStatus"));
                // 详情的 status：0 待支付，1 已完成；支付方式在 payType
                info.put("status", paid ? "1" : "0");
                info.put("payType", paid ? order.get("payType") : "0");
                info.put("redPacket", redPacket(backend, order, "0"));
                return Backend.ok(Backend.map("orderInfo", info));
            }
        });
        backend.on("mob/user/assessUser", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> order = order(r.intParam("oId", -1));
                if (order == null) {
                    return Backend.fail("订单不存在");
                }
                // 评价标签出自类型 6（译员评用户）时为译员的评价，否则为用户对译员的评价
                List<String> transTags = new ArrayList<>();
                for (Object tag : AccountApi.dicts(backend, "6")) {
                    transTags.add(String.valueOf(((Map<?, ?>) tag).get("name")));
                }
                boolean byTrans = transTags.containsAll(Arrays.asList(r.param("content").split(",")));
                order.put(byTrans ? "_transAssess" : "isAssess", "1");
                order.put(byTrans ? "_transRating" : "_userRating", Backend.map("star", r.intParam("star", 0), "content", r.param("content")));
                return Backend.map("code", 0, "text", "评价成功");
            }
        });
    }

    // ---- payments ----

    /** pay/<channel>/prePayOrder: opens a trade for an order, task or recharge and answers the channel's token. */
    private static Backend.Handler prePay(final Backend backend, final int channel) {
        return new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> row = payable(r);
                if (row == null) {
                    return Backend.fail("订单不存在");
                }
                if (paid(row)) {
                    return Backend.fail("订单已支付");
                }
                String tradeNo = "T" + backend.ids.incrementAndGet();
                trades.put(tradeNo, Backend.map("_row", row, "_channel", channel, "_amount", due(backend, row, r.param("markRedBag")),
                        "_bag", r.param("markRedBag"), "_paid", false));
                String token = backend.baseUrl() + "pay/" + (channel == 1 ? "wxpay" : channel == 2 ? "alipay" : "unionpay")
                        + "/notify?out_trade_no=" + tradeNo;
                if (channel == 2) {
                    return Backend.ok(Backend.map("sign", token));
                } else if (channel == 3) {
                    return Backend.ok(Backend.map("tn", token, "result", "成功"));
                }
                String nonce = Integer.toHexString(tradeNo.hashCode());
                String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                // Real WeChat Pay signs the app's pay request over the sorted key=value parameters
                // (appid, partnerid, prepayid, package, noncestr, timestamp) together with the
                // merchant key. This stub's sign is only the MD5 of prepay_id, noncestr and
                // timestamp joined as they are, with no key and in lowercase hex, so it matches
                // nothing WeChat itself would compute.
                return Backend.ok(Backend.map("prepay_id", token, "noncestr", nonce, "timestamp", timestamp,
                        "sign", md5(token + nonce + timestamp)));
            }
        };
    }

    /** Wallet (enterprise = false) or enterprise-account payment, checked with pay_token = MD5(prefix + payer's yx_token). */
    private static Backend.Handler accountPay(final Backend backend, final String tokenPrefix, final boolean enterprise) {
        return new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> row = payable(r);
                if (row == null || row.containsKey("_amount")) {
                    return Backend.fail("订单不存在");
                }
                Map<String, Object> payer = payer(backend, row);
                if (payer == null || !md5(tokenPrefix + payer.get("yx_token")).equals(r.param("pay_token"))) {
                    return Backend.fail("支付验证失败");
                }
                if (paid(row)) {
                    return Backend.fail("订单已支付");
                }
                Map<String, Object> account = enterprise ? backend.user((int) num(payer.get("parentId"))) : payer;
                if (account == null) {
                    return Backend.fail("您还不是企业成员");
                }
                double amount = due(backend, row, r.param("markRedBag"));
                if (num(account.get("_wallet")) < amount) {
                    return Backend.fail(enterprise ? "企业账户余额不足" : "余额不足，请先充值");
                }
                account.put("_wallet", num(account.get("_wallet")) - amount);
                settle(backend, row, account, enterprise ? 5 : 4, amount, r.param("markRedBag"));
                return Backend.map("code", 0, "text", "支付成功");
            }
        };
    }

    /** What a payment names: a task (taskId = tId, or oId = its pay order), a call order or a recharge (oId). */
    private static Map<String, Object> payable(Backend.Request r) {
        if (!r.param("taskId").isEmpty()) {
            return TaskApi.task("tId", r.intParam("taskId", -1));
        }
        int oId = r.intParam("oId", -1);
        Map<String, Object> row = order(oId);
        for (int i = 0; row == null && i < charges.size(); i++) {
            if (charges.get(i).get("oId").equals(oId)) {
                row = charges.get(i);
            }
        }
        return row;
    }

    private static boolean paid(Map<String, Object> row) {
        return row.containsKey("tId") ? !"0".equals(row.get("status")) : "1".equals(row.get("payStatus"));
    }

    private static Map<String, Object> payer(Backend backend, Map<String, Object> row) {
        return backend.user((int) num(row.containsKey("_amount") ? row.get("_userId") : row.get("pubId")));
    }

    /** The amount to pay: a recharge's amount, or an order's or task's price less the chosen red packet (not below 0). */
    private static double due(Backend backend, Map<String, Object> row, String markRedBag) {
        if (row.containsKey("_amount")) {
            return num(row.get("_amount"));
        }
        double price = num(row.get("costOrderPrice"));
        Map<String, Object> bag = null;
        for (Map<String, Object> b : usableBags(backend, payer(backend, row), price, row.containsKey("tId") ? "1" : "0")) {
            if (b.get("markRedBag").equals(markRedBag)) {
                bag = b;
            }
        }
        return bag == null ? price : Math.max(0, price - num(bag.get("amount")));
    }

    /**
     * Books a payment made from account (or a recharge into it): the row is paid, the red packet used, the
     * movement logged (what was paid kept as "_paidAmount"); a call order's translator earns its transRebatePrice as wages.
     */
    private static void settle(Backend backend, Map<String, Object> row, Map<String, Object> account, int channel, double amount, String markRedBag) {
        if (row.containsKey("_amount")) {
            double credited = amount * (1 + num(account.get("recharge_discount")));
            row.put("payStatus", "1");
            account.put("_wallet", num(account.get("_wallet")) + credited);
            log(account, "1", channel, CHANNEL_NAMES[channel] + "充值", credited);
            return;
        }
        for (Map<String, Object> bag : redBags) {
            if (bag.get("markRedBag").equals(markRedBag)) {
                bag.put("_used", true);
            }
        }
        row.put("payType", PAY_TYPES[channel]);
        row.put("_paidAmount", amount);
        if (row.containsKey("tId")) {
            row.put("status", "1");
            log(account, "7", 100 + channel, CHANNEL_NAMES[channel] + "支付任务：" + row.get("pubTitle"), amount);
            return;
        }
        row.put("payStatus", "1");
        log(account, "7", 100 + channel, CHANNEL_NAMES[channel] + "支付订单" + row.get("orderNo"), amount);
        earn(backend.user((int) num(row.get("userId"))), num(row.get("transRebatePrice")), "翻译订单收入" + row.get("orderNo"));
    }

    /** Wages a translator earns (a paid call order, a confirmed task), logged with mark "2". */
    static void earn(Map<String, Object> translator, double wages, String descc) {
        if (translator != null) {
            translator.put("_wages", num(translator.get("_wages")) + wages);
            log(translator, "2", 4, descc, wages);
        }
    }

    /** Gives the payer of a paid task or order back what it paid, into the wallet (logged with mark "4"). */
    static void refund(Map<String, Object> payer, Map<String, Object> row, String descc) {
        if (payer != null && row.get("_paidAmount") != null) {
            payer.put("_wallet", num(payer.get("_wallet")) + num(row.get("_paidAmount")));
            log(payer, "4", 4, descc, num(row.get("_paidAmount")));
        }
    }

    // ---- red packets ----

    /**
     * The user's unused, unexpired red packets (issued from data.json "redPacketRules" on the first ask, the gift of a
     * new account); with a price, only those usable for an order of that price and kind (trans "0" call, "1" task).
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> usableBags(Backend backend, Map<String, Object> user, double price, String trans) {
        List<Map<String, Object>> usable = new ArrayList<>();
        if (user == null) {
            return usable;
        }
        if (user.get("_redBagsIssued") == null) {
            user.put("_redBagsIssued", "1");
            long now = System.currentTimeMillis();
            for (Map<String, Object> rule : (List<Map<String, Object>>) backend.data.get("redPacketRules")) {
                long expires = now + (long) num(rule.get("days")) * 24 * 3600 * 1000;
                SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
                redBags.add(Backend.map("markRedBag", "RB" + backend.ids.incrementAndGet(), "amount", String.valueOf(rule.get("amount")),
                        "discribe", rule.get("discribe"), "activityDuration", day.format(new Date(now)) + "-" + day.format(new Date(expires)),
                        "_userId", id(user), "_minPrice", num(rule.get("minPrice")), "_trans", rule.get("trans"), "_expires", expires, "_used", false));
            }
        }
        for (Map<String, Object> bag : redBags) {
            if (bag.get("_userId").equals(id(user)) && !Boolean.TRUE.equals(bag.get("_used"))
                    && (Long) bag.get("_expires") > System.currentTimeMillis()
                    && (price < 0 || (price >= (Double) bag.get("_minPrice") && (trans == null || "".equals(bag.get("_trans")) || trans.equals(bag.get("_trans")))))) {
                usable.add(bag);
            }
        }
        return usable;
    }

    /** "1" when the payer of an unpaid call order (trans "0") or task ("1") has a red packet for it. */
    static String redPacket(Backend backend, Map<String, Object> row, String trans) {
        return !paid(row) && !usableBags(backend, payer(backend, row), num(row.get("costOrderPrice")), trans).isEmpty() ? "1" : "0";
    }

    // ---- orders ----

    /**
     * An order list: a translator's (byTrans) or a publisher's call orders; admin lists add those of the account's
     * members (parentId = the account), filtered by payStatus (-1 all), newest first, paged.
     */
    private static Backend.Handler orderList(final Backend backend, final String key, final boolean byTrans, final boolean admin) {
        return new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                int self = r.intParam("userId", -1);
                String payStatus = r.param("payStatus");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (int i = CallApi.orders.size() - 1; i >= 0; i--) {
                    Map<String, Object> order = CallApi.orders.get(i);
                    int party = (int) num(order.get(byTrans ? "userId" : "pubId"));
                    Map<String, Object> partyUser = backend.user(party);
                    boolean mine = party == self || (admin && partyUser != null && num(partyUser.get("parentId")) == self);
                    if (mine && (payStatus.equals("-1") || payStatus.equals(order.get("payStatus")))) {
                        Map<String, Object> row = publicRow(order);
                        row.put("nickName", order.get(byTrans ? "userNickName" : "transNickName"));
                        row.put("face", order.get(byTrans ? "userFace" : "transFace"));
                        row.put("isAssess", byTrans ? (order.get("_transAssess") == null ? "0" : "1") : order.get("isAssess"));
                        row.put("redPacket", redPacket(backend, order, "0"));
                        rows.add(row);
                    }
                }
                return Backend.ok(Backend.map(key, page(rows, r)));
            }
        };
    }

    /** A task as TaskDetailBean.orderInfo reads it (status 0 to pay, 1 paid; orderType "2" task). */
    private static Map<String, Object> taskInfo(Backend backend, Map<String, Object> task) {
        Map<String, Object> pub = backend.user((int) num(task.get("pubId")));
        Map<String, Object> trans = backend.user((int) num(task.get("transId")));
        boolean paid = paid(task);
        return Backend.map("oId", task.get("_oId"), "taskId", task.get("tId"), "pubId", task.get("pubId"), "userId", task.get("transId"),
                "orderNo", "T" + task.get("tId"), "orderDesc", task.get("pubTitle"), "createTime", task.get("pubDateTime"),
                "costTime", task.get("compTime"), "orderPrice", task.get("orderPrice"), "costOrderPrice", String.valueOf(task.get("costOrderPrice")),
                "discount", task.get("discount"), "redPacket", redPacket(backend, task, "1"), "isNeedPwdFlag", task.get("isNeedPwdFlag"),
                "status", paid ? "1" : "0", "payStatus", paid ? "1" : "0", "payType", paid ? task.get("payType") : "0", "orderType", "2",
                "isAssess", "1".equals(task.get("isAssess")) ? "1" : "0", "fromLangId", task.get("fromLangId"), "toLangId", task.get("toLangId"),
                "fromLangName", task.get("fromLangName"), "toLangName", task.get("toLangName"),
                "pubAccid", pub == null ? "" : pub.get("yx_accid"), "userNickName", pub == null ? "" : pub.get("nickName"),
                "userFace", pub == null ? "" : pub.get("face"), "transAccid", task.get("transAccid"),
                "transNickName", trans == null ? "" : trans.get("nickName"), "transFace", trans == null ? "" : trans.get("face"));
    }

    /** A call order by its oId, else the task whose pay order it is (TaskApi.task "_oId"), or null. */
    private static Map<String, Object> order(int oId) {
        for (Map<String, Object> order : CallApi.orders) {
            if ((int) num(order.get("oId")) == oId) {
                return order;
            }
        }
        return TaskApi.task("_oId", oId);
    }

    // ---- helpers ----

    /** data.json "wallet": the switches (chargeIsOpen_Android, txIsOpen, txIsTues, isShowRecord, isVip) and new accounts' recharge_discount. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> settings(Backend backend) {
        return (Map<String, Object>) backend.data.get("wallet");
    }

    /** Logs a movement of money for a user (see logs). */
    private static void log(Map<String, Object> user, String mark, int type, String descc, double amount) {
        logs.add(0, Backend.map("_userId", id(user), "mark", mark, "type", String.valueOf(type), "descc", descc, "num", fmt(amount),
                "time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date())));
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, Backend.Request r) {
        int number = r.intParam("Number", 10);
        int from = Math.min(rows.size(), r.intParam("BeginIndex", 0) * number);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + number)));
    }

    /** A row without the server's own fields ("_..."). */
    private static Map<String, Object> publicRow(Map<String, Object> row) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> field : row.entrySet()) {
            if (!field.getKey().startsWith("_")) {
                copy.put(field.getKey(), field.getValue());
            }
        }
        return copy;
    }

    private static List<Map<String, Object>> publicRows(List<Map<String, Object>> rows) {
        List<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            copies.add(publicRow(row));
        }
        return copies;
    }

    private static int id(Map<String, Object> user) {
        return ((Number) user.get("id")).intValue();
    }

    static double num(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? 0 : Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String fmt(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
