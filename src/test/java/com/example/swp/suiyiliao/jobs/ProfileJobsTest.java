/*
 * Exercises the profile, role, settings and help screens end to end. Each test makes a fresh
 * account through the backend's endpoints, logs in through the launcher, reaches the screen under
 * test through the Me tab, and checks toasts, started intents, screen text and the backend's data.
 * Screens that return a result are shown from a parcelled copy of the intent that started them,
 * and their results are handed back by hand, because Robolectric does not pass results between
 * activities. The tests that change shared backend data put the old value back in finally, so
 * later tests see the original. The helpers build on AppTest's: home registers and logs in, and
 * dataScreen and settings go one or two screens further.
 */
package com.example.swp.suiyiliao.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.swp.suiyiliao.AppTest;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.activity.home.HomeActivity;
import com.example.swp.suiyiliao.utils.Md5Utils;
import com.example.swp.suiyiliao.view.fragment.UserMineFragment;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Profile, role and settings jobs, from the launcher through the Me tab and the screens it opens.
 */
public class ProfileJobsTest extends AppTest {

    /** Registers an account with a nickname (as its phone would), logs in and answers the home screen. */
    private Activity home(String phone) {
        registerWithNickname(phone);
        return loggedIn(phone);
    }

    /** Registers an account with a nickname, as its phone would. */
    private static void registerWithNickname(String phone) {
        int id = registerUser(phone, "secret1");
        // Setting a nickname through the endpoint lets log-in skip the nickname screen and land on
        // home.
        http("mob/user/updateUserNickNameAndFaceByUserId", "userId", "" + id, "nickName", "小李", "face", "");
    }

    /** Logs in and answers the home screen once its tabs have loaded (300 ms after it opens). */
    private Activity loggedIn(String phone) {
        Activity home = logIn(phone, "secret1");
        // Advancing the main looper 400 ms passes the tabs' 300 ms load delay; settle then waits
        // for the requests those tabs send.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        settle();
        return home;
    }

    /** Opens the Me tab (the last tab of the home screen). */
    private static void meTab(Activity home) {
        ViewGroup bar = (ViewGroup) home.findViewById(R.id.mainTabBar);
        // The last child of the bar is taken rather than a fixed index, so the Me tab is found
        // however many tabs there are.
        tap(bar.getChildAt(bar.getChildCount() - 1));
    }

    /** Taps a view of the Me tab (other tabs have views of the same ids). */
    private static void clickMine(Activity home, int id) {
        // The view is looked up inside UserMineFragment, found by its class-name tag, because the
        // activity's findViewById could answer another tab's view with the same id.
        tap(home.getFragmentManager().findFragmentByTag(UserMineFragment.class.getName()).getView().findViewById(id));
    }

    /** A new account's data screen: Me, the avatar, then this option of the role choice. */
    private Activity dataScreen(int option) {
        Activity home = home(newPhone());
        meTab(home);
        clickMine(home, R.id.civ_user_photo);
        Activity selection = next(home);
        click(selection, option);
        return next(selection);
    }

    /** The settings screen of a new account, from the Me tab. */
    private Activity settings(String phone) {
        Activity home = home(phone);
        meTab(home);
        clickMine(home, R.id.rly_setting);
        return next(home);
    }

    /** A row of a list as it shows on the screen. */
    private static View row(Activity activity, int listId, int position) {
        return row((AdapterView<?>) activity.findViewById(listId), position);
    }

    /** Taps the view showing this text (a title bar action, say). */
    private static void clickText(View root, String text) {
        // Walks the whole tree and taps every clickable TextView whose text matches. It keeps
        // going after a match, so duplicate matches are all tapped, and when nothing matches it
        // does nothing.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.hasOnClickListeners()) {
            tap(root);
            return;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** The intent as the other screen gets it on a device: through a Parcel (its extras copied). */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Writing moved the position to the end, so it is reset to 0 before reading the copy back.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** Hands the result of a screen `from` started back to it. */
    private static void back(Activity from, Intent started, Activity child) {
        // The result intent is parcelled too, so the parent gets copies of the child's extras, as
        // it would on a device.
        shadowOf(from).receiveResult(started, shadowOf(child).getResultCode(), parcelled(shadowOf(child).getResultIntent()));
        settle();
    }

    /** Picks a language in the LanguageActivity `from` just started, and hands it back. */
    private static void pickLanguage(Activity from, int position) {
        Intent started = nextIntent(from);
        // The language screen is shown from a copy of the intent the parent started, and its
        // result goes back against the original intent, which receiveResult matches.
        Activity languages = show(parcelled(started));
        tap(row(languages, R.id.lv_language, position).findViewById(R.id.cb_language));
        back(from, started, languages);
    }

    /** Answers the photo picker `from` just started with one new picture (for row `position`). */
    private static void pickPhoto(Activity from, int position) throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // The position extra tells the screen which row the picked photo belongs to.
        Intent result = new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath())))
                .putExtra("position", position);
        shadowOf(from).receiveResult(nextIntent(from), Activity.RESULT_OK, result);
        settle();
    }

    /** Fills job 9's fields of the personal data form. */
    private void fillPersonal(Activity data, String idNumber) {
        type(data, R.id.et_real_name, "李明");
        click(data, R.id.tv_certificate_type);
        // The certificate type is chosen from the popup the tap opened, by its tv_identity entry.
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_identity));
        type(data, R.id.et_certificate_number, idNumber);
        type(data, R.id.et_nationality, "中国");
        type(data, R.id.et_email, "liming@example.com");
    }

    /** The logged-in account's id, as the app keeps it. */
    private String userId() {
        return SharedPreferencesHelper.getPrefString(app, "userID", "");
    }

    private static String screen(Intent intent) {
        // The greedy pattern strips everything up to the last dot, so
        // com.example.swp.suiyiliao.activity.home.HomeActivity becomes HomeActivity.
        return intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void completePersonalProfile() {
        Activity data = dataScreen(R.id.llt_user_user);
        fillPersonal(data, "11010519491231002X");
        click(data, R.id.btn_next);
        assertEquals("恭喜您，注册成功", ShadowToast.getTextOfLatestToast());
        // nextIntent is used instead of next, since home is only checked by name and never shown.
        assertEquals("HomeActivity", screen(nextIntent(data)));
        Map<String, Object> user = backend.user(Integer.parseInt(userId()));
        assertEquals("1", user.get("userType"));
        assertEquals("李明", user.get("realName"));
    }

    @Test
    public void badIdNumberIsRefused() {
        Activity data = dataScreen(R.id.llt_user_user);
        // This number differs from the accepted one only in its last character.
        fillPersonal(data, "110105194912310021");
        click(data, R.id.btn_next);
        assertTrue(texts(data), texts(data).contains("请输入正确的身份证号"));
    }

    @Test
    public void applyAsTranslator() throws Exception {
        Activity data = dataScreen(R.id.llt_trans_user);
        fillPersonal(data, "11010519491231002X");
        click(data, R.id.tv_mother_tongue);
        // Row 0 becomes the mother tongue, and the language added with iv_add below is row 1.
        pickLanguage(data, 0);
        click(data, R.id.iv_add);
        pickLanguage(data, 1);
        // 行业标签：生活 + 金融
        tap(row(data, R.id.lv_good_language, 0).findViewById(R.id.llt_label).findViewById(R.id.iv_add));
        Intent started = nextIntent(data);
        Activity labels = show(parcelled(started));
        click(labels, R.id.cb_life_language);
        click(labels, R.id.rlt_industry);
        tap(row(labels, R.id.lv_label, 0).findViewById(R.id.cb_language));
        click(labels, R.id.btn_commit);
        // The title bar's 完成 action finishes the label screen and sets its result, which back then
        // delivers.
        clickText(labels.getWindow().getDecorView(), "完成");
        back(data, started, labels);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 两张证书，分两次选
        for (int i = 0; i < 2; i++) {
            // Each photo is picked through the row's certificate add button again, and position 0
            // ties it to that first row.
            tap(row(data, R.id.lv_good_language, 0).findViewById(R.id.llt_certificate).findViewById(R.id.iv_add));
            pickPhoto(data, 0);
        }
        // 阅读并同意译员注册协议
        click(data, R.id.tv_agreement);
        Activity agreement = next(data);
        assertTrue(texts(agreement), texts(agreement).contains("译员注册协议") && texts(agreement).contains("审核通过后方可提供翻译服务"));
        click(data, R.id.cb_agreement);
        click(data, R.id.btn_next);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close));
        assertEquals("HomeInterpreterActivity", screen(nextIntent(data)));
        // After the application the account's status is 2.
        assertEquals("2", backend.user(Integer.parseInt(userId())).get("status"));
        // The info is checked as Map.toString text, so the checks match key=value pieces. The
        // pattern needs a url list with at least two http entries, one per certificate.
        String info = http("mob/user/getUserInfoById", "userId", userId()).toString();
        assertTrue(info, info.contains("userType=2") && info.contains("goodLangAndId=英语/2") && info.contains("value=金融")
                && info.contains("sbLang2=中文") && info.matches("(?s).*url=\\[http[^\\]]*, http.*"));
    }

    @Test
    public void translatorNeedsAGoodLanguage() {
        Activity data = dataScreen(R.id.llt_trans_user);
        fillPersonal(data, "11010519491231002X");
        click(data, R.id.tv_mother_tongue);
        pickLanguage(data, 0);
        click(data, R.id.btn_next);
        assertTrue(texts(data), texts(data).contains("请添加擅长语种"));
    }

    @Test
    public void registerEnterprise() throws Exception {
        Activity data = dataScreen(R.id.llt_user_enterprise);
        type(data, R.id.et_nick_name, "随译通科技");
        type(data, R.id.et_nick_name_en, "Suiyi Tech");
        // The first cell of the certificate grid opens the photo picker.
        tapRow((GridView) data.findViewById(R.id.gv_certificate), 0);
        pickPhoto(data, 0);
        tapRow((GridView) data.findViewById(R.id.gv_label), 0);
        Intent started = nextIntent(data);
        Activity labels = show(parcelled(started));
        // Row 3 of the label list is the one the later sbTag check expects.
        tap(row(labels, R.id.lv_label, 3).findViewById(R.id.cb_language));
        clickText(labels.getWindow().getDecorView(), "完成");
        back(data, started, labels);
        click(data, R.id.cb_agreement);
        click(data, R.id.btn_next);
        assertEquals("恭喜您，注册成功", ShadowToast.getTextOfLatestToast());
        // The enterprise role gets its own home screen.
        assertEquals("HomeEnterpriseTranslateActivity", screen(nextIntent(data)));
        String info = http("mob/user/getUserInfoById", "userId", userId()).toString();
        assertTrue(info, info.contains("userType=3") && info.contains("compName=随译通科技") && info.contains("sbTag=旅游")
                && info.contains("url=http"));
    }

    @Test
    public void enterpriseNeedsACertificate() {
        Activity data = dataScreen(R.id.llt_user_enterprise);
        type(data, R.id.et_nick_name, "随译通科技");
        click(data, R.id.btn_next);
        assertTrue(texts(data), texts(data).contains("请上传证书"));
    }

    @Test
    public void sameLanguageTwiceIsRefused() {
        Activity data = dataScreen(R.id.llt_trans_user);
        click(data, R.id.iv_add);
        Activity languages = show(parcelled(nextIntent(data)));
        // The same row's checkbox is tapped twice, and the second tap must give the already-chosen
        // toast.
        View english = row(languages, R.id.lv_language, 1).findViewById(R.id.cb_language);
        tap(english);
        tap(english);
        assertEquals("您已经选择过该语种了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leaveWhileTheMeTabLoads() {
        String phone = newPhone();
        registerWithNickname(phone);
        Activity login = sendLogIn(phone, "secret1");
        // The activity is built with a controller instead of next, so the test can destroy it in
        // the middle of loading.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, nextIntent(login));
        Activity home = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        settle();
        ViewGroup bar = (ViewGroup) home.findViewById(R.id.mainTabBar);
        // performClick is called directly instead of tap, because tap would settle and wait for
        // the requests to come back.
        tappable(bar.getChildAt(bar.getChildCount() - 1)).performClick();
        // Running the pending transactions attaches the Me fragment now, so its requests are in
        // flight when the activity is destroyed.
        home.getFragmentManager().executePendingTransactions();
        // the user leaves before the wallet and the follow counts come back
        controller.pause().stop().destroy();
        // The answers arrive after destroy, and the test passes as long as handling them throws
        // nothing.
        settle();
    }

    /** An account (logged in, on its home screen) that filled in its translator data and then switched to user. */
    private Activity userWithTranslatorData(String phone, boolean unpaidCall) {
        int id = registerUser(phone, "secret1");
        http("mob/user/_updatePersonal", "userId", "" + id, "userType", "2", "nickname", "小李", "lang", "1", "url", "a.jpg@2@1001,");
        // The account first gets translator data, then its role is set back to 1, so the Me tab
        // offers a switch to translator.
        http("mob/user/changeUserType", "userId", "" + id, "userType", "1");
        if (unpaidCall) {
            unpaidCall(id);
        }
        Activity home = loggedIn(phone);
        meTab(home);
        // tv_right on the Me tab asks for the role switch, and btn_ok confirms it in the dialog.
        clickMine(home, R.id.tv_right);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        return home;
    }

    /** A stopped, unpaid call of this user with a new translator, through the call endpoints (as the phones would). */
    @SuppressWarnings("unchecked")
    private static void unpaidCall(int userId) {
        // Walks a call through the order endpoints in this order: make a translator, approve it,
        // put it online, query a translation as the user (which creates the order), read the first
        // unpaid order, save it with the translator, then start and stop it. The stop leaves the
        // order unpaid.
        int trans = registerUser(newPhone(), "secret1");
        http("mob/user/_updatePersonal", "userId", "" + trans, "userType", "2", "nickname", "小王", "lang", "1", "url", "a.jpg@2@1001,");
        backend.user(trans).put("status", "1"); // 平台审核通过（后台操作，无接口）
        http("mob/user/updateTransIsOnline", "userId", "" + trans, "isOnline", "on");
        http("mob/translation/queryTrans", "userId", "" + userId, "fromLangId", "1", "toLangId", "2", "levelId", "1001",
                "isAndroid", "0", "transType", "about_translation", "teamId", "");
        Map<String, Object> orders = (Map<String, Object>) http("mob/order/queryMyOrders", "userId", "" + userId,
                "payStatus", "0", "BeginIndex", "0", "Number", "10").get("data");
        // Gson reads JSON numbers as Double, so intValue turns an oId such as 7.0 into 7 before it
        // is sent back.
        String oId = String.valueOf(((Number) ((List<Map<String, Object>>) orders.get("myOrderList")).get(0).get("oId")).intValue());
        http("mob/order/saveTransOrder", "pubId", "" + userId, "userId", "" + trans, "oId", oId);
        http("mob/order/startTransOrder", "oId", oId);
        http("mob/order/stopTransOrder", "oId", oId, "stopType", "0");
    }

    @Test
    public void switchRoleToTranslator() {
        String phone = newPhone();
        Activity home = userWithTranslatorData(phone, false);
        assertEquals("身份切换成功", ShadowToast.getTextOfLatestToast());
        Intent next = nextIntent(home);
        assertEquals("HomeInterpreterActivity", screen(next));
        // The switch extra is 1 when the interpreter home is opened by a role switch.
        assertEquals(1, next.getIntExtra("switch", 0));
        assertEquals("2", backend.userBy("account", phone).get("userType"));
    }

    @Test
    public void unpaidOrderBlocksRoleSwitch() {
        String phone = newPhone();
        userWithTranslatorData(phone, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您有未支付的订单，请先完成支付", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // The blocked switch leaves the role at 1 in the backend.
        assertEquals("1", backend.userBy("account", phone).get("userType"));
    }

    @Test
    public void changeLoginPasswordBySms() {
        String phone = newPhone();
        Activity settings = settings(phone);
        click(settings, R.id.tv_change_password);
        Activity modify = next(settings);
        click(modify, R.id.btn_code);
        type(modify, R.id.cet_code, backend.lastSmsCode(phone));
        click(modify, R.id.btn_commit);
        Activity password = next(modify);
        type(password, R.id.cet_password, "newpass1");
        click(password, R.id.btn_commit);
        // Committing the new password closes all three screens of the flow.
        assertTrue(password.isFinishing() && modify.isFinishing() && settings.isFinishing());
        // The backend keeps the MD5 of the password, so the stored value is compared with
        // Md5Utils' hash of the new one.
        assertEquals(Md5Utils.md5("newpass1"), backend.userBy("account", phone).get("password"));
    }

    @Test
    public void passwordChangeNeedsTheCode() {
        Activity settings = settings(newPhone());
        click(settings, R.id.tv_change_password);
        Activity modify = next(settings);
        click(modify, R.id.btn_commit);
        assertTrue(texts(modify), texts(modify).contains("验证码不能为空"));
    }

    @Test
    public void changePhoneNumber() {
        String phone = newPhone();
        String newPhone = newPhone();
        Activity settings = settings(phone);
        click(settings, R.id.tv_change_phone);
        Activity modify = next(settings);
        type(modify, R.id.et_phone, newPhone);
        click(modify, R.id.btn_send_code);
        type(modify, R.id.et_code, backend.lastSmsCode(newPhone));
        click(modify, R.id.btn_sure);
        assertEquals("手机号已更换为" + newPhone, ShadowToast.getTextOfLatestToast());
        assertTrue(modify.isFinishing());
        // The backend now holds an account under the new phone.
        assertNotNull(backend.userBy("account", newPhone));
    }

    @Test
    public void shortNewPhoneIsRefused() {
        Activity settings = settings(newPhone());
        click(settings, R.id.tv_change_phone);
        Activity modify = next(settings);
        // 1391234 has seven digits, fewer than the minimum the refusal names.
        type(modify, R.id.et_phone, "1391234");
        click(modify, R.id.btn_send_code);
        assertTrue(texts(modify), texts(modify).contains("手机号不能少于9位"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void checkForUpdate() {
        Map<String, Object> version = (Map<String, Object>) backend.data.get("appVersion");
        Object latest = version.put("latest", "99.0"); // 后台发布新版本（无接口）
        try {
            Activity settings = settings(newPhone());
            click(settings, R.id.tv_check_update);
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("发现新版本99.0"));
        } finally {
            // The previous latest version is restored even when the test fails, because the
            // backend data is shared by every test.
            version.put("latest", latest);
        }
    }

    @Test
    public void readAgreementsAndPrivacyPolicy() {
        Activity settings = settings(newPhone());
        click(settings, R.id.tv_agreement);
        Activity agreements = next(settings);
        click(agreements, R.id.tv_service_agreement);
        Activity service = next(agreements);
        assertTrue(texts(service), texts(service).contains("用户服务协议") && texts(service).contains("有未支付订单时不能发起新的通话"));
        click(agreements, R.id.tv_privacy);
        Activity privacy = next(agreements);
        assertTrue(texts(privacy), texts(privacy).contains("隐私权限声明") && texts(privacy).contains("麦克风权限"));
    }

    @Test
    public void sendFeedbackWithScreenshot() throws Exception {
        Activity settings = settings(newPhone());
        click(settings, R.id.tv_feedback);
        Activity feedback = next(settings);
        click(feedback, R.id.ll_type);
        // The feedback type is chosen from the popup the ll_type tap opened.
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_personal_user));
        type(feedback, R.id.et_content, "通话时偶尔听不到对方的声音");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first cell of the image grid opens the photo picker.
        tapRow((GridView) feedback.findViewById(R.id.gv_image), 0);
        pickPhoto(feedback, 0);
        click(feedback, R.id.btn_commit);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        Activity settings = settings(newPhone());
        click(settings, R.id.tv_feedback);
        Activity feedback = next(settings);
        click(feedback, R.id.btn_commit);
        // A commit with no text is refused with a toast.
        assertEquals("请您描述下你遇到的问题！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readCommonProblem() {
        Activity settings = settings(newPhone());
        click(settings, R.id.tv_feedback);
        Activity feedback = next(settings);
        ListView problems = (ListView) feedback.findViewById(R.id.lv_problem);
        // Row 1 of the problem list opens the page on call charges.
        tapRow(problems, 1);
        Activity problem = next(feedback);
        assertTrue(texts(problem), texts(problem).contains("通话是如何计费的？") && texts(problem).contains("前60秒免费"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void vipOpensMyQrCode() {
        Map<String, Object> wallet = (Map<String, Object>) backend.data.get("wallet");
        Object vip = wallet.put("isVip", "1"); // 后台开通 VIP（无接口）
        try {
            Activity home = home(newPhone());
            meTab(home);
            clickMine(home, R.id.llt_qr_code);
            Activity qr = next(home);
            // The QR screen's text must hold the registration link carrying this account's id.
            assertTrue(texts(qr), texts(qr).contains("regist.jsp?pId=" + userId()));
        } finally {
            // The wallet's VIP flag is restored in finally, as with the app version.
            wallet.put("isVip", vip);
        }
    }
}
