/*
 * Feeds a ListView with SortModel entries, each row showing an info text, a name and a marker
 * image. The adapter holds the caller's list reference rather than a copy, and updateListView
 * swaps that reference and asks the view to redraw. getView reuses recycled rows through a
 * ViewHolder kept in the row's tag, so findViewById runs only once for each inflated row.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.model.SortModel;

import java.util.ArrayList;
import java.util.List;

public class MemberChooseAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The constructor assigns the caller's list here, so this initial empty list is replaced
     * straight away.
     */
    private List<SortModel> mList = new ArrayList<SortModel>();
    private LayoutInflater mInflater;

    public MemberChooseAdapter(Context mContext, List<SortModel> mList) {
        this.mContext = mContext;
        this.mList = mList;

        //根据context上下文加载布局
        mInflater = LayoutInflater.from(mContext);

    }

    //当ListView数据发生变化时,调用此方法来更新ListView
    public void updateListView(List<SortModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count follows whichever list is current, so it changes after updateListView or
        // after a change to the shared list.
        return this.mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position is used as the id, so ids are not kept for an entry across
        // updateListView calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A null convertView means there is no recycled row, so a new row is inflated and its
        // three text views are stored in a new holder.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = mInflater.inflate(R.layout.item_member_choose, null);
            holder.member_choo_phone = (TextView) convertView.findViewById(R.id.member_choo_phone);
            holder.member_choo_name = (TextView) convertView.findViewById(R.id.member_choo_name);
            holder.member_choo_qi = (TextView) convertView.findViewById(R.id.member_choo_qi);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The position indexes the current list directly, so it must be below getCount.
        final SortModel mContent = mList.get(position);

        holder.member_choo_phone.setText(mContent.getInfo());
        holder.member_choo_name.setText(mContent.getName());
        // The marker is set for code "1" and cleared for any other code, since rows are recycled.
        if (mContent.getCode().equals("1")) {
            holder.member_choo_qi.setBackgroundResource(R.mipmap.qi);
        } else {
            holder.member_choo_qi.setBackgroundResource(0);
        }

        return convertView;
    }

    /**
     * Stores a row's three views so that a recycled row is bound without lookups.
     */
    class ViewHolder {
        TextView member_choo_phone;
        TextView member_choo_name;
        TextView member_choo_qi;

    }
}
