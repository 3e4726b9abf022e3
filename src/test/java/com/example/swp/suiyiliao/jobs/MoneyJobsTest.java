package com.example.swp.suiyiliao.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.swp.suiyiliao.AppTest;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.utils.Md5Utils;
import com.example.swp.suiyiliao.view.activity.OrderActivity;
import com.example.swp.suiyiliao.view.activity.PayActivity;
import com.example.swp.suiyiliao.view.activity.RechargeActivity;
import com.example.swp.suiyiliao.view.fragment.AllOrderFragment;
import com.example.swp.suiyiliao.view.fragment.CompletedFragment;
import com.example.swp.suiyiliao.view.fragment.NeedPayFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Money jobs: paying orders (wallet with pay password, enterprise account, Alipay, WeChat Pay, UnionPay), rating,
 * recharging, withdrawing to a bank card, pay password, red packets, transaction records, my orders, the wallet
 * overview on the Me tab.
 */
public class MoneyJobsTest extends AppTest {

    // ---- preconditions, as the parties' phones (and the payment provider's server) would set them ----

    /** Registers an account of this role with a nickname and answers its id. */
    private static int account(String phone, String role, String... profile) {
        int id = registerUser(phone, "secret1");
        // The form is the six fixed fields followed by the caller's name/value pairs, so a profile
        // of two strings gives eight entries in all.
        String[] form = new String[profile.length + 6];
        // The nickname is "钱" plus the phone from index 7 on, which for an 11-digit phone is its
        // last four digits. A phone shorter than 7 characters makes substring throw.
        System.arraycopy(new String[]{"userId", "" + id, "userType", role, "nickname", "钱" + phone.substring(7)}, 0, form, 0, 6);
        System.arraycopy(profile, 0, form, 6, profile.length);
        http("mob/user/_updatePersonal", form);
        return id;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> data(Map<String, Object> answer) {
        // This fails the test, with the whole answer as the message, unless code is 0. An answer
        // without a code fails with a NullPointerException when it is unboxed.
        assertEquals(answer.toString(), 0, ((Number) answer.get("code")).intValue());
        return (Map<String, Object>) answer.get("data");
    }

    private static String id(Object number) {
        // Ids come back as whatever Number the parsed answer holds. intValue drops any fraction,
        // so 12.0 becomes "12".
        return String.valueOf(((Number) number).intValue());
    }

    /** Tops up a wallet through Alipay: a charge order, its Alipay trade, then Alipay's server notifies the backend. */
    @SuppressWarnings("unchecked")
    private static void recharge(int userId, String amount) {
        // The charge order has to exist first: its oId is what the Alipay trade below is opened
        // for.
        Map<String, Object> charge = (Map<String, Object>) data(http("mob/order/onlineChargePrePayOrder", "userId", "" + userId,
                "chargeType", "6", "orderPrice", amount)).get("onlineChargePrePayOrder");
        alipayPaid("oId", id(charge.get("oId")));
    }

    /** Pays an order, task or recharge (key oId or taskId) through Alipay: its trade, then Alipay's server notifies the backend. */
    private static void alipayPaid(String key, String value) {
        // The "sign" of the prepay answer is used as a full notify URL. Stripping the backend's
        // base URL leaves the path that http() expects, so the URL must start with
        // backend.baseUrl().
        String notifyUrl = (String) data(http("pay/alipay/prePayOrder", key, value)).get("sign");
        // Calling the notify URL is the server-to-server notice that marks the trade paid. data()
        // then requires code 0.
        data(http(notifyUrl.substring(backend.baseUrl().length())));
    }

    /** A stopped, unpaid one-minute call of this user with a new translator, through the call endpoints; answers oId. */
    @SuppressWarnings("unchecked")
    private static String callOrder(int userId) {
        int trans = account(newPhone(), "2", "lang", "1", "url", "a.jpg@2@1001");
        backend.user(trans).put("status", "1"); // 平台审核通过（后台操作，无接口）
        // The translator is put online before the user's query, so the query can match it.
        http("mob/user/updateTransIsOnline", "userId", "" + trans, "isOnline", "on");
        // This query is what creates the unpaid order that is read back next.
        data(http("mob/translation/queryTrans", "userId", "" + userId, "fromLangId", "1", "toLangId", "2", "levelId", "1001",
                "isAndroid", "0", "transType", "about_translation", "teamId", ""));
        // Entry 0 is taken as the order just created; the lists hold the newest order first. An
        // empty list throws IndexOutOfBoundsException.
        String oId = id(((List<Map<String, Object>>) data(http("mob/order/queryMyOrders", "userId", "" + userId,
                "payStatus", "0", "BeginIndex", "0", "Number", "10")).get("myOrderList")).get(0).get("oId"));
        // Save, start and stop must run in this order to leave a stopped, unpaid call.
        data(http("mob/order/saveTransOrder", "pubId", "" + userId, "userId", "" + trans, "fromLangId", "1", "toLangId", "2",
                "levelId", "1001", "oId", oId, "toAccids", ""));
        data(http("mob/order/startTransOrder", "oId", oId));
        data(http("mob/order/stopTransOrder", "oId", oId, "stopType", "0"));
        return oId;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> order(String oId) {
        // A deleted order does not give code 0, so this throws through data(). Tests that expect
        // "订单不存在" call http() directly instead.
        return (Map<String, Object>) data(http("mob/order/queryOrderById", "oId", oId)).get("orderInfo");
    }

    private static String wallet(int userId, String field) {
        // Wallet amounts come back as strings with two decimals, such as "10.00".
        return (String) data(http("mob/user/queryUserWallet", "userId", "" + userId)).get(field);
    }

    // ---- driving the screens ----

    /** Logs in and opens the Me tab; answers the home screen. */
    private Activity me(String phone) {
        return meTab(logIn(phone, "secret1"));
    }

    private static Activity meTab(Activity home) {
        // Child 4 is the fifth item of the tab bar, the Me tab.
        tap(((ViewGroup) home.findViewById(R.id.mainTabBar)).getChildAt(4));
        return home;
    }

    /** Lets the screens' delayed first loads (300 ms) run. */
    private static void later() {
        // 400 ms is past the 300 ms delay, so the posted first loads run. settle() then runs
        // whatever those loads post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        settle();
    }

    private static void waitForToast(String text) throws InterruptedException {
        // This polls for up to about 10 s (500 × 20 ms), because some pay results come back off
        // the main thread. The final assert reports the last toast if the text never shows.
        for (int i = 0; i < 500 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            settle();
            Thread.sleep(20);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Row i of a list as it shows on the screen (after its headers). */
    private static View row(ListView list, int i) {
        // List positions count header views. With one header, screen row 0 is adapter position 1.
        return AppTest.row(list, list.getHeaderViewsCount() + i);
    }

    private static ListView list(Activity activity, int id) {
        return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
    }

    /** Picks pay method i and taps the confirm button below the methods. */
    private static void payWith(Activity pay, int i) {
        ListView methods = (ListView) pay.findViewById(R.id.lv_payment);
        tapRow(methods, i);
        // The confirm button sits in the last item of the methods list, not in a separate view.
        tap(AppTest.row(methods, methods.getAdapter().getCount() - 1).findViewById(R.id.btn_sure));
    }

    private static boolean tap(View view, String text) {
        // Only a clickable TextView whose text matches exactly is tapped. The search is
        // depth-first and stops at the first hit.
        if (view instanceof TextView && view.hasOnClickListeners() && text.equals(((TextView) view).getText().toString())) {
            tap(view);
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Enters the pay password on PwdBoxActivity's keypad and hands its result back to the screen that asked. */
    private static Activity enterPayPassword(Activity caller, String password) {
        // The started intent is read before the box is shown. receiveResult needs this same intent
        // to match the request.
        Intent request = nextIntent(caller);
        Activity box = show(request);
        // Each digit is pressed as a keypad key found by its text, so the password may hold only
        // characters that appear on the keypad.
        for (char digit : password.toCharArray()) {
            tap(box.findViewById(R.id.pwv_view), String.valueOf(digit));
        }
        settle();
        // The box's result code and intent are handed back by hand, the way the paying screen
        // would get them.
        shadowOf(caller).receiveResult(request, shadowOf(box).getResultCode(), shadowOf(box).getResultIntent());
        settle();
        return box;
    }

    /** My orders (Me -> rly_order) once their lists have loaded. */
    private Activity myOrders(String phone) {
        Activity home = me(phone);
        click(home, R.id.rly_order);
        Activity orders = next(home);
        later();
        return orders;
    }

    /** The pay screen of the user's newest order, opened from the order list. */
    private Activity payScreen(String phone) {
        Activity orders = myOrders(phone);
        // Row 0 is the newest order, the one callOrder just made.
        tap(row(list(orders, R.id.lv_order), 0).findViewById(R.id.ord_pay_button));
        return next(orders);
    }

    /** The list of an order tab (AllOrderFragment, NeedPayFragment, CompletedFragment) of My orders. */
    private static ListView tab(Activity orders, Class<?> page) {
        // These are platform fragments (android.app.Fragment). A tab's fragment is found only once
        // it has been attached.
        for (android.app.Fragment fragment : orders.getFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return ((PullToRefreshListView) fragment.getView().findViewById(R.id.lv_order)).getRefreshableView();
            }
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    /** Gives stars and tag i in the rating popup of the order lists / OrderInfoActivity and submits it. */
    private void rate(float stars, int tag) {
        // The rating popup must be the app's most recent popup window.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        ((RatingBar) popup.findViewById(R.id.ratingBar)).setRating(stars);
        GridView tags = (GridView) popup.findViewById(R.id.gv_evaluation_content);
        tap(row(tags, tag).findViewById(R.id.cb_content));
        tap(popup.findViewById(R.id.btn_commit));
    }

    /** WeChat hands its answer to WXPayEntryActivity; the paying screen then comes back to the front. */
    private static void weChatAnswers(ActivityController<?> payingScreen) {
        // The intent the paying screen started is shown, which plays WeChat handing back its
        // answer.
        show(nextIntent(payingScreen.get()));
        // Pause then resume plays the paying screen coming back to the front, which is when the
        // test expects it to react to the answer.
        payingScreen.pause().resume();
        settle();
    }

    // ---- jobs ----

    @Test
    public void payOrderWithWalletAfterPayPassword() {
        String phone = newPhone();
        int user = account(phone, "1");
        // The pay password is stored as the MD5 of its digits.
        http("mob/user/setPayPasswd", "userId", "" + user, "payPasswd", Md5Utils.md5("135790"));
        recharge(user, "10");
        String oId = callOrder(user);
        Activity pay = payScreen(phone);
        payWith(pay, 0);
        enterPayPassword(pay, "135790");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", order(oId).get("payStatus"));
        // The 10 recharge credits 11.00 (see the Me tab test). The paid one-minute call leaves
        // 10.00.
        assertEquals("10.00", wallet(user, "userWallet"));
    }

    @Test
    public void wrongPayPasswordIsRefused() {
        String phone = newPhone();
        int user = account(phone, "1");
        http("mob/user/setPayPasswd", "userId", "" + user, "payPasswd", Md5Utils.md5("135790"));
        callOrder(user);
        Activity pay = payScreen(phone);
        payWith(pay, 0);
        // A wrong password keeps the keypad screen open with the error shown in it.
        Activity box = enterPayPassword(pay, "111111");
        assertTrue(texts(box), texts(box).contains("支付密码错误"));
    }

    @Test
    public void payOrderThroughUnionPayUnpaidThenAlipay() throws InterruptedException {
        String phone = newPhone();
        String oId = callOrder(account(phone, "1"));
        Activity pay = payScreen(phone);
        payWith(pay, 3);
        // Method 3 (UnionPay) comes back cancelled, so the order stays unpaid.
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("0", order(oId).get("payStatus"));
        // This is set before paying, so the next Alipay result comes back as paid.
        PayTask.setNextResultPaid(true);
        payWith(pay, 1);
        // The Alipay result arrives off the main thread, hence the wait.
        waitForToast("支付成功");
        assertEquals("3", order(oId).get("payType"));
    }

    @Test
    public void payOrderWithEnterpriseAccount() {
        String phone = newPhone();
        int company = account(newPhone(), "3", "compName", "钱多多公司");
        recharge(company, "50");
        int member = account(phone, "1");
        data(http("mob/user/_addMyCompUser", "userId", "" + company, "compName", "", "compAccount", phone + "小钱"));
        String oId = callOrder(member);
        Activity pay = payScreen(phone);
        // A company member pays from the company wallet with method 0 and enters no pay password.
        // 55.00 from the 50 recharge minus 1.00 leaves 54.00.
        payWith(pay, 0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5", order(oId).get("payType"));
        assertEquals("54.00", wallet(company, "userWallet"));
    }

    @Test
    public void rateTranslatorAfterPayingNeedsATag() {
        String phone = newPhone();
        int user = account(phone, "1");
        recharge(user, "10");
        String oId = callOrder(user);
        Activity pay = payScreen(phone);
        payWith(pay, 0);
        // Paying opens the rating popup straight away.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        // Submitting before a tag is chosen is refused.
        tap(popup.findViewById(R.id.submit_evaluate));
        assertEquals("请选择评价内容!", ShadowToast.getTextOfLatestToast());
        tapRow((GridView) popup.findViewById(R.id.Gview_pingjia), 1);
        tap(popup.findViewById(R.id.submit_evaluate));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", order(oId).get("isAssess"));
        // the bar was left as it opened, at 5 stars
        assertEquals("5.0", data(http("mob/user/queryTransIndex", "userId", id(order(oId).get("userId")))).get("star"));
    }

    @Test
    public void payOrderThroughWeChatPay() {
        String phone = newPhone();
        String oId = callOrder(account(phone, "1"));
        Activity orders = myOrders(phone);
        tap(row(list(orders, R.id.lv_order), 0).findViewById(R.id.ord_pay_button));
        // The pay screen gets its own controller so it can be paused and resumed after WeChat
        // answers.
        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class, nextIntent(orders)).setup();
        payWith(controller.get(), 2);
        weChatAnswers(controller);
        // Without setNextPayPaid the first WeChat answer leaves the order unpaid.
        assertEquals("0", order(oId).get("payStatus"));
        WXAPIFactory.setNextPayPaid(true);
        payWith(controller.get(), 2);
        weChatAnswers(controller);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", order(oId).get("payType"));
    }

    @Test
    public void rateTranslatorFromOrderInfo() {
        String phone = newPhone();
        String oId = callOrder(account(phone, "1"));
        alipayPaid("oId", oId);
        Activity orders = myOrders(phone);
        ListView list = list(orders, R.id.lv_order);
        // tapRow takes an adapter position, so the header count is added by hand to reach the
        // first order.
        tapRow(list, list.getHeaderViewsCount());
        Activity info = next(orders);
        click(info, R.id.btn_evaluate);
        rate(4, 0);
        assertEquals(View.GONE, info.findViewById(R.id.btn_evaluate).getVisibility());
        assertEquals("1", order(oId).get("isAssess"));
        assertEquals("4.0", data(http("mob/user/queryTransIndex", "userId", id(order(oId).get("userId")))).get("star"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void translatorOrdersAndRatingTheUserFromTheList() {
        String oId = callOrder(account(newPhone(), "1"));
        alipayPaid("oId", oId);
        String transId = id(order(oId).get("userId"));
        // The translator logs in with the account that the backend holds for it.
        Activity orders = myOrders((String) backend.user(Integer.parseInt(transId)).get("account"));
        ListView all = tab(orders, AllOrderFragment.class);
        // The translator's list shows transRebatePrice with the money suffix.
        assertTrue(texts(orders), texts(orders).contains(order(oId).get("transRebatePrice") + orders.getString(R.string.money)));
        tap(row(all, 0).findViewById(R.id.ord_communicate_button));
        rate(5, 1);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // After rating, the button hides in that same row.
        assertEquals(View.GONE, row(all, 0).findViewById(R.id.ord_communicate_button).getVisibility());
        Map<String, Object> listed = ((List<Map<String, Object>>) data(http("mob/order/queryTransOrders", "userId", transId,
                "payStatus", "1", "BeginIndex", "0", "Number", "10")).get("transOrderList")).get(0);
        assertEquals("1", listed.get("isAssess"));
    }

    @Test
    public void enterpriseOrdersCancelAndPayFromUnpaidTab() {
        String phone = newPhone();
        int company = account(phone, "3", "compName", "译通公司");
        recharge(company, "10");
        String kept = callOrder(company);
        String dropped = callOrder(company);
        Activity home = me(phone);
        click(home, R.id.rly_order);
        ActivityController<OrderActivity> controller = Robolectric.buildActivity(OrderActivity.class, nextIntent(home)).setup();
        OrderActivity orders = controller.get();
        later();
        tap(orders.findViewById(R.id.psts_tabs), orders.getString(R.string.app_ongoing));
        frames(orders);
        ListView unpaid = tab(orders, NeedPayFragment.class);
        // Row 0 is the order made last ("dropped"), since the list shows the newest first.
        tap(row(unpaid, 0).findViewById(R.id.ord_cancel_order_button));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // http() is called directly because order() would fail on the non-zero code.
        assertEquals("订单不存在", http("mob/order/queryOrderById", "oId", dropped).get("text"));
        tap(row(unpaid, 0).findViewById(R.id.ord_pay_button));
        // A company account pays method 0 from its wallet without a pay password.
        payWith(next(orders), 0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Pause and resume make the screen reload its order lists.
        controller.pause().resume();
        tap(orders.findViewById(R.id.psts_tabs), orders.getString(R.string.app_finished));
        later();
        // This counts only data rows: headers and footers are subtracted from the adapter count.
        assertEquals(0, unpaid.getAdapter().getCount() - unpaid.getHeaderViewsCount() - unpaid.getFooterViewsCount());
        TextView number = (TextView) row(tab(orders, CompletedFragment.class), 0).findViewById(R.id.ord_number);
        assertEquals("订单号：" + order(kept).get("orderNo"), number.getText().toString());
    }

    @Test
    public void rechargeWalletThroughWeChatPay() {
        String phone = newPhone();
        int user = account(phone, "1");
        Activity home = me(phone);
        click(home, R.id.lly_talk_money);
        ActivityController<RechargeActivity> controller = Robolectric.buildActivity(RechargeActivity.class, nextIntent(home)).setup();
        RechargeActivity recharge = controller.get();
        payWith(recharge, 0);
        // Paying with no amount entered is refused.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        type(recharge, R.id.et_money, ".");
        type(recharge, R.id.et_money, "100");
        // Recharging 100 shows 110.0 to be credited.
        assertTrue(texts(recharge), texts(recharge).contains("110.0"));
        WXAPIFactory.setNextPayPaid(true);
        // On the recharge screen WeChat Pay is method 1.
        payWith(recharge, 1);
        weChatAnswers(controller);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("110.00", wallet(user, "userWallet"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void withdrawWagesToBankCard() {
        String phone = newPhone();
        int trans = account(phone, "2", "realName", "钱译员");
        http("mob/user/setPayPasswd", "userId", "" + trans, "payPasswd", Md5Utils.md5("246800"));
        // The card is stored directly, so the withdrawal below finds a bound card.
        http("mob/user/insertUserBankCard", "userId", "" + trans, "CardNo", "6222020200112233446", "OpenBank", "中国工商银行",
                "Prov", "北京市", "City", "北京市", "Flag", "00", "idCard", "11010519491231002X", "realName", "钱译员");
        // 工资：一个 50 元的任务，用户用支付宝付款，译员领取、完成，用户确认
        int publisher = account(newPhone(), "1");
        // Wages come from a 50 task: publish, pay, take, finish, confirm. Each step needs the one
        // before it.
        data(http("mob/task/insertTask", "pubId", "" + publisher, "pubName", "", "pubTitle", "说明书翻译", "pubContent", "中译英",
                "pubPrice", "50", "compTime", "2", "fromLangId", "1", "toLangId", "2"));
        String taskId = id(((List<Map<String, Object>>) data(http("mob/task/queryMyTasks", "userId", "" + publisher,
                "BeginIndex", "0", "Number", "10")).get("myTasksList")).get(0).get("tId"));
        alipayPaid("taskId", taskId);
        data(http("mob/order/saveTaskOrder", "userId", "" + trans, "taskId", taskId));
        data(http("mob/task/transFinishTask", "taskId", taskId));
        data(http("mob/task/confirmFinTask", "taskId", taskId));
        // Wages are read back rather than assumed, and the last assertion subtracts from them.
        String wages = wallet(trans, "nMunWage");

        Activity home = me(phone);
        click(home, R.id.lly_wages);
        Activity out = next(home);
        // 粘贴的整数金额原样保留；只输入小数点记为 0.00
        type(out, R.id.et_out_money, "25");
        type(out, R.id.et_out_money, ".");
        assertEquals("0.00", ((TextView) out.findViewById(R.id.et_out_money)).getText().toString());
        type(out, R.id.et_out_money, "10.00");
        click(out, R.id.btn_withdrawals);
        // 10.00 is below the 20 minimum.
        assertTrue(texts(out), texts(out).contains("提现金额不能少于20元"));
        type(out, R.id.et_out_money, "30.00");
        click(out, R.id.btn_withdrawals);
        enterPayPassword(out, "246800");
        assertEquals("提现申请已提交，请等待到账", ShadowToast.getTextOfLatestToast());
        // Locale.US keeps the decimal point a dot whatever the default locale. For example, 50.00
        // wages give "20.00".
        assertEquals(String.format(Locale.US, "%.2f", Double.parseDouble(wages) - 30), wallet(trans, "nMunWage"));
    }

    @Test
    public void addBankCardWithSmsCode() {
        String phone = newPhone();
        int trans = account(phone, "2", "realName", "钱译员");
        http("mob/user/setPayPasswd", "userId", "" + trans, "payPasswd", Md5Utils.md5("246800"));
        Activity home = me(phone);
        click(home, R.id.lly_wages);
        Activity out = next(home);
        type(out, R.id.et_out_money, "30.00");
        click(out, R.id.btn_withdrawals);
        // Withdrawing with no card asks for a card to be bound first.
        assertTrue(texts(out), texts(out).contains("请先绑定银行卡"));
        click(out, R.id.lly_no_card);
        // Binding a card asks for the pay password first.
        enterPayPassword(out, "246800");
        Intent request = nextIntent(out);
        Activity add = show(request);
        type(add, R.id.et_card_number, "6222020200112233446");
        click(add, R.id.rlt_city_province);
        // The picker's preselected choice is accepted. The last assertion expects it to be 北京市.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        type(add, R.id.et_card_id, "11010519491231002X");
        click(add, R.id.btn_send_code);
        // The code is read from the backend's record of the last SMS sent to this phone.
        type(add, R.id.et_card_code, backend.lastSmsCode(phone));
        click(add, R.id.btn_next);
        shadowOf(out).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // The bound card shows as the bank name and the card's last four digits.
        assertTrue(texts(out), texts(out).contains("中国工商银行") && texts(out).contains("3446"));
        assertTrue(http("mob/user/queryUserBankCard", "userId", "" + trans).toString().contains("北京市"));
    }

    @Test
    public void setPayPasswordBeforeBindingCard() {
        String phone = newPhone();
        int trans = account(phone, "2");
        Activity home = me(phone);
        click(home, R.id.lly_wages);
        Activity out = next(home);
        click(out, R.id.lly_no_card);
        Activity set = next(out);
        type(set, R.id.et_id_number, "11010519491231002X");
        type(set, R.id.et_pay_pwd, "123456");
        type(set, R.id.et_pay_pwd_again, "123465");
        click(set, R.id.btn_commit);
        assertEquals(set.getString(R.string.screens_pay_password_differ), ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_pay_pwd_again, "123456");
        click(set, R.id.btn_commit);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        data(http("mob/user/checkPayPasswd", "userId", "" + trans, "payPasswd", Md5Utils.md5("123456")));
    }

    @Test
    public void myRedPackets() {
        String phone = newPhone();
        account(phone, "1");
        Activity home = me(phone);
        click(home, R.id.rlt_my_packet);
        Activity packets = next(home);
        later();
        assertTrue(texts(packets), texts(packets).contains("翻译订单满20元可用"));
    }

    @Test
    public void transactionRecordsWithTabs() {
        String phone = newPhone();
        int user = account(phone, "1");
        recharge(user, "20");
        Activity home = me(phone);
        click(home, R.id.rly_transaction);
        Activity records = next(home);
        later();
        // A 20 recharge is listed as +22.00.
        assertTrue(texts(records), texts(records).contains("支付宝充值") && texts(records).contains("+22.00"));
        TabLayout tabs = (TabLayout) records.findViewById(R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());
        // Child 0 of the TabLayout holds the tab views, and child 4 is the fifth tab, which is
        // expected to be empty.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(4));
        later();
        assertTrue(texts(records), texts(records).contains("暂无交易记录!"));
    }

    @Test
    public void myOrdersDetailsChatAndDelete() {
        String phone = newPhone();
        String oId = callOrder(account(phone, "1"));
        Activity orders = myOrders(phone);
        assertTrue(texts(orders), texts(orders).contains("待付款"));
        ListView list = list(orders, R.id.lv_order);
        tap(row(list, 0).findViewById(R.id.ord_goutong_button));
        assertTrue(nextIntent(orders).getComponent().getClassName().contains("P2PMessageActivity"));
        tapRow(list, list.getHeaderViewsCount());
        Activity info = next(orders);
        assertTrue(texts(info), texts(info).contains(info.getString(R.string.app_no_paid)));
        // an unpaid order's details offer chat and pay only: it is cancelled from its row
        info.onBackPressed();
        tap(row(list, 0).findViewById(R.id.ord_cancel_order_button));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertEquals("订单已删除", ShadowToast.getTextOfLatestToast());
        assertEquals("订单不存在", http("mob/order/queryOrderById", "oId", oId).get("text"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void walletOverviewOnMeTabFollowsSwitches() {
        String phone = newPhone();
        int user = account(phone, "1");
        recharge(user, "10");
        Activity home = me(phone);
        assertTrue(texts(home), texts(home).contains("11.00聊币"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rly_transaction).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.llt_qr_code).getVisibility());
        // These switches are shared backend state. The finally block puts back the values the
        // first assertions saw, so other tests keep the defaults.
        Map<String, Object> switches = (Map<String, Object>) backend.data.get("wallet");
        try {
            switches.put("chargeIsOpen_Android", "0");
            switches.put("isShowRecord", "0");
            switches.put("isVip", "1");
            // A new home screen is shown so it reads the changed switches. It has already loaded
            // them when the finally block resets them.
            home = meTab(show(new Intent(app, home.getClass())));
        } finally {
            switches.put("chargeIsOpen_Android", "1");
            switches.put("isShowRecord", "1");
            switches.put("isVip", "0");
        }
        assertEquals(View.GONE, home.findViewById(R.id.tv_purchase).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rly_transaction).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.llt_qr_code).getVisibility());
        click(home, R.id.lly_talk_money);
        // With charging switched off, tapping the talk money starts no screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
