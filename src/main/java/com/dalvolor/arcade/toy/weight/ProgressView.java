/*
 * Draws a horizontal pill-shaped progress bar: a full-size background round rect and, inset by a 2
 * dp margin, a fill round rect whose right edge follows progress. onSizeChanged stores the size,
 * sets the radius to half the height and recomputes both rects. setProgress recomputes the fill
 * and invalidates, and onDraw paints the background and then the fill over it.
 */
package com.dalvolor.arcade.toy.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvolor.arcade.toy.utils.DpUtils;

public class ProgressView extends View {

    private int mColorBG;
    private int mColorFill;
    /**
     * Writing this field directly does not move the fill until the next setProgress or size
     * change.
     */
    public float mProgress;
    private int mWidth, mHeight, mMargin, mRadius;

    private Context mContext;
    private Paint mPaintBG, mPaintFill;
    private RectF mRectFBG, mRectFFill;

    public ProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        mRadius = h / 2;
        mRectFBG.set(0, 0, w, h);
        mRectFFill.set(mMargin, mMargin, mWidth - mMargin, mHeight - mMargin);
        // Reapplies progress that was set before layout, while the width was still 0.
        setProgress(mProgress);
    }

    // 填充宽度, 最小为两倍圆角
    private float getFillWidth() {
        // Returns the fill's right edge, not its width: margin plus inner width times progress,
        // floored at twice the radius so the fill keeps a full rounded cap. With width 200, height
        // 20 and margin 2, progress 0.5 gives 2 + 196 * 0.5 = 100 and progress 0 gives 20.
        return Math.max(mMargin + (mWidth - mMargin * 2) * mProgress, mRadius * 2);
    }

    public void setProgress(@FloatRange(from = 0.0, to = 1.0) float progress) {
        // Stored as given; only the annotation states the 0 to 1 range.
        mProgress = progress;
        mRectFFill.set(mMargin, mMargin, getFillWidth(), mHeight - mMargin);
        invalidate();
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        mContext = context;
        mColorBG = Color.parseColor("#2B02D6");
        mColorFill = Color.parseColor("#23E8D2");

        mPaintBG = new Paint();
        mPaintBG.setStyle(Paint.Style.FILL);
        mPaintBG.setAntiAlias(true);
        mPaintBG.setColor(mColorBG);

        mPaintFill = new Paint();
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setAntiAlias(true);
        mPaintFill.setColor(mColorFill);

        mRectFBG = new RectF();
        mRectFFill = new RectF();

        mMargin = DpUtils.dp2px(context, 2f);
    }

    public void setColorFill(@ColorInt int color) {
        mPaintFill.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.drawRoundRect(mRectFBG, mRadius, mRadius, mPaintBG);
        canvas.drawRoundRect(mRectFFill, mRadius, mRadius, mPaintFill);
        canvas.restore();
    }
}
