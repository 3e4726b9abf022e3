/*
 * Lets the user build a list of members, each a phone number plus a name, and submit it to the
 * server. Entries come from two paths: contacts picked in AllContactsActivity after the
 * READ_CONTACTS permission is granted, or a typed 11-character phone number that the server looks
 * up through checkIsSysUser. Both paths append to contactsList, which is the list the swipe list
 * adapter draws, so every change to it is followed by an adapter refresh. Swiping a row offers
 * edit-name and delete. The confirm button checks that every entry has a name and posts them as
 * one comma-joined string, and a success reply closes the screen.
 */
package com.example.swp.suiyiliao.activity.me.admin;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.activity.base.BaseActivity;
import com.example.swp.suiyiliao.adapter.MemberChooseAdapter;
import com.example.swp.suiyiliao.library.util.MyDialog;
import com.example.swp.suiyiliao.library.util.MyDialogEdit;
import com.example.swp.suiyiliao.model.SortModel;
import com.example.swp.suiyiliao.okhttp.JsonGenericsSerializator;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.swipemenulistview.SwipeMenu;
import com.yilinrun.library.swipemenulistview.SwipeMenuCreator;
import com.yilinrun.library.swipemenulistview.SwipeMenuItem;
import com.yilinrun.library.swipemenulistview.SwipeMenuListView;
import com.yilinrun.library.widget.ActivityManagerUtils;
import com.yilinrun.library.widget.TitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.GenericsCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class MemberChooseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for AllContactsActivity, matched again in onActivityResult.
     */
    private static final int ALL_CONTACTS = 0;

    private SwipeMenuListView mListView;
    private EditText edit_inputPhone;
    private TextView imgview_communication;
    private Button mem_ok_add;


    /**
     * Backing list shared with MemberChooseAdapter: it is handed over in setAdapter and then
     * changed in place by the contact picker result, the server lookup, edit and delete.
     */
    private List<SortModel> contactsList = new ArrayList<>();
    private List<SortModel> contactsListBegin = new ArrayList<>();
    private List<SortModel> contactsListIng = new ArrayList<>();


    /**
     * Read from shared preferences in loadLayout with an empty-string default, and sent as userId
     * and compName when members are added.
     */
    private String userID;
    private String nickName;
    /**
     * Created in setAdapter; onActivityResult, JsonObject2HashMap, clickEdit and clickDelete all
     * call it, so it must already exist when they run.
     */
    private com.example.swp.suiyiliao.adapter.MemberChooseAdapter adapter;

    private MyDialog myDialog;
    /**
     * Replaced on every edit; the dialog callbacks read this field rather than a local copy.
     */
    private MyDialogEdit myDialogEdit;
    private TitleBar mTitleBar;
    /**
     * Passed through the JSON flattening methods, which never add to it.
     */
    private List<Map<?, ?>> listCon = new ArrayList<Map<?, ?>>();
    private int num = 0;

    /**
     * Builds the same two swipe actions for every row; their order gives the indexes handled in
     * onMenuItemClick: 0 is edit and 1 is delete.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            SwipeMenuItem openItem = new SwipeMenuItem(
                    getApplicationContext());
            openItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9,
                    0xCE)));
            // Both actions are 90 dp wide, converted to pixels for the current screen by dp2px.
            openItem.setWidth(dp2px(90));
            openItem.setTitle(getString(R.string.edit));
            openItem.setTitleSize(18);
            openItem.setTitleColor(Color.WHITE);
            menu.addMenuItem(openItem);
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    getApplicationContext());
            deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                    0x3F, 0x25)));
            deleteItem.setWidth(dp2px(90));
            deleteItem.setIcon(R.mipmap.ic_delete);
            menu.addMenuItem(deleteItem);
        }
    };

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_member_choose);
        ActivityManagerUtils.getInstance().addActivity(this);
        // Cached once here, so a value changed elsewhere after this screen opens is not seen until
        // it is created again.
        userID = SharedPreferencesHelper.getPrefString(this, "userID", "");
        nickName = SharedPreferencesHelper.getPrefString(this, "nickName", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTitleBar();
        edit_inputPhone = (EditText) findViewById(R.id.edit_inputPhone);
        imgview_communication = (TextView) findViewById(R.id.imgview_communication);
        mem_ok_add = (Button) findViewById(R.id.mem_ok_add);
        mListView = (SwipeMenuListView) findViewById(R.id.member_choose_lv);
        // The creator must be set before rows are shown, so that each row gets its edit and delete
        // actions.
        mListView.setMenuCreator(creator);
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu,
                                           int index) {
                // Index is the item's position inside the swipe menu, and position is the row in
                // contactsList.
                switch (index) {
                    case 0:
                        clickEdit(position);
                        break;
                    case 1:
                        clickDelete(position);
                        break;
                }
                return false;
            }
        });

    }
    private void initTitleBar() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(getString(R.string.choose_member));
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This icon action has an empty handler; the contacts text action added next is the one
        // that starts the permission and picker flow.
        mTitleBar.addAction(new TitleBar.ImageAction(R.mipmap.tongxunlu) {

            @Override
            public void performAction(View view) {

            }
        });
        mTitleBar.addAction(new TitleBar.TextAction(getString(R.string.main_tab_contact)) {
            @Override
            public void performAction(View view) {
                requestPermissionsTongxunlu();
            }
        });
    }
    /**
     * 请求权限
     */
    private void requestPermissionsTongxunlu() {
        try {
            RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
            // The request is asynchronous, and only a granted result moves on to the contact
            // picker; a refusal shows a toast asking the user to allow access in settings.
            rxPermissions
                    .request("android.permission.READ_CONTACTS")//这里填写所需要的权限
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean) {//获取权限成功
                                L.e("通讯录权限获取成功or失败=" + aBoolean);
                                hasTongxunluQuanxian();
                            } else {//没有获取到权限
                                ToastUtils.showShort(com.example.swp.suiyiliao.activity.me.admin.MemberChooseActivity.this, "您没有授权该权限，请在设置中打开授权");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void hasTongxunluQuanxian() {
        // Checks the permission again through PackageManager, using the package name written out
        // in full, before the picker is opened.
        boolean hasCameraPermission = (PackageManager.PERMISSION_GRANTED ==
                getPackageManager().checkPermission("android.permission.READ_CONTACTS", "com.example.swp.suiyiliao"));
        //有通讯录权限
        if (hasCameraPermission) {
            // Results come back in onActivityResult under ALL_CONTACTS.
            Intent intent = new Intent(com.example.swp.suiyiliao.activity.me.admin.MemberChooseActivity.this, AllContactsActivity.class);
            startActivityForResult(intent, ALL_CONTACTS);


        } else {
            //没有通讯录权限
            L.e("读取通讯录权限被禁止，后提示信息");
            ToastUtils.showShort(this, "您没有授权该权限，请在设置中打开授权");
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker, or any result code other than RESULT_OK, leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ALL_CONTACTS:
                    // The picker returns its chosen SortModel list as a serializable extra, which
                    // is appended to the existing entries before duplicates are removed.
                    List<SortModel> listCheckModel = (List<SortModel>) data.getSerializableExtra("CONTACTS_LIST_SURE");
                    contactsList.addAll(listCheckModel);
                    // Removes entries that share a phone number, keeping a named entry over one
                    // whose name is the unknown placeholder. Example: for [A(p, unknown), B(p,
                    // "Li")], i=0 and j=1 match, B is named, so A is removed; i becomes -1 and
                    // then 0 again, and [B] remains. For [A(p, "Li"), B(p, unknown)], B is removed
                    // instead.
                    for (int i = 0; i < contactsList.size() - 1; i++) {
                        for (int j = contactsList.size() - 1; j > i; j--) {
                            if (contactsList.get(j).getInfo().toString().equals(contactsList.get(i).getInfo().toString())) {
                                // Removing at j is safe while j walks downward, because the
                                // indexes below it do not move.
                                if (contactsList.get(j).getName().toString().equals(getString(R.string.unknown))) {
                                    contactsList.remove(j);
                                } else {
                                    // When the later entry is named, the earlier one at i is
                                    // dropped. i is stepped back so the entry that has moved into
                                    // slot i is compared on the next pass, and the break stops j
                                    // from using indexes that are now out of date.
                                    contactsList.remove(i);
                                    i--;
                                    break;
                                }
                            }
                        }
                    }
                    adapter.updateListView(contactsList);
                    break;
            }
        }
    }

    @Override
    protected void setListener() {
        mem_ok_add.setOnClickListener(this);
        imgview_communication.setOnClickListener(this);
    }

    @Override
    protected void setAdapter() {
        // The adapter receives contactsList itself, which is why in-place changes plus
        // notifyDataSetChanged are enough to refresh the rows.
        adapter = new MemberChooseAdapter(this, contactsList);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mem_ok_add:
                isMemberEmpty();
                break;

            case R.id.imgview_communication:
                isEmpty();
                break;
        }
    }

    /**
     * 校验成员列表及昵称后提交添加
     */
    private void isMemberEmpty() {
            // An empty list shows an error. Any entry named with the literal "未知", or with an
            // empty name, stops the submit until the user edits it.
            if (contactsList.size() >= 1) {
                for (int j = 0; j < contactsList.size(); j++) {
                    if (contactsList.get(j).getName().equals("未知") || TextUtils.isEmpty(contactsList.get(j).getName())) {
                        SVProgressHUD.showErrorWithStatus(this, "请编辑成员昵称");
                        return;
                    }
                }

                // Each entry is written as phone number followed directly by name, with no
                // separator, and entries are joined by commas. Example: (13800000000, "Li") and
                // (13900000000, "Wang") give "13800000000Li,13900000000Wang".
                StringBuilder sourceStrArray = new StringBuilder();
                for (int i = 0; i < contactsList.size(); i++) {
                    String phoneList;
                    if (i == 0) {
                        phoneList = contactsList.get(i).getInfo() + contactsList.get(i).getName();
                    } else {
                        phoneList = "," + contactsList.get(i).getInfo() + contactsList.get(i).getName();
                    }

                    sourceStrArray.append(phoneList);
                }

                addMember(sourceStrArray);

                // The masking progress HUD is shown after the request has started; the response
                // callback dismisses it on success or replaces it with an error message.
                SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
            } else {
                SVProgressHUD.showErrorWithStatus(this, "请输入或选择通讯录成员");
            }
    }

    /**
     * 添加成员
     */
    private void addMember(StringBuilder sourceStrArray) {
        Map<String, String> params = new HashMap<>();
        params.put("compName", nickName);
        params.put("userId", userID);
        // compAccount carries the joined string built in isMemberEmpty.
        params.put("compAccount", sourceStrArray.toString());


        String url = Constant.getApiUrl() + "mob/user/_addMyCompUser?";
        ((PostFormBuilder) OkHttpUtils.post().url(url)).params(params).build()
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (!isFinishing()) {
                            NetWorkLinstener.noWorkOrlangTime(com.example.swp.suiyiliao.activity.me.admin.MemberChooseActivity.this);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject person = new JSONObject(response);
                            String text = person.getString("text");
                            // A code of "0" means success: the HUD is dismissed, the server's text
                            // is shown, and the screen closes. Any other code shows that text as
                            // an error, and the list stays as it is.
                            if (person.getString("code").equals("0")) {
                                SVProgressHUD.dismiss(com.example.swp.suiyiliao.activity.me.admin.MemberChooseActivity.this);
                                ToastUtils.showShort(com.example.swp.suiyiliao.activity.me.admin.MemberChooseActivity.this, text);
                                finish();
                            } else {
                                SVProgressHUD.showErrorWithStatus(com.example.swp.suiyiliao.activity.me.admin.MemberChooseActivity.this, text);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * 校验输入的手机号后查询是否为系统用户
     */
    private void isEmpty() {
        // The input is trimmed before each check. Only a length of exactly 11 is accepted, and a
        // number that already appears as an entry's info is rejected before any request is sent.
        if (TextUtils.isEmpty(edit_inputPhone.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, "手机号不能为空");
        } else if (edit_inputPhone.getText().toString().trim().length() == 11) {
            for (int i = 0; i < contactsList.size(); i++) {
                if (edit_inputPhone.getText().toString().trim().equals(contactsList.get(i).getInfo())) {
                    SVProgressHUD.showErrorWithStatus(this, "当前手机号已添加");
                    return;
                }
            }
            // A new entry is added only when the lookup reply arrives, in JsonObject2HashMap.
            sendContact();
            SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
        } else {
            SVProgressHUD.showErrorWithStatus(this, "请输入正确的手机号");
        }
    }

    private void sendContact() {
        Map<String, String> params = new HashMap<>();
        // A single number goes in the phoneNumList field.
        params.put("phoneNumList", edit_inputPhone.getText().toString().trim());


        String url = Constant.getApiUrl() + "mob/user/checkIsSysUser?";
        ((PostFormBuilder) OkHttpUtils.post().url(url)).params(params).build()
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (!isFinishing()) {
                            NetWorkLinstener.noWorkOrlangTime(com.example.swp.suiyiliao.activity.me.admin.MemberChooseActivity.this);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject person = new JSONObject(response);
                            L.e("服务器", "person==" + person);
                            String text = person.getString("text");
                            if (person.getString("code").equals("0")) {
                                JSONObject data = person.getJSONObject("data");
                                // On success the reply must hold data.PhoneNumInfo as an object;
                                // if either key is missing, the JSONException handler dismisses
                                // the HUD and nothing is added.
                                JSONObject phoneNumInfo = data.getJSONObject("PhoneNumInfo");
                                SVProgressHUD.dismiss(com.example.swp.suiyiliao.activity.me.admin.MemberChooseActivity.this);
                                JsonObject2HashMap(phoneNumInfo, listCon);
                                L.e("Member", "phoneNumInf=" + phoneNumInfo);

                            } else {
                                SVProgressHUD.showErrorWithStatus(com.example.swp.suiyiliao.activity.me.admin.MemberChooseActivity.this, text);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            SVProgressHUD.dismiss(com.example.swp.suiyiliao.activity.me.admin.MemberChooseActivity.this);
                        }

                    }
                });
    }

    /**
     * Walks a JSON object recursively, going into nested objects and arrays. Every other value
     * becomes one new member whose info is the key, whose code is the value as text, and whose
     * name is the unknown placeholder. Example: {"13800000000": 1} adds info 13800000000, code 1.
     * Each added member also clears the phone input.
     */
    private void JsonObject2HashMap(JSONObject jo, List<Map<?, ?>> rstList) {
        for (Iterator iterator = jo.keys(); iterator.hasNext(); ) {
            try {
                String key1 = (String) iterator.next();
                if (jo.get(key1) instanceof JSONObject) {
                    JsonObject2HashMap((JSONObject) jo.get(key1), rstList);
                } else if (jo.get(key1) instanceof JSONArray) {
                    JsonArray2HashMap((JSONArray) jo.get(key1), rstList);
                } else { // String, int, float, long
                    SortModel sortModel = new SortModel();
                    sortModel.setCode(jo.get(key1) + "");
                    sortModel.setInfo(key1 + "");
                    sortModel.setName(getString(R.string.unknown));
                    contactsList.add(sortModel);
                    // The adapter is refreshed once for each value added, not once per reply.
                    adapter.notifyDataSetChanged();
                    edit_inputPhone.setText("");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Goes into nested objects and arrays only; plain values stored directly in an array produce
     * no member.
     */
    public void JsonArray2HashMap(JSONArray joArr, List<Map<?, ?>> rstList) {
        for (int i = 0; i < joArr.length(); i++) {
            try {
                if (joArr.get(i) instanceof JSONObject) {
                    JsonObject2HashMap((JSONObject) joArr.get(i), rstList);
                } else if (joArr.get(i) instanceof JSONArray) {
                    JsonArray2HashMap((JSONArray) joArr.get(i), rstList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Opens an edit dialog filled in with the current name. The row's position is captured when
     * the dialog opens and used when OK is pressed.
     */
    private void clickEdit(final int position) {
        String nameUpdata = contactsList.get(position).getName();
        myDialogEdit = new MyDialogEdit(this);
        myDialogEdit.setTitle("修改成员信息");
        myDialogEdit.setSure(getString(R.string.app_ok));
        myDialogEdit.setCancel(getString(R.string.cancel));
        myDialogEdit.setTv_edit(nameUpdata);
        myDialogEdit.setMyDialogOnClick(new MyDialogEdit.myEditCancelOnClick() {
            @Override
            public void cancel() {
                myDialogEdit.dialog.dismiss();
            }
        });
//                    修改名称
        myDialogEdit.setMyDialogOnClick(new MyDialogEdit.myEditDialogOnClick() {
            @Override
            public void ok() {
                // The trimmed text replaces the name, and it may be empty; an empty name is caught
                // later by the check in isMemberEmpty.
                contactsList.get(position).setName(myDialogEdit.getTv_edit().getText().toString().trim());
                adapter.notifyDataSetChanged();

                myDialogEdit.dialog.dismiss();
            }
        });

        myDialogEdit.dialog.show();
    }
    /**
     * Deletes by list position and redraws the rows; any dialog already open for a later row still
     * holds that row's old position.
     */
    private void clickDelete(int position) {
        contactsList.remove(position);
        adapter.notifyDataSetChanged();
    }
    /**
     * Converts density-independent pixels using the screen's display metrics, and the cast
     * truncates. Example: 90 dp at density 1.5 gives 135 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

}
