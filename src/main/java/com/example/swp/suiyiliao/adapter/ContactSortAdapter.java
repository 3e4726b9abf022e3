package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.model.SortModel;

import java.util.List;

/**
 * 按字母排序的通讯录列表：每组首行显示首字母，已选过号码的联系人（isCheck 为 "2"）标出“已选择”
 */
public class ContactSortAdapter extends BaseAdapter {

    private List<SortModel> mList;
    private LayoutInflater mInflater;

    public ContactSortAdapter(Context context, List<SortModel> list) {
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    //当ListView数据发生变化时,调用此方法来更新ListView
    public void updateListView(List<SortModel> list) {
        // The given list is used as is. It must already be sorted by letter, or rows sharing a
        // letter are split and only the first one gets a header.
        mList = list;
        notifyDataSetChanged();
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
        // Rows are recycled, so every field below is set on each call to keep a reused view from
        // showing old data.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_contact_sort, parent, false);
            holder = new ViewHolder();
            holder.tvLetter = (TextView) convertView.findViewById(R.id.tv_sort_letter);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_contact_name);
            holder.tvPhone = (TextView) convertView.findViewById(R.id.tv_contact_phone);
            holder.tvState = (TextView) convertView.findViewById(R.id.tv_contact_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SortModel model = mList.get(position);
        // 该字母第一次出现的行显示字母分组
        if (model.getSortLetters() != null && position == getPositionForSection(model.getSortLetters().charAt(0))) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(model.getSortLetters());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(model.getName());
        holder.tvPhone.setText(model.getInfo());
        // The state label shows only for exactly "2"; any other value, including null, hides it.
        holder.tvState.setVisibility("2".equals(model.getIsCheck()) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * 首字母为 section 的第一行的位置，没有则 -1
     */
    public int getPositionForSection(int section) {
        // This is a linear scan, and getView calls it for every row drawn.
        for (int i = 0; i < mList.size(); i++) {
            String sortStr = mList.get(i).getSortLetters();
            // It compares the uppercased first character, so section should be an uppercase letter
            // code, for example 'A' (65).
            if (sortStr != null && sortStr.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    private static class ViewHolder {
        TextView tvLetter;
        TextView tvName;
        TextView tvPhone;
        TextView tvState;
    }
}
