/*
 * Shows a list of course entries in a RecyclerView, one item_course row per entry.
 * onCreateViewHolder inflates the row, and ViewHolder binds its views through ButterKnife.
 * onBindViewHolder then sizes the cover from the entry's height, loads the cover image, and fills
 * the count and title texts. An optional click listener receives the tapped row and its position,
 * but only rows bound after setListener get a handler.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.TeacherInfoBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> {

    /**
     * Null until setListener is called, and while it is null, rows are bound with no click
     * handler.
     */
    private OnItemClickListener mListener;

    public OnItemClickListener getListener() {
        return mListener;
    }

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private Context mContext;

    /**
     * The constructor keeps this reference rather than a copy, so changes to the caller's list
     * appear after a notify call.
     */
    private List<TeacherInfoBean.DataBean.CoursesBean> mData;

    private DisplayImageOptions mUserImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.seize_image)            //设置图片下载期间显示的图片
            .showImageForEmptyUri(R.mipmap.seize_image)        //设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.mipmap.seize_image)            //设置图片加载或解码过程中发生错误显示的图片
            .cacheOnDisk(true)                                //设置下载的图片是否缓存在SD卡中
            .cacheInMemory(true)                                //设置下载的图片是否缓存在内存中
            .considerExifParams(true)                            //是否考虑JPEG图像EXIF参数（旋转，翻转）
            .build();

    public CourseAdapter(Context context, List<TeacherInfoBean.DataBean.CoursesBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each bind sets the cover height from its own entry, because a recycled holder still
        // carries the height of its previous row.
        ViewGroup.LayoutParams layoutParams = holder.mIvImage.getLayoutParams();
        // getHeight is a string parsed as a pixel height, so "300" makes the cover 300 px tall; a
        // null or non-numeric value throws NumberFormatException during binding.
        layoutParams.height = Integer.parseInt(mData.get(position).getHeight());
        holder.mIvImage.setLayoutParams(layoutParams);
        ImageLoader.getInstance().displayImage(mData.get(position).getCover_video(),
                holder.mIvImage, mUserImageOptions);
        // The count and the app_order text are joined with no separator, for example 12 followed
        // directly by that string.
        holder.mTvPlayCount.setText(mData.get(position).getNumber()+ mContext.getString(R.string.app_order));
        holder.mTvCourseName.setText(mData.get(position).getCourse_title());

        // The listener is read at bind time, and a rebound row keeps whatever handler an earlier
        // bind gave it.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the row is tapped, not captured at bind, so it
                    // follows the holder if rows have moved since binding.
                    mListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Each field is filled by ButterKnife.bind in the constructor, so the fields can be used as
     * soon as the holder exists.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_image)
        ImageView mIvImage;
        @Bind(R.id.iv_play)
        ImageView mIvPlay;
        @Bind(R.id.tv_play_count)
        TextView mTvPlayCount;
        @Bind(R.id.flt)
        FrameLayout mFlt;
        @Bind(R.id.tv_course_name)
        TextView mTvCourseName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
