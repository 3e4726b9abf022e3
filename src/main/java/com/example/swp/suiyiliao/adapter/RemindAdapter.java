/*
 * Lists serviced translator entries as a round avatar and a nickname. Avatars load through
 * Universal Image Loader using the shared UserPhotoUtil.mTransImageGGOptions display options.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.ServicedTrans;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class RemindAdapter extends CommonAdapter<ServicedTrans.DataBean.ServicedTransBean> {

    public RemindAdapter(Context context, List<ServicedTrans.DataBean.ServicedTransBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, ServicedTrans.DataBean.ServicedTransBean servicedTransBean) {
        // The view is cast to CircleImageView, so the row layout must declare civ_head with that
        // type.
        ImageLoader.getInstance().displayImage(servicedTransBean.getFace(), (CircleImageView) holder.getView(R.id.civ_head), UserPhotoUtil.mTransImageGGOptions);
        holder.setText(R.id.tv_remind,servicedTransBean.getNickName());
    }

}
