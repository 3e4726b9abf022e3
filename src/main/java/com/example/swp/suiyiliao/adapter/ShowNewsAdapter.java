/*
 * Renders chat-room feed entries as a time, an avatar and content text in one of two text views,
 * chosen by message kind and viewer role. When the room owner views another user's public text
 * message, the row switches on getOpenOrClose between a plain line and a state that also shows the
 * gag and kick controls. Every other case always renders as one plain line. Taps go by adapter
 * position to the OnItemClickListener set through setListener. Convert never changes the entries,
 * so state changes only through that listener and a later refresh.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.View;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.RoomStateBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.List;

public class ShowNewsAdapter extends CommonAdapter<RoomStateBean> {

    /**
     * Unboxed in the owner check, so it must be non-null.
     */
    private Boolean isOwner;
    private OnItemClickListener listener;
    /**
     * The current user's account id, read once at construction from the "yx_accid" preference with
     * an empty default; it keeps the owner's own messages out of moderation.
     */
    private final String mYxAccid;
    private DisplayImageOptions mUserImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.fanyi)      //加载图片时的图片
            .showImageForEmptyUri(R.mipmap.fanyi)    //没有图片资源时的默认图片
            .showImageOnFail(R.mipmap.fanyi)         //加载失败时的图片
            .cacheInMemory(true)                            //启用内存缓存
            .cacheOnDisk(true)                              //启用外存缓存
            .considerExifParams(true)                       //启用EXIF和JPEG图像格式
            .build();

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the tapped view and the holder's position read at click time.
     */
    public interface OnItemClickListener {

        void onOpenItemClick(View view, int position);

        void onCloseItemClick(View view, int position);

        void onTifeiItemClick(View view, int position);

        void onGagItemClick(View view, int position);

        void onHeadItemClick(View view, int position);
    }




    public ShowNewsAdapter(Context context, List<RoomStateBean> datas, int layoutId, Boolean isOwner) {
        super(context, datas, layoutId);
        this.isOwner = isOwner;
        mYxAccid = SharedPreferencesHelper.getPrefString(context,"yx_accid","");

    }

    @Override
    public void convert(final ViewHolder holder, RoomStateBean roomStateBean) {
        holder.setText(R.id.tv_time,roomStateBean.getTime());

        CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.civ_head);
        ImageLoader.getInstance().displayImage(roomStateBean.getUserFace(), circleImageView, mUserImageOptions);
        // True routes to the public text branch; otherwise getGagWord picks between a red gag
        // notice and a white system notice.
        if(roomStateBean.getWord()){
            //公聊文字
            if (isOwner && !roomStateBean.getFromAccid().equals(mYxAccid)) {
                // When true, tv_content_open is hidden, and tv_content_close shows the quoted text
                // with the controls row visible.
                if (roomStateBean.getOpenOrClose()){
                    //展开状态
                    holder.setTextColorRes(R.id.tv_content_open,R.color.white);
                    holder.setVisible(R.id.tv_content_open,false);
                    holder.setText(R.id.tv_content_close,"【" +roomStateBean.getNickname() + "】 :“" + roomStateBean.getContent() + "”");
                    holder.setVisible(R.id.tv_content_close,true);
                    holder.setVisible(R.id.llt_speak_status,true);
                    // The caption and background follow the current gag state: getGag true shows
                    // the unban caption on the confirm background, false shows the gag caption on
                    // the refuse background.
                    if(roomStateBean.getGag()){
                        holder.setText(R.id.tv_gag,"解禁");
                        holder.setBackgroundRes(R.id.tv_gag,R.drawable.textview_sure_background);
                    }else {
                        holder.setText(R.id.tv_gag,"禁言");
                        holder.setBackgroundRes(R.id.tv_gag,R.drawable.textview_refuse_background);
                    }

                    // Tapping the text that carries the controls fires onOpenItemClick.
                    holder.setOnClickListener(R.id.tv_content_close, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onOpenItemClick(view,holder.getPosition());
                        }
                    });
                }else {
                    //收起状态
                    holder.setTextColorRes(R.id.tv_content_open,R.color.white);//字体颜色为白色
                    holder.setVisible(R.id.tv_content_open,true);//展开的楼层
                    holder.setVisible(R.id.tv_content_close,false);//收起的楼层
                    holder.setVisible(R.id.llt_speak_status,false);
                    holder.setText(R.id.tv_content_open , "【" +roomStateBean.getNickname() + "】 :“" + roomStateBean.getContent() + "”");
                    // In this state only tv_content_open is visible, and tapping it fires
                    // onCloseItemClick.
                    holder.setOnClickListener(R.id.tv_content_open, new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view) {
                            listener.onCloseItemClick(view,holder.getPosition());
                        }
                    });

                }
            }else {
                //用户视角：展开、收起状态都为展开状态
                holder.setTextColorRes(R.id.tv_content_open,R.color.white);
                // Non-owners, and the owner viewing their own messages, get one plain quoted line
                // with the controls row hidden.
                holder.setVisible(R.id.tv_content_open,true);
                holder.setVisible(R.id.tv_content_close,false);
                holder.setVisible(R.id.llt_speak_status,false);
                holder.setText(R.id.tv_content_open, "【" + roomStateBean.getNickname() + "】:“" + roomStateBean.getContent() + "”");

            }

        }else {
            // Non-text entries never show controls; only their text colour differs, and the
            // content is not wrapped in quotes.
            if(roomStateBean.getGagWord()){
                //禁言，红色文字
                holder.setTextColorRes(R.id.tv_content_open,R.color.red);
                holder.setVisible(R.id.tv_content_open,true);
                holder.setVisible(R.id.tv_content_close,false);
                holder.setVisible(R.id.llt_speak_status,false);
                holder.setText(R.id.tv_content_open, "【" + roomStateBean.getNickname() + "】 " + roomStateBean.getContent());
            }else {
                //系统公告
                holder.setTextColorRes(R.id.tv_content_open,R.color.white);
                holder.setVisible(R.id.tv_content_open,true);
                holder.setVisible(R.id.tv_content_close,false);
                holder.setVisible(R.id.llt_speak_status,false);
                holder.setText(R.id.tv_content_open, "【" + roomStateBean.getNickname() + "】 " + roomStateBean.getContent());
            }

        }

        //禁言按钮监听
        holder.setOnClickListener(R.id.tv_gag, new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // The gag, kick and avatar listeners are attached on every bind, even when the
                // controls row is hidden; each passes the position read at click time.
                listener.onGagItemClick(view,holder.getPosition());
            }
        });

        //踢飞
        holder.setOnClickListener(R.id.tv_tifei, new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // Forwards a tap on the kick control for this row.
                listener.onTifeiItemClick(view,holder.getPosition());
            }
        });


        //个人信息
        holder.setOnClickListener(R.id.civ_head, new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // Forwards an avatar tap so the host can open that user's profile.
                listener.onHeadItemClick(view,holder.getPosition());

            }
        });

    }

}
