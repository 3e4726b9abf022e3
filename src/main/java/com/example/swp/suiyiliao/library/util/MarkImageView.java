/*
 * An ImageView that can draw a second image, a mark, over its normal content. The mark's resource
 * id is set with setMarkImageId, and onDraw paints the mark after the base image on every draw.
 */
package com.example.swp.suiyiliao.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MarkImageView extends ImageView {
    private int mMarkImageId;
    private Context mContext;

    public MarkImageView(Context context){
        super(context);
        initAttrs(context,null);
    }

    public MarkImageView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
        initAttrs(context,attrs);
    }

    public MarkImageView(Context context,AttributeSet attrs){
        super(context,attrs);
        initAttrs(context,attrs);
    }

    /**
     * Keeps the context so onDraw can reach resources; attrs are not read.
     */
    private void initAttrs(Context context, AttributeSet attrs){
        mContext = context;
    }

    public void setMarkImageId(int imageId){
        mMarkImageId = imageId;
    }

    @Override
    protected void onDraw(Canvas canvas){
        // Clears the whole canvas to transparent before the base image is drawn.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        super.onDraw(canvas);

        // An id of 0, the default, means no mark; the mark's top-left corner is placed 10 px in
        // from the view's top-left corner.
        if(mMarkImageId > 0){
            Paint paint = new Paint();
            Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(),mMarkImageId);
            canvas.drawBitmap(bmp,10,10,paint);
        }
    }
}
