// 替代 CropImageView 库（com.cesards.cropimageview）的 CropImageView：按裁剪方式缩放图片铺满 view，CENTER_TOP 显示图片的顶部居中部分
package com.cesards.cropimageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    /**
     * 裁剪方式
     */
    public enum CropType {
        /**
         * Only CENTER_TOP exists in this stub, while the library's CropType also offers other
         * anchors such as LEFT_TOP and CENTER_BOTTOM.
         */
        CENTER_TOP
    }

    private CropType cropType;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCropType(CropType cropType) {
        this.cropType = cropType;
        setScaleType(ScaleType.MATRIX);
        computeMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        computeMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeMatrix();
    }

    // 缩放到铺满宽高，水平居中，顶部对齐
    private void computeMatrix() {
        Drawable drawable = getDrawable();
        if (cropType == null || drawable == null) {
            return;
        }
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        if (viewWidth <= 0 || drawableWidth <= 0 || drawableHeight <= 0) {
            return;
        }
        float scale = Math.max((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - drawableWidth * scale) / 2f, 0);
        setImageMatrix(matrix);
    }
}
