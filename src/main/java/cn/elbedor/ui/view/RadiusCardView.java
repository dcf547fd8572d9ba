/*
 * Draws a CardView whose content is clipped to a rounded rectangle, with a separate radius for
 * each corner. The two-argument constructor reads the four radii once from XML attributes. Each
 * onDraw builds a path from the current drawing rectangle and those radii, then clips the canvas
 * to it before the CardView draws, so anything drawn outside the rounded shape is cut away.
 */
package cn.elbedor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.elbedor.R;

/**
 * 类描述：可分别指定四个角圆角大小的CardView
 * <p>
 */
public class RadiusCardView extends CardView {
    /**
     * Radii are in pixels, as getDimension returns. A missing attribute gives 0, which leaves that
     * corner square.
     */
    private float tlRadius;
    private float trRadius;
    private float brRadius;
    private float blRadius;
    /**
     * No attributes are read here, so all four radii stay 0 and the clip is the plain drawing
     * rectangle.
     */
    public RadiusCardView(Context context) {
        super(context, null);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
        tlRadius = array.getDimension(R.styleable.RadiusCardView_rcv_topLeftRadius, 0);
        trRadius = array.getDimension(R.styleable.RadiusCardView_rcv_topRightRadius, 0);
        brRadius = array.getDimension(R.styleable.RadiusCardView_rcv_bottomRightRadius, 0);
        blRadius = array.getDimension(R.styleable.RadiusCardView_rcv_bottomLeftRadius, 0);
        array.recycle();
        // The default ColorDrawable has color 0, so the card's usual background is replaced by a
        // fully transparent one.
        setBackground(new ColorDrawable());
    }

    public RadiusCardView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * One Path is reused for every draw. It is reset before each use so shapes from earlier frames
     * do not pile up.
     */
    Path path = new Path();
    @Override
    protected void onDraw(Canvas canvas) {
        RectF rectF = getRectF();
        // 每个角两个半径值（x、y），顺序为左上、右上、右下、左下
        float[] radii = new float[8];
        radii[0] = tlRadius;
        radii[1] = tlRadius;
        radii[2] = trRadius;
        radii[3] = trRadius;
        radii[4] = brRadius;
        radii[5] = brRadius;
        radii[6] = blRadius;
        radii[7] = blRadius;
        path.reset();
        path.addRoundRect(rectF, radii, Path.Direction.CW);
        // INTERSECT keeps only pixels inside both the existing clip and the rounded path, so
        // whatever super draws is cut at the corners.
        canvas.clipPath(path, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }
    private RectF getRectF() {
        Rect rect = new Rect();
        this.getDrawingRect(rect);
        return new RectF(rect);
    }
}
