package com.example.swp.suiyiliao.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.swp.suiyiliao.AppTest;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.activity.me.admin.EnterpriseMemberManageActivity;
import com.example.swp.suiyiliao.view.activity.MainActivity;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;
import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Messages, group chat settings and enterprise administration jobs, from the log-in.
 */
public class AdminJobsTest extends AppTest {

    /** The phone's contacts as AllContactsActivity reads them: one contact (id, name, number). */
    public static class Contacts extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider itself; the test sets the row before
         * registering it.
         */
        static Object[] contact;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query answers this same single row, whatever the URI, projection or selection;
            // data1 is the contacts number column.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "display_name", "data1"});
            cursor.addRow(contact);
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A company account of the given role, as the enterprise data screen sends it. */
    private static Map<String, Object> company(String phone, String userType, String name) {
        int id = registerUser(phone, "secret1");
        // User type and company name are sent as the enterprise data screen would send them; "3"
        // and "4" are the two company roles used here.
        http("mob/user/_updatePersonal", "userId", String.valueOf(id), "userType", userType, "compName", name);
        return backend.user(id);
    }

    /** Logs in and opens Me → 管理成员. */
    private EnterpriseMemberManageActivity manageScreen(String phone) {
        Activity home = logIn(phone, "secret1");
        tab(home, 4);
        click(home, R.id.lly_manage_member);
        return next(home);
    }

    private static void tab(Activity home, int index) {
        tap(((ViewGroup) home.findViewById(R.id.mainTabBar)).getChildAt(index));
    }

    /** The texts shown once the next frame is drawn (lists lay out their rows then). */
    private static String shown(Activity activity) {
        // 100 ms of main-looper time lets lists lay out their rows before their texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return texts(activity);
    }

    /** Taps the view showing this text (or the clickable view holding it). */
    private static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        // Climbs from the matched text to the nearest ancestor that handles clicks; a view with
        // its own listener is tapped itself.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    private static View find(View view, String text) {
        // Only a whole-text match counts, and the first one in depth-first order is used.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Swipes a row of a SwipeMenuListView open and taps its menu item (0 edit, 1 delete). */
    private static void menu(Activity activity, int listId, int row, int item) {
        ListView list = (ListView) activity.findViewById(listId);
        ViewGroup rowView = (ViewGroup) row(list, row);
        // A leftward swipe across the row's middle opens its menu; with a width of 1000 the
        // touches are at 900, 800, 100 and 100, 50 ms apart.
        float y = rowView.getTop() + rowView.getHeight() / 2f;
        float[] xs = {list.getWidth() * 0.9f, list.getWidth() * 0.8f, list.getWidth() * 0.1f, list.getWidth() * 0.1f};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < xs.length; i++) {
            MotionEvent event = MotionEvent.obtain(0, i * 50, actions[i], xs[i], y, 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        // The row's second child holds the menu items.
        tap(((ViewGroup) rowView.getChildAt(1)).getChildAt(item));
    }

    /** Confirms the latest dialog, after typing into its edit box if text is given. */
    private static void confirm(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (text != null) {
            ((TextView) dialog.findViewById(R.id.tv_edit)).setText(text);
        }
        tap(dialog.findViewById(R.id.btn_ok));
    }

    /** Hands the result of a finished screen back to the screen that started it for a result. */
    private static void back(Activity from, Intent started, Activity to) {
        // The result is only handed back once the screen has finished.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    /** An account with a nickname (as set on its phone) and its IM name; answers its IM account. */
    private static String imUser(String phone, String name) {
        int id = registerUser(phone, "secret1");
        http("mob/user/updateUserNickNameAndFaceByUserId", "userId", String.valueOf(id), "nickName", name);
        String accid = (String) backend.user(id).get("yx_accid");
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>();
        fields.put(UserInfoFieldEnum.Name, name);
        // The IM server needs the name too; search and chat rows show the IM name, not the backend
        // nickname.
        NimServer.updateUser(accid, fields);
        return accid;
    }

    /** A group made on the owner's phone. */
    private static String team(String owner, String... members) {
        Map<TeamFieldEnum, Serializable> fields = new HashMap<>();
        fields.put(TeamFieldEnum.Name, "翻译交流群");
        return NimServer.createTeam(owner, fields, TeamTypeEnum.Normal, Arrays.asList(members)).getId();
    }

    /** Messages tab → the first chat (the group) → 群资料. */
    private static Activity groupData(Activity home) {
        tab(home, 3);
        // List positions count the list's header rows, so position 2 is the first chat.
        tapRow(chats(home), 2);
        Activity chat = next(home);
        tap(chat.getWindow().getDecorView(), "群资料");
        return next(chat);
    }

    /** MainActivity's unread badge on the messages tab. */
    private static int badge(Activity home) throws Exception {
        // The badge field is private, so it is read by reflection; VISIBLE means unread messages
        // are waiting.
        Field field = MainActivity.class.getDeclaredField("mTvMessage");
        field.setAccessible(true);
        return ((View) field.get(home)).getVisibility();
    }

    private static ListView chats(Activity home) {
        return ((PullToRefreshListView) home.findViewById(R.id.ptrlv_news)).getRefreshableView();
    }

    @Test
    public void messagesListOpenSearchAndDelete() throws Exception {
        String phone = newPhone();
        String me = imUser(phone, "小明");
        String friend = imUser(newPhone(), "张三");
        NimServer.deliverText(friend, me, "你好", null);
        Map<String, Object> company = company(newPhone(), "3", "星河贸易");
        http("mob/user/_addMyCompUser", "userId", String.valueOf(company.get("id")), "compName", "星河贸易", "compAccount", phone + "小明");

        Activity home = logIn(phone, "secret1");
        assertEquals(View.VISIBLE, badge(home));
        tab(home, 3);
        assertTrue(shown(home), shown(home).contains("您已成为企业“星河贸易”的成员") && shown(home).contains("张三"));
        // "zhang" must find 张三 and "li" must not, so the search matches pinyin.
        type(home, R.id.et_keyword, "zhang");
        assertTrue(shown(home), shown(home).contains("张三"));
        type(home, R.id.et_keyword, "li");
        assertTrue(shown(home), !shown(home).contains("张三"));
        type(home, R.id.et_keyword, "");
        // 打开聊天和系统消息后未读清零
        tapRow(chats(home), 2);
        Activity chat = next(home);
        assertTrue(texts(chat), texts(chat).contains("张三：你好"));
        click(home, R.id.rel_system);
        next(home);
        // The badge clears only after both the chat and the system messages have been opened.
        assertEquals(View.GONE, badge(home));
        // 长按删除会话
        tappable(row(chats(home), 2)).performLongClick();
        confirm(null);
        assertTrue(shown(home), !shown(home).contains("张三"));
    }

    @Test
    public void groupOwnerSetsAnnouncementAndAdmins() {
        String phone = newPhone();
        String me = imUser(phone, "小明");
        team(me, imUser(newPhone(), "张三"), imUser(newPhone(), "李四"), imUser(newPhone(), "王五"));
        Activity data = groupData(logIn(phone, "secret1"));
        click(data, R.id.rlt_edit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_content)).setText("周五下午三点开会");
        tap(dialog.findViewById(R.id.btn_commit));
        assertEquals("周五下午三点开会", ((TextView) data.findViewById(R.id.tv_content)).getText().toString());
        // 管理员最多两个
        click(data, R.id.tlt_set_admin);
        Activity admins = next(data);
        click(admins, R.id.btn_add_admin);
        Intent started = nextIntent(admins);
        Activity add = show(started);
        // Three admins are picked; the third must be refused with the two-admin limit toast.
        for (int i = 0; i < 3; i++) {
            ListView list = (ListView) add.findViewById(R.id.smlv_listview);
            tap(row(list, i).findViewById(R.id.rlt_all));
        }
        assertEquals(add.getString(R.string.app_manager_number_two_limit), ShadowToast.getTextOfLatestToast());
        click(add, R.id.btn_sure);
        back(add, started, admins);
        assertTrue(texts(admins), texts(admins).contains("管理员（3 / 3）"));
        click(data, R.id.rlt_group_people);
        Activity members = next(data);
        assertTrue(shown(members), shown(members).contains("李四"));
    }

    @Test
    public void plainMemberCannotPostAnnouncementAndQuits() {
        String phone = newPhone();
        String me = imUser(phone, "小明");
        // 张三 owns the group, so the logged-in user is a plain member without rights to the
        // announcement.
        String tid = team(imUser(newPhone(), "张三"), me);
        Activity data = groupData(logIn(phone, "secret1"));
        click(data, R.id.rlt_edit);
        assertEquals(data.getString(R.string.app_can_edit_notice_with_manager), ShadowToast.getTextOfLatestToast());
        click(data, R.id.btn_exit_group);
        confirm(null);
        assertEquals(data.getString(R.string.quit_team_success), ShadowToast.getTextOfLatestToast());
        assertTrue(!NimServer.team(tid).isMyTeam());
    }

    @Test
    public void enterpriseUserManagesMembers() {
        String phone = newPhone();
        Map<String, Object> company = company(phone, "3", "星河贸易");
        String known = newPhone();
        registerUser(known, "secret1");
        // Replacing the first three digits with 170 gives an unregistered 17x number, which must
        // still pass the phone check.
        String fresh = "170" + newPhone().substring(3); // 17x 号段也是手机号
        // The "+86 " prefix must be stripped: the member is later found by the bare number.
        Contacts.contact = new Object[]{1, "李四", "+86 " + fresh};
        // Registered under the contacts authority, so the app's contact reads reach this provider.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS");

        EnterpriseMemberManageActivity manage = manageScreen(phone);
        tap(manage.getWindow().getDecorView(), "添加成员");
        Activity choose = next(manage);
        // 按手机号添加：查到后先改昵称
        type(choose, R.id.edit_inputPhone, known);
        click(choose, R.id.imgview_communication);
        menu(choose, R.id.member_choose_lv, 0, 0);
        confirm("王五");
        // 从通讯录添加
        tap(choose.getWindow().getDecorView(), "通讯录");
        Intent allIntent = nextIntent(choose);
        Activity all = show(allIntent);
        assertTrue(shown(all), shown(all).contains(fresh));
        tapRow((ListView) all.findViewById(R.id.list_view_contacts_list), 0);
        Intent detailsIntent = nextIntent(all);
        Activity details = show(detailsIntent);
        ListView numbers = (ListView) details.findViewById(R.id.mum_contacts_details_listview);
        tapRow(numbers, 0);
        click(details, R.id.get_phone_ok);
        back(details, detailsIntent, all);
        tap(all.getWindow().getDecorView(), "确定");
        back(all, allIntent, choose);
        click(choose, R.id.mem_ok_add);
        assertTrue(choose.isFinishing());

        // The choose screen has finished, so the manage screen is opened anew to load the saved
        // members.
        manage = show(EnterpriseMemberManageActivity.class);
        assertTrue(texts(manage), texts(manage).contains("王五") && texts(manage).contains("李四"));
        Map<String, Object> member = backend.userBy("account", known);
        assertEquals(company.get("id"), member.get("parentId"));
        // 改名、删除
        menu(manage, R.id.listview, 0, 0);
        confirm("王小五");
        assertTrue(texts(manage), texts(manage).contains("王小五"));
        menu(manage, R.id.listview, 0, 1);
        confirm(null);
        // After the delete, only the member added from contacts stays.
        assertEquals(1, ((ListView) manage.findViewById(R.id.listview)).getAdapter().getCount());
        assertEquals(0, member.get("parentId"));
        assertEquals(company.get("id"), backend.userBy("account", fresh).get("parentId"));
    }

    @Test
    public void memberPhoneMistakesAreRefused() {
        String phone = newPhone();
        company(phone, "3", "星河贸易");
        EnterpriseMemberManageActivity manage = manageScreen(phone);
        tap(manage.getWindow().getDecorView(), "添加成员");
        Activity choose = next(manage);
        click(choose, R.id.imgview_communication);
        assertTrue(texts(choose), texts(choose).contains("手机号不能为空"));
        // Seven digits are too short for a phone number.
        type(choose, R.id.edit_inputPhone, "1390000");
        click(choose, R.id.imgview_communication);
        assertTrue(texts(choose), texts(choose).contains("请输入正确的手机号"));
        String known = newPhone();
        type(choose, R.id.edit_inputPhone, known);
        click(choose, R.id.imgview_communication);
        // The same number is added twice; the second time must be refused as already added.
        type(choose, R.id.edit_inputPhone, known);
        click(choose, R.id.imgview_communication);
        assertTrue(texts(choose), texts(choose).contains("当前手机号已添加"));
    }

    @Test
    public void translatorCompanyCreatesSubTranslators() {
        String phone = newPhone();
        company(phone, "4", "环球翻译");
        EnterpriseMemberManageActivity manage = manageScreen(phone);
        tap(manage.getWindow().getDecorView(), "添加成员");
        Intent started = nextIntent(manage);
        Activity add = show(started);
        click(add, R.id.en_imgview_communication);
        assertTrue(texts(add), texts(add).contains("请输入昵称"));
        // On this screen the field takes a nickname, not a phone.
        type(add, R.id.en_edit_inputPhone, "小王");
        click(add, R.id.en_imgview_communication);
        click(add, R.id.en_mem_ok_add);
        back(add, started, manage);
        assertTrue(texts(manage), texts(manage).contains("环球翻译_小王"));
        // The sub-translator's account is the company phone plus "01", with user type "2".
        Map<String, Object> sub = backend.userBy("account", phone + "01");
        assertEquals("2", sub.get("userType"));
    }
}
