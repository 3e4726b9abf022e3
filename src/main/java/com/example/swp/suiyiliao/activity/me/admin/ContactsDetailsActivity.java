package com.example.swp.suiyiliao.activity.me.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.activity.base.BaseActivity;
import com.example.swp.suiyiliao.adapter.ContactsDetailsAdapter;
import com.example.swp.suiyiliao.model.SortModel;
import com.yilinrun.library.widget.ActivityManagerUtils;
import com.yilinrun.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one contact's numbers and returns the single selected one, or an empty SortModel if none
 * is selected.
 */
public class ContactsDetailsActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {


    private TitleBar mTitleBar;
    private List<SortModel> conList;
    private ListView mListView;
    private ContactsDetailsAdapter adapter;
    private TextView mTextView;
    private String name;
    private Button mButton;
    private int checkNum;
    private List<SortModel> listTwo;
    private SortModel model;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_contacts_details);
        ActivityManagerUtils.getInstance().addActivity(this);
        // The extras are read here so they are ready when init builds the list.
        listTwo= (List<SortModel>) getIntent().getSerializableExtra("listTwo");
        model= (SortModel) getIntent().getSerializableExtra("model");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTitleBar();
        mListView = (ListView) findViewById(R.id.mum_contacts_details_listview);
        mTextView = (TextView) findViewById(R.id.mum_contacts_details_textview);
        mButton = (Button) findViewById(R.id.get_phone_ok);
        initData();
    }

    private void initTitleBar() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("联系人详情");
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        mTextView.setText(model.getName());
        conList = new ArrayList<>();
        // The tapped row comes first, followed by the rows with the same name that the list screen
        // dropped as duplicates.
        conList.add(model);
        // With nothing in listTwo the loop below never runs, so the adapter has to be set here
        // instead.
        if (listTwo.size()<1){
            adapter = new ContactsDetailsAdapter(this, conList);
            mListView.setAdapter(adapter);
        }else{
            for (int i = 0; i < listTwo.size(); i++) {
                if (listTwo.get(i).getName().equals(model.getName())){
                    conList.add(listTwo.get(i));
                }
                //循环到最后，设置数据源
                if (i == listTwo.size() - 1) {
                    adapter = new ContactsDetailsAdapter(this, conList);
                    mListView.setAdapter(adapter);
                }
            }
        }
    }

    @Override
    protected void setListener() {
        mButton.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ContactsDetailsAdapter.ViewHolder holder = (ContactsDetailsAdapter.ViewHolder) view.getTag();
        holder.contact_item_cb.toggle();
        // Every selection is cleared before the tapped row is set, so at most one number is ever
        // selected.
        for (int i = 0; i < conList.size(); i++) {
            ContactsDetailsAdapter.getIsSelected().put(i, false);
        }
        checkNum = conList.size();

        // The selection map is keyed by list position, and contactSure reads it back by the same
        // index.
        ContactsDetailsAdapter.getIsSelected().put(position, holder.contact_item_cb.isChecked());
        adapter.notifyDataSetChanged();

        if (holder.contact_item_cb.isChecked()) {
            checkNum = checkNum + 1;
        } else {
            checkNum = checkNum - 1;
        }

        if (holder.contact_item_cb.isChecked()) {
            checkNum = checkNum + 1;
        } else {
            checkNum = checkNum - 1;
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.get_phone_ok:
                contactSure();
                break;
        }
    }

    /**
     * The first selected position is returned and the screen closes.
     */
    private void contactSure() {
        for (int i = 0; i < conList.size(); i++) {
            if (ContactsDetailsAdapter.getIsSelected().get(i)) {
                Intent it = new Intent();
                it.putExtra("CONTACTS_LIST",conList.get(i));
                setResult(RESULT_OK, it);
                finish();
                return;
            }
        }
        // With nothing selected, an empty SortModel is returned. Its null info makes the caller
        // mark the row "1" and add nothing.
        SortModel sortModel=new SortModel();
        Intent it = new Intent();
        it.putExtra("CONTACTS_LIST",sortModel);
        setResult(RESULT_OK, it);
        finish();

    }
}
