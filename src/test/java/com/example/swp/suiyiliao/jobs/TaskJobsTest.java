package com.example.swp.suiyiliao.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.swp.suiyiliao.AppTest;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.view.activity.OrderInfoActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Task jobs (post, browse, search and accept, current task, my published tasks, report, my accepted tasks),
 * from the log-in through the home screens' task tab and the Me tab.
 */
public class TaskJobsTest extends AppTest {

    /**
     * Every account made by account() gets this password, and logIn() uses it, so any account can
     * log in.
     */
    private static final String PWD = "secret1";

    @Test
    public void postTaskWithPicturesOpensPayScreen() throws Exception {
        String phone = account("1", "发布者");
        String trans = account("2", "翻译甲");
        // The publisher first gets a task taken by 翻译甲, so the remind list has that translator at
        // row 0.
        take(trans, paid(post(phone, "旧任务" + phone, "20", "1", "2")));
        Activity mission = missionScreen(phone);
        // 提醒用过的翻译
        click(mission, R.id.llt_remind_persion);
        Intent remindIntent = nextIntent(mission);
        Activity remind = show(remindIntent);
        tapRow((ListView) remind.findViewById(R.id.lv_remind), 0);
        // Robolectric does not return results by itself, so the remind screen's result is handed
        // back to the post screen against the intent that started it.
        shadowOf(mission).receiveResult(remindIntent, Activity.RESULT_OK, shadowOf(remind).getResultIntent());
        assertEquals("翻译甲", ((TextView) mission.findViewById(R.id.tv_trans_persion)).getText().toString());
        // 两张图片
        tapRow((AdapterView<?>) mission.findViewById(R.id.mgv_picture), 0);
        // The picture picker's answer is given directly, as two file paths under "select_result".
        shadowOf(mission).receiveResult(nextIntent(mission), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo("a"), photo("b")))));
        type(mission, R.id.et_task_title, "翻译菜单");
        type(mission, R.id.et_task_content, "把两页中文菜单翻成英语");
        pickDays(mission, 2);
        type(mission, R.id.et_money, "50");
        click(mission, R.id.btn_send_task);
        Intent pay = nextIntent(mission);
        assertEquals("3", pay.getStringExtra("order_which"));
        assertTrue(texts(show(pay)).contains("50"));
        // This depends on queryMyTasks listing the newest task first, as post() does.
        Map<?, ?> task = myTasks(phone).get(0);
        assertEquals("翻译菜单", task.get("pubTitle"));
        // Sending only opens the pay screen; nothing is paid, so the task keeps status "0".
        assertEquals("0", task.get("status"));
        // pickDays(mission, 2) is expected to give "2天".
        assertEquals("2天", task.get("compTime"));
        // Both pictures end up in pubUrl, joined by commas.
        assertEquals(2, ((String) task.get("pubUrl")).split(",").length);
    }

    @Test
    public void postTaskMistakesAreShown() {
        Activity mission = missionScreen(account("1", "发布者"));
        click(mission, R.id.btn_send_task);
        // With every field empty, the title is the first thing refused.
        assertTrue(texts(mission).contains(mission.getString(R.string.title_not_allow_empty)));
        type(mission, R.id.et_task_title, "便宜任务");
        type(mission, R.id.et_task_content, "内容");
        pickDays(mission, 1);
        // A price of 3 is refused as too low, while 50 in the test above goes through.
        type(mission, R.id.et_money, "3");
        click(mission, R.id.btn_send_task);
        assertTrue(texts(mission).contains(mission.getString(R.string.price_is_low)));
    }

    @Test
    public void browseTaskBarOpenAndDeleteOwnTask() {
        String phone = account("1", "发布者");
        String tId = paid(post(phone, "浏览任务" + phone, "60", "1", "2"));
        Activity home = logIn(phone, PWD);
        ListView list = list(tab(home, 1), R.id.ptlv_user_task);
        assertTrue(text(row(list, 0)).contains("浏览任务" + phone + "的内容"));
        // tapRow takes adapter positions, so the header count is added to reach the first task.
        tapRow(list, list.getHeaderViewsCount());
        Activity details = next(home);
        assertTrue(texts(details).contains("浏览任务" + phone));
        // 图片浏览从任务的图片打开
        tapRow((AdapterView<?>) details.findViewById(R.id.mgv_picture), 0);
        Intent pager = nextIntent(details);
        // The pager gets pubUrl split on commas. post() uploads one picture, so the pager shows
        // "1/1".
        assertEquals(Arrays.asList(((String) task(tId).get("pubUrl")).split(",")), pager.getStringArrayListExtra("image_urls"));
        assertTrue(texts(show(pager)).contains("1/1"));
        click(details, R.id.lly_event);
        confirm();
        assertTrue(details.isFinishing());
        // Parsed JSON numbers arrive as Double, so a code is compared as 1.0. Code 1 means the
        // task is no longer found.
        assertEquals(1.0, http("mob/task/queryTaskById", "tId", tId, "userId", id(phone)).get("code"));
        // The new account's wallet holds the deleted task's price: 60 shows as "60.00".
        assertEquals("60.00", ((Map<?, ?>) http("mob/user/queryUserWallet", "userId", id(phone)).get("data")).get("userWallet"));
    }

    @Test
    public void translatorSearchesFiltersAndAcceptsTask() {
        String pub = account("1", "发布者");
        String key = "检索" + pub;
        String cheap = paid(post(pub, key + "便宜", "50", "1", "2"));
        paid(post(pub, key + "贵", "80", "3", "1"));
        String trans = account("2", "翻译官");
        Activity home = logIn(trans, PWD);
        View bar = tab(home, 1);
        ListView list = list(bar, R.id.ptlv_trans);
        type(home, R.id.et_keyword, key);
        // The search runs after typing, so it is let settle before counting.
        settle();
        // The key contains the publisher's phone, so only these two tasks match, whatever other
        // tests have left behind.
        assertEquals(2, count(list));
        tap(bar.findViewById(R.id.rlt_shearch_price));
        // High-to-low puts the 80 task ahead of the 50 one.
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_height_to_low));
        assertTrue(text(row(list, 0)).contains("80"));
        tap(bar.findViewById(R.id.rlt_shearch_language));
        View languages = shadowOf(app).getLatestPopupWindow().getContentView();
        ListView langList = (ListView) languages.findViewById(R.id.lv_language);
        tapRow(langList, 0);
        tapRow(langList, 1);
        tap(languages.findViewById(R.id.btn_sure));
        // The two language rows leave one task; the asserts below show it is the cheap one.
        assertEquals(1, count(list));
        tap(row(list, 0).findViewById(R.id.btn_receive));
        confirm();
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // Accepting moves the task to status "2" and records the translator's id, a Double after
        // parsing.
        assertEquals("2", task(cheap).get("status"));
        assertEquals(Double.valueOf(id(trans)), task(cheap).get("transId"));
    }

    @Test
    public void translatorCannotAcceptOwnOrTakenTask() {
        String trans = account("2", "翻译官");
        String key = "不可领" + trans;
        paid(post(trans, key + "自己的", "50", "1", "2"));
        take(account("2", "别的翻译"), paid(post(account("1", "发布者"), key + "已领", "50", "1", "2")));
        Activity home = logIn(trans, PWD);
        ListView list = list(tab(home, 1), R.id.ptlv_trans);
        type(home, R.id.et_keyword, key);
        settle();
        // Rows are expected newest first: row 0 is the task another translator took, row 1 the
        // translator's own.
        tap(row(list, 0).findViewById(R.id.btn_receive));
        assertTrue(texts(home).contains(home.getString(R.string.the_task_has_been_collected)));
        tap(row(list, 1).findViewById(R.id.btn_receive));
        assertTrue(texts(home).contains(home.getString(R.string.can_not_receive_own_task)));
    }

    @Test
    public void translatorSeesCurrentTask() {
        String trans = account("2", "翻译官");
        Activity home = logIn(trans, PWD);
        View bar = tab(home, 1);
        tap(bar.findViewById(R.id.tv_right));
        // With no taken task, tv_right only toasts and opens nothing.
        assertEquals(home.getString(R.string.no_ongoing_task_at_present), ShadowToast.getTextOfLatestToast());
        String pub = account("1", "发布者");
        take(trans, paid(post(pub, "当前任务" + pub, "50", "1", "2")));
        tap(bar.findViewById(R.id.tv_right));
        Activity current = next(home);
        assertEquals("CurrentTasksActivity", current.getClass().getSimpleName());
        assertTrue(texts(current).contains("当前任务" + pub));
        // A task posted at 50 shows here as "40元".
        assertTrue(texts(current).contains("40元"));
    }

    @Test
    public void manageMyPublishedTasks() {
        String pub = account("1", "发布者");
        String trans = account("2", "翻译官");
        String unpaid = post(pub, "未付" + pub, "30", "1", "2");
        String done = paid(post(pub, "待确认" + pub, "40", "1", "2"));
        take(trans, done);
        // The translator's finish call stands in for the tap; afterwards the publisher can
        // confirm.
        http("mob/task/transFinishTask", "taskId", done);
        Activity tasks = myTasksScreen(pub);
        ListView list = list(tasks, R.id.lv_task);
        // Both the unpaid task and the finished one are listed. Newest first puts the unpaid one
        // at row 1.
        assertEquals(2, count(list));
        tap(row(list, 1).findViewById(R.id.lly_pay));
        Intent pay = nextIntent(tasks);
        assertEquals(unpaid, pay.getStringExtra("order_id"));
        tap(row(list, 1).findViewById(R.id.lly_delete));
        confirm();
        // Deleting removes the row at once and the task on the server (code 1).
        assertEquals(1, count(list));
        assertEquals(1.0, http("mob/task/queryTaskById", "tId", unpaid, "userId", id(pub)).get("code"));
        tap(row(list, 0).findViewById(R.id.lly_communicate));
        // Chat opens with the translator's IM account.
        assertEquals(task(done).get("transAccid"), nextIntent(tasks).getStringExtra("account"));
        tapRow(list, list.getHeaderViewsCount());
        Activity details = next(tasks);
        click(details, R.id.btn_success);
        assertEquals(OrderInfoActivity.class.getName(), nextIntent(details).getComponent().getClassName());
        // Confirming completion moves the task to status "4".
        assertEquals("4", task(done).get("status"));
    }

    @Test
    public void rateAndDeleteTaskOrderAfterConfirmingCompletion() {
        String pub = account("1", "发布者");
        String tId = paid(post(pub, "评价" + pub, "40", "1", "2"));
        take(account("2", "翻译官"), tId);
        http("mob/task/transFinishTask", "taskId", tId);
        Activity tasks = myTasksScreen(pub);
        ListView list = list(tasks, R.id.lv_task);
        tapRow(list, list.getHeaderViewsCount());
        Activity details = next(tasks);
        click(details, R.id.btn_success);
        Activity info = next(details);
        click(info, R.id.btn_evaluate);
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        ((RatingBar) popup.findViewById(R.id.ratingBar)).setRating(5);
        GridView tags = (GridView) popup.findViewById(R.id.gv_evaluation_content);
        tap(row(tags, 0).findViewById(R.id.cb_content));
        tap(popup.findViewById(R.id.btn_commit));
        Map<?, ?> order = (Map<?, ?>) ((Map<?, ?>) http("mob/order/queryOrderById", "taskId", tId).get("data")).get("orderInfo");
        // Committing the rating marks the order with isAssess "1".
        assertEquals("1", order.get("isAssess"));
        click(info, R.id.btn_delete_order);
        confirm();
        assertTrue(info.isFinishing());
        // After the order is deleted, the query answers code 1.
        assertEquals(1.0, http("mob/order/queryOrderById", "taskId", tId).get("code"));
    }

    @Test
    public void reportTask() {
        Activity report = reportScreen();
        type(report, R.id.et_report, "任务内容违规");
        click(report, R.id.btn_report);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }

    @Test
    public void reportWithoutContentIsRefused() {
        Activity report = reportScreen();
        click(report, R.id.btn_report);
        assertTrue(texts(report).contains(report.getString(R.string.context_not_empty)));
    }

    @Test
    public void translatorNotifiesCompletionAndChats() {
        String pub = account("1", "发布者");
        String trans = account("2", "翻译官");
        String tId = paid(post(pub, "我接的" + pub, "50", "1", "2"));
        take(trans, tId);
        Activity tasks = myTasksScreen(trans);
        ListView list = list(tasks, R.id.ptlv_trans_task);
        tap(row(list, 0).findViewById(R.id.lly_communicate));
        assertEquals(task(tId).get("pubAccid"), nextIntent(tasks).getStringExtra("account"));
        // From the translator's side, lly_success followed by OK sets status "3".
        tap(row(list, 0).findViewById(R.id.lly_success));
        confirm();
        assertEquals("3", task(tId).get("status"));
        tapRow(list, list.getHeaderViewsCount());
        assertTrue(texts(next(tasks)).contains("我接的" + pub));
    }

    // ---- helpers ----

    /** A new account of this role and nickname, made through the stand-in's endpoints; answers its phone. */
    private static String account(String userType, String nickName) {
        // A fresh number each time, so accounts from different tests never clash.
        String phone = newPhone();
        registerUser(phone, PWD);
        // The role and nickname are set by a second call after registering.
        http("mob/user/_updatePersonal", "userId", id(phone), "userType", userType, "nickname", nickName);
        return phone;
    }

    private static String id(String phone) {
        return String.valueOf(backend.userBy("account", phone).get("id"));
    }

    /** Posts a task with one picture as the publisher's phone would (unpaid); answers its id. */
    private static String post(String phone, String title, String price, String from, String to) {
        // A three-byte body sent as image/jpeg serves as the picture.
        RequestBody image = RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3});
        Request upload = new Request.Builder().url(backend.baseUrl() + "upload/mobTaskImgUpload").post(new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("image0", "taskImage0.jpg", image).build()).build();
        String url;
        try (Response response = new OkHttpClient().newCall(upload).execute()) {
            // pubUrl is cut out of the raw JSON with a regex. If the answer has no pubUrl,
            // replaceAll leaves the whole body as the url. "." does not match line breaks, so a
            // body spread over several lines is not cut.
            url = response.body().string().replaceAll(".*\"pubUrl\":\"([^\"]*)\".*", "$1");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // compTime is always "1天2小时", and pubName is the phone.
        http("mob/task/insertTask", "pubId", id(phone), "pubName", phone, "pubTitle", title, "pubContent", title + "的内容",
                "pubUrl", url, "pubUrl_slt", url, "pubPrice", price, "compTime", "1天2小时", "fromLangId", from, "toLangId", to);
        // The newest task is taken as the one just posted. intValue turns a parsed 12.0 into "12".
        return String.valueOf(((Number) myTasks(phone).get(0).get("tId")).intValue());
    }

    /** Pays a posted task by Alipay: the trade's notification is posted as Alipay's server would after paying. */
    private static String paid(String tId) {
        // "sign" carries the full notification URL. Removing baseUrl leaves the relative path that
        // http() expects.
        String notify = (String) ((Map<?, ?>) http("pay/alipay/prePayOrder", "taskId", tId).get("data")).get("sign");
        http(notify.substring(backend.baseUrl().length()));
        return tId;
    }

    private static void take(String transPhone, String tId) {
        // Fails the test unless the order is saved with code 0.
        assertEquals(0.0, http("mob/order/saveTaskOrder", "userId", id(transPhone), "taskId", tId).get("code"));
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<Map<?, ?>> myTasks(String phone) {
        // Only the first ten tasks are fetched.
        Map<?, ?> data = (Map<?, ?>) http("mob/task/queryMyTasks", "userId", id(phone), "BeginIndex", "0", "Number", "10").get("data");
        return (java.util.List<Map<?, ?>>) data.get("myTasksList");
    }

    private static Map<?, ?> task(String tId) {
        return (Map<?, ?>) ((Map<?, ?>) http("mob/task/queryTaskById", "tId", tId, "userId", "0").get("data")).get("task");
    }

    private Activity missionScreen(String phone) {
        Activity home = logIn(phone, PWD);
        // On tab 1, tv_right opens the post screen here; for a translator it opens the current
        // task instead.
        tap(tab(home, 1).findViewById(R.id.tv_right));
        return next(home);
    }

    private Activity myTasksScreen(String phone) {
        Activity home = logIn(phone, PWD);
        // Tab 4 is the Me tab.
        tap(tab(home, 4).findViewById(R.id.rly_task));
        Activity tasks = next(home);
        // Lets the task list load before the screen is returned.
        idle();
        return tasks;
    }

    /** The publisher's task, taken by a translator, opened from Me -> my tasks; its report action tapped. */
    private Activity reportScreen() {
        String pub = account("1", "发布者");
        take(account("2", "翻译官"), paid(post(pub, "举报" + pub, "50", "1", "2")));
        Activity tasks = myTasksScreen(pub);
        ListView list = list(tasks, R.id.lv_task);
        tapRow(list, list.getHeaderViewsCount());
        Activity details = next(tasks);
        // The report action is found by its text.
        tap(withText(details.getWindow().getDecorView(), details.getString(R.string.task_report)));
        return next(details);
    }

    /** Shows a tab of the home screen (its first load runs 300 ms after it starts); answers its view. */
    private static View tab(Activity home, int index) {
        tap(((ViewGroup) home.findViewById(R.id.mainTabBar)).getChildAt(index));
        // Applies the fragment switch from the tap before looking for the shown fragment.
        home.getFragmentManager().executePendingTransactions();
        // 400 ms covers the first load, which starts 300 ms after the tab does.
        idle();
        for (Fragment fragment : home.getFragmentManager().getFragments()) {
            if (!fragment.isHidden() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab shown");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        settle();
    }

    private static ListView list(Object screen, int id) {
        View view = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((View) screen).findViewById(id);
        // Rows and headers live in the inner ListView, not in the pull-to-refresh wrapper.
        return ((PullToRefreshListView) view).getRefreshableView();
    }

    private static int count(ListView list) {
        // Counts items only. For example, 1 header, 2 tasks and 1 footer give getCount 4 and a
        // result of 2.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The row of a list item (headers not counted), as it shows on the screen. */
    private static View row(ListView list, int position) {
        return row((AdapterView<?>) list, position + list.getHeaderViewsCount());
    }

    /** Taps OK on the confirmation dialog shown last. */
    private static void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
    }

    /** Drags the day picker of the deadline pop-up down by this many days and confirms it. */
    private static void pickDays(Activity mission, int days) {
        click(mission, R.id.rlt_time);
        View popup = shadowOf(mission.getApplication()).getLatestPopupWindow().getContentView();
        View picker = popup.findViewById(R.id.psv_left);
        // A negative dy moves the finger up by 40 scaled pixels per day; 2 days at scaledDensity
        // 1.0 gives -80.
        float dy = -days * 40 * picker.getResources().getDisplayMetrics().scaledDensity;
        long now = SystemClock.uptimeMillis();
        // DOWN, MOVE and UP are sent as one drag, all at the same time.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 0, dy, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, dy, 0));
        tap(popup.findViewById(R.id.btn_sure));
    }

    private String photo(String name) throws java.io.IOException {
        // The file lives in the app's cache dir; its path is what the picker result carries.
        File file = new File(app.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        }
        return file.getPath();
    }

    private static String text(View view) {
        // Collects the view's own text and then every descendant's, depth first, each on a new
        // line.
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append('\n').append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static View withText(View view, String text) {
        // Needs an exact match. contentEquals also works when the shown text is a Spanned. The
        // first match in depth-first order wins, and null means no view has the text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
