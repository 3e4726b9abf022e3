package com.example.swp.suiyiliao.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.swp.suiyiliao.AppTest;
import com.example.swp.suiyiliao.MyApplication;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.LanguageBean;
import com.example.swp.suiyiliao.view.fragment.WorkFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jaredrummler.android.processes.AndroidProcesses;
import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Translation call jobs: price, matching, duty, accepting, the call, inviting a third person, companies, and the
 * server events pushed over IM. The other party (a translator, a caller, a company) acts through its own HTTP
 * requests and IM messages, as its phone would.
 */
@Config(qualifiers = "+zh-rCN", shadows = CallJobsTest.ForegroundProcess.class,
        instrumentedPackages = "com.jaredrummler.android.processes")
public class CallJobsTest extends AppTest {

    /** The app is in use while a run taps its screens (the library reads Android's /proc entries, a JVM has none). */
    @Implements(AndroidProcesses.class)
    public static class ForegroundProcess {
        @Implementation
        protected static boolean isMyProcessInTheForeground() {
            return true;
        }
    }

    /** A new process: nobody on duty. */
    @Before
    public void freshProcess() {
        // WorkFragment.isWork is static and outlives a test in the same JVM. Without this reset,
        // one test going on duty would leave the next one already on duty.
        WorkFragment.isWork = false;
    }

    /** Registers an account of this role with a nickname (as its phone would), logs in and answers the home screen. */
    private Activity home(String phone, String role, String... profile) {
        profile(registerUser(phone, "secret1"), role, profile);
        return logIn(phone, "secret1");
    }

    /** Fills in an account's profile through _updatePersonal; a translator is then approved (a back-office step). */
    private static int profile(int id, String role, String... profile) {
        // The form always starts with six fixed entries, followed by the caller's key/value pairs.
        // For example, translator("5") passes four extras, so the form has 10 entries. The
        // nickname is "译" plus the id, and the invitation test checks for it as "nickName=译" +
        // myId().
        String[] form = new String[profile.length + 6];
        System.arraycopy(new String[]{"userId", String.valueOf(id), "userType", role, "nickname", "译" + id}, 0, form, 0, 6);
        System.arraycopy(profile, 0, form, 6, profile.length);
        http("mob/user/_updatePersonal", form);
        // Role "2" is the translator. Marking it approved lets it go on duty.
        // translatorUnderReviewCannotGoOnDuty puts a different status back after this.
        if (role.equals("2")) {
            backend.user(id).put("status", "1");
        }
        return id;
    }

    /** Another phone's translator of 中文 and this language, on duty; answers its id. */
    private static int translator(String lang) {
        // The language and level ids follow the picture name, separated by '@'. caller() asks for
        // level 1001, which is in this list, so the two match when the language ids agree.
        int id = profile(registerUser(newPhone(), "secret1"), "2", "lang", "1", "url", "a.jpg@" + lang + "@1001,1002");
        http("mob/user/updateTransIsOnline", "userId", String.valueOf(id), "isOnline", "on");
        return id;
    }

    /** Another phone's user who asks for a 生活用语 translator of 中文 and this language; answers its id. */
    private static int caller(String lang) {
        int id = profile(registerUser(newPhone(), "secret1"), "1");
        http("mob/translation/queryTrans", "userId", String.valueOf(id), "fromLangId", "1", "toLangId", lang,
                "levelId", "1001", "isAndroid", "0", "transType", "about_translation", "teamId", "");
        // This lets the backend's IM request reach the on-duty translators' phones before the
        // caller's id is returned.
        settle();
        return id;
    }

    /** The id of the latest call order of this user, as the translators' phones got it in their IM request. */
    @SuppressWarnings("unchecked")
    private static String orderOf(int pubId) throws Exception {
        // This reads the static order list of backend.CallApi by reflection. The loop keeps the
        // last match, so with several orders by one user the newest in list order wins. If the
        // user has no order, the method answers null.
        Field orders = Class.forName("backend.CallApi").getDeclaredField("orders");
        orders.setAccessible(true);
        String last = null;
        for (Map<String, Object> order : (List<Map<String, Object>>) orders.get(null)) {
            // The id is compared through Number, so it matches whatever numeric type the backend
            // stored.
            if (((Number) order.get("pubId")).intValue() == pubId) {
                last = String.valueOf(order.get("oId"));
            }
        }
        return last;
    }

    private String me(String key) {
        return SharedPreferencesHelper.getPrefString(app, key, "");
    }

    private int myId() {
        // The preference defaults to "", so this throws NumberFormatException before anyone has
        // logged in.
        return Integer.parseInt(me("userID"));
    }

    private static String accid(int id) {
        return (String) backend.user(id).get("yx_accid");
    }

    /** An IM text message another phone sends, with its remote extension. */
    private static void deliver(String from, String to, String text, Object... extension) {
        // settle() runs the app's IM observers, so whatever screen or state the message causes
        // exists when this returns.
        NimServer.deliverText(from, to, text, Backend.map(extension));
        settle();
    }

    /** The remote extensions of the messages between the logged-in account and this one. */
    private static String sent(String to) {
        StringBuilder out = new StringBuilder();
        // The assertions on sent() search this text for "key=value" pieces, so they rely on the
        // extension map printing in Map.toString form.
        for (IMMessage message : NimServer.history(to, SessionTypeEnum.P2P)) {
            out.append(message.getRemoteExtension()).append('\n');
        }
        return out.toString();
    }

    /** A server event the backend pushes to the logged-in account over IM. */
    private void push(String text, Object... extension) {
        backend.push(me("yx_accid"), text, Backend.map(extension));
        settle();
    }

    /** Shows the screen the app opened last (also from outside an activity, as the IM monitor does). */
    private <T extends Activity> T opened() {
        // Each call consumes one started intent, so a second opened() needs a second screen to
        // have been started. It throws instead of answering null, so a missing screen fails at
        // this point.
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was opened");
        }
        return show(intent);
    }

    private static void tab(Activity home, int index) {
        // Tabs are picked by child position in the tab bar. Index 2 is 找翻译 for a user and Work for
        // a translator, and index 4 is the Me tab.
        tap(((ViewGroup) home.findViewById(R.id.mainTabBar)).getChildAt(index));
    }

    private static void dialogOk() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
    }

    private void popupCommit() {
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_commit));
    }

    /** The translator's home: its Work tab, tapped to go on duty. */
    private static void onDuty(Activity home) {
        tab(home, 2);
        click(home, R.id.tv_work);
    }

    /** From the user's home: the 找翻译 tab, a target language, then the call button; answers the waiting screen. */
    private Activity release(Activity home, String target) {
        tab(home, 2);
        if (target != null) {
            pickLanguage(home, R.id.btn_target_language, target);
        }
        click(home, R.id.llt_release);
        return next(home);
    }

    private static void later(long millis) {
        // The main looper is paused under Robolectric. Advancing its clock runs the posts that
        // were delayed by up to this many milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** Picks a language in the popup one of the language buttons opens. */
    private void pickLanguage(Activity home, int button, String name) {
        tap(home.findViewById(button));
        ListView list = (ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_language);
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(((LanguageBean.DataBean.TrnasLangsBean) list.getItemAtPosition(i)).getName())) {
                tapRow(list, i);
                return;
            }
        }
        throw new AssertionError("no language " + name);
    }

    /** Taps the row of a pull-to-refresh list that shows this text. */
    private static void tapRow(PullToRefreshListView list, String text) {
        ListView rows = list.getRefreshableView();
        // A pull-to-refresh list adds header rows, and adapter positions count them, so the search
        // starts after the headers.
        for (int i = rows.getHeaderViewsCount(); i < rows.getCount(); i++) {
            // A fresh row view is built from the adapter for each position, so a row matches even
            // when it is not laid out on screen.
            if (texts(rows.getAdapter().getView(i, null, rows)).contains(text)) {
                tapRow(rows, i);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * This walks the views depth first, putting each TextView's text on its own line. Buttons and
     * edit boxes are TextViews too, so their text is included.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static void search(Activity activity, String text) {
        EditText box = (EditText) activity.findViewById(R.id.et_search);
        box.setText(text);
        // This fires the box's editor listener as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** A user who called a translator of 中文 and this language, matched and joined the call the translator opened. */
    private Activity inCall(String lang, String langName) throws Exception {
        int trans = translator(lang);
        Activity release = release(home(newPhone(), "1"), langName);
        String oId = orderOf(myId());
        // The translator's phone accepts the order, after which its seekTrans message opens the
        // call on the user's side.
        http("mob/order/saveTransOrder", "pubId", me("userID"), "userId", String.valueOf(trans), "oId", oId);
        // The room must exist before the user's phone tries to join it, otherwise the call screen
        // has nothing to join.
        AVChatManager.getInstance().createRoom("room" + oId, "", null);
        deliver(accid(trans), me("yx_accid"), "很高兴为您服务！", "remind", "seekTrans", "meeting_name", "room" + oId,
                "order_id", oId, "yx_TransAccid", accid(trans));
        return next(release);
    }

    // ---- 20 ----

    @Test
    public void choosePairAndLevelShowsThePrice() {
        Activity home = home(newPhone(), "1");
        tab(home, 2);
        assertTrue(texts(home), texts(home).contains("1.00元/分钟"));
        pickLanguage(home, R.id.btn_target_language, "日语");
        assertEquals("日语", ((TextView) home.findViewById(R.id.btn_target_language)).getText().toString());
        assertTrue(texts(home), texts(home).contains("1.00元/分钟"));
        tap(home.findViewById(R.id.rb_business));
        assertTrue(texts(home), texts(home).contains("2.00元/分钟"));
        tap(home.findViewById(R.id.rb_industry));
        assertTrue(texts(home), texts(home).contains("3.00元/分钟"));
        frames(home);
        tap(home.findViewById(R.id.rb_medicine));
        assertTrue(texts(home), texts(home).contains("3.50元/分钟"));
    }

    @Test
    public void sameLanguageTwiceHasNoPrice() {
        Activity home = home(newPhone(), "1");
        tab(home, 2);
        pickLanguage(home, R.id.btn_target_language, "中文");
        assertTrue(texts(home), texts(home).contains("温馨提示：暂无报价"));
        click(home, R.id.llt_release);
        assertTrue(texts(home), texts(home).contains("温馨提示：请重新选择语种"));
    }

    @Test
    public void swapTurnsThePairThatIsCalled() {
        Activity home = home(newPhone(), "1");
        tab(home, 2);
        pickLanguage(home, R.id.btn_target_language, "日语");
        tap(home.findViewById(R.id.ib_convert));
        assertEquals("日语", ((TextView) home.findViewById(R.id.btn_original_language)).getText().toString());
        click(home, R.id.llt_release);
        Intent release = nextIntent(home);
        assertEquals("3", release.getStringExtra("from_id"));
        assertEquals("1", release.getStringExtra("to_id"));
    }

    // ---- 21 ----

    @Test
    public void callTranslatorThenCancelBeforeMatch() throws Exception {
        int trans = translator("5");
        Activity release = release(home(newPhone(), "1"), "法语");
        assertTrue(texts(release), texts(release).contains("正在为您匹配翻译官"));
        // A count other than "0" shows that the on-duty translator was reached.
        assertFalse("0".equals(((TextView) release.findViewById(R.id.tv_notice_count)).getText().toString()));
        release.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialogOk();
        assertTrue(release.isFinishing());
        // The translator accepting after the cancel is told the user cancelled, which proves the
        // order was really cancelled on the server.
        assertEquals("用户已取消订单", http("mob/order/saveTransOrder", "pubId", me("userID"), "userId", String.valueOf(trans),
                "oId", orderOf(myId())).get("text"));
    }

    @Test
    public void unpaidCallBlocksANewOne() throws Exception {
        Activity home = home(newPhone(), "1");
        int trans = translator("6");
        // The order is made and driven through the HTTP API only, leaving it stopped and unpaid
        // before the user taps call.
        http("mob/translation/queryTrans", "userId", me("userID"), "fromLangId", "1", "toLangId", "6", "levelId", "1001",
                "isAndroid", "0", "transType", "about_translation", "teamId", "");
        String oId = orderOf(myId());
        http("mob/order/saveTransOrder", "pubId", me("userID"), "userId", String.valueOf(trans), "oId", oId);
        http("mob/order/startTransOrder", "oId", oId);
        http("mob/order/stopTransOrder", "oId", oId, "stopType", "1");
        Activity release = release(home, null);
        assertEquals("您有未支付的订单，请先完成支付",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        dialogOk();
        assertEquals(oId, nextIntent(release).getStringExtra("oId"));
    }

    // ---- 22 ----

    @Test
    public void translatorGoesOnDutyAndOff() {
        Activity home = home(newPhone(), "2", "lang", "1", "url", "a.jpg@2@1001,1002");
        tab(home, 2);
        assertTrue(texts(home), texts(home).contains("完成单数：0"));
        click(home, R.id.tv_work);
        assertEquals("已上班", ShadowToast.getTextOfLatestToast());
        assertTrue(MyApplication.getInstance().isCatchNotifiycation());
        click(home, R.id.tv_work);
        assertEquals("已下班", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.getInstance().isCatchNotifiycation());
        // Off duty, a call request pushed over IM must open no screen.
        push("小张请求翻译", "remind", "seekTraslater", "checkTransType", "about_translation");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void translatorUnderReviewCannotGoOnDuty() {
        Activity home = home(newPhone(), "2", "lang", "1", "url", "a.jpg@3@1001,1002");
        // The status is set after profile() has approved the account, so this value is the one the
        // Work tab sees.
        backend.user(myId()).put("status", "2");
        onDuty(home);
        assertEquals("资料审核通过后才能上班", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.getInstance().isCatchNotifiycation());
    }

    // ---- 23 ----

    @Test
    public void translatorAcceptsACallRequest() {
        onDuty(home(newPhone(), "2", "lang", "1", "url", "a.jpg@2@1001,1002"));
        caller("2");
        // The first request is refused through the hang-up dialog. A second caller is then needed
        // for the screen that is accepted.
        Activity refused = opened();
        click(refused, R.id.tv_hang);
        dialogOk();
        assertTrue(refused.isFinishing());
        int user = caller("2");
        Activity request = opened();
        assertTrue(texts(request), texts(request).contains("请求翻译"));
        assertTrue(texts(request), texts(request).contains("生活用语  中文-英语"));
        click(request, R.id.tv_contact);
        Activity call = next(request);
        assertTrue(sent(accid(user)), sent(accid(user)).contains("meeting_name=" + call.getIntent().getStringExtra("RoomF")));
    }

    @Test
    public void requestTakenByAnotherTranslatorCloses() throws Exception {
        onDuty(home(newPhone(), "2", "lang", "1", "url", "a.jpg@7@1001,1002"));
        int other = translator("7");
        int user = caller("7");
        Activity request = opened();
        // Another translator takes the same order. settle() lets the resulting push close this
        // translator's request screen.
        http("mob/order/saveTransOrder", "pubId", String.valueOf(user), "userId", String.valueOf(other), "oId", orderOf(user));
        settle();
        assertEquals("该订单已被其他翻译官抢走了!", ShadowToast.getTextOfLatestToast());
        assertTrue(request.isFinishing());
    }

    // ---- 24 ----

    @Test
    public void callIsBilledMutedAndHungUpThenPay() throws Exception {
        Activity call = inCall("4", "韩语");
        // This moves the clock past the call screen's countdown start, which is also sent to the
        // translator as count_Down.
        later(3000);
        assertTrue(texts(call), texts(call).contains("秒后开始计费"));
        String trans = call.getIntent().getStringExtra("yx_TransAccid");
        assertTrue(sent(trans), sent(trans).contains("remind=count_Down"));
        // The call screen keeps the order id in user_Old, as the pay intent's order_id confirms
        // below.
        http("mob/order/startTransOrder", "oId", call.getIntent().getStringExtra("user_Old"));
        settle();
        assertEquals(View.VISIBLE, call.findViewById(R.id.llt_timing).getVisibility());
        click(call, R.id.tv_mute);
        assertTrue(AVChatManager.getInstance().isLocalAudioMuted());
        click(call, R.id.tv_hands_free);
        assertEquals(R.mipmap.hands_free_checked,
                shadowOf(((TextView) call.findViewById(R.id.tv_hands_free)).getCompoundDrawables()[1]).getCreatedFromResId());
        click(call, R.id.rlt_hang);
        dialogOk();
        Intent pay = nextIntent(call);
        assertTrue(pay.getComponent().getClassName().endsWith(".PayActivity"));
        // The price is the default level's 1.00 per minute shown in
        // choosePairAndLevelShowsThePrice.
        assertEquals("1.00", pay.getStringExtra("order_price"));
        assertEquals(call.getIntent().getStringExtra("user_Old"), pay.getStringExtra("order_id"));
    }

    @Test
    public void hangingUpInTheFreeMinuteCostsNothing() throws Exception {
        Activity call = inCall("9", "阿拉伯语");
        click(call, R.id.rlt_hang);
        dialogOk();
        assertTrue(call.isFinishing());
        // No pay screen opens, and the server keeps no unfinished order; the empty list prints as
        // "[]".
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("[]", String.valueOf(((Map<?, ?>) http("mob/order/queryUnFinishOrder", "userId", me("userID"))
                .get("data")).get("unFinishOrder")));
    }

    // ---- 25 ----

    @Test
    public void inviteAThirdPersonIntoTheCall() throws Exception {
        Activity call = inCall("8", "西班牙语");
        int third = registerUser(newPhone(), "secret1");
        http("mob/user/updateUserNickNameAndFaceByUserId", "userId", String.valueOf(third), "nickName", "三号" + third, "face", "");
        click(call, R.id.civ_company_header);
        Intent started = nextIntent(call);
        Activity invite = show(started);
        // This lets the invite screen's delayed loading run before the search.
        later(300);
        search(invite, "三号" + third);
        tapRow((PullToRefreshListView) invite.findViewById(R.id.lv_person), "三号" + third);
        // Robolectric does not pass a result from one screen back to the one that started it. The
        // invite screen's result is handed to the call screen here, with the same intent that
        // started it.
        shadowOf(call).receiveResult(started, Activity.RESULT_OK, shadowOf(invite).getResultIntent());
        settle();
        assertEquals("三号" + third, ((TextView) call.findViewById(R.id.tv_company_name)).getText().toString());
        assertTrue(sent(accid(third)), sent(accid(third)).contains("remind=InvitePeople," + call.getIntent().getStringExtra("RoomF")));
        // the invitation names the inviter
        assertTrue(sent(accid(third)), sent(accid(third)).contains("nickName=译" + myId()));
    }

    @Test
    public void searchingNobodyIsRefused() {
        Activity invite = show(new Intent(app, com.example.swp.suiyiliao.view.activity.InvitingThirdPersonActivity.class));
        later(300);
        search(invite, "");
        assertEquals("请输入昵称或手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answerOrRefuseAnInvitation() {
        home(newPhone(), "1");
        int inviter = profile(registerUser(newPhone(), "secret1"), "1");
        AVChatManager.getInstance().createRoom("invite" + inviter, "", null);
        // The same invitation is delivered twice: once to answer it and once to refuse it.
        Object[] invitation = {"remind", "InvitePeople,invite" + inviter, "transType", "about_translation", "teamId", "",
                "nickName", "小张", "header", "", "translation_user", accid(inviter)};
        deliver(accid(inviter), me("yx_accid"), "小张邀请您加入约翻译房间", invitation);
        Activity invited = opened();
        assertTrue(texts(invited), texts(invited).contains("小张发起了语音通话"));
        click(invited, R.id.tv_contact);
        Activity call = next(invited);
        assertEquals("2", call.getIntent().getStringExtra("type"));
        assertEquals(View.VISIBLE, call.findViewById(R.id.llt_timing).getVisibility());
        deliver(accid(inviter), me("yx_accid"), "小张邀请您加入约翻译房间", invitation);
        click(opened(), R.id.tv_hang);
        assertTrue(sent(accid(inviter)), sent(accid(inviter)).contains("remind=inviting_hang"));
    }

    // ---- 26, 27, 29 ----

    /** The country page of 中国 (as the Show tab opens it), then its "more companies" list. */
    private Activity companiesOfChina() {
        Activity area = show(new Intent(app, com.example.swp.suiyiliao.view.activity.NationalAreaActivity.class)
                .putExtra("rType", 701).putExtra("name", "中国"));
        later(300);
        click(area, R.id.tv_company_more);
        return next(area);
    }

    /** The recommended companies (Me tab of an enterprise user), then the page of one of them. */
    private Activity recommended(Activity home, String company) {
        tab(home, 4);
        click(home, R.id.rlt_recom_enter);
        Activity recom = next(home);
        later(300);
        tapRow((PullToRefreshListView) recom.findViewById(R.id.ptlv_recom_enterprise), company);
        return next(recom);
    }

    @Test
    public void browseSearchAndOpenCompanies() {
        Activity home = home(newPhone(), "3", "compName", "测试企业");
        Activity list = companiesOfChina();
        assertTrue(texts(list), texts(list).contains("东方语桥翻译有限公司"));
        assertTrue(texts(list), texts(list).contains("华信商务翻译"));
        search(list, "华信");
        ListView rows = (ListView) list.findViewById(R.id.lv_company);
        assertEquals(1, rows.getCount());
        tapRow(rows, 0);
        Activity page = next(list);
        String url = page.getIntent().getStringExtra("entUrl");
        assertEquals(url, shadowOf((android.webkit.WebView) page.findViewById(R.id.wb_view)).getLastLoadedUrl());
        Activity recom = recommended(home, "太平洋联通翻译");
        assertEquals("英语", recom.getIntent().getStringExtra("entLanguage"));
    }

    @Test
    public void searchingAnUnknownCompanyShowsNone() {
        home(newPhone(), "1");
        Activity list = companiesOfChina();
        search(list, "不存在的公司");
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_empty).getVisibility());
    }

    private static int company(String name) {
        return ((Number) backend.userBy("compName", name).get("id")).intValue();
    }

    @Test
    public void callACompanysTranslators() throws Exception {
        int company = company("太平洋联通翻译");
        http("mob/user/updateTransIsOnline", "userId", String.valueOf(company), "isOnline", "on");
        Activity home = home(newPhone(), "3", "compName", "呼叫企业");
        Activity page = recommended(home, "太平洋联通翻译");
        click(page, R.id.btn_call);
        popupCommit();
        Activity contact = next(page);
        String oId = orderOf(myId());
        http("mob/order/saveTransOrder", "pubId", me("userID"), "userId", String.valueOf(company), "oId", oId);
        AVChatManager.getInstance().createRoom("company" + oId, "", null);
        deliver(accid(company), me("yx_accid"), "很高兴为您服务！", "remind", "seekTrans", "meeting_name", "company" + oId,
                "order_id", oId, "yx_TransAccid", accid(company), "teamId", teamOf(contact));
        Activity answering = next(contact);
        assertEquals("AnsweringActivity", answering.getClass().getSimpleName());
        assertEquals("太平洋联通翻译", ((TextView) answering.findViewById(R.id.tv_company_name)).getText().toString());
    }

    /** The discussion team ContactCompanyActivity made with the company. */
    private static String teamOf(Activity contact) throws Exception {
        // ContactCompanyActivity keeps its team only in this private field, so it is read by
        // reflection.
        Field team = contact.getClass().getDeclaredField("mTeamId");
        team.setAccessible(true);
        return (String) team.get(contact);
    }

    @Test
    public void companyWithNobodyOnDutyIsBusy() {
        int company = company("东方语桥翻译有限公司");
        http("mob/user/updateTransIsOnline", "userId", String.valueOf(company), "isOnline", "off");
        Activity home = home(newPhone(), "3", "compName", "忙碌企业");
        Activity page = recommended(home, "东方语桥翻译有限公司");
        click(page, R.id.btn_call);
        popupCommit();
        popupCommit();
        next(page);
        TextView notice = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals("翻译官正忙，请稍后再试", notice.getText().toString());
    }

    @Test
    public void messageACompany() {
        Activity home = home(newPhone(), "3", "compName", "发消息企业");
        Activity page = recommended(home, "太平洋联通翻译");
        click(page, R.id.btn_contact);
        Intent chat = nextIntent(page);
        assertTrue(chat.getComponent().getClassName().endsWith(".TeamMessageActivity"));
    }

    @Test
    public void aCompanyCannotContactItself() {
        // This logs in to a company account the backend already holds by resetting its password
        // through an SMS code. The password is sent as an MD5 hash, as the app sends it.
        String phone = "13700000002";
        http("mob/user/_sendCode", "phoneNum", phone, "tempCode", "SMS_TMP_PWD");
        http("mob/user/_checkCode", "phoneNum", phone, "code", backend.lastSmsCode(phone));
        http("mob/user/_updatePwd", "account", phone, "password", com.example.swp.suiyiliao.utils.Md5Utils.md5("company1"));
        logIn(phone, "company1");
        Activity list = companiesOfChina();
        search(list, "华信");
        tapRow((ListView) list.findViewById(R.id.lv_company), 0);
        Activity page = next(list);
        click(page, R.id.btn_contact);
        assertEquals("自己不能联系自己！", ShadowToast.getTextOfLatestToast());
    }

    // ---- 28 ----

    /** The caller's phone makes a discussion team with the company and asks for its translators. */
    private static int companyCaller(String company) {
        int user = profile(registerUser(newPhone(), "secret1"), "1");
        // The caller's phone puts the company's IM account in the team, which queryTrans names in
        // teamId.
        String team = NimServer.createTeam(accid(user), Collections.<TeamFieldEnum, Serializable>singletonMap(TeamFieldEnum.Name, "讨论组"),
                TeamTypeEnum.Normal, Collections.singletonList((String) backend.userBy("compName", company).get("yx_accid"))).getId();
        http("mob/translation/queryTrans", "userId", String.valueOf(user), "fromLangId", "2", "toLangId", "1",
                "levelId", "1003", "isAndroid", "0", "transType", "company_translation", "teamId", team);
        settle();
        return user;
    }

    /** A translator of the company logs in and goes on duty. */
    private void companyTranslatorOnDuty(String company) {
        String phone = newPhone();
        profile(registerUser(phone, "secret1"), "2", "lang", "2");
        http("mob/user/_addMyCompUser", "userId", String.valueOf(company(company)), "compAccount", phone + "企业译员");
        onDuty(logIn(phone, "secret1"));
    }

    @Test
    public void companyTranslatorAnswersACall() {
        companyTranslatorOnDuty("樱花通译株式会社");
        int user = companyCaller("樱花通译株式会社");
        Activity called = opened();
        assertEquals("BeCalledActivity", called.getClass().getSimpleName());
        click(called, R.id.tv_contact);
        Activity answering = next(called);
        assertEquals("3", answering.getIntent().getStringExtra("type"));
        String team = answering.getIntent().getStringExtra("teamId");
        // The answer sent back carries the same team and this translator's IM account.
        assertTrue(sent(accid(user)), sent(accid(user)).contains("teamId=" + team));
        assertTrue(sent(accid(user)), sent(accid(user)).contains("yx_TransAccid=" + me("yx_accid")));
    }

    @Test
    public void callerCancelsBeforeTheCompanyAnswers() {
        companyTranslatorOnDuty("华信商务翻译");
        int user = companyCaller("华信商务翻译");
        Activity called = opened();
        // The cancel comes from the caller's side, with no order accepted yet.
        http("mob/order/cancelOrderByPubUserBeforeReceived", "pubUserId", String.valueOf(user));
        settle();
        assertEquals("用户已取消订单！", ShadowToast.getTextOfLatestToast());
        assertTrue(called.isFinishing());
    }

    // ---- 63 and MyApplication's flags ----

    @Test
    public void taskEventsOpenTheirDialogs() {
        home(newPhone(), "1");
        push("翻译官领取了您的任务", "remind", "saveTaskOrder", "taskId", "7", "face", "");
        Activity taken = opened();
        assertEquals("2", taken.getIntent().getStringExtra("type"));
        assertTrue(texts(taken), texts(taken).contains("翻译官领取了您的任务"));
        push("翻译官已完成您的任务", "remind", "transFinishTask", "taskId", "7", "face", "");
        assertEquals("6", opened().getIntent().getStringExtra("type"));
        push("发布者已确认完成", "remind", "confirmFinTask", "oId", "9", "face", "");
        Activity confirmed = opened();
        assertEquals("3", confirmed.getIntent().getStringExtra("type"));
        click(confirmed, R.id.btn_ok);
        assertEquals("9", nextIntent(confirmed).getStringExtra("oId"));
    }

    @Test
    public void accountEventsChangeTheStoredState() {
        home(newPhone(), "1");
        // An enterprise join stores the company id as parentId, and removal stores "0".
        push("您已成为企业的成员", "remind", "_addMyCompUser", "userId", "1001");
        assertEquals("1001", me("parentId"));
        assertEquals("4", opened().getIntent().getStringExtra("type"));
        push("您已被移出企业", "remind", "_updateMyCompUser");
        assertEquals("0", me("parentId"));
        push("审核通过", "remind", "checkUserPass");
        assertEquals("1", me("status"));
        push("审核未通过", "remind", "checkUserUnPass");
        assertEquals("3", me("status"));
    }

    @Test
    public void roomInvitationOpensItsDialog() {
        home(newPhone(), "1");
        push("翻译官已接单", "remind", "receiptOrder", "oId", "1");
        // receiptOrder opens no screen, so the next opened() sees only the room invitation.
        assertNull(shadowOf(app).getNextStartedActivity());
        push("小张邀请您加入房间", "remind", "addShowRoom", "userId", "5", "face", "",
                "nickName", "小张", "rName", "英语角", "roomId", "88");
        Activity dialog = opened();
        assertEquals("7", dialog.getIntent().getStringExtra("type"));
        assertEquals("88", dialog.getIntent().getStringExtra("roomId"));
    }

    @Test
    public void translatorCancellingAfterAcceptingOffersToMatchAgain() throws Exception {
        int trans = translator("10");
        Activity release = release(home(newPhone(), "1"), "葡萄牙语");
        String first = orderOf(myId());
        http("mob/order/saveTransOrder", "pubId", me("userID"), "userId", String.valueOf(trans), "oId", first);
        http("mob/order/cancelOrderByTranslatorAfterReceived", "transUserId", String.valueOf(trans), "pubUserId", me("userID"));
        settle();
        // Cancelling after accepting only sets a flag. The dialog appears on the next resume,
        // which clears it.
        assertTrue(MyApplication.getInstance().getMessageFinish());
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(release);
        instrumentation.callActivityOnResume(release);
        assertFalse(MyApplication.getInstance().getMessageFinish());
        // Confirming matches again, so the user's latest order differs from the cancelled one.
        dialogOk();
        assertFalse(first.equals(orderOf(myId())));
    }
}
