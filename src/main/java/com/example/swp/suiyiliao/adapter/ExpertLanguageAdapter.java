/*
 * Binds one language unit to a list row: the language name, up to four tag chips and up to three
 * certificate thumbnails. For each of the tag and certificate sections, convert clears the
 * container and inflates the layout that matches the item count. Clicks never change the bean
 * here. Adding a tag starts LabelActivity for result 1111. Adding pictures first asks for camera
 * and storage permission, then opens the photo picker for result 2222. Each delete button sends a
 * broadcast carrying the count, the row position and the 1-based index. The context must be an
 * Activity, and setListener should be called before any row's delete view can be clicked.
 */
package com.example.swp.suiyiliao.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.UserDataBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.library.rxpermissions.RxPermissions;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.view.activity.BigImageActivity;
import com.example.swp.suiyiliao.view.activity.LabelActivity;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import rx.functions.Action1;

/**
 * Each list item is one UnitsBean; the superclass calls convert once per bound row with that row's
 * holder and item.
 */
public class ExpertLanguageAdapter extends CommonAdapter<UserDataBean.DataBean.UserInfoBean.UnitsBean> {

    /**
     * The same object as mContext, cast once so the click handlers can call startActivityForResult
     * and overridePendingTransition. Results then return to this Activity's onActivityResult.
     */
    public Activity mActivity;
    /**
     * One option set shared by every thumbnail. The seize_image placeholder covers loading, an
     * empty URI and a failed load, images are cached in memory and on disk, and EXIF orientation
     * is applied.
     */
    private DisplayImageOptions mImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.seize_image)
            .showImageForEmptyUri(R.mipmap.seize_image)
            .showImageOnFail(R.mipmap.seize_image)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .considerExifParams(true)
            .build();

    /**
     * Null until setListener is called. The row-level delete handler at the end of convert calls
     * it without a null check.
     */
    private OnItemClickListener listener;


    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The constructor throws ClassCastException unless the context passed in is an Activity,
     * because the cast runs right after super stores it.
     */
    public ExpertLanguageAdapter(Context context, List<UserDataBean.DataBean.UserInfoBean.UnitsBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mActivity = (Activity) mContext;
    }

    /**
     * Fills the language text, then rebuilds the tag section and the certificate section
     * independently. Each section's count picks a layout whose slots are wired with that slot's
     * list index.
     */
    @Override
    public void convert(final ViewHolder holder, final UserDataBean.DataBean.UserInfoBean.UnitsBean unitsBean) {

        // Shows only the text before the first '/'. For example, "English/7" becomes "English".
        // The value must contain a '/', because indexOf would return -1 and substring(0, -1)
        // throws.
        holder.setText(R.id.tv_language, unitsBean.getGoodLangAndId().substring(0, unitsBean.getGoodLangAndId().indexOf("/")));

        LinearLayout lltLabel = holder.getView(R.id.llt_label);
        LinearLayout lltCertificate = holder.getView(R.id.llt_certificate);

        // Clearing first means each call leaves exactly one label view in the container, even when
        // the same row views are bound again for another item.
        lltLabel.removeAllViews();

        // The tag count selects the layout. Counts 1 to 4 get item_label_two to item_label_five,
        // with one text per tag. Null, empty or more than four tags fall to the final else, which
        // shows only the add button.
        if (unitsBean.getTags() != null && unitsBean.getTags().size() == 1) {

            // With a null root, the layout's own root layout_* attributes are dropped, and addView
            // then gives the view the LinearLayout's default parameters.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_label_two, null);

            TextView textView = (TextView) view.findViewById(R.id.text);
            textView.setText(unitsBean.getTags().get(0).getValue());

            ImageView ivAdd = (ImageView) view.findViewById(R.id.iv_add);
            ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);

            // Add-tag handler, repeated for one, two and three tags and for the empty case. It
            // hands the whole bean to LabelActivity so the current tags can be edited there.
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, LabelActivity.class);
                    // getPosition is read when the click happens, not captured during binding, so
                    // the value reflects the holder's position at click time.
                    intent.putExtra("position", holder.getPosition());
                    // putExtra with a bean compiles only against the Serializable or Parcelable
                    // overloads, so UnitsBean must implement one of them.
                    intent.putExtra("label_data", unitsBean);
                    // The hosting Activity tells this result apart from the photo picker's by
                    // request code: 1111 here, 2222 for pictures.
                    mActivity.startActivityForResult(intent, 1111);

                }
            });

            // Delete handlers only broadcast. Removing the tag and refreshing the list is left to
            // whoever receives "com.syl.delete_label".
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent();
                    intent.setAction("com.syl.delete_label");
                    // "tags" is the tag count this row was drawn with, and "delete_position" is
                    // 1-based. Tapping the only chip of a one-tag row sends tags=1,
                    // delete_position=1.
                    intent.putExtra("tags", 1);
                    intent.putExtra("position", holder.getPosition());
                    intent.putExtra("delete_position", 1);
                    mActivity.sendBroadcast(intent);

                }
            });
            lltLabel.addView(view);

        } else if (unitsBean.getTags() != null && unitsBean.getTags().size() == 2) {

            // Two-tag layout: the chips show get(0) and get(1), and there is one delete button per
            // chip plus the add button.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_label_three, null);

            TextView textView = (TextView) view.findViewById(R.id.text);
            TextView textView1 = (TextView) view.findViewById(R.id.text1);

            textView.setText(unitsBean.getTags().get(0).getValue());
            textView1.setText(unitsBean.getTags().get(1).getValue());

            ImageView ivAdd = (ImageView) view.findViewById(R.id.iv_add);
            ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
            ImageView ivDelete1 = (ImageView) view.findViewById(R.id.iv_delete1);

            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, LabelActivity.class);
                    intent.putExtra("position", holder.getPosition());
                    intent.putExtra("label_data", unitsBean);
                    mActivity.startActivityForResult(intent, 1111);

                }
            });

            // Delete for the first chip of a two-tag row: tags=2, delete_position=1.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent();
                    intent.setAction("com.syl.delete_label");
                    intent.putExtra("tags", 2);
                    intent.putExtra("position", holder.getPosition());
                    intent.putExtra("delete_position", 1);
                    mActivity.sendBroadcast(intent);

                }
            });

            // Delete for the second chip: tags=2, delete_position=2. A receiver converting to a
            // list index would subtract one, giving index 1.
            ivDelete1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent();
                    intent.setAction("com.syl.delete_label");
                    intent.putExtra("tags", 2);
                    intent.putExtra("position", holder.getPosition());
                    intent.putExtra("delete_position", 2);
                    mActivity.sendBroadcast(intent);

                }
            });

            lltLabel.addView(view);

        } else if (unitsBean.getTags() != null && unitsBean.getTags().size() == 3) {

            // Three-tag layout, with the add button still available for a fourth tag.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_label_four, null);

            TextView textView = (TextView) view.findViewById(R.id.text);
            TextView textView1 = (TextView) view.findViewById(R.id.text1);
            TextView textView2 = (TextView) view.findViewById(R.id.text2);

            textView.setText(unitsBean.getTags().get(0).getValue());
            textView1.setText(unitsBean.getTags().get(1).getValue());
            textView2.setText(unitsBean.getTags().get(2).getValue());

            ImageView ivAdd = (ImageView) view.findViewById(R.id.iv_add);
            ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
            ImageView ivDelete1 = (ImageView) view.findViewById(R.id.iv_delete1);
            ImageView ivDelete2 = (ImageView) view.findViewById(R.id.iv_delete2);

            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, LabelActivity.class);
                    intent.putExtra("position", holder.getPosition());
                    intent.putExtra("label_data", unitsBean);
                    mActivity.startActivityForResult(intent, 1111);

                }
            });

            // The three delete buttons send tags=3 with delete_position 1, 2 and 3 in chip order.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent();
                    intent.setAction("com.syl.delete_label");
                    intent.putExtra("tags", 3);
                    intent.putExtra("position", holder.getPosition());
                    intent.putExtra("delete_position", 1);
                    mActivity.sendBroadcast(intent);

                }
            });

            ivDelete1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent();
                    intent.setAction("com.syl.delete_label");
                    intent.putExtra("tags", 3);
                    intent.putExtra("position", holder.getPosition());
                    intent.putExtra("delete_position", 2);
                    mActivity.sendBroadcast(intent);

                }
            });

            ivDelete2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent();
                    intent.setAction("com.syl.delete_label");
                    intent.putExtra("tags", 3);
                    intent.putExtra("position", holder.getPosition());
                    intent.putExtra("delete_position", 3);
                    mActivity.sendBroadcast(intent);

                }
            });

            lltLabel.addView(view);

        } else if (unitsBean.getTags() != null && unitsBean.getTags().size() == 4) {

            // Four is the largest count with its own layout, and this branch wires no add button,
            // so a fifth tag cannot be requested from a full row.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_label_five, null);

            TextView textView = (TextView) view.findViewById(R.id.text);
            TextView textView1 = (TextView) view.findViewById(R.id.text1);
            TextView textView2 = (TextView) view.findViewById(R.id.text2);
            TextView textView3 = (TextView) view.findViewById(R.id.text3);

            textView.setText(unitsBean.getTags().get(0).getValue());
            textView1.setText(unitsBean.getTags().get(1).getValue());
            textView2.setText(unitsBean.getTags().get(2).getValue());
            textView3.setText(unitsBean.getTags().get(3).getValue());

            ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
            ImageView ivDelete1 = (ImageView) view.findViewById(R.id.iv_delete1);
            ImageView ivDelete2 = (ImageView) view.findViewById(R.id.iv_delete2);
            ImageView ivDelete3 = (ImageView) view.findViewById(R.id.iv_delete3);

            // The four delete buttons send tags=4 with delete_position 1 to 4, matching get(0) to
            // get(3).
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent();
                    intent.setAction("com.syl.delete_label");
                    intent.putExtra("tags", 4);
                    intent.putExtra("position", holder.getPosition());
                    intent.putExtra("delete_position", 1);
                    mActivity.sendBroadcast(intent);

                }
            });

            ivDelete1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent();
                    intent.setAction("com.syl.delete_label");
                    intent.putExtra("tags", 4);
                    intent.putExtra("position", holder.getPosition());
                    intent.putExtra("delete_position", 2);
                    mActivity.sendBroadcast(intent);

                }
            });

            ivDelete2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent();
                    intent.setAction("com.syl.delete_label");
                    intent.putExtra("tags", 4);
                    intent.putExtra("position", holder.getPosition());
                    intent.putExtra("delete_position", 3);
                    mActivity.sendBroadcast(intent);

                }
            });

            ivDelete3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent();
                    intent.setAction("com.syl.delete_label");
                    intent.putExtra("tags", 4);
                    intent.putExtra("position", holder.getPosition());
                    intent.putExtra("delete_position", 4);
                    mActivity.sendBroadcast(intent);

                }
            });

            lltLabel.addView(view);

        } else {
            // Reached for null, empty or more than four tags. Only the add button is shown, so
            // tags beyond four, if present, are not displayed.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_label_one, null);

            ImageView ivAdd = (ImageView) view.findViewById(R.id.iv_add);

            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same request as the other add buttons: row position plus the bean, result
                    // code 1111.
                    Intent intent = new Intent(mContext, LabelActivity.class);
                    intent.putExtra("position", holder.getPosition());
                    intent.putExtra("label_data", unitsBean);
                    mActivity.startActivityForResult(intent, 1111);

                }
            });
            lltLabel.addView(view);
        }

        // Cleared for the same reason as the label container: one picture layout per bind.
        lltCertificate.removeAllViews();
        // The URL count selects item_picture_two to item_picture_four for one to three images.
        // Null, empty or four or more URLs fall to the final else, which shows the empty layout
        // with an add button and two sample frames.
        if (unitsBean.getUrl() != null && unitsBean.getUrl().size() == 1) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.item_picture_two, null);

            ImageView ivPicture = (ImageView) view.findViewById(R.id.iv_picture);
            ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
            ImageView ivAdd = (ImageView) view.findViewById(R.id.iv_add);

            // Certificate deletes use their own action "com.syl.delete_certificate" with the same
            // extras as tag deletes. Here that is tags=1 and delete_position=1.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent();
                    intent.setAction("com.syl.delete_certificate");
                    intent.putExtra("tags", 1);
                    intent.putExtra("position", holder.getPosition());
                    intent.putExtra("delete_position", 1);
                    mActivity.sendBroadcast(intent);

                }
            });


            // A tap opens the image full screen with type "2", passing the same URL form the
            // thumbnail was loaded with.
            ivPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, BigImageActivity.class);

                    if (unitsBean.getUrl().get(0).startsWith("http://") || unitsBean.getUrl().get(0).startsWith("https://")) {
                        intent.putExtra("url", unitsBean.getUrl().get(0));
                    } else {
                        intent.putExtra("url", "file:///" + unitsBean.getUrl().get(0));
                    }

                    intent.putExtra("type", "2");
                    mActivity.startActivity(intent);
                    // Must follow startActivity, because it sets the animation for the transition
                    // just started.
                    mActivity.overridePendingTransition(R.anim.open_in, R.anim.open_out);

                }
            });

            // Add-pictures handler. Permission is requested on every tap, and the picker opens
            // only after the result arrives.
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        // A new RxPermissions is built per tap from the Activity, because the
                        // request needs an Activity.
                        RxPermissions rxPermissions = new RxPermissions(mActivity);
                        // RxPermissions' request emits a single Boolean that is true only when
                        // both CAMERA and WRITE_EXTERNAL_STORAGE are granted.
                        rxPermissions.request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {

                                if (aBoolean) {
                                    PhotoPickerIntent intent = new PhotoPickerIntent(mActivity);
                                    intent.setSelectModel(SelectModel.MULTI);
                                    intent.setShowCarema(true);
                                    // The picker limit is three minus the pictures already shown:
                                    // one existing image leaves room for 2.
                                    intent.setMaxTotal(2);
                                    // Stores the row position in the picker intent, so the result
                                    // for 2222 can be tied back to this unit.
                                    intent.setPosition(holder.getPosition());
                                    mActivity.startActivityForResult(intent, 2222);
                                } else {
                                    // Shown whenever either permission is refused. No picker opens
                                    // and nothing else changes.
                                    ToastUtils.showShort(mActivity, mContext.getString(R.string.you_are_not_authorize_you_need_go_to_authorize));
                                }

                            }
                        });
                    } catch (Exception e) {
                        // Catches only exceptions thrown while building or subscribing the
                        // request. Failures are printed and the tap has no other effect.
                        e.printStackTrace();
                    }

                }
            });

            if (unitsBean.getUrl().get(0).startsWith("http://") || unitsBean.getUrl().get(0).startsWith("https://")) {
                // Loads asynchronously with the shared options. The placeholder shows until the
                // image arrives or fails.
                ImageLoader.getInstance().displayImage(unitsBean.getUrl().get(0), ivPicture, mImageOptions);
            } else {
                ImageLoader.getInstance().displayImage("file:///" + unitsBean.getUrl().get(0), ivPicture, mImageOptions);
            }

            lltCertificate.addView(view);

        } else if (unitsBean.getUrl() != null && unitsBean.getUrl().size() == 2) {

            // Two-picture layout: two thumbnails, a delete button for each, and an add button.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_picture_three, null);

            ImageView ivPicture = (ImageView) view.findViewById(R.id.iv_picture);
            ImageView ivPicture1 = (ImageView) view.findViewById(R.id.iv_picture1);

            ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
            ImageView ivDelete1 = (ImageView) view.findViewById(R.id.iv_delete1);

            ImageView ivAdd = (ImageView) view.findViewById(R.id.iv_add);

            // The two delete buttons send tags=2 with delete_position 1 or 2, in the order of
            // get(0) and get(1).
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent();
                    intent.setAction("com.syl.delete_certificate");
                    intent.putExtra("tags", 2);
                    intent.putExtra("position", holder.getPosition());
                    intent.putExtra("delete_position", 1);
                    mActivity.sendBroadcast(intent);

                }
            });

            ivDelete1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent();
                    intent.setAction("com.syl.delete_certificate");
                    intent.putExtra("tags", 2);
                    intent.putExtra("position", holder.getPosition());
                    intent.putExtra("delete_position", 2);
                    mActivity.sendBroadcast(intent);

                }
            });

            // Each thumbnail opens its own URL, get(0) or get(1), applying the same
            // http/https-or-file rule as the loading code.
            ivPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, BigImageActivity.class);
                    if (unitsBean.getUrl().get(0).startsWith("http://") || unitsBean.getUrl().get(0).startsWith("https://")) {
                        intent.putExtra("url", unitsBean.getUrl().get(0));
                    } else {
                        intent.putExtra("url", "file:///" + unitsBean.getUrl().get(0));
                    }

                    intent.putExtra("type", "2");
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.open_in, R.anim.open_out);

                }
            });

            ivPicture1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, BigImageActivity.class);
                    if (unitsBean.getUrl().get(1).startsWith("http://") || unitsBean.getUrl().get(1).startsWith("https://")) {
                        intent.putExtra("url", unitsBean.getUrl().get(1));
                    } else {
                        intent.putExtra("url", "file:///" + unitsBean.getUrl().get(1));
                    }

                    intent.putExtra("type", "2");
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.open_in, R.anim.open_out);

                }
            });

            // Same permission-then-picker flow as the one-picture case, with a different limit.
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        RxPermissions rxPermissions = new RxPermissions(mActivity);
                        rxPermissions.request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {

                                if (aBoolean) {
                                    PhotoPickerIntent intent = new PhotoPickerIntent(mActivity);
                                    intent.setSelectModel(SelectModel.MULTI);
                                    intent.setShowCarema(true);
                                    // Two images already shown leaves room for 1 more, keeping the
                                    // total at three.
                                    intent.setMaxTotal(1);
                                    intent.setPosition(holder.getPosition());
                                    mActivity.startActivityForResult(intent, 2222);
                                } else {
                                    ToastUtils.showShort(mActivity, mContext.getString(R.string.you_are_not_authorize_you_need_go_to_authorize));
                                }

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The first and second thumbnails are resolved separately, so one can be remote and
            // the other local.
            if (unitsBean.getUrl().get(0).startsWith("http://") || unitsBean.getUrl().get(0).startsWith("https://")) {
                ImageLoader.getInstance().displayImage(unitsBean.getUrl().get(0), ivPicture, mImageOptions);
            } else {
                ImageLoader.getInstance().displayImage("file:///" + unitsBean.getUrl().get(0), ivPicture, mImageOptions);
            }

            if (unitsBean.getUrl().get(1).startsWith("http://") || unitsBean.getUrl().get(1).startsWith("https://")) {
                ImageLoader.getInstance().displayImage(unitsBean.getUrl().get(1), ivPicture1, mImageOptions);
            } else {
                ImageLoader.getInstance().displayImage("file:///" + unitsBean.getUrl().get(1), ivPicture1, mImageOptions);
            }

            lltCertificate.addView(view);

        } else if (unitsBean.getUrl() != null && unitsBean.getUrl().size() == 3) {

            // Three pictures is the largest count with its own layout, and this branch has no add
            // button, so the picker cannot be opened from a full row.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_picture_four, null);

            ImageView ivPicture = (ImageView) view.findViewById(R.id.iv_picture);
            ImageView ivPicture1 = (ImageView) view.findViewById(R.id.iv_picture1);
            ImageView ivPicture2 = (ImageView) view.findViewById(R.id.iv_picture2);

            ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
            ImageView ivDelete1 = (ImageView) view.findViewById(R.id.iv_delete1);
            ImageView ivDelete2 = (ImageView) view.findViewById(R.id.iv_delete2);

            // The three delete buttons send tags=3 with delete_position 1 to 3 in thumbnail order.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent();
                    intent.setAction("com.syl.delete_certificate");
                    intent.putExtra("tags", 3);
                    intent.putExtra("position", holder.getPosition());
                    intent.putExtra("delete_position", 1);
                    mActivity.sendBroadcast(intent);

                }
            });

            ivDelete1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent();
                    intent.setAction("com.syl.delete_certificate");
                    intent.putExtra("tags", 3);
                    intent.putExtra("position", holder.getPosition());
                    intent.putExtra("delete_position", 2);
                    mActivity.sendBroadcast(intent);

                }
            });

            ivDelete2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent();
                    intent.setAction("com.syl.delete_certificate");
                    intent.putExtra("tags", 3);
                    intent.putExtra("position", holder.getPosition());
                    intent.putExtra("delete_position", 3);
                    mActivity.sendBroadcast(intent);

                }
            });

            // Each of the three thumbnails opens its own index, 0 to 2, in BigImageActivity with
            // type "2".
            ivPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, BigImageActivity.class);
                    if (unitsBean.getUrl().get(0).startsWith("http://") || unitsBean.getUrl().get(0).startsWith("https://")) {
                        intent.putExtra("url", unitsBean.getUrl().get(0));
                    } else {
                        intent.putExtra("url", "file:///" + unitsBean.getUrl().get(0));
                    }

                    intent.putExtra("type", "2");
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.open_in, R.anim.open_out);

                }
            });

            ivPicture1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, BigImageActivity.class);
                    if (unitsBean.getUrl().get(1).startsWith("http://") || unitsBean.getUrl().get(1).startsWith("https://")) {
                        intent.putExtra("url", unitsBean.getUrl().get(1));
                    } else {
                        intent.putExtra("url", "file:///" + unitsBean.getUrl().get(1));
                    }

                    intent.putExtra("type", "2");
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.open_in, R.anim.open_out);

                }
            });

            ivPicture2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, BigImageActivity.class);
                    if (unitsBean.getUrl().get(2).startsWith("http://") || unitsBean.getUrl().get(2).startsWith("https://")) {
                        intent.putExtra("url", unitsBean.getUrl().get(2));
                    } else {
                        intent.putExtra("url", "file:///" + unitsBean.getUrl().get(2));
                    }

                    intent.putExtra("type", "2");
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.open_in, R.anim.open_out);

                }
            });


            // Each of the three thumbnails is loaded with its own URL, using the same
            // remote-or-file prefix rule.
            if (unitsBean.getUrl().get(0).startsWith("http://") || unitsBean.getUrl().get(0).startsWith("https://")) {
                ImageLoader.getInstance().displayImage(unitsBean.getUrl().get(0), ivPicture, mImageOptions);
            } else {
                ImageLoader.getInstance().displayImage("file:///" + unitsBean.getUrl().get(0), ivPicture, mImageOptions);
            }

            if (unitsBean.getUrl().get(1).startsWith("http://") || unitsBean.getUrl().get(1).startsWith("https://")) {
                ImageLoader.getInstance().displayImage(unitsBean.getUrl().get(1), ivPicture1, mImageOptions);
            } else {
                ImageLoader.getInstance().displayImage("file:///" + unitsBean.getUrl().get(1), ivPicture1, mImageOptions);
            }

            if (unitsBean.getUrl().get(2).startsWith("http://") || unitsBean.getUrl().get(2).startsWith("https://")) {
                ImageLoader.getInstance().displayImage(unitsBean.getUrl().get(2), ivPicture2, mImageOptions);
            } else {
                ImageLoader.getInstance().displayImage("file:///" + unitsBean.getUrl().get(2), ivPicture2, mImageOptions);
            }

            lltCertificate.addView(view);

        } else {

            // Reached for null, empty or four or more URLs. No URL is read here, so even a long
            // list shows only the empty layout.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_picture_one, null);

            ImageView ivAdd = (ImageView) view.findViewById(R.id.iv_add);
            FrameLayout flt = (FrameLayout) view.findViewById(R.id.flt);
            FrameLayout flt1 = (FrameLayout) view.findViewById(R.id.flt1);

            // The two frames pass no "url" extra, only type "3" or "4", so BigImageActivity
            // decides what to show from the type alone.
            flt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, BigImageActivity.class);

                    intent.putExtra("type", "3");
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.open_in, R.anim.open_out);

                }
            });

            flt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, BigImageActivity.class);

                    intent.putExtra("type", "4");
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.open_in, R.anim.open_out);

                }
            });

            // With no pictures shown, the picker allows the full three.
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        RxPermissions rxPermissions = new RxPermissions(mActivity);
                        rxPermissions.request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {

                                if (aBoolean) {
                                    PhotoPickerIntent intent = new PhotoPickerIntent(mActivity);
                                    intent.setSelectModel(SelectModel.MULTI);
                                    // Here the position is set before the camera flag and the
                                    // limit. The setters are independent, so their order differs
                                    // from the other branches without effect.
                                    intent.setPosition(holder.getPosition());
                                    intent.setShowCarema(true);
                                    intent.setMaxTotal(3);
                                    mActivity.startActivityForResult(intent, 2222);
                                } else {
                                    ToastUtils.showShort(mActivity, mContext.getString(R.string.you_are_not_authorize_you_need_go_to_authorize));
                                }

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            lltCertificate.addView(view);

        }

        // This handler is attached to the R.id.iv_delete view found through the holder and reports
        // the row. It is separate from the tag and certificate delete buttons inflated above.
        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the clicked view and the holder's position at click time. A
                // NullPointerException follows if setListener was never called.
                listener.onItemClick(v, holder.getPosition());
            }
        });

    }

    /**
     * Implemented by the host to handle the row-level delete. The position is the one getPosition
     * returned at the moment of the click.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
