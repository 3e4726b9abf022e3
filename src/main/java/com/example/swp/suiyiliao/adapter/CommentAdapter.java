/*
 * Binds each comment to a row with a round avatar, the nickname, the star value as text, the
 * comment body and a rating bar. The avatar uses the shared display options held in UserPhotoUtil.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CommentListBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CommentAdapter extends CommonAdapter<CommentListBean.DataBean.CommentsBean> {
    public CommentAdapter(Context context, List<CommentListBean.DataBean.CommentsBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CommentListBean.DataBean.CommentsBean commentsBean) {

        ImageLoader.getInstance().displayImage(commentsBean.getFace(), (CircleImageView) holder.getView(R.id.civ_header),UserPhotoUtil. mUserImageGGOptions);
        holder.setText(R.id.tv_name,commentsBean.getNickName());
        holder.setText(R.id.tv_comment_source,commentsBean.getStar());
        holder.setText(R.id.tv_comment_content,commentsBean.getComment());
        // The star string is parsed as a float, so "4.5" shows four and a half stars; text that is
        // not a number makes parseFloat throw NumberFormatException.
        holder.setRating(R.id.ratingBar,Float.parseFloat(commentsBean.getStar()));

    }
}
