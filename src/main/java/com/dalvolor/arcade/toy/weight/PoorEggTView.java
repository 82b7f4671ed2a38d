/*
 * Text view that paints its own GradientDrawable background and places up to four images around
 * its text, all configured from XML attributes. init reads the attributes into fields, then setup
 * builds the background from them. The images take one of two paths. With wrapContent they become
 * the TextView's compound drawables with fixed bounds. Otherwise onDraw shifts the canvas so text
 * and images are centred as a group, and drawDrawables paints each image beside the measured text.
 * setDrawable swaps one image later and refreshes whichever path is active.
 */
package com.dalvolor.arcade.toy.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dalvolor.arcade.toy.R;

public class PoorEggTView extends AppCompatTextView {

    /**
     * Starting value of gradientOrientation; it matches no case in setup's switch, so no
     * orientation is applied.
     */
    private static final int NONE = -1;// 空
    private static final int SHAPE_OVAL = 1;
    /**
     * Slot index for setDrawable; drawables, drawableWidths and drawableHeights all use 0 left, 1
     * top, 2 right, 3 bottom.
     */
    public static final int DRAWABLE_RIGHT = 2;
    private static final int SHAPE_LINE = 2;
    private static final int SHAPE_RING = 3;
    private static final int GRADIENT_TOP_BOTTOM = 0;// 上下
    private static final int GRADIENT_LEFT_RIGHT = 1;// 左右
    private static final int SHAPE_RECTANGLE = 0;// 矩形

    /**
     * When true the images are handed to TextView as compound drawables; when false onDraw
     * positions and draws them itself. Defaults to true.
     */
    private boolean wrapContent;// 是否 匹配内容
    private int fillColor;// 填充颜色
    private int startColor;// 渐变 开始颜色
    private int middleColor;// 渐变 中间颜色
    private int endColor;// 渐变 结束颜色
    private int strokeColor;// 描边颜色
    private int strokeWidth;// 描边宽度
    private float cornerRadius;// 所有圆角
    /**
     * Per-corner radii in order left-top, right-top, right-bottom, left-bottom; used only when
     * cornerRadius is not positive.
     */
    private float[] cornerRadii;// 四个圆角
    private int gradientOrientation;// 渐变方向
    private int shapeMode;// 形状模式
    private Drawable[] drawables;// 四个方向图片
    /**
     * Refreshed from getCompoundDrawablePadding on each non-wrapContent draw, before drawDrawables
     * reads it.
     */
    private int drawablePadding;// 图片距离
    private int[] drawableWidths;// 四方向宽度
    private int[] drawableHeights;// 四方向高度
    private Context viewContext;
    /**
     * One drawable kept for the life of the view; setup configures it and installs it as the view
     * background.
     */
    private final GradientDrawable background = new GradientDrawable();

    /**
     * Positions each image around the text centre and draws it on the canvas already moved by
     * translateCanvas. The centre is that of the padded content area: width 200, left padding 20,
     * right padding 0 gives wCen = (200 + 20) / 2 = 110. Horizontal images sit one drawablePadding
     * outside half the text width; vertical ones sit one drawablePadding outside half the text
     * block height.
     */
    private void drawDrawables(Canvas canvas) {
        int leftRight = getPaddingLeft() - getPaddingRight();
        float wCen = (getWidth() + leftRight) / 2F;
        int topBottom = getPaddingTop() - getPaddingBottom();
        float hCen = (getHeight() + topBottom) / 2F;
        // Empty text falls back to the hint, and a null hint to width 0, so the images still frame
        // the hint; the whole string is measured as one run.
        String str = getText().toString();
        float textLen;
        if (str.isEmpty()) {
            CharSequence hint = getHint();
            textLen = getPaint().measureText(hint == null ? "" : hint.toString()) / 2F;
        } else textLen = getPaint().measureText(getText().toString()) / 2F;
        // Right edge of the left image: with wCen 110, padding 8 and textLen 30 it is 72, so a
        // 24-wide image spans 48 to 72.
        float dLeft = wCen - drawablePadding - textLen;

        // left
        if (drawables[0] != null) {
            int lLeft = (int) (dLeft - drawableWidths[0]);
            // Integer division on the height; the image is vertically centred on hCen.
            int lTop = (int) (hCen - drawableHeights[0] / 2);
            int lRight = lLeft + drawableWidths[0];
            int lBottom = lTop + drawableHeights[0];
            drawables[0].setBounds(lLeft, lTop, lRight, lBottom);
            canvas.save();
            drawables[0].draw(canvas);
            canvas.restore();
        }
        // right
        if (drawables[2] != null) {
            // Mirror of the left case: the right image starts textLen + drawablePadding right of
            // centre, 148 with the same numbers.
            int rLeft = (int) (textLen + wCen + drawablePadding);
            int rTop = (int) (hCen - drawableHeights[2] / 2);
            int rRight = rLeft + drawableWidths[2];
            int rBottom = rTop + drawableHeights[2];
            drawables[2].setBounds(rLeft, rTop, rRight, rBottom);
            canvas.save();
            drawables[2].draw(canvas);
            canvas.restore();
        }

        // Half the full text block height, so multi-line text pushes the top and bottom images
        // farther out.
        float hLen = getTextHeight() / 2F;
        // top
        if (drawables[1] != null) {
            int tLeft = (int) (wCen - drawableWidths[1] / 2);
            // The top image is anchored by its bottom edge and extends upward; the bottom image
            // below is anchored by its top edge.
            int tBottom = (int) (hCen - hLen - drawablePadding);
            int tRight = tLeft + drawableWidths[1];
            int tTop = tBottom - drawableHeights[1];
            drawables[1].setBounds(tLeft, tTop, tRight, tBottom);
            canvas.save();
            drawables[1].draw(canvas);
            canvas.restore();
        }
        // bottom
        if (drawables[3] != null) {
            int bLeft = (int) (wCen - drawableWidths[3] / 2);
            int bTop = (int) (hCen + hLen + drawablePadding);
            int bRight = bLeft + drawableWidths[3];
            int bBottom = bTop + drawableHeights[3];
            drawables[3].setBounds(bLeft, bTop, bRight, bBottom);
            canvas.save();
            drawables[3].draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Height of the laid-out text block: ceil(descent - ascent) per line times the line count,
     * plus the extra spacing between lines only. Two lines of 20 px with 4 px extra give 20 * 2 +
     * 4 = 44.
     */
    private float getTextHeight() {
        Paint paint = getPaint();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float oHeight = (float) Math.ceil(fm.descent - fm.ascent);
        float lSpace = (getLineCount() - 1) * getLineSpacingExtra();
        return (oHeight * getLineCount()) + lSpace;
    }

    // 绘制前移动画布, 使文字与图片整体居中
    private void translateCanvas(@NonNull Canvas canvas, int dPadding) {
        int dWidth = 0, dHeight = 0;
        // The shift is half the extra space the images add, so the group is centred. A lone left
        // image 24 wide with padding 8 moves everything 16 right. With both left and right images
        // the shift is half their width difference, since their paddings cancel. Integer division
        // truncates odd values.
        if (drawables[0] != null && drawables[2] != null) dWidth = (drawableWidths[0] - drawableWidths[2]) / 2;
        else if (drawables[0] != null) dWidth = (drawableWidths[0] + dPadding) / 2;
        else if (drawables[2] != null) dWidth = -(drawableWidths[2] + dPadding) / 2;

        // Same rule vertically: a top image pushes content down, a bottom image pushes it up.
        if (drawables[1] != null && drawables[3] != null) dHeight = (drawableHeights[1] - drawableHeights[3]) / 2;
        else if (drawables[1] != null) dHeight = (drawableHeights[1] + dPadding) / 2;
        else if (drawables[3] != null) dHeight = -(drawableHeights[3] + dPadding) / 2;

        canvas.translate(dWidth, dHeight);
    }

    /**
     * The arrays must exist before attributes are read into them. Gravity is forced to centre
     * because translateCanvas and drawDrawables both measure from the content centre.
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        viewContext = context;
        drawables = new Drawable[4];
        drawableWidths = new int[4];
        drawableHeights = new int[4];
        cornerRadii = new float[4];
        setGravity(Gravity.CENTER);
        startColor = 0;
        middleColor = 0;
        endColor = 0;
        // With start and end colors at 0, setup takes the solid-fill branch.
        gradientOrientation = NONE;

        // Missing attributes fall back to wrapContent true, rectangle shape, fill -1 (opaque white
        // as an ARGB int), stroke color 0, no images, and zero sizes and radii.
        TypedArray eggArray = context.obtainStyledAttributes(attrs, R.styleable.PoorEggTView);
        // 是否匹配内容
        wrapContent = eggArray.getBoolean(R.styleable.PoorEggTView_poor_wrapContent, true);
        // The value is matched against the SHAPE_ constants in setup.
        shapeMode = eggArray.getInt(R.styleable.PoorEggTView_poor_shapeMode, SHAPE_RECTANGLE);
        // 填充颜色
        fillColor = eggArray.getColor(R.styleable.PoorEggTView_poor_fillColor, -1);
        // 描边颜色
        strokeColor = eggArray.getColor(R.styleable.PoorEggTView_poor_strokeColor, 0);
        // 描边宽度
        strokeWidth = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_strokeWidth, 0);
        // 四个图片
        drawables[0] = eggArray.getDrawable(R.styleable.PoorEggTView_poor_leftDrawable);
        drawables[1] = eggArray.getDrawable(R.styleable.PoorEggTView_poor_topDrawable);
        drawables[2] = eggArray.getDrawable(R.styleable.PoorEggTView_poor_rightDrawable);
        drawables[3] = eggArray.getDrawable(R.styleable.PoorEggTView_poor_bottomDrawable);
        // 四个图片 宽度
        drawableWidths[0] = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_leftDrawableWidth, 0);
        drawableWidths[1] = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_topDrawableWidth, 0);
        drawableWidths[2] = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_rightDrawableWidth, 0);
        drawableWidths[3] = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_bottomDrawableWidth, 0);
        // 四个图片 高度
        drawableHeights[0] = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_leftDrawableHeight, 0);
        drawableHeights[1] = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_topDrawableHeight, 0);
        drawableHeights[2] = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_rightDrawableHeight, 0);
        drawableHeights[3] = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_bottomDrawableHeight, 0);
        // 圆角 大小
        cornerRadius = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_cornerRadius, 0);
        // Per-corner radii are read even when cornerRadius is set; getCornerRadii decides which
        // applies.
        cornerRadii[0] = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_leftTopCornerRadius, 0);
        cornerRadii[1] = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_rightTopCornerRadius, 0);
        cornerRadii[2] = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_rightBottomCornerRadius, 0);
        cornerRadii[3] = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_leftBottomCornerRadius, 0);

        // Recycled only after the last read; the array must not be touched afterwards.
        eggArray.recycle();

        // Compound drawables need their bounds set first, so this runs only in wrapContent mode;
        // the other mode positions images at draw time.
        if (wrapContent) setCompoundDrawableBounds();
        // The background is built last, once every attribute field is filled.
        setup();
    }

    public PoorEggTView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    // 设置
    private void setup() {
        // A gradient is used only when both startColor and endColor are non-zero, otherwise the
        // solid fillColor applies. A middleColor of 0 gives a two-stop gradient, so fully
        // transparent black cannot serve as a stop.
        if (startColor == 0) {
            // 填充
            background.setColor(fillColor);
        } else {
            if (endColor == 0) {
                // 填充
                background.setColor(fillColor);
            } else {
                // 渐变颜色
                if (middleColor == 0) {
                    background.setColors(new int[]{startColor, endColor});
                } else {
                    background.setColors(new int[]{startColor, middleColor, endColor});
                }
                // 渐变方向
                switch (gradientOrientation) {
                    // Any other orientation value, including NONE, leaves the drawable's
                    // orientation untouched.
                    case GRADIENT_TOP_BOTTOM:
                        background.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                        break;
                    case GRADIENT_LEFT_RIGHT:
                        background.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                        break;
                }
            }
        }
        // 形状模式
        switch (shapeMode) {
            // An unknown shapeMode matches no case and leaves the drawable's current shape.
            case SHAPE_RECTANGLE:
                background.setShape(GradientDrawable.RECTANGLE);
                break;
            case SHAPE_OVAL:
                background.setShape(GradientDrawable.OVAL);
                break;
            case SHAPE_LINE:
                background.setShape(GradientDrawable.LINE);
                break;
            case SHAPE_RING:
                background.setShape(GradientDrawable.RING);
                break;
        }
        // 设置圆角
        background.setCornerRadii(getCornerRadii());
        // 描边颜色
        if (strokeColor != 0) {
            // 描边宽度
            background.setStroke(strokeWidth, strokeColor);
        }
        setBackground(background);
    }

    /**
     * In wrapContent mode TextView draws the compound drawables itself and no extra positioning
     * happens.
     */
    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // Translation happens before super.onDraw so the text moves, while drawDrawables runs
        // afterwards on the same moved canvas.
        if (!wrapContent) {
            // 绘制时移动位置
            drawablePadding = getCompoundDrawablePadding();
            translateCanvas(canvas, drawablePadding);
        }
        super.onDraw(canvas);
        if (!wrapContent) drawDrawables(canvas);
    }

    // 设置圆角
    private float[] getCornerRadii() {
        // GradientDrawable takes eight values, an x and a y radius per corner, in order top-left,
        // top-right, bottom-right, bottom-left. A positive cornerRadius wins: 10 fills all eight
        // slots. At 0, a left-top radius of 8 sets slots 0 and 1 to 8.
        float[] corners = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        if (cornerRadius > 0) {
            // 所有
            corners[1] = corners[0] = cornerRadius;
            corners[3] = corners[2] = cornerRadius;
            corners[5] = corners[4] = cornerRadius;
            corners[7] = corners[6] = cornerRadius;
        } else {
            // 四角
            corners[0] = cornerRadii[0];
            corners[1] = cornerRadii[0];
            corners[2] = cornerRadii[1];
            corners[3] = cornerRadii[1];
            corners[4] = cornerRadii[2];
            corners[5] = cornerRadii[2];
            corners[6] = cornerRadii[3];
            corners[7] = cornerRadii[3];
        }
        return corners;
    }

    // 绘制图片
    private void setCompoundDrawableBounds() {
        // left
        if (drawables[0] != null) {
            // setCompoundDrawables uses each drawable's existing bounds, so the size comes from
            // the attributes rather than the intrinsic size; an unset width or height leaves that
            // side at 0.
            drawables[0].setBounds(0, 0, drawableWidths[0], drawableHeights[0]);
        }
        // top
        if (drawables[1] != null) {
            drawables[1].setBounds(0, 0, drawableWidths[1], drawableHeights[1]);
        }
        // right
        if (drawables[2] != null) {
            drawables[2].setBounds(0, 0, drawableWidths[2], drawableHeights[2]);
        }
        // bottom
        if (drawables[3] != null) {
            drawables[3].setBounds(0, 0, drawableWidths[3], drawableHeights[3]);
        }
        // Null slots leave that side without an image.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * Replaces one image by index (0 left, 1 top, 2 right, 3 bottom; DRAWABLE_RIGHT is 2), and rId
     * 0 clears it. The slot keeps its attribute width and height, and an index outside 0 to 3
     * throws ArrayIndexOutOfBoundsException.
     */
    public void setDrawable(int position, @DrawableRes int rId) {
        Drawable dr = null;
        if (rId != 0) dr = ContextCompat.getDrawable(viewContext, rId);
        drawables[position] = dr;
        // In wrapContent mode all four compound drawables are sent again; otherwise a redraw lets
        // drawDrawables place the new image.
        if (wrapContent) setCompoundDrawableBounds();
        else postInvalidate();
    }

}
