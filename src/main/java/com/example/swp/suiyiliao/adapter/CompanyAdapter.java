package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 国家专区的企业宫格：企业头像和名称，点击回调所在位置
 */
public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.ViewHolder> {

    private Context mContext;
    private List<CountryVideoBean.DataBean.CompanysBean> mData;
    private OnItemClickListener mListener;
    /**
     * The same placeholder covers loading, an empty URL and failure; images are cached in memory
     * and on disk.
     */
    private DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.seize_image)
            .showImageForEmptyUri(R.mipmap.seize_image)
            .showImageOnFail(R.mipmap.seize_image)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public CompanyAdapter(Context context, List<CountryVideoBean.DataBean.CompanysBean> data) {
        mContext = context;
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_area_company, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CountryVideoBean.DataBean.CompanysBean company = mData.get(position);
        // A null or empty face URL shows the placeholder through showImageForEmptyUri.
        ImageLoader.getInstance().displayImage(company.getFace(), holder.ivFace, mOptions);
        holder.tvName.setText(company.getCompName());
        // A new listener is set on every bind. It reads getAdapterPosition() at click time instead
        // of the bound position, so it stays correct after items move.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a listener is set.
                if (mListener != null) {
                    mListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, not copied; changes made to it show only after a notify
        // call.
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivFace;
        private TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivFace = (ImageView) itemView.findViewById(R.id.iv_company_face);
            tvName = (TextView) itemView.findViewById(R.id.tv_company_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
