package com.example.swp.suiyiliao.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.swp.suiyiliao.AppTest;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.view.activity.ChildhoodTopicActivity;
import com.example.swp.suiyiliao.view.activity.MoreCountryCourseActivity;
import com.example.swp.suiyiliao.view.activity.MoreCourseActivity;
import com.example.swp.suiyiliao.view.activity.MushCourseActivity;
import com.example.swp.suiyiliao.view.activity.PlayerActivity;
import com.example.swp.suiyiliao.view.activity.SummerCampActivity;
import com.example.swp.suiyiliao.view.activity.SummerCampDayActivity;
import com.example.swp.suiyiliao.view.activity.TopicInfoActivity;
import com.example.swp.suiyiliao.view.activity.TrainActivity;
import com.example.swp.suiyiliao.view.activity.TransRecordActivity;
import com.example.swp.suiyiliao.view.activity.CreateRoomsActivity;
import com.example.swp.suiyiliao.view.activity.CultureHistoryActivity;
import com.example.swp.suiyiliao.view.activity.EnterEnteroriseActivity;
import com.example.swp.suiyiliao.view.activity.FanActivity;
import com.example.swp.suiyiliao.view.activity.FollowActivity;
import com.example.swp.suiyiliao.view.activity.InvitationActivity;
import com.example.swp.suiyiliao.view.activity.MoreExchangeActivity;
import com.example.swp.suiyiliao.view.activity.MyHomePageActivity;
import com.example.swp.suiyiliao.view.activity.NationalAreaActivity;
import com.example.swp.suiyiliao.view.activity.NewestHottestTopicActivity;
import com.example.swp.suiyiliao.view.activity.SelectCountryActivity;
import com.example.swp.suiyiliao.view.activity.ShowRoomsActivity;
import com.example.swp.suiyiliao.view.activity.SingleCourseActivity;
import com.example.swp.suiyiliao.view.activity.TeacherHomePageActivity;
import com.example.swp.suiyiliao.view.activity.TeacherInfoActivity;
import com.example.swp.suiyiliao.view.activity.webview.WebViewActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.avchat.AVChatManager;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * Show, rooms, social and content jobs, from the launcher through the Show tab, the Me tab and the screens they open.
 */
public class ShowJobsTest extends AppTest {

    /** Registers an account with a nickname (as its phone would), logs in and answers the home screen. */
    private Activity home(String phone, String nickName) {
        account(phone, nickName);
        return wait(logIn(phone, "secret1"));
    }

    /** Lets the screens' delayed first loads (300 ms) run and their answers arrive. */
    private static <T extends Activity> T wait(T activity) {
        // Idling 400 ms passes the 300 ms delay, so the delayed loads have been posted before
        // settle lets their answers arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        settle();
        return activity;
    }

    private static void tapRow(Activity activity, int listId, int position) {
        tapRow(list(activity, listId), position);
    }

    private static AdapterView<?> list(Activity activity, int listId) {
        View view = activity.findViewById(listId);
        // A pull-to-refresh list wraps the real list, so rows and taps go to its refreshable view;
        // any other id must already be an AdapterView.
        return view instanceof PullToRefreshListView ? ((PullToRefreshListView) view).getRefreshableView() : (AdapterView<?>) view;
    }

    /** Another phone's account with a nickname; answers its id. */
    private static int account(String phone, String nickName) {
        // Every account in these tests uses the same password, which home() passes to logIn.
        int id = registerUser(phone, "secret1");
        http("mob/user/updateUserNickNameAndFaceByUserId", "userId", String.valueOf(id), "nickName", nickName, "face", "");
        return id;
    }

    private static int id(String phone) {
        return ((Number) backend.userBy("account", phone).get("id")).intValue();
    }

    /** "follows/fans" of a user, as the Me tab reads them. */
    private static String count(int userId) {
        return (String) ((Map<?, ?>) http("mob/user/CountAttentionAndFans", "userId", String.valueOf(userId)).get("data")).get("attentionAndFansCount");
    }

    /** A member of a room as queryRoomMember lists it (null when not in the room). */
    private static Map<?, ?> member(String rId, int userId) {
        for (Object member : (List<?>) ((Map<?, ?>) http("mob/show/queryRoomMember", "rId", rId).get("data")).get("roomMember")) {
            // Room members are listed by IM account rather than by user id, so the user's yx_accid
            // is looked up and compared.
            if (accid(userId).equals(((Map<?, ?>) member).get("yx_accid"))) {
                return (Map<?, ?>) member;
            }
        }
        // A null here is what the kick check in hostApprovesHangsUpMutesKicksAndDissolves expects
        // once the member is removed.
        return null;
    }

    private static String accid(int userId) {
        return (String) backend.user(userId).get("yx_accid");
    }

    /** Another phone opens a room (its app creates the voice room in the IM cloud); answers the room id. */
    private static String hostRoom(int hostId, String name, String rType, String total) {
        Map<String, Object> answer = http("mob/show/createRoom2", "userId", String.valueOf(hostId), "rName", name, "rType", rType,
                "background", "bg1", "totalNumber", total);
        AVChatManager.getInstance().createRoom(name, "", null);
        // The backend answers roomId as a JSON number that may be parsed as a double. Taking
        // intValue before String.valueOf turns 12.0 into "12" rather than "12.0", which is the
        // form the other room calls take as rId.
        return String.valueOf(((Number) ((Map<?, ?>) answer.get("data")).get("roomId")).intValue());
    }

    /** The rows a list's adapter holds (headers and footers included). */
    private static int rows(Activity activity, int listId) {
        return list(activity, listId).getAdapter().getCount();
    }

    private static View row(Activity activity, int listId, int position) {
        return row(list(activity, listId), position);
    }

    /** Hands a finished child screen's result back to the screen that started it. */
    private static void back(Activity from, Activity child) {
        // peekNextStartedActivityForResult does not consume the started intent, and receiveResult
        // needs that same intent to route the child's code and data back.
        shadowOf(from).receiveResult(shadowOf(from).peekNextStartedActivityForResult().intent, shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        settle();
    }

    /** Opens the Me tab (the last tab of the home screen). */
    private static void meTab(Activity home) {
        ViewGroup bar = (ViewGroup) home.findViewById(R.id.mainTabBar);
        // Tab order is fixed, and the Me tab is always the last child of the bar.
        tap(bar.getChildAt(bar.getChildCount() - 1));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The reading count of the index-th course of an area. */
    private static int readCount(String rType, int index) {
        List<?> courses = (List<?>) ((Map<?, ?>) http("mob/user/queryAllNativeCourse", "rType", rType).get("data")).get("courses");
        return ((Number) ((Map<?, ?>) courses.get(index)).get("number")).intValue();
    }

    /** The page a pager shows (its children stand in the order they were made, not by position). */
    private static View shownPage(ViewPager pager) {
        // Runs pending main-looper work first, so the positions from the last setCurrentItem are
        // in place before they are compared.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Children keep the order in which they were made, not their page order. The shown
            // page is the one whose left edge equals the pager's scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page of the pager is on the screen");
    }

    /** Confirms the latest dialog. */
    private static void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
    }

    /** Opens an exchange area from the Show tab's "more" (job 50). */
    private NationalAreaActivity area(Activity home, String search) {
        click(home, R.id.tv_more);
        MoreExchangeActivity more = next(home);
        type(more, R.id.et_search, search);
        ((EditText) more.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // The search must narrow the grid to exactly one area, or row 0 might open a different
        // one.
        assertEquals(1, rows(more, R.id.gv_exchange_area));
        tapRow(more, R.id.gv_exchange_area, 0);
        // The area screen has its own delayed first load.
        return wait(next(more));
    }

    @Test
    public void showHomeListsBannersHotAreasAndCourses() {
        Activity home = home(newPhone(), "小秀");
        assertTrue(texts(home), texts(home).contains("Japan") && texts(home).contains(" / 6)"));
        // Two leading rows (the banner sits at position 1), four courses starting at position 2,
        // and one trailing row.
        assertEquals(2 + 4 + 1, rows(home, R.id.lv_course));
        tapRow(home, R.id.lv_course, 2);
        assertEquals(SingleCourseActivity.class.getName(), nextIntent(home).getComponent().getClassName());
        ViewPager banner = (ViewPager) ((ViewGroup) row(home, R.id.lv_course, 1).findViewById(R.id.cb_picture)).getChildAt(0);
        // the banner turns itself by a smooth scroll Robolectric never ends: settle it, then swipe to the second picture
        banner.setCurrentItem(0, false);
        banner.setCurrentItem(1, false);
        tap(shownPage(banner));
        assertEquals(WebViewActivity.class.getName(), nextIntent(home).getComponent().getClassName());
        // The first picture opens the enterprise entry screen.
        banner.setCurrentItem(0, false);
        tap(shownPage(banner));
        EnterEnteroriseActivity enter = next(home);
        click(enter, R.id.btn_enter);
        // Only the part after the last dot is compared, so "pkg.view.UserSelectionActivity" and
        // ".UserSelectionActivity" both become "UserSelectionActivity".
        assertEquals("UserSelectionActivity", nextIntent(enter).getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    @Test
    public void areaShowsIntroductionProvincesAndCulture() {
        Activity home = home(newPhone(), "小区");
        NationalAreaActivity china = area(home, "中");
        assertTrue(texts(china), texts(china).contains("中国·东方古国") && texts(china).contains("东方语桥翻译有限公司"));
        click(china, R.id.tv_right);
        tapRow(china, R.id.gv_province, 1);
        wait(china);
        assertTrue(texts(china), texts(china).contains("上海·东方明珠"));
        click(china, R.id.iv_cover);
        CultureHistoryActivity culture = next(china);
        assertTrue(texts(culture), texts(culture).contains("儒家思想"));
    }

    @Test
    public void browseAndSearchRoomsFullRoomRefuses() {
        int host = account(newPhone(), "房主甲");
        hostRoom(host, "樱花茶话会", "702", "2");
        // With a total of 2, the host and this one guest fill the room, so the app must refuse the
        // next person who tries to enter.
        http("mob/show/showRoomUpdate", "rId", hostRoom(account(newPhone(), "房主乙"), "满员日语角", "702", "2"), "flag", "1",
                "nickName", "客人", "face", "", "yx_accid", accid(account(newPhone(), "客人")), "isExist", "0");
        NationalAreaActivity japan = area(home(newPhone(), "小游"), "Jap");
        assertTrue(texts(japan), texts(japan).contains("樱花茶话会"));
        click(japan, R.id.tv_topic_more);
        NewestHottestTopicActivity rooms = wait(next(japan));
        type(rooms, R.id.et_search, "满员日语角");
        settle();
        // One leading row, the single matching room, and one trailing row. The room is therefore
        // at position 1.
        assertEquals(1 + 1 + 1, rows(rooms, R.id.lv_room));
        tapRow(rooms, R.id.lv_room, 1);
        assertEquals(rooms.getString(R.string.room_is_full), ShadowToast.getTextOfLatestToast());
        type(rooms, R.id.et_search, "樱花");
        settle();
        tapRow(rooms, R.id.lv_room, 1);
        assertEquals(ShowRoomsActivity.class.getName(), nextIntent(rooms).getComponent().getClassName());
    }

    @Test
    public void guestListensAppliesChatsFollowsAndLeaves() {
        int host = account(newPhone(), "房主丙");
        String rId = hostRoom(host, "英语角" + host, "704", "5");
        String phone = newPhone();
        NationalAreaActivity usa = area(home(phone, "听众"), "States");
        int guest = id(phone);
        // The room hosted above is expected in the last row of the area's topic list.
        tapRow(usa, R.id.lv_topic, rows(usa, R.id.lv_topic) - 1);
        ShowRoomsActivity room = next(usa);
        // The "(2)" is the member count: the host and this guest.
        assertTrue(texts(room), texts(room).contains("英语角" + host + "(2)"));
        click(room, R.id.btn_apply_speak);
        assertEquals(1, rows(room, R.id.lv_display));
        // Once the host side sets speakStatus "2" for this guest, the guest's local audio is
        // expected to be unmuted.
        http("mob/show/updateSpeakStatus", "rId", rId, "fromAccid", accid(guest), "nickName", "听众", "speakStatus", "2");
        settle();
        assertFalse(AVChatManager.getInstance().isLocalAudioMuted());
        // Sending with an empty message box must only show the prompt, not send anything.
        click(room, R.id.btn_send_message);
        assertTrue(texts(room), texts(room).contains(room.getString(R.string.app_please_enter_text_content)));
        type(room, R.id.et_message, "大家好");
        click(room, R.id.btn_send_message);
        assertTrue(((TextView) row(room, R.id.lv_room_info, rows(room, R.id.lv_room_info) - 1).findViewById(R.id.tv_content_open)).getText().toString().contains("大家好"));
        click(room, R.id.rlt_follow);
        // "1/0" means the guest now follows one user (the host) and has no fans.
        assertEquals("1/0", count(guest));
        click(room, R.id.iv_back);
        // Leaving the room asks for confirmation first, and the screen finishes only after the
        // dialog is confirmed.
        confirm();
        assertTrue(room.isFinishing());
        // After the guest leaves, only the host is left in the room.
        assertEquals(1, ((List<?>) ((Map<?, ?>) http("mob/show/queryRoomMember", "rId", rId).get("data")).get("roomMember")).size());
    }

    @Test
    public void createRoomForInvitedFollowsOnly() {
        String phone = newPhone();
        Activity home = home(phone, "主持人");
        int friend = account(newPhone(), "好友");
        // "fans" is the follower and "attention" is the one followed, so this user follows the
        // friend. That is why the friend appears in the invitation list.
        http("mob/user/attentionAndFans", "fans", String.valueOf(id(phone)), "attention", String.valueOf(friend));
        click(home, R.id.tv_enter);
        CreateRoomsActivity create = next(home);
        click(create, R.id.btn_success);
        assertTrue(texts(create), texts(create).contains(create.getString(R.string.please_input_room_name)));
        type(create, R.id.et_room_name, "日语交流会" + friend);
        type(create, R.id.et_room_count, "1");
        click(create, R.id.btn_success);
        // A room must allow at least two people, so a count of 1 is rejected.
        assertTrue(texts(create), texts(create).contains(create.getString(R.string.please_input_least_two_person)));
        type(create, R.id.et_room_count, "5");
        click(create, R.id.llt_country);
        SelectCountryActivity country = next(create);
        // Row 1 of the country list is expected to be 日本, which is checked below.
        tapRow(country, R.id.lv_country, 1);
        back(create, country);
        click(create, R.id.rlt_who_watch);
        InvitationActivity invitation = next(create);
        tapRow(invitation, R.id.lv_follow, 0);
        click(invitation, R.id.btn_confirm);
        back(create, invitation);
        assertTrue(texts(create), texts(create).contains("日本") && texts(create).contains("好友"));
        click(create, R.id.btn_success);
        // The room screen receives the new room's id as the "roomId" extra.
        String rId = nextIntent(create).getStringExtra("roomId");
        // Response codes are parsed as doubles, hence 0.0. The invited friend is let in.
        assertEquals(0.0, http("mob/show/showRoomUpdate", "rId", rId, "flag", "1", "nickName", "好友", "face", "",
                "yx_accid", accid(friend), "isExist", "0").get("code"));
        // A user who was not invited is refused with this text.
        assertEquals("该房间仅限受邀的好友进入", http("mob/show/showRoomUpdate", "rId", rId, "flag", "1", "nickName", "路人",
                "face", "", "yx_accid", accid(account(newPhone(), "路人")), "isExist", "0").get("text"));
    }

    /** The app is in use (CallJobsTest's shadow). */
    @Test
    @Config(shadows = CallJobsTest.ForegroundProcess.class, instrumentedPackages = "com.jaredrummler.android.processes")
    public void invitedFanGetsTheInvitationAndJoins() throws Exception {
        String phone = newPhone();
        Activity home = home(phone, "被邀请人");
        int host = account(newPhone(), "邀请人");
        http("mob/user/attentionAndFans", "fans", String.valueOf(id(phone)), "attention", String.valueOf(host));
        // "ids" lists the invited users, so this room is open only to the user logged in on this
        // phone.
        Map<?, ?> created = (Map<?, ?>) http("mob/show/createRoom2", "userId", String.valueOf(host), "rName", "私密房间" + host,
                "rType", "703", "ids", String.valueOf(id(phone)), "background", "bg1", "totalNumber", "3").get("data");
        AVChatManager.getInstance().createRoom("私密房间" + host, "", null);
        settle();
        // The invitation screen is started from the application rather than from an activity, so
        // it is read from the application's started activities.
        Activity invitation = show(shadowOf(app).getNextStartedActivity());
        assertTrue(texts(invitation), texts(invitation).contains("邀请人邀请您进入房间：私密房间" + host));
        click(invitation, R.id.btn_ok);
        ShowRoomsActivity room = next(invitation);
        // Accepting the invitation puts two members in the room: the host and the invitee.
        assertEquals(2, ((List<?>) ((Map<?, ?>) http("mob/show/queryRoomMember", "rId",
                String.valueOf(((Number) created.get("roomId")).intValue())).get("data")).get("roomMember")).size());
    }

    @Test
    public void hostApprovesHangsUpMutesKicksAndDissolves() {
        String phone = newPhone();
        NationalAreaActivity korea = area(home(phone, "韩语老师"), "Korea");
        click(korea, R.id.tv_speak);
        CreateRoomsActivity create = next(korea);
        type(create, R.id.et_room_name, "韩语角" + phone);
        type(create, R.id.et_room_count, "5");
        click(create, R.id.btn_success);
        ShowRoomsActivity room = next(create);
        String rId = room.getIntent().getStringExtra("roomId");
        int guest = account(newPhone(), "学员");
        http("mob/show/showRoomUpdate", "rId", rId, "flag", "1", "nickName", "学员", "face", "", "yx_accid", accid(guest), "isExist", "0");
        http("mob/show/updateSpeakStatus", "rId", rId, "fromAccid", accid(guest), "nickName", "学员", "speakStatus", "1");
        settle();
        // Approving the pending application moves the guest from the display list to the speaking
        // list.
        tap(row(room, R.id.lv_display, 0).findViewById(R.id.tv_sure));
        assertEquals(1, rows(room, R.id.lv_speaking));
        tap(row(room, R.id.lv_speaking, 0).findViewById(R.id.tv_hang_up));
        assertEquals(0, rows(room, R.id.lv_speaking));
        NimServer.deliverText(accid(guest), accid(id(phone)), "안녕하세요", Backend.map("remind", "textMessage", "nickName", "学员",
                "fromAccid", accid(guest), "userId", String.valueOf(guest)));
        int other = account(newPhone(), "旁听");
        NimServer.deliverText(accid(other), accid(id(phone)), "你好", Backend.map("remind", "textMessage", "nickName", "旁听",
                "fromAccid", accid(other), "userId", String.valueOf(other)));
        settle();
        // Row 0 is the guest's message, and opening it is expected to reveal its actions.
        tap(row(room, R.id.lv_room_info, 0).findViewById(R.id.tv_content_open));
        tap(row(room, R.id.lv_room_info, 0).findViewById(R.id.tv_gag));
        // Muting the guest sets the guest's speakStatus to "5" on the server.
        assertEquals("5", member(rId, guest).get("speakStatus"));
        // 只有被禁言的人的消息标为已禁言
        tap(row(room, R.id.lv_room_info, 1).findViewById(R.id.tv_content_open));
        assertEquals("禁言", ((TextView) row(room, R.id.lv_room_info, 1).findViewById(R.id.tv_gag)).getText().toString());
        tap(row(room, R.id.lv_room_info, 0).findViewById(R.id.tv_tifei));
        // Once kicked, the guest is no longer listed in the room.
        assertEquals(null, member(rId, guest));
        click(room, R.id.iv_back);
        confirm();
        // When the host leaves, the room is dissolved, and the server then answers that the room
        // has been dissolved.
        assertEquals("房间已解散", http("mob/show/queryRoomMember", "rId", rId).get("text"));
    }

    @Test
    public void followBackAndUnfollowFromMyFansAndFollows() {
        String phone = newPhone();
        Activity home = home(phone, "我");
        String me = String.valueOf(id(phone));
        http("mob/user/attentionAndFans", "fans", String.valueOf(account(newPhone(), "粉丝甲")), "attention", me);
        http("mob/user/attentionAndFans", "fans", me, "attention", String.valueOf(account(newPhone(), "明星乙")));
        meTab(home);
        // The Me tab shows one follow (明星乙) and one fan (粉丝甲).
        assertEquals("1/1", text(home, R.id.tv_follow_count) + "/" + text(home, R.id.tv_fan_count));
        click(home, R.id.llt_fan);
        FanActivity fans = wait(next(home));
        tap(row(fans, R.id.lv_fan, 1).findViewById(R.id.tv_follow));
        // Following back the fan in row 1 raises this user's follows from 1 to 2.
        assertEquals("2/1", count(id(phone)));
        tap(row(fans, R.id.lv_fan, 1).findViewById(R.id.tv_follow));
        // Following the same user again is refused with this message.
        assertTrue(texts(fans), texts(fans).contains("您已关注过该用户"));
        click(home, R.id.llt_follow);
        FollowActivity follows = wait(next(home));
        assertTrue(((TextView) row(follows, R.id.lv_follow, 2).findViewById(R.id.tv_name)).getText().toString().equals("明星乙"));
        tap(row(follows, R.id.lv_follow, 2).findViewById(R.id.tv_follow));
        // An unfollow takes effect only after it is confirmed in the popup, and the counts then
        // return to 1/1.
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure));
        assertEquals("1/1", count(id(phone)));
    }

    @Test
    public void myHomepageAndTeacherHomepageFromARoom() {
        String phone = newPhone();
        Activity home = home(phone, "主页君");
        int me = id(phone);
        http("mob/user/attentionAndFans", "fans", String.valueOf(account(newPhone(), "访客")), "attention", String.valueOf(me));
        http("mob/user/subscription", "courseId", "3", "userId", String.valueOf(me));
        meTab(home);
        click(home, R.id.rlt_homepage);
        MyHomePageActivity mine = next(home);
        assertTrue(texts(mine), texts(mine).contains("主页君") && texts(mine).contains("美式英语发音"));
        assertEquals("1", text(mine, R.id.tv_fan_count));
        // The room is hosted by the seeded user 王老师, whom a lookup by nickname finds, so the
        // host's photo in the room opens a teacher homepage.
        hostRoom(((Number) backend.userBy("nickName", "王老师").get("id")).intValue(), "五十音速记" + me, "702", "10");
        // Tab 0 is the Show tab, where area() finds its "more" link.
        tap(((ViewGroup) home.findViewById(R.id.mainTabBar)).getChildAt(0));
        NationalAreaActivity japan = area(home, "Jap");
        tapRow(japan, R.id.lv_topic, rows(japan, R.id.lv_topic) - 1);
        ShowRoomsActivity room = next(japan);
        click(room, R.id.civ_user_photo);
        TeacherHomePageActivity teacher = next(room);
        assertTrue(texts(teacher), texts(teacher).contains("王老师") && texts(teacher).contains("日语五十音图入门"));
    }

    @Test
    public void coursePageSubscribeCommentShareGroupAndTeacher() {
        Activity home = home(newPhone(), "学生");
        // Read before the course is opened. Row 3 of the home list is expected to be the course at
        // index 1 of area 702, and opening it adds one to its reading count.
        int read = readCount("702", 1);
        tapRow(home, R.id.lv_course, 3);
        SingleCourseActivity course = wait(next(home));
        assertTrue(texts(course), texts(course).contains("旅行日语会话"));
        assertEquals(read + 1, readCount("702", 1));
        click(course, R.id.tv_collection);
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());
        click(course, R.id.tv_comment);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Committing without a star rating is refused with a toast.
        tap(dialog.findViewById(R.id.btn_commit));
        assertEquals(course.getString(R.string.app_toast_comment_star), ShadowToast.getTextOfLatestToast());
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4);
        ((TextView) dialog.findViewById(R.id.et_content)).setText("讲得很清楚");
        tap(dialog.findViewById(R.id.btn_commit));
        settle();
        assertEquals(1, rows(course, R.id.lv_comment));
        assertEquals(View.VISIBLE, course.findViewById(R.id.iv_play).getVisibility());
        click(course, R.id.tv_share);
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_share_qq));
        // Sharing to QQ is expected to hide the play button.
        assertEquals(View.GONE, course.findViewById(R.id.iv_play).getVisibility());
        click(course, R.id.rlt_exercise_group);
        assertTrue(nextIntent(course).getComponent().getClassName().contains("Team"));
        click(course, R.id.tv_more);
        TeacherInfoActivity teacher = next(course);
        assertTrue(texts(teacher), texts(teacher).contains("王老师"));
    }

    /** Nothing in the program starts MoreCourseActivity or MoreCountryCourseActivity: shown directly. */
    @Test
    public void moreCoursesAllAndByCountry() {
        home(newPhone(), "选课");
        MoreCourseActivity all = wait(show(MoreCourseActivity.class));
        // One leading row, four courses and one trailing row. Row 1 is therefore the course with
        // id 1.
        assertEquals(1 + 4 + 1, rows(all, R.id.lv_course));
        tapRow(all, R.id.lv_course, 1);
        assertEquals(1, nextIntent(all).getIntExtra("course_id", -1));
        // Here rType goes in as an int extra, while the HTTP calls pass it as a string.
        MoreCountryCourseActivity japan = show(new Intent(app, MoreCountryCourseActivity.class).putExtra("rType", 702));
        assertEquals(2, rows(japan, R.id.lv_teacher));
        tapRow(japan, R.id.lv_teacher, 1);
        assertEquals(2, nextIntent(japan).getIntExtra("course_id", -1));
    }

    /** Nothing in the program starts SummerCampDayActivity: shown directly. */
    @Test
    public void summerCampPhotosAndVideosByDay() {
        home(newPhone(), "营员");
        SummerCampDayActivity days = show(SummerCampDayActivity.class);
        assertTrue(texts(days), texts(days).contains("1张照片和1个视频"));
        tapRow(days, R.id.lv_summer_camp, 0);
        SummerCampActivity camp = wait(next(days));
        RecyclerView all = (RecyclerView) camp.findViewById(R.id.recycler_view);
        // The first day holds one photo and one video, and the video is at position 1.
        assertEquals(2, all.getAdapter().getItemCount());
        tap(all.findViewHolderForAdapterPosition(1).itemView);
        Intent player = nextIntent(camp);
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // Starting the player screen lets its start-up code run against the chosen video.
        show(player);
        click(camp, R.id.tv_right);
        // The third date in the popup is expected to narrow the list to a single item.
        tap(row((GridView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.gv_date), 2).findViewById(R.id.rb_date));
        wait(camp);
        assertEquals(1, all.getAdapter().getItemCount());
    }

    @Test
    public void translationRecordsFeedAndStaticScreens() {
        Activity home = home(newPhone(), "看看");
        tap(((ViewGroup) home.findViewById(R.id.mainTabBar)).getChildAt(3));
        click(home, R.id.rel_trans_record);
        TransRecordActivity records = wait(next(home));
        // Row 0 of the pull-to-refresh list is expected to be a header, so the first record is at
        // row 1.
        assertTrue(((TextView) row(records, R.id.ptlv_trans_record, 1).findViewById(R.id.tv_message)).getText().toString().contains("translation"));
        // 以下页面程序里没有入口：直接打开
        TrainActivity train = show(TrainActivity.class);
        assertEquals(2, rows(train, R.id.lv_train));
        ChildhoodTopicActivity topics = show(ChildhoodTopicActivity.class);
        tapRow(topics, R.id.lv_topic, 1);
        TopicInfoActivity topic = next(topics);
        assertTrue(texts(topic), texts(topic).contains(topic.getString(R.string.screens_no_comment)));
        MushCourseActivity mush = show(MushCourseActivity.class);
        click(mush, R.id.tv_expand_all);
        assertEquals(mush.getString(R.string.app_stop), text(mush, R.id.tv_expand_all));
    }

    @Test
    public void personalAccountCannotListACompany() {
        String phone = newPhone();
        http("mob/user/changeUserType", "userId", String.valueOf(account(phone, "个人")), "userType", "1");
        // The account is made first and its type changed before logging in, so home() is not used
        // here.
        NationalAreaActivity china = area(wait(logIn(phone, "secret1")), "中");
        click(china, R.id.tv_enter);
        EnterEnteroriseActivity enter = next(china);
        click(enter, R.id.btn_enter);
        assertEquals(enter.getString(R.string.screens_personal_cannot_enter), ShadowToast.getTextOfLatestToast());
    }
}
