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

/**
 * Text view that paints its own GradientDrawable background and places up to four drawables at
 * left, top, right, bottom (indexes 0 to 3).
 */
public class PoorEggTView extends AppCompatTextView {

    private static final int POOR_EGG_NULL = -1;// 空
    private static final int POOR_EGG_OV = 1;
    public static final int POOR_EGG_D_RIGHT = 2;
    /**
     * Same value as POOR_EGG_D_RIGHT; the shape switch only matches the public constant, which
     * selects LINE.
     */
    private static final int POOR_EGG_LI = 2;
    private static final int POOR_EGG_RI = 3;
    private static final int POOR_EGG_G_TOP_BOTTOM = 0;// 上下
    private static final int POOR_EGG_G_LEFT_RIGHT = 1;// 左右
    private static final int POOR_EGG_RE = 0;// 矩形

    private boolean poorEggWContent;// 是否 匹配内容
    private int poorEggFColor;// 填充颜色
    private int poorEggStaColor;// 渐变 开始颜色
    private int poorEggMiColor;// 渐变 中间颜色
    private int poorEggEndColor;// 渐变 结束颜色
    private int poorEggStColor;// 描边颜色
    private int poorEggStWidth;// 描边宽度
    private float poorEggAllCoRadius;// 所有圆角
    private float[] poorEggCoRadius;// 四个圆角
    private int poorEggGrOr;// 渐变方向
    private int poorEggSMode;// 形状模式
    private Drawable[] poorEggDraw;// 四个方向图片
    private int poorEggDrPadding;// 图片距离
    private int[] poorEggDrWidths;// 四方向宽度
    private int[] poorEggDrHeights;// 四方向高度
    private Context poorEggContext;
    private final GradientDrawable poorEggNoDrawable = new GradientDrawable();

    /**
     * Used only when wrap-content is off: places each drawable beside the measured text, measured
     * from the padded centre, not at the view edges.
     */
    private void poorEggDrawDr(Canvas canvas) {
        int leftRight = getPaddingLeft() - getPaddingRight();
        // Centre of the content area; unequal padding shifts it by half the difference, e.g.
        // padding 10 left, 4 right on 100 wide gives 53.
        float wCen = (getWidth() + leftRight) / 2F;
        int topBottom = getPaddingTop() - getPaddingBottom();
        float hCen = (getHeight() + topBottom) / 2F;
        String str = getText().toString();
        float textLen;
        // Empty text falls back to the hint width, so the drawables hug the hint instead of
        // collapsing onto the centre.
        if (str.isEmpty()) {
            CharSequence hint = getHint();
            textLen = getPaint().measureText(hint == null ? "" : hint.toString()) / 2F;
        } else textLen = getPaint().measureText(getText().toString()) / 2F;
        // Right edge of the left drawable: half the text width plus the gap to the left of centre.
        float dLeft = wCen - poorEggDrPadding - textLen;

        // left
        if (poorEggDraw[0] != null) {
            int lLeft = (int) (dLeft - poorEggDrWidths[0]);
            int lTop = (int) (hCen - poorEggDrHeights[0] / 2);
            int lRight = lLeft + poorEggDrWidths[0];
            int lBottom = lTop + poorEggDrHeights[0];
            poorEggDraw[0].setBounds(lLeft, lTop, lRight, lBottom);
            canvas.save();
            poorEggDraw[0].draw(canvas);
            canvas.restore();
        }
        // right
        if (poorEggDraw[2] != null) {
            int rLeft = (int) (textLen + wCen + poorEggDrPadding);
            int rTop = (int) (hCen - poorEggDrHeights[2] / 2);
            int rRight = rLeft + poorEggDrWidths[2];
            int rBottom = rTop + poorEggDrHeights[2];
            poorEggDraw[2].setBounds(rLeft, rTop, rRight, rBottom);
            canvas.save();
            poorEggDraw[2].draw(canvas);
            canvas.restore();
        }

        // Half the height of all text lines, so top and bottom drawables clear multi-line text.
        float hLen = poorEggGetTHeight() / 2F;
        // top
        if (poorEggDraw[1] != null) {
            int tLeft = (int) (wCen - poorEggDrWidths[1] / 2);
            int tBottom = (int) (hCen - hLen - poorEggDrPadding);
            int tRight = tLeft + poorEggDrWidths[1];
            int tTop = tBottom - poorEggDrHeights[1];
            poorEggDraw[1].setBounds(tLeft, tTop, tRight, tBottom);
            canvas.save();
            poorEggDraw[1].draw(canvas);
            canvas.restore();
        }
        // bottom
        if (poorEggDraw[3] != null) {
            int bLeft = (int) (wCen - poorEggDrWidths[3] / 2);
            int bTop = (int) (hCen + hLen + poorEggDrPadding);
            int bRight = bLeft + poorEggDrWidths[3];
            int bBottom = bTop + poorEggDrHeights[3];
            poorEggDraw[3].setBounds(bLeft, bTop, bRight, bBottom);
            canvas.save();
            poorEggDraw[3].draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Each line is the ceiled ascent-to-descent height plus extra spacing between lines, e.g. 3
     * lines of 20 with extra 4 gives 68.
     */
    private float poorEggGetTHeight() {
        Paint paint = getPaint();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float oHeight = (float) Math.ceil(fm.descent - fm.ascent);
        float lSpace = (getLineCount() - 1) * getLineSpacingExtra();
        return (oHeight * getLineCount()) + lSpace;
    }

    // 绘制前移动画布, 使文字与图片整体居中
    private void poorEggTrCanvas(@NonNull Canvas canvas, int dPadding) {
        int dWidth = 0, dHeight = 0;
        if (poorEggDraw[0] != null && poorEggDraw[2] != null) dWidth = (poorEggDrWidths[0] - poorEggDrWidths[2]) / 2;
        else if (poorEggDraw[0] != null) dWidth = (poorEggDrWidths[0] + dPadding) / 2;
        else if (poorEggDraw[2] != null) dWidth = -(poorEggDrWidths[2] + dPadding) / 2;

        if (poorEggDraw[1] != null && poorEggDraw[3] != null) dHeight = (poorEggDrHeights[1] - poorEggDrHeights[3]) / 2;
        else if (poorEggDraw[1] != null) dHeight = (poorEggDrHeights[1] + dPadding) / 2;
        else if (poorEggDraw[3] != null) dHeight = -(poorEggDrHeights[3] + dPadding) / 2;

        canvas.translate(dWidth, dHeight);
    }

    /**
     * Arrays are sized 4 and filled in left, top, right, bottom order; the corner array runs
     * left-top, right-top, right-bottom, left-bottom.
     */
    private void poorEggInit(@NonNull Context context, @Nullable AttributeSet attrs) {
        poorEggContext = context;
        poorEggDraw = new Drawable[4];
        poorEggDrWidths = new int[4];
        poorEggDrHeights = new int[4];
        poorEggCoRadius = new float[4];
        setGravity(Gravity.CENTER);
        // Gradient colours and orientation are never read from attributes, so the solid fill
        // always applies unless they are set elsewhere.
        poorEggStaColor = 0;
        poorEggMiColor = 0;
        poorEggEndColor = 0;
        poorEggGrOr = POOR_EGG_NULL;

        TypedArray eggArray = context.obtainStyledAttributes(attrs, R.styleable.PoorEggTView);
        // 是否匹配内容
        poorEggWContent = eggArray.getBoolean(R.styleable.PoorEggTView_poor_wrapContent, true);
        poorEggSMode = eggArray.getInt(R.styleable.PoorEggTView_poor_shapeMode, POOR_EGG_RE);
        // 填充颜色
        poorEggFColor = eggArray.getColor(R.styleable.PoorEggTView_poor_fillColor, -1);
        // 描边颜色
        poorEggStColor = eggArray.getColor(R.styleable.PoorEggTView_poor_strokeColor, 0);
        // 描边宽度
        poorEggStWidth = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_strokeWidth, 0);
        // 四个图片
        poorEggDraw[0] = eggArray.getDrawable(R.styleable.PoorEggTView_poor_leftDrawable);
        poorEggDraw[1] = eggArray.getDrawable(R.styleable.PoorEggTView_poor_topDrawable);
        poorEggDraw[2] = eggArray.getDrawable(R.styleable.PoorEggTView_poor_rightDrawable);
        poorEggDraw[3] = eggArray.getDrawable(R.styleable.PoorEggTView_poor_bottomDrawable);
        // 四个图片 宽度
        poorEggDrWidths[0] = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_leftDrawableWidth, 0);
        poorEggDrWidths[1] = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_topDrawableWidth, 0);
        poorEggDrWidths[2] = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_rightDrawableWidth, 0);
        poorEggDrWidths[3] = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_bottomDrawableWidth, 0);
        // 四个图片 高度
        poorEggDrHeights[0] = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_leftDrawableHeight, 0);
        poorEggDrHeights[1] = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_topDrawableHeight, 0);
        poorEggDrHeights[2] = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_rightDrawableHeight, 0);
        poorEggDrHeights[3] = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_bottomDrawableHeight, 0);
        // 圆角 大小
        poorEggAllCoRadius = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_cornerRadius, 0);
        poorEggCoRadius[0] = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_leftTopCornerRadius, 0);
        poorEggCoRadius[1] = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_rightTopCornerRadius, 0);
        poorEggCoRadius[2] = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_rightBottomCornerRadius, 0);
        poorEggCoRadius[3] = eggArray.getDimensionPixelSize(R.styleable.PoorEggTView_poor_leftBottomCornerRadius, 0);

        // Everything needed is copied out first; the TypedArray may not be read after recycle.
        eggArray.recycle();

        // With wrap-content on, the platform compound drawables lay out the images; otherwise
        // onDraw places them itself.
        if (poorEggWContent) poorEggCoDrawable();
        poorEggSetup();
    }

    public PoorEggTView(Context context, AttributeSet attrs) {
        super(context, attrs);
        poorEggInit(context, attrs);
    }

    // 设置
    private void poorEggSetup() {
        // A zero colour counts as unset, so fully transparent black cannot be picked as a gradient
        // stop.
        if (poorEggStaColor == 0) {
            // 填充
            poorEggNoDrawable.setColor(poorEggFColor);
        } else {
            if (poorEggEndColor == 0) {
                // 填充
                poorEggNoDrawable.setColor(poorEggFColor);
            } else {
                // 渐变颜色
                if (poorEggMiColor == 0) {
                    poorEggNoDrawable.setColors(new int[]{poorEggStaColor, poorEggEndColor});
                } else {
                    poorEggNoDrawable.setColors(new int[]{poorEggStaColor, poorEggMiColor, poorEggEndColor});
                }
                // 渐变方向
                switch (poorEggGrOr) {
                    case POOR_EGG_G_TOP_BOTTOM:
                        poorEggNoDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                        break;
                    case POOR_EGG_G_LEFT_RIGHT:
                        poorEggNoDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                        break;
                }
            }
        }
        // 形状模式
        switch (poorEggSMode) {
            case POOR_EGG_RE:
                poorEggNoDrawable.setShape(GradientDrawable.RECTANGLE);
                break;
            case POOR_EGG_OV:
                poorEggNoDrawable.setShape(GradientDrawable.OVAL);
                break;
            case POOR_EGG_D_RIGHT:
                poorEggNoDrawable.setShape(GradientDrawable.LINE);
                break;
            case POOR_EGG_RI:
                poorEggNoDrawable.setShape(GradientDrawable.RING);
                break;
        }
        // 设置圆角
        poorEggNoDrawable.setCornerRadii(poorEggGetCoRadius());
        // 描边颜色
        if (poorEggStColor != 0) {
            // 描边宽度
            poorEggNoDrawable.setStroke(poorEggStWidth, poorEggStColor);
        }
        setBackground(poorEggNoDrawable);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // Translation happens before super.onDraw so the text moves, while poorEggDrawDr runs
        // afterwards on the same moved canvas.
        if (!poorEggWContent) {
            // 绘制时移动位置
            poorEggDrPadding = getCompoundDrawablePadding();
            poorEggTrCanvas(canvas, poorEggDrPadding);
        }
        super.onDraw(canvas);
        if (!poorEggWContent) poorEggDrawDr(canvas);
    }

    // 设置圆角
    private float[] poorEggGetCoRadius() {
        float[] corners = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        if (poorEggAllCoRadius > 0) {
            // 所有
            corners[1] = corners[0] = poorEggAllCoRadius;
            corners[3] = corners[2] = poorEggAllCoRadius;
            corners[5] = corners[4] = poorEggAllCoRadius;
            corners[7] = corners[6] = poorEggAllCoRadius;
        } else {
            // 四角
            corners[0] = poorEggCoRadius[0];
            corners[1] = poorEggCoRadius[0];
            corners[2] = poorEggCoRadius[1];
            corners[3] = poorEggCoRadius[1];
            corners[4] = poorEggCoRadius[2];
            corners[5] = poorEggCoRadius[2];
            corners[6] = poorEggCoRadius[3];
            corners[7] = poorEggCoRadius[3];
        }
        return corners;
    }

    // 绘制图片
    private void poorEggCoDrawable() {
        // left
        if (poorEggDraw[0] != null) {
            poorEggDraw[0].setBounds(0, 0, poorEggDrWidths[0], poorEggDrHeights[0]);
        }
        // top
        if (poorEggDraw[1] != null) {
            poorEggDraw[1].setBounds(0, 0, poorEggDrWidths[1], poorEggDrHeights[1]);
        }
        // right
        if (poorEggDraw[2] != null) {
            poorEggDraw[2].setBounds(0, 0, poorEggDrWidths[2], poorEggDrHeights[2]);
        }
        // bottom
        if (poorEggDraw[3] != null) {
            poorEggDraw[3].setBounds(0, 0, poorEggDrWidths[3], poorEggDrHeights[3]);
        }
        setCompoundDrawables(poorEggDraw[0], poorEggDraw[1], poorEggDraw[2], poorEggDraw[3]);
    }

    /**
     * position follows the 0 to 3 order; a value outside it throws. rId 0 clears that slot.
     */
    public void poorEggSetDr(int position, @DrawableRes int rId) {
        Drawable dr = null;
        if (rId != 0) dr = ContextCompat.getDrawable(poorEggContext, rId);
        poorEggDraw[position] = dr;
        if (poorEggWContent) poorEggCoDrawable();
        else postInvalidate();
    }

}
