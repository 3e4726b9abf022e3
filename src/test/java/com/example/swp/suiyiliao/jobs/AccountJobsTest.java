/*
 * Drives the account flows end to end under Robolectric. Each test starts from the launcher or a
 * log-in screen, types and taps through the real activities, and checks what the screens show, the
 * toasts, the saved preferences, the IM account and what the backend then stores. Each account
 * uses a fresh phone from newPhone, so tests sharing the one backend never see each other's users.
 * registerUser creates accounts through the backend's endpoints whenever registration is not
 * itself under test. The private helpers chain next() calls, so each one answers the screen that
 * the previous tap started.
 */
package com.example.swp.suiyiliao.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.AppTest;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.view.activity.LoginActivity;
import com.example.swp.suiyiliao.view.activity.SplashActivity;
import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * Account jobs (log-in, registration, password reset, social log-in, nickname, role, log-out), from the launcher.
 */
public class AccountJobsTest extends AppTest {

    /**
     * With no saved session the launcher starts the log-in screen; next() shows and settles it,
     * and the inferred LoginActivity type only holds as long as the launcher starts that screen.
     */
    private LoginActivity loginScreen() {
        return next(show(SplashActivity.class));
    }

    /**
     * Tests compare screens by simple class name, so they can name activities they never import.
     */
    private static String name(Activity activity) {
        return activity.getClass().getSimpleName();
    }

    /**
     * Looks the user up by its account field, which registerUser fills with the phone number.
     */
    private static Map<String, Object> account(String phone) {
        return backend.userBy("account", phone);
    }

    /** A registered phone user who has logged in and skipped the nickname: the home screen. */
    private Activity homeOfNewUser(String phone) {
        registerUser(phone, "secret1");
        Activity nickname = logIn(phone, "secret1");
        // A new account has no nickname, so log-in lands on the nickname screen; tv_right skips
        // it, and the screen that starts next is home.
        click(nickname, R.id.tv_right);
        return next(nickname);
    }

    /** Opens the Me tab of a home screen and taps the view with this id there. */
    private static Activity tapOnMeTab(Activity home, int id) {
        // Child 4 of the tab bar is the Me tab; tapping it first makes the Me views visible, so
        // the later tap passes its on-screen check.
        tap(((ViewGroup) home.findViewById(R.id.mainTabBar)).getChildAt(4));
        click(home, id);
        return next(home);
    }

    @Test
    public void loggedInStartOpensTheRolesHome() {
        String phone = newPhone();
        int id = registerUser(phone, "secret1");
        // Role 2 set through the endpoint makes log-in open the role's home instead of the
        // nickname screen.
        http("mob/user/changeUserType", "userId", String.valueOf(id), "userType", "2");
        assertEquals("HomeInterpreterActivity", name(logIn(phone, "secret1")));
        assertEquals(account(phone).get("yx_accid"), NimUIKit.getAccount());
        // the app starts again: the role's home opens and the IM session comes back from what the log-in saved
        NIMClient.getService(AuthService.class).logout();
        // onCreate runs again on the same Application object, and settle lets any requests it
        // starts finish before the IM account is read.
        app.onCreate();
        settle();
        assertEquals(account(phone).get("yx_accid"), NimUIKit.getAccount());
        assertEquals("HomeInterpreterActivity", name(next(show(SplashActivity.class))));
    }

    @Test
    public void logInWithPhoneAndPassword() {
        String phone = newPhone();
        registerUser(phone, "secret1");
        assertEquals("SetNicknameActivity", name(logIn(phone, "secret1")));
        assertEquals(account(phone).get("yx_accid"), NimUIKit.getAccount());
    }

    @Test
    public void wrongPasswordIsRefused() {
        String phone = newPhone();
        registerUser(phone, "secret1");
        Activity login = sendLogIn(phone, "wrong99");
        // texts is also the failure message, so a mismatch prints everything the screen shows, the
        // HUD included.
        assertTrue(texts(login), texts(login).contains("密码错误"));
    }

    @Test
    public void registerWithPhoneAndSmsCode() {
        String phone = newPhone();
        LoginActivity login = loginScreen();
        click(login, R.id.tv_register);
        Activity register = next(login);
        click(register, R.id.tv_agreement);
        assertTrue(texts(next(register)).contains("用户服务协议"));
        // Robolectric does not pass results between activities, so the country pick is shown from
        // the exact intent the register screen started, and its result is handed back with
        // receiveResult using that same intent.
        click(register, R.id.rlt_global_roaming);
        Intent pick = nextIntent(register);
        Activity roaming = show(pick);
        assertTrue(texts(roaming), texts(roaming).contains("中国香港\n  +852"));
        // Row 1 is picked; the later assertion that areaCode is 852 requires this row to be the
        // +852 entry checked above.
        tapRow((ListView) roaming.findViewById(R.id.lv_country), 1);
        shadowOf(register).receiveResult(pick, shadowOf(roaming).getResultCode(), shadowOf(roaming).getResultIntent());
        type(register, R.id.cet_phone, phone);
        type(register, R.id.cet_password, "secret1");
        // Asking for a code makes the backend record one, which lastSmsCode reads below.
        click(register, R.id.btn_code);
        click(register, R.id.cb_agreement);
        // a wrong code is refused and leaves the screen usable
        type(register, R.id.cet_code, "0");
        click(register, R.id.tv_commit);
        // After the refusal the progress HUD must be gone, or the second commit would run against
        // a blocked screen.
        assertFalse(SVProgressHUD.isShowing(register));
        type(register, R.id.cet_code, backend.lastSmsCode(phone));
        click(register, R.id.tv_commit);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("SetNicknameActivity", name(next(register)));
        assertEquals("852", account(phone).get("areaCode"));
        assertEquals(account(phone).get("yx_accid"), NimUIKit.getAccount());
    }

    @Test
    public void registeredPhoneCannotRegisterAgain() {
        String phone = newPhone();
        registerUser(phone, "secret1");
        LoginActivity login = loginScreen();
        click(login, R.id.tv_register);
        Activity register = next(login);
        type(register, R.id.cet_phone, phone);
        type(register, R.id.cet_password, "secret1");
        // The refusal comes as soon as a code is requested, before any code is typed or committed.
        click(register, R.id.btn_code);
        assertTrue(texts(register), texts(register).contains("该号码已注册过"));
    }

    /**
     * Both reset tests share this path: a null code types the code the backend really sent, and
     * any other value is typed as given, so the backend can refuse it.
     */
    private Activity forgetPasswordWithCode(String phone, String code) {
        registerUser(phone, "secret1");
        LoginActivity login = loginScreen();
        click(login, R.id.tv_forget_password);
        Activity forget = next(login);
        type(forget, R.id.cet_phone, phone);
        click(forget, R.id.btn_code);
        type(forget, R.id.cet_code, code != null ? code : backend.lastSmsCode(phone));
        type(forget, R.id.cet_password, "newpass2");
        click(forget, R.id.tv_commit);
        return forget;
    }

    @Test
    public void resetForgottenPassword() {
        String phone = newPhone();
        Activity forget = forgetPasswordWithCode(phone, null);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // isFinishing shows the reset screen closed itself, and the log-in that follows proves the
        // backend stored the new password.
        assertTrue(forget.isFinishing());
        assertEquals("SetNicknameActivity", name(logIn(phone, "newpass2")));
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        Activity forget = forgetPasswordWithCode(newPhone(), "12345");
        assertTrue(texts(forget), texts(forget).contains("验证码错误"));
    }

    @Test
    public void setNicknameAndAvatar() throws IOException {
        String phone = newPhone();
        registerUser(phone, "secret1");
        Activity nickname = logIn(phone, "secret1");
        pickAvatar(nickname);
        type(nickname, R.id.et_nickname, "小明");
        click(nickname, R.id.btn_commit);
        assertEquals("HomeActivity", name(next(nickname)));
        assertEquals("小明", account(phone).get("nickName"));
        String face = (String) account(phone).get("face");
        assertEquals(face, SharedPreferencesHelper.getPrefString(app, "userface", ""));
        // The face URL the backend saved must equal the one kept in preferences and must point at
        // the backend, which shows the upload reached it and its answer was stored.
        assertTrue(face, face.startsWith(backend.baseUrl()));
    }

    /** Taps the avatar: the photo picker answers a taken photo, the system crop screen writes the cropped one. */
    private void pickAvatar(Activity nickname) throws IOException {
        // Camera and storage are granted before the tap, so the next intent the screen starts is
        // the picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(nickname, R.id.civ_header);
        Intent picker = nextIntent(nickname);
        File photo = write(new File(app.getCacheDir(), "photo.jpg"));
        // The picker's answer is a select_result list holding the one photo path; the app answers
        // it by starting the crop screen.
        shadowOf(nickname).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        Intent crop = nextIntent(nickname);
        // The crop intent's EXTRA_OUTPUT names the file the crop would write; writing it before
        // RESULT_OK arrives gives the app a cropped file to upload.
        write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(nickname).receiveResult(crop, Activity.RESULT_OK, new Intent());
        settle();
    }

    @Test
    public void nicknameNeedsAnAvatarOrIsSkipped() throws IOException {
        String phone = newPhone();
        registerUser(phone, "secret1");
        Activity nickname = logIn(phone, "secret1");
        type(nickname, R.id.et_nickname, "小明");
        click(nickname, R.id.btn_commit);
        // A nickname without an avatar is refused with a toast, and the screen stays so the rest
        // of the test can use it.
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        // an avatar uploaded and then skipped is not saved
        pickAvatar(nickname);
        // tv_right skips the nickname step after the avatar has already been uploaded.
        click(nickname, R.id.tv_right);
        assertEquals("HomeActivity", name(next(nickname)));
        assertEquals("", account(phone).get("face"));
    }

    @Test
    public void chooseRoleOpensItsProfileScreen() {
        Activity selection = tapOnMeTab(homeOfNewUser(newPhone()), R.id.civ_user_photo);
        assertEquals("UserSelectionActivity", name(selection));
        click(selection, R.id.llt_trans_user);
        Activity profile = next(selection);
        assertEquals("UserDataActivity", name(profile));
        // The profile screen opened from llt_trans_user must show the personal-translator label.
        assertTrue(texts(profile), texts(profile).contains("个人译员"));
    }

    @Test
    public void logInWithQqWeChatAndTwitter() {
        String[] platforms = {"_qqOpenId", "_wxOpenId", "_twOpenId"};
        int[] buttons = {R.id.iv_qq, R.id.iv_we_chat, R.id.iv_twitter};
        for (int i = 0; i < buttons.length; i++) {
            // Only the first round goes through the launcher. Once an account is logged in, the
            // launcher opens home instead, so the later rounds show LoginActivity directly.
            LoginActivity login = i == 0 ? loginScreen() : show(LoginActivity.class);
            click(login, buttons[i]);
            assertEquals("HomeActivity", name(next(login)));
            String accid = SharedPreferencesHelper.getPrefString(app, "yx_accid", "");
            assertEquals(accid, NimUIKit.getAccount());
            // The IM account saved in preferences must be the one IM is logged into, and its
            // backend record must hold this platform's open-id key, which shows that each button
            // reached its own endpoint.
            assertTrue(backend.userBy("yx_accid", accid).containsKey(platforms[i]));
        }
    }

    /**
     * Facebook's served SDK runs up to its sign-in page (m.facebook.com, not reachable here); given the answer that
     * page would send, it hands the token to LoginActivity, whose profile request to graph.facebook.com fails here,
     * so the app never reaches mob/user/_fbLogin.
     */
    @Test
    public void facebookLogInStopsAtFacebooksPages() {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET); // as installed: the manifest asks for it
        LoginActivity login = loginScreen();
        click(login, R.id.iv_facebook);
        Intent signIn = nextIntent(login);
        // The activity is built with a controller instead of show, so its calling activity can be
        // set before setup runs its creation.
        ActivityController<FacebookActivity> facebook = Robolectric.buildActivity(FacebookActivity.class, signIn);
        shadowOf(facebook.get()).setCallingActivity(login.getComponentName());
        facebook.setup();
        // The sign-in page is a WebView inside the latest dialog, found by walking that dialog's
        // views.
        WebView page = findWebView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://m.facebook.com/v3.2/dialog/oauth?client_id="));
        // The signed_request payload is URL-safe Base64 JSON carrying user_id 10001, the id the
        // last assertion looks for in the backend.
        String user = Base64.encodeToString("{\"user_id\":\"10001\"}".getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        // The state parameter is copied from the loaded URL, so the SDK takes the redirect as the
        // answer to its own request.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "fbconnect://success#access_token=t1&expires_in=3600"
                + "&signed_request=s." + user + "&state=" + Uri.encode(Uri.parse(url).getQueryParameter("state")));
        assertTrue(texts(login).contains(login.getString(R.string.nim_status_logining)));
        // The result is handed back by hand. Afterwards the token is set and the logging-in text
        // is gone, but no screen was started and the backend holds no user for that id.
        shadowOf(login).receiveResult(signIn, shadowOf(facebook.get()).getResultCode(), shadowOf(facebook.get()).getResultIntent());
        settle();
        assertNotNull(AccessToken.getCurrentAccessToken());
        assertFalse(texts(login).contains(login.getString(R.string.nim_status_logining)));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(backend.userBy("_fbOpenId", "10001"));
    }

    /**
     * Depth-first search that answers the first WebView under the view, or null when there is
     * none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void bindPhoneAfterSocialLogIn() {
        LoginActivity login = loginScreen();
        click(login, R.id.iv_twitter);
        Activity selection = tapOnMeTab(next(login), R.id.civ_user_photo);
        // For an account made by a social log-in, the role choice hides the enterprise option.
        assertEquals(View.GONE, selection.findViewById(R.id.llt_enterprise).getVisibility());
        click(selection, R.id.llt_user_user);
        Activity profile = next(selection);
        // Opening the user profile shows a bind-phone dialog right away; the test holds it and
        // types into its fields.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String taken = newPhone();
        // Registering this phone first makes it taken, so the first code request is refused with a
        // toast.
        registerUser(taken, "secret1");
        ((TextView) dialog.findViewById(R.id.et_phone)).setText(taken);
        tap(dialog.findViewById(R.id.btn_code));
        assertEquals("该手机号已被注册", ShadowToast.getTextOfLatestToast());
        String phone = newPhone();
        ((TextView) dialog.findViewById(R.id.et_phone)).setText(phone);
        tap(dialog.findViewById(R.id.btn_code));
        ((TextView) dialog.findViewById(R.id.et_code)).setText(backend.lastSmsCode(phone));
        tap(dialog.findViewById(R.id.tv_commit));
        assertFalse(dialog.isShowing());
        // the phone is bound when the profile is saved
        type(profile, R.id.et_nick_name, "推特用户");
        type(profile, R.id.et_real_name, "李雷");
        type(profile, R.id.tv_certificate_type, "护照");
        type(profile, R.id.et_certificate_number, "E1234567");
        type(profile, R.id.et_nationality, "中国");
        type(profile, R.id.et_email, "lilei@example.com");
        click(profile, R.id.btn_next);
        assertEquals("HomeActivity", name(next(profile)));
        // The user id in preferences now equals the id of the backend account stored under the new
        // phone, and the phone is saved too.
        assertEquals(SharedPreferencesHelper.getPrefString(app, "userID", ""), String.valueOf(account(phone).get("id")));
        assertEquals(phone, SharedPreferencesHelper.getPrefString(app, "userPhone", ""));
    }

    @Test
    public void logOut() {
        String phone = newPhone();
        int id = registerUser(phone, "secret1");
        http("mob/user/changeUserType", "userId", String.valueOf(id), "userType", "2");
        // A status of 1 is written straight into the backend record, since no endpoint sets it.
        backend.user(id).put("status", "1"); // the review passed (the admins' side has no endpoint here)
        Activity home = logIn(phone, "secret1");
        // Going online through the endpoint lets the test check that log-out switches it off
        // again.
        http("mob/user/updateTransIsOnline", "userId", String.valueOf(id), "isOnline", "on");
        assertEquals("on", account(phone).get("_online"));
        Activity settings = tapOnMeTab(home, R.id.rly_setting);
        click(settings, R.id.btn_logout);
        // Log-out asks for confirmation first; the dialog's positive button carries it out.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("LoginActivity", name(next(settings)));
        assertNull(NimUIKit.getAccount());
        assertEquals("off", account(phone).get("_online"));
        assertEquals("", SharedPreferencesHelper.getPrefString(app, "userID", ""));
        assertEquals("LoginActivity", name(next(show(SplashActivity.class))));
        // logged in again in the same process, the app hears the server's IM events again
        logIn(phone, "secret1");
        backend.push((String) account(phone).get("yx_accid"), "审核未通过", Collections.<String, Object>singletonMap("remind", "checkUserUnPass"));
        settle();
        // The checkUserUnPass remind is pushed over IM, and the status in preferences becoming 3
        // shows the app handled it.
        assertEquals("3", SharedPreferencesHelper.getPrefString(app, "status", ""));
    }

    /**
     * Creates the parent folders first, since the crop output can point into a folder that does
     * not exist yet; answers the same file so callers can chain it.
     */
    private static File write(File file) throws IOException {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        out.close();
        return file;
    }
}
