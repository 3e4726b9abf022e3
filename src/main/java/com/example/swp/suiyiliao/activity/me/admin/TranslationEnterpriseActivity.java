/*
 * Lets the user build a list of member nicknames, edit or delete them through a swipe menu, and
 * submit them all in one POST request. The user ID, phone and company name are read from
 * SharedPreferences in loadLayout and used later when the request is built. The list
 * memberModelist is shared by the adapter, the add, edit and delete handlers and the name builder,
 * so each change to it is followed by notifyDataSetChanged. Views are found in init, so init must
 * run before setListener and setAdapter, and setAdapter must run before a name is added. A "0"
 * response code sets RESULT_OK and closes the screen.
 */
package com.example.swp.suiyiliao.activity.me.admin;

import android.content.Intent;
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
import com.example.swp.suiyiliao.MyApplication;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.activity.base.BaseActivity;
import com.example.swp.suiyiliao.adapter.TranslationEnterpriseAdapter;
import com.example.swp.suiyiliao.library.util.MyDialogEdit;
import com.example.swp.suiyiliao.model.MemberModel;
import com.example.swp.suiyiliao.okhttp.JsonGenericsSerializator;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.swipemenulistview.SwipeMenu;
import com.yilinrun.library.swipemenulistview.SwipeMenuCreator;
import com.yilinrun.library.swipemenulistview.SwipeMenuItem;
import com.yilinrun.library.swipemenulistview.SwipeMenuListView;
import com.yilinrun.library.widget.TitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.GenericsCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:添加企业译员
 */

public class TranslationEnterpriseActivity extends BaseActivity implements View.OnClickListener{
    private MyApplication app;

    private String userID; //用户ID
    private String userPhone; //用户电话号码
    private String compName; //公司名称

    private SwipeMenuListView mListView; //手势侧滑控件

    private Button mButton;
    private EditText mEdittext;
    private TextView mImageView;
    private TitleBar mTitleBar;
    private MyDialogEdit myDialogEdit;

    private List<MemberModel> memberModelist = new ArrayList<>();
    private StringBuilder memNickname;
    private TranslationEnterpriseAdapter adapter;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_translation_enterprise_qiye);

        // Each value is read once when the layout loads and falls back to "" when its key is
        // absent; getMemNickname and addTrEnterprise read these fields later.
        userID = SharedPreferencesHelper.getPrefString(this, "userID", "");
        userPhone = SharedPreferencesHelper.getPrefString(this, "userPhone", "");
        compName = SharedPreferencesHelper.getPrefString(this, "compName", "");

        app = (MyApplication) getApplication().getApplicationContext();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTitleBar();
        mEdittext= (EditText) findViewById(R.id.en_edit_inputPhone);
        mImageView= (TextView) findViewById(R.id.en_imgview_communication);
        mButton= (Button) findViewById(R.id.en_mem_ok_add);
        mListView = (SwipeMenuListView) findViewById(R.id.en_member_choose_lv);
        // creator is a field initializer, so it already exists here; it adds the edit item first
        // and the delete item second.
        mListView.setMenuCreator(creator);
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The index is the item's order in creator, so 0 is edit and 1 is delete; any
                // other index is ignored.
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
        mTitleBar.setTitle("成员选择");
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    protected void setListener() {
        mButton.setOnClickListener(this);
        mImageView.setOnClickListener(this);
    }

    @Override
    protected void setAdapter() {
        // The adapter is given the same list object, so adds, edits and removals on memberModelist
        // appear once notifyDataSetChanged is called.
        adapter = new TranslationEnterpriseAdapter(this, memberModelist);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.en_imgview_communication:
                // Despite its name, isEmpty adds the typed name to the list when the field is not
                // blank.
                isEmpty();

                break;
            case R.id.en_mem_ok_add:
                isListEmpty();

                break;
        }
    }

    /**
     * Stops with an info message when no names were added; otherwise it builds the joined string
     * and sends the request, then shows a masked HUD that onResponse dismisses.
     */
    private void isListEmpty() {
        if (memberModelist.size()<1){
            SVProgressHUD.showInfoWithStatus(this, "请输入昵称");
            return;
        }
        getMemNickname();
        SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);

    }

    /**
     * 获取保存的成员昵称以及企业前缀
     */
    private void getMemNickname() {
        // Names are joined with commas, each prefixed by the company name and "_"; for company
        // "co" and names "a" and "b" the result is "co_a,co_b".
        memNickname = new StringBuilder();
        for (int j = 0; j < memberModelist.size(); j++) {

            String bcd;
            if (j ==0){
                bcd = compName+"_"+ memberModelist.get(j).getMemberName();
            }else {
                bcd = ","+compName+"_"+ memberModelist.get(j).getMemberName();
            }
            memNickname.append(bcd);
        }
        // addTrEnterprise sends memNickname, so the string must be fully built before this call.
        addTrEnterprise();
    }

    private void isEmpty() {
        // Text that is empty after trimming is rejected; repeated names are accepted and added
        // again.
        if (TextUtils.isEmpty(mEdittext.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, "请输入昵称");
        } else {
            MemberModel memberModel = new MemberModel();
            memberModel.setMemberName(mEdittext.getText().toString().trim());
            memberModelist.add(memberModel);
            mEdittext.setText("");
            adapter.notifyDataSetChanged();
        }
    }
    //添加翻译企业
    private void addTrEnterprise() {
        // The three values are sent as form parameters of the POST; transAccountInfo carries the
        // comma-joined string.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userID);
        params.put("phoneNum", userPhone);
        params.put("transAccountInfo", memNickname.toString());
        String  url = Constant.getApiUrl() + "mob/user/addMyTransUser?";

        OkHttpUtils.post()
                .url(url)
                .params(params)
                .build()
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        //判断当前是没网还是超时
                        if (!isFinishing()) {
                            NetWorkLinstener.noWorkOrlangTime(TranslationEnterpriseActivity.this);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // getString throws JSONException when "text" or "code" is missing,
                            // which jumps to the catch block before the HUD is dismissed.
                            JSONObject person = new JSONObject(response);
                            String text = person.getString("text");
                            String code = person.getString("code");

                            SVProgressHUD.dismiss(TranslationEnterpriseActivity.this);
                            // Code "0" means success: the server text is shown as a toast,
                            // RESULT_OK is returned to the caller with an empty Intent and the
                            // screen closes; any other code shows the text as an error and the
                            // screen stays open.
                            if (code.equals("0")){
                                SVProgressHUD.dismiss(TranslationEnterpriseActivity.this);
                                ToastUtils.showShort(TranslationEnterpriseActivity.this,text);
                                Intent it=new Intent();
                                setResult(RESULT_OK,it);
                                finish();
                            }else {
                                SVProgressHUD.showErrorWithStatus(TranslationEnterpriseActivity.this, text);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //编辑成员信息
    SwipeMenuCreator creator = new SwipeMenuCreator() {
        @Override
        public void create(SwipeMenu menu) {
            // create "open" item
            SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
            // set item background
            openItem.setBackground(new ColorDrawable(Color.rgb(201, 201,206)));
            // set item width
            openItem.setWidth(dp2px(90));// set item title
            openItem.setTitle(getString(R.string.edit));// set item title fontsize
            openItem.setTitleSize(18);// set item title font color
            openItem.setTitleColor(Color.WHITE);// add to menu
            menu.addMenuItem(openItem);
            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
            deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63,37)));
            deleteItem.setWidth(
                    dp2px(90));
            // The delete item shows only an icon, while the edit item shows a text title.
            deleteItem.setIcon(R.mipmap.ic_delete);
            menu.addMenuItem(deleteItem);
        }
    };

    private void clickEdit(final int position) {

        // The dialog starts with the member's current name so it can be changed in place.
        String nameUpdata = memberModelist.get(position).getMemberName();
        myDialogEdit = new MyDialogEdit(this);
        myDialogEdit.setTitle("修改成员信息");
        myDialogEdit.setSure(getString(R.string.app_ok));
        myDialogEdit.setCancel(getString(R.string.cancel));
        myDialogEdit.setTv_edit(nameUpdata);
        // setMyDialogOnClick is called twice with different listener types, one for cancel and one
        // for ok.
        myDialogEdit.setMyDialogOnClick(new MyDialogEdit.myEditCancelOnClick()  {
            @Override
            public void cancel() {
                myDialogEdit.dialog.dismiss();
            }

        });
        myDialogEdit.setMyDialogOnClick(new MyDialogEdit.myEditDialogOnClick() {
            @Override
            public void ok() {
                // The dialog text is trimmed and written back into the same MemberModel at this
                // position before the list is redrawn.
                memberModelist.get(position).setMemberName(myDialogEdit.getTv_edit().getText().toString().trim());
                adapter.notifyDataSetChanged();
                myDialogEdit.dialog.dismiss();
            }
        });
        myDialogEdit.dialog.show();
    }

    private void clickDelete(int position) {

        // Removing by index shifts every later member down by one position.
        memberModelist.remove(position);
        adapter.notifyDataSetChanged();
    }

    private int dp2px(int dp) {
        // For example, on a screen with density 2.0, 90 dp becomes 180 pixels; the cast drops any
        // fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
