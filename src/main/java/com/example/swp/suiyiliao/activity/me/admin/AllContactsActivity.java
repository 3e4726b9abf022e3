package com.example.swp.suiyiliao.activity.me.admin;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.activity.base.BaseActivity;
import com.example.swp.suiyiliao.adapter.ContactSortAdapter;
import com.example.swp.suiyiliao.customview.SideBar;
import com.example.swp.suiyiliao.library.util.PinYinKit;
import com.example.swp.suiyiliao.library.util.PinyinComparator;
import com.example.swp.suiyiliao.library.util.SearchEditText;
import com.example.swp.suiyiliao.model.SearchLinkmanBean;
import com.example.swp.suiyiliao.model.SortModel;
import com.example.swp.suiyiliao.okhttp.JsonGenericsSerializator;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.yilinrun.library.widget.ActivityManagerUtils;
import com.yilinrun.library.widget.TitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.GenericsCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the phone's mobile contacts, asks the server which numbers belong to registered users, and
 * returns the numbers the user picked to the caller under "CONTACTS_LIST_SURE".
 */
public class AllContactsActivity extends BaseActivity implements SideBar.OnTouchingLetterChangedListener, AdapterView.OnItemClickListener {

    private static final int CONTACTS = 0;
    private TitleBar mTitleBar;
    /**
     * 搜索栏
     */
    private SearchEditText mSearchEditText;

    private ListView sortListView;
    private ContactSortAdapter adapter;
    /**
     * 显示字母
     */
    private TextView dialogTxt;
    /**
     * 右侧字母栏
     */
    private SideBar sideBar;
    /**
     * 总数
     */
    private TextView txtContactsListNum;
    /**
     * contactList holds the rows on display and is rebuilt from the server reply; contactListLocal
     * keeps the phone's own entries so names and ids can be looked up again.
     */
    private List<SortModel> conlist = new ArrayList<SortModel>();
    private ArrayList<SearchLinkmanBean> array = new ArrayList<>();
    List<SortModel> contactList = new ArrayList<SortModel>();
    List<SortModel> contactListLocal = new ArrayList<SortModel>();
    private int currentPosition;
    private SortModel model;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_contacts);
        ActivityManagerUtils.getInstance().addActivity(this);
        // This starts the network request, so the list fills in later, from the response callback.
        getPhoneNumberFromMobile();
        SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
    }

    /**
     * 获得手机通讯录联系人的总数
     */
    private int getContactCount() {
        int count = 0;
        Cursor c = null;
        try {
            c = this.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[] { "_count" }, null, null, null);
            c.moveToFirst();
            count = c.getInt(0);
        } catch (Exception e) {
            count = 0;
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return count;
    }

    /**
     * 获取通信录中所有联系人(包括号码)
     * <uses-permission android:name="android.permission.READ_CONTACTS" />
     */
    public void getPhoneNumberFromMobile() {
        // Each row is one phone number, so a contact with several numbers yields several rows.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);

        while (cursor.moveToNext()) {
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

            // Only numbers that pass isMobile are kept. Both lists get the same SortModel objects,
            // not copies.
            if (isMobile(number)) {
                SortModel sortModel = new SortModel();
                sortModel.setId(ContactId);
                sortModel.setName(name);
                sortModel.setInfo(GetNumber(number));
                contactList.add(sortModel);
                contactListLocal.add(sortModel);
            }
        }
        sendPhoneToService(contactList);
    }

    /**
     * 上传通信录电话号码到服务器
     */
    private void sendPhoneToService(List<SortModel> list) {
        // Joins the normalized numbers with commas and no trailing comma, e.g.
        // "13800138000,13912345678". An empty list sends an empty string.
        L.e("上传服务器操作执行");
        String phoneList;
        StringBuilder sourceStrArray = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                phoneList = list.get(i).getInfo();
            } else {
                phoneList = "," + list.get(i).getInfo();
            }
            sourceStrArray.append(phoneList);
        }
        sendService(sourceStrArray);
        L.e("sourceStrArray==" + sourceStrArray.toString());
    }

    /**
     * Removes rows whose name matches an earlier row, then shows the rest. Removed rows go to
     * listTwo so the details screen can offer a contact's other numbers.
     */
    private void setData() {
        //去掉联系人的重复电话号码（根据名字去重复）
        for (int i = 0; i < contactList.size() - 1; i++) {
            //从i这个位子开始，比较后面的编号【防止漏判】
            for (int j = contactList.size() - 1; j > i; j--) {
                if (contactList.get(j).getName().equals(contactList.get(i).getName())) {
                    //去掉重复的姓名
                    listTwo.add(contactList.get(j));
                    contactList.remove(j);
                }
                if (i == contactList.size() - 1) {//循环到最后，设置数据源
                    setDataContact(contactList);
                    L.e("listTwo=" + listTwo);
                }
            }
        }
        System.out.println(listTwo);
        L.e("listTwo=" + listTwo);
        setDataContact(contactList);
    }

    /**
     * 设置数据源联系人
     */
    private void setDataContact(List<SortModel> list) {
        String[] languageStrModel = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            languageStrModel[i] = new String(list.get(i).getName());
        }
        try {
            // filledData writes names and sort letters into contactList by index. Its result
            // replaces list, so the count, sort and adapter all use contactList.
            list = filledData(languageStrModel);
        } catch (BadHanyuPinyinOutputFormatCombination e1) {
            e1.printStackTrace();
        }
        //显示联系人个数
        txtContactsListNum.setText("全部：\t" + list.size() + "个联系人");
        //加载进度框隐藏
        SVProgressHUD.dismiss(this);
        // 根据a-z进行排序源数据
        Collections.sort(list, comparator);
        adapter = new ContactSortAdapter(this, list);
        sortListView.setAdapter(adapter);
    }

    /**
     * 根据输入框中的值来过滤数据并更新listview
     */
    private void filerData(String str) throws BadHanyuPinyinOutputFormatCombination {
        // The result list is rebuilt on every keystroke from contactList, the deduplicated set.
        List<SortModel> fSortModels = new ArrayList<SortModel>();
        for (int i = 0; i < contactList.size(); i++) {
        }
        // An empty query restores the full list.
        if (TextUtils.isEmpty(str)) {
            fSortModels = contactList;
        } else {
            fSortModels.clear();
            for (SortModel sortModel : contactList) {
                String name = sortModel.getName();//获取联系人姓名【筛选基准】
                String phone = sortModel.getInfo();//获取联系人号码
                // A row matches if the name contains the query, the pinyin starts with it as typed
                // or upper-cased, or the number contains it.
                if ((name.indexOf(str.toString()) != -1) || PinYinKit.getPingYin(name).startsWith(str.toString()) || PinYinKit.getPingYin(name).startsWith(str.toUpperCase().toString()) || (phone.contains(str))) {
                    fSortModels.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(fSortModels, comparator);
        if (adapter != null) {
            adapter.updateListView(fSortModels);
        }
    }

    /**
     * 使用PinyinComparator实例
     */
    public PinyinComparator comparator = new PinyinComparator();

    /**
     * 为ListView填充数据
     */
    private List<SortModel> filledData(String[] date) throws BadHanyuPinyinOutputFormatCombination {
        // The sort letter is the upper-cased first pinyin character. Any pinyin not starting with
        // A to Z is grouped under "#".
        for (int i = 0; i < date.length; i++) {
            String pinyin = PinYinKit.getPingYin(date[i]);
            contactList.get(i).setName(date[i]);
            //汉字转换成拼音
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式,判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                contactList.get(i).setSortLetters(sortString.toUpperCase());
            } else {
                contactList.get(i).setSortLetters("#");
            }
        }
        return contactList;
    }

    private void sendService(StringBuilder sourceStrArray) {
        // The list is emptied before the request. The reply's numbers then become the only rows,
        // and contactListLocal fills in their names.
        contactList.clear();
        Map<String, String> params = new HashMap<>();
        params.put("phoneNumList", sourceStrArray.toString());
        // The comma-joined numbers go in the form field "phoneNumList".
        String url = Constant.getApiUrl() + "mob/user/checkIsSysUser?";
        OkHttpUtils.post().url(url).params(params).build().execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {


            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (!isFinishing()) {
                    NetWorkLinstener.noWorkOrlangTime(AllContactsActivity.this);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject person = new JSONObject(response);
                    L.e("person==" + person);
                    String text;
                    String code;
                    text = person.getString("text");
                    code = person.getString("code");
                    // Code "0" means success. Any other code shows the server's "text" message and
                    // leaves the list empty.
                    if (code.equals("0")) {
                        //这个里面存着最后要检测的是否电话是否为系统用户的对比列表
                        JSONObject data = person.getJSONObject("data");
                        JSONObject phoneNumInfo = data.getJSONObject("PhoneNumInfo");
                        JsonObject2HashMap(phoneNumInfo, listCon);
                    } else {
                        SVProgressHUD.showErrorWithStatus(AllContactsActivity.this, text);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    SVProgressHUD.dismiss(AllContactsActivity.this);
                }
            }
        });
    }

    private List<Map<?, ?>> listCon = new ArrayList<>();
    private List<SortModel> listTo = new ArrayList<>();
    private List<SortModel> listTwo = new ArrayList<>();

    /**
     * Walks the reply recursively. Every non-object, non-array value becomes one row: its key is
     * the phone number and its value is stored as the row's code.
     */
    private void JsonObject2HashMap(JSONObject jo, List<Map<?, ?>> rstList) {
        Iterator<String> keys = jo.keys();
        while (keys.hasNext()) {
            try {
                String key1 = keys.next();
                System.out.println("key1---" + key1 + "------" + jo.get(key1) + (jo.get(key1) instanceof JSONObject) + jo.get(key1) + (jo.get(key1) instanceof JSONArray));
                if (jo.get(key1) instanceof JSONObject) {
                    JsonObject2HashMap((JSONObject) jo.get(key1), rstList);
                } else if (jo.get(key1) instanceof JSONArray) {
                    JsonArray2HashMap((JSONArray) jo.get(key1), rstList);
                } else {
                    System.out.println("key1:" + key1 + "----------" + "jo.get(key1):" + jo.get(key1));
                    //创建添加一般没有遇到过的号码
                    SortModel sortModel = new SortModel();
                    sortModel.setCode("" + jo.get(key1));
                    sortModel.setInfo(key1);
                    //需要遍历存在的本地手机通讯录对比，取出姓名和id，完善数据，加入到展示的list集合
                    for (int i = 0; i < contactListLocal.size(); i++) {
                        if (contactListLocal.get(i).getInfo().equals(key1)) {
                            sortModel.setName(contactListLocal.get(i).getName());
                            sortModel.setId(contactListLocal.get(i).getId());
                        }
                    }
                    contactList.add(sortModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // This runs at the end of every object visited, nested ones included, and each run
        // rebuilds the adapter.
        setData();
    }

    //JSONArray的解析
    public void JsonArray2HashMap(JSONArray joArr, List<Map<?, ?>> rstList) {
        for (int i = 0; i < joArr.length(); i++) {
            try {
                if (joArr.get(i) instanceof JSONObject) {
                    JsonObject2HashMap((JSONObject) joArr.get(i), rstList);
                } else if (joArr.get(i) instanceof JSONArray) {
                    JsonArray2HashMap((JSONArray) joArr.get(i), rstList);
                } else {
                    System.out.println("Excepton~~~~~");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTitleBar();
        mSearchEditText = (SearchEditText) findViewById(R.id.txt_contacts_edit);
        sortListView = (ListView) findViewById(R.id.list_view_contacts_list);
        // A transparent selector hides the default press highlight on list rows.
        sortListView.setSelector(new ColorDrawable(0));
        txtContactsListNum = (TextView) findViewById(R.id.txt_contacts_list_num);
        sideBar = (SideBar) findViewById(R.id.sild_bar_contacts);
        dialogTxt = (TextView) findViewById(R.id.txt_dialog_contacts);
        //为sideBar设置显示字母的TextView
        sideBar.setmTextDialog(dialogTxt);
    }

    @Override
    protected void setListener() {
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(this);
        sortListView.setOnItemClickListener(this);
        mSearchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence str, int arg1, int arg2, int arg3) {
                //根据输入框输入值的改变来过滤搜索
                try {
                    filerData(str.toString());
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void processLogic() {

    }

    private void initTitleBar() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("所有联系人");
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.addAction(new TitleBar.TextAction("确定") {
            @Override
            public void performAction(View view) {
                contactSure();
            }
        });
    }

    private void contactSure() {
        Intent it = new Intent();
        // Returns every number confirmed on the details screen, at most one per name.
        it.putExtra("CONTACTS_LIST_SURE", (Serializable) AllListCheckModel);
        setResult(RESULT_OK, it);
        finish();
    }

    /**
     * 触摸右侧字母栏时定位到列表中对应位置
     */
    @Override
    public void onTouchingLetterChanged(String str) {
        //该字母首次出现的位置
        try {
            // Jumps to the first row whose sort letter matches. -1 means no row has that letter.
            int position = adapter.getPositionForSection(str.charAt(0));
            if (position != -1) {
                sortListView.setSelection(position);
            }
        } catch (Exception e) {
            L.e("通讯录侧滑异常");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tapped position is kept so onActivityResult can mark that same row.
        currentPosition = position;
        Intent intent= new Intent(this,ContactsDetailsActivity.class);
        intent.putExtra("contactList", ((SortModel) adapter.getItem(position)).getName());
        intent.putExtra("listTwo", (Serializable) listTwo);
        intent.putExtra("model", ((SortModel) adapter.getItem(position)));
        startActivityForResult(intent,CONTACTS);
    }

    private List<SortModel> listCheckModel = new ArrayList<>();
    private List<SortModel> AllListCheckModel = new ArrayList<>();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CONTACTS:
                    model= (SortModel) data.getSerializableExtra("CONTACTS_LIST");
                    // The details screen returns an empty SortModel when nothing was picked. Only
                    // a real number is added to the result.
                    if ((model.getInfo()!= null)&&(!model.getInfo().equals("null"))){
                        AllListCheckModel.add(model);
                    }
                    // isCheck "2" marks a row with a picked number, and "1" a row visited with
                    // none picked.
                    if (model.getInfo()!=null){
                        ((SortModel) adapter.getItem(currentPosition)).setIsCheck("2");
                    }else{
                        ((SortModel) adapter.getItem(currentPosition)).setIsCheck("1");
                    }
                    //去掉顶置联系人的重复电话号码
                    for (int i = 0; i < AllListCheckModel.size() - 1; i++) {
                        //从i这个位子开始，比较后面的编号【防止漏判】
                        for (int j = AllListCheckModel.size() - 1; j > i; j--) {
                            if (AllListCheckModel.get(j).getName().equals(AllListCheckModel.get(i).getName())) {
                                //去掉重复的姓名
                                    AllListCheckModel.remove(j);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Strips dashes, spaces and a leading +86 or 86. For example, "+86 138-0013-8000" becomes
     * "13800138000".
     */
    public static String GetNumber(String num) {
        if (num != null) {
            num = num.replaceAll("-", "");
            num = num.replaceAll(" ", "");
            if (num.startsWith("+86")) {
                num = num.substring(3);
            } else if (num.startsWith("86")) {
                num = num.substring(2);
            }
        }
        return num.trim();
    }

    /**
     * 判断电话号码是否合法
     */
    public static boolean isMobile(String num) {

        if (num != null) {
            num = num.replaceAll("-", "");
            num = num.replaceAll(" ", "");
            if (num.startsWith("+86")) {
                num = num.substring(3);
            } else if (num.startsWith("86")) {
                num = num.substring(2);
            }
        } else {
            return false;
        }

        Pattern p = Pattern.compile("^[1][3-9][0-9]{9}$");
        Matcher m = p.matcher(num);
        return m.matches();
    }
    private StringBuffer sb;
}
