/*
 * Shows the signed-in user's company members in a swipeable list and lets the user rename a
 * member, remove one, or go add one. onResume clears the list and calls initData, which posts the
 * user ID to the member query endpoint and fills mAppList from the JSON reply. Swiping a row
 * reveals an edit item and a delete item. Each opens a dialog whose confirm button posts to the
 * server and, when the reply code is "0", patches or removes that row in place. The user type read
 * in loadLayout picks the member name format, where "4" prefixes the company name and an
 * underscore, and it also picks which screen the add action opens.
 */
package com.example.swp.suiyiliao.activity.me.admin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.activity.base.BaseActivity;
import com.example.swp.suiyiliao.adapter.ListViewSlideAdapter;
import com.example.swp.suiyiliao.database.dao.RulePersonnelBen;
import com.example.swp.suiyiliao.library.util.MyDialog;
import com.example.swp.suiyiliao.library.util.MyDialogEdit;
import com.example.swp.suiyiliao.okhttp.JsonGenericsSerializator;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.view.activity.LoginActivity;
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
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业成员管理
 */

public class EnterpriseMemberManageActivity extends BaseActivity {
    /**
     * listview
     */
    private SwipeMenuListView listView;
    /**
     * 集合
     */
    private List<RulePersonnelBen> mAppList = new ArrayList<>();
    /**
     * 适配器
     */
    private ListViewSlideAdapter mAdapter;
    /**
     * 文字
     */
    private TextView textviewShow;
    /**
     * 用户ID
     */
    private String userID;

    /**
     * Only "3" and "4" are handled. For any other value the edit dialog gets no preset text, and
     * changeMassage sends no compUserName.
     */
    private String userType;
    /**
     * Company name from preferences. For user type "4" it forms the prefix of every stored member
     * name, as in compName + "_" + name.
     */
    private String compName;

    /**
     * 自定义标题
     */
    private TitleBar mTitleBar;
    /**
     * 无数据显示
     */
    private ImageView emptyTextView;
    private View emptyView;




    /**
     * Request code for the add screen that type "4" users open for a result. onActivityResult
     * reloads the list when it comes back with OK.
     */
    private static final int ADD_SUCESS_OK = 1;
    private MyDialog myDialog;
    private TextView empty_imageview;
    private MyDialogEdit myDialogEdit;
    /**
     * Trimmed text captured when the edit dialog is confirmed. It is read again in the
     * asynchronous rename reply, after the dialog is gone, to update the row.
     */
    private String newName;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_enterprise_member_manage);

        ActivityManagerUtils.getInstance().addActivity(this);
        // Missing preferences fall back to "". isEmptyMember treats an empty userID as not logged
        // in and asks the user to sign in.
        userID = SharedPreferencesHelper.getPrefString(this, "userID", "");
        userType = SharedPreferencesHelper.getPrefString(this, "userType", "");

        compName = SharedPreferencesHelper.getPrefString(this, "compName", "");

    }
    /**
     * Clears the rows and notifies the adapter before the request goes out, so stale rows
     * disappear while the query runs; initData refills on reply.
     */
    private void setData() {
        mAppList.clear();
        mAdapter.notifyDataSetChanged();
        initData();

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back from any screen refreshes the list,
        // including MemberChooseActivity, which is started without a result.
        setData();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        initmTitleBar();

        listView = (SwipeMenuListView) findViewById(R.id.listview);
        // creator is a field initializer, so it already exists here; it builds the two swipe items
        // for each row.
        listView.setMenuCreator(creator);



        // The adapter gets mAppList itself. This code never reassigns mAppList, only clears, adds
        // to and removes from it, and then calls notifyDataSetChanged.
        mAdapter = new ListViewSlideAdapter(this, mAppList);
        listView.setAdapter(mAdapter);
        empty_imageview = (TextView)findViewById(R.id.empty_imageview);
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

                // index follows the order in which creator added the items: 0 is the grey edit
                // item and 1 is the red delete item.
                switch (index) {

                    case 0:
                        //编辑
                        userEditMember(position);

                        break;
                    case 1:
                        // 删除member
                        userDeleteMember(position);
                        break;
                }
                return false;
            }
        });



    }
    SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            // create "open" item
            SwipeMenuItem openItem = new SwipeMenuItem(
                    getApplicationContext());
            openItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9,
                    0xCE)));
            // Width is given in dp and converted, so the button has the same physical size on any
            // screen, e.g. 180 px at density 2.0.
            openItem.setWidth(dp2px(90));
            openItem.setTitle(getString(R.string.edit) );
            openItem.setTitleSize(18);
            openItem.setTitleColor(Color.WHITE);
            menu.addMenuItem(openItem);

            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    getApplicationContext());
            deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
                    0x25)));


            deleteItem.setWidth(dp2px(90));

            // The delete item has an icon and no title, unlike the edit item.
            deleteItem
                .setIcon(R.mipmap.ic_delete);
            menu.addMenuItem(deleteItem);
        }
    };


    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setAdapter() {
    }

    /**
     * dp转为PX
     */
    private int dp2px(int dp) {
        // applyDimension multiplies by the display density and the cast truncates. For example, 90
        // dp at density 2.625 gives 236.25, which becomes 236 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    private void initmTitleBar() {
        // 初始化TitleBar
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("企业成员管理");
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        // The text action in the title bar is the only entry point for adding members. It checks
        // login before opening anything.
        mTitleBar.addAction(new TitleBar.TextAction("添加成员") {
            @Override
            public void performAction(View view) {
                isEmptyMember();
            }
        });
    }

    /**
     * 是否登录
     */
    private void isEmptyMember() {

        // An empty or whitespace-only ID counts as not logged in.
        String id = userID.toString().trim();
        if (TextUtils.isEmpty(id)) {
            // Both buttons close this screen. Cancel just finishes, and OK opens LoginActivity
            // first.
            new AlertDialog.Builder(this).setMessage("请登录账户").setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).setPositiveButton(R.string.app_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 进入登录界面
                    Intent Exitlogin = new Intent();
                    Exitlogin.setClass(EnterpriseMemberManageActivity.this, LoginActivity.class);
                    startActivity(Exitlogin);
                    finish();

                }
            }).show();
        } else {

            // Type "4" opens TranslationEnterpriseActivity for a result and reloads in
            // onActivityResult. Other types open MemberChooseActivity plainly and rely on onResume
            // to reload.
            if (userType.equals("4")){
                Intent intent = new Intent(this, TranslationEnterpriseActivity.class);
                startActivityForResult(intent, ADD_SUCESS_OK);
            }else {
                Intent intent = new Intent(this, MemberChooseActivity.class);

                startActivity(intent);
            }


        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so a cancelled add screen does not trigger this reload.
        if (resultCode == -1) {

            switch (requestCode) {
                case ADD_SUCESS_OK:

                // Clears without notifying; the reply handler in initData clears again and then
                // notifies the adapter.
                mAppList.clear();
                initData();

                break;

            }
        }
    }
    /**
     * 编辑成员
     *
     * @param position
     */
    private void userEditMember(final int position) {

        myDialogEdit = new MyDialogEdit(this);
        myDialogEdit.setTitle("修改成员信息");

        myDialogEdit.setSure(getString(R.string.app_ok));
        myDialogEdit.setCancel(getString(R.string.cancel));
       // Preset text for the dialog. For type "3" it is the raw name. For type "4" it is the name
       // with the company prefix removed.
       String member = null;
        if (userType.equals("3")){
            member=mAppList.get(position).getName();
            myDialogEdit.setTv_edit(member);
        }else  if (userType.equals("4")){
            // The server may send the literal text "null" as the name. That case, like a real
            // null, falls back to nickName.
            if (mAppList.get(position).getName() != null && !mAppList.get(position).getName().equals("null")) {
                member=mAppList.get(position).getName();
            }else {
                member=mAppList.get(position).getNickName();
            }
            // Example: compName "Acme" and member "Acme_Tom". The length 8 is greater than 4,
            // substring(0, 4) is "Acme", and the preset becomes substring(5), "Tom". The character
            // after the prefix is skipped without checking it is "_". If the prefix does not
            // match, or the member is no longer than compName, no preset text is set.
            if (member != null && member.length() > compName.length()) {
                int length = compName.length();
                String substring = member.substring(0, length);

                if (substring.equals(compName)){
                    myDialogEdit.setTv_edit(member.substring(length + 1, member.length()));
                }
            }
        }

        // setMyDialogOnClick is overloaded by listener type. This call wires the cancel button,
        // and the next one wires confirm.
        myDialogEdit.setMyDialogOnClick(new MyDialogEdit.myEditCancelOnClick() {
            @Override
            public void cancel() {
                myDialogEdit.dialog.dismiss();

            }
        });
        myDialogEdit.setMyDialogOnClick(new MyDialogEdit.myEditDialogOnClick() {
            @Override
            public void ok() {
                L.e("新昵称", "==" + myDialogEdit.getTv_edit().getText().toString().trim());
                newName = myDialogEdit.getTv_edit().getText().toString().trim();
                // changeMassage reads the dialog text itself, so it runs before dismiss.
                changeMassage(position);
                myDialogEdit.dialog.dismiss();
            }
        });

        myDialogEdit.dialog.show();
    }






    /**
     * 更换信息
     * @param position
     */
    private void changeMassage(final int position) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userID);
        // The member ID is read from the row at the swiped position when the request is built.
        params.put("compUserId", mAppList.get(position).getId());

        if (userType.equals("3")){
            params.put("compUserName", myDialogEdit.getTv_edit().getText().toString().trim());
        }else if(userType.equals("4")) {
            // Example: compName "Acme" and input "Tom" send "Acme_Tom". This is the same format
            // the edit dialog strips when it fills the preset.
            params.put("compUserName",compName+"_"+myDialogEdit.getTv_edit().getText().toString().trim());
        }


        // The endpoint path, including its trailing "?", is appended to the base URL from
        // Constant; the parameters go in the form body.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(Constant.getApiUrl() + "mob/user/_updateCompUserName?");

        postFormBuilder.params(params)//
                .build()//
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        e.printStackTrace();
                        // Skips the network notice when the screen is already closing.
                        if (!isFinishing()) {
                            NetWorkLinstener.noWorkOrlangTime(EnterpriseMemberManageActivity.this);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        L.e("企业成员编辑接口数据", response);
                        try {
                            JSONObject person = new JSONObject(response);
                            String code = person.getString("code");

                            String text = person.getString("text");

                            // A code of "0" means success, and the server text is shown as a
                            // toast. Any other code shows the same text in an error HUD.
                            if (code.equals("0")) {
                                SVProgressHUD.dismiss(EnterpriseMemberManageActivity.this);
                                ToastUtils.showShort(EnterpriseMemberManageActivity.this, text);
                                if (userType.equals("3")){
                                    // Updates the row locally in the same format that was sent,
                                    // instead of reloading the whole list.
                                    mAppList.get(position).setName(newName);
                                }else if(userType.equals("4")) {
                                    mAppList.get(position).setName(compName+"_"+newName);
                                }

                                mAdapter.notifyDataSetChanged();

                            } else {

                                SVProgressHUD.showErrorWithStatus(EnterpriseMemberManageActivity.this, text);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });


    }


    /**
     * 删除成员
     *
     * @param position
     */
    private void userDeleteMember(final int position) {

        // A new dialog is built on every swipe. Its listeners capture the position of the row
        // being deleted.
        myDialog = new MyDialog(this);
        myDialog.setMessage("是否删除成员？");
        myDialog.setSure(getString(R.string.app_ok));
        myDialog.setCancel(getString(R.string.cancel));

        myDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {

            @Override
            public void cancel() {
                myDialog.dialog.dismiss();
            }
        });

        myDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {

            @Override
            public void ok() {
                //执行删除确定操作
                deleteMember(position);
                myDialog.dialog.dismiss();
            }
        });
        myDialog.dialog.show();
    }

    /**
     * 请求删除成员
     *
     * @param position
     */
    private void deleteMember(final int position) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userID);
        params.put("compUserId", mAppList.get(position).getId());
        // Unlike the rename request, delete also sends the caller's userType.
        params.put("userType",userType);

        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(Constant.getApiUrl() + "mob/user/_updateMyCompUser?");

        postFormBuilder.params(params)//
                .build()//
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (!isFinishing()) {
                            // On a failed request the list is unchanged. The empty view is still
                            // set from the current row count.
                            if (mAppList.size() == 0) {
                                empty_imageview.setVisibility(View.VISIBLE);
                            } else {
                                empty_imageview.setVisibility(View.GONE);
                            }
                            NetWorkLinstener.noWorkOrlangTime(EnterpriseMemberManageActivity.this);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        L.e("企业成员删除接口数据", response);

                            try {
                                JSONObject person = new JSONObject(response);
                                String text = person.getString("text");
                                String code = person.getString("code");
                                if (code.equals("0")) {
                                    ToastUtils.showShort(EnterpriseMemberManageActivity.this, text);
                                    SVProgressHUD.dismiss(EnterpriseMemberManageActivity.this);
                                    // Removes the row at the position captured when the menu was
                                    // swiped, then refreshes the adapter.
                                    mAppList.remove(position);
                                    mAdapter.notifyDataSetChanged();
                                } else {

                                    SVProgressHUD.showErrorWithStatus(EnterpriseMemberManageActivity.this, text);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        // Runs after success, after a non-zero code and after a JSON error, so the
                        // empty view always matches the final row count.
                        if(mAppList.size()==0){
                            empty_imageview.setVisibility(View.VISIBLE);
                        }else{
                            empty_imageview.setVisibility(View.GONE);
                        }
                    }
                });



    }
    /**
     * 加载数据
     */
    private void initData() {

        // The query sends only the user ID, and the reply lists that user's company members.
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId",userID);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(Constant.getApiUrl() + "mob/user/_queryCompUser?");
        postFormBuilder.params(params)//
                .build()//
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On error the empty view is only shown when there are no rows; it is
                        // never hidden here.
                        if (!isFinishing()) {
                            if (mAppList.size() == 0) {
                                empty_imageview.setVisibility(View.VISIBLE);
                            }
                            SVProgressHUD.dismiss(EnterpriseMemberManageActivity.this);
                            e.printStackTrace();

                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        L.e("查看我的企业成员=" + response.toString());
                        SVProgressHUD.dismiss(EnterpriseMemberManageActivity.this);
                        // Clearing on the reply, not only before the request, keeps overlapping
                        // loads such as onResume plus onActivityResult from showing duplicate
                        // rows.
                        mAppList.clear();
                        try {
                            JSONObject person = new JSONObject(response);
                            // "data" is read only after "code" is checked, so an error response
                            // without a "data" object still shows its text.
                            String code = person.getString("code");
                            String text = person.getString("text");


                                if (code.equals("0")) {
                                    // A missing "data" object or "myCompUser" array throws
                                    // JSONException, and the catch block handles it.
                                    JSONObject data = person.getJSONObject("data");
                                    JSONArray myCompUser = data.getJSONArray("myCompUser");

                                    for (int i = 0; i < myCompUser.length(); i++) {
                                        // Each entry becomes one RulePersonnelBen. The server's
                                        // "account" goes to phone, "compUserName" to name and
                                        // "face" to tupian.
                                        JSONObject itemJson = myCompUser.optJSONObject(i);
                                        RulePersonnelBen rpb = new RulePersonnelBen();
                                        // getString throws when a key is missing. That drops every
                                        // member after the bad one.
                                        rpb.setId(itemJson.getString("id"));
                                        rpb.setNickName(itemJson.getString("nickName"));
                                        rpb.setPhone(itemJson.getString("account"));
                                        rpb.setName(itemJson.getString("compUserName"));
                                        rpb.setTupian(itemJson.getString("face"));

                                        mAppList.add(rpb);
                                    }
                                }else {
                                    SVProgressHUD.showErrorWithStatus(EnterpriseMemberManageActivity.this, text);
                                }
                                // Runs for both success and error codes, so an error reply leaves
                                // the list empty on screen.
                                mAdapter.notifyDataSetChanged();
                                if(mAppList.size()==0){
                                    empty_imageview.setVisibility(View.VISIBLE);
                                }else{
                                    empty_imageview.setVisibility(View.GONE);
                                }



                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Rows parsed before the exception stay in the list and are shown, and
                            // the empty view follows that count.
                            mAdapter.notifyDataSetChanged();
                            empty_imageview.setVisibility(mAppList.size() == 0 ? View.VISIBLE : View.GONE);
                        }

                    }

                });


    }
}
