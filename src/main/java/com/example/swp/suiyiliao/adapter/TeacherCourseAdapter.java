/*
 * Feeds a RecyclerView with course cards: title, cover image, and a free or paid label.
 * onCreateViewHolder inflates item_course_home_page, and the ViewHolder looks up its child views
 * once. onBindViewHolder fills those views for each position from the stored list. A tap on the
 * card's outer layout reports the view and its position to OnItemClickListener.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TeacherCourseAdapter extends RecyclerView.Adapter<TeacherCourseAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The list from the constructor is stored by reference, and getItemCount reads its size
     * directly.
     */
    private List<CountryVideoBean.DataBean.ResultCoursesBean> mData;
    private OnItemClickListener listener;
    /**
     * The same placeholder is used while loading, for an empty URL and on failure, with memory and
     * disk caching.
     */
    private DisplayImageOptions adOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.seize_image)
            .showImageForEmptyUri(R.mipmap.seize_image)
            .showImageOnFail(R.mipmap.seize_image)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true).build();


    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public TeacherCourseAdapter(Context context, List<CountryVideoBean.DataBean.ResultCoursesBean> datats) {
        mContext = context;
        mData = datats;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_home_page, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvCourseName.setText(mData.get(position).getCourse_title());
        // The cover_video field is passed to ImageLoader as the cover image's URI.
        ImageLoader.getInstance().displayImage(mData.get(position).getCover_video(), holder.ivCover, adOptions);
        // Style "0" is free; any other style shows the paid label. Courses carry no price, so the
        // unit stays hidden. A null style throws here.
        if (mData.get(position).getStyle().equals("0")){
            holder.tvPrice.setText(mContext.getString(R.string.app_free));
        } else {
            holder.tvPrice.setText(mContext.getString(R.string.app_curriculum_pay));
        }
        holder.tvUnit.setVisibility(View.GONE);
        // The position reported is the bind-time parameter captured as final, so the list must be
        // rebound after insertions or removals to keep it in step. The listener is called without
        // a null check, so setListener must run first.
        holder.lltAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCheckItemClick(holder.lltAll, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the five child views once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout lltAll;
        private ImageView ivCover;
        private TextView tvCourseName;
        private TextView tvPrice;
        private TextView tvUnit;

        public ViewHolder(View itemView) {
            super(itemView);
            lltAll = (LinearLayout) itemView.findViewById(R.id.llt_all);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tvCourseName = (TextView) itemView.findViewById(R.id.tv_course_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvUnit = (TextView) itemView.findViewById(R.id.tv_unit);
        }
    }

    // 自定义点击事件接口
    public interface OnItemClickListener {
        void onCheckItemClick(View view, int position);
    }

}
