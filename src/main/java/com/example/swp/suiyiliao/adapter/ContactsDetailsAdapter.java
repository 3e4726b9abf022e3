package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.model.SortModel;

import java.util.HashMap;
import java.util.List;

/**
 * 联系人详情：该联系人的各个号码，每行一个复选框；选中状态按行号存在 getIsSelected() 中
 */
public class ContactsDetailsAdapter extends BaseAdapter {

    /**
     * Static: ContactsDetailsActivity reads it through the class; each new adapter resets it.
     */
    private static HashMap<Integer, Boolean> isSelected;
    private List<SortModel> mList;
    private LayoutInflater mInflater;

    public ContactsDetailsAdapter(Context context, List<SortModel> list) {
        mList = list;
        mInflater = LayoutInflater.from(context);
        // The map is replaced on each construction, so only the most recent adapter's rows are
        // tracked.
        isSelected = new HashMap<Integer, Boolean>();
        // Every row starts unchecked, keyed by its position.
        for (int i = 0; i < list.size(); i++) {
            isSelected.put(i, false);
        }
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_contacts_details, parent, false);
            holder = new ViewHolder();
            holder.contact_item_phone = (TextView) convertView.findViewById(R.id.tv_contact_phone);
            holder.contact_item_cb = (CheckBox) convertView.findViewById(R.id.cb_contact);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.contact_item_phone.setText(mList.get(position).getInfo());
        // The checked state comes from the shared map, so a checkbox change must also be written
        // to the map or it is lost when the row is rebound.
        holder.contact_item_cb.setChecked(isSelected.get(position));
        return convertView;
    }

    /**
     * 行视图的 tag，ContactsDetailsActivity 点击行时取出并切换复选框
     */
    public static class ViewHolder {
        TextView contact_item_phone;
        /**
         * This is public so code outside the package can toggle it; the phone text view stays
         * package-private.
         */
        public CheckBox contact_item_cb;
    }
}
