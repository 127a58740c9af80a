/*
 * Draws a level dial: an inner ring and an outer ring around the view's center, plus a filled
 * bubble placed from roll and pitch angles. setAngles maps the angles to a point with
 * calculatePoint and pulls it back onto a circle of radius outerRadius - bubbleRadius if it lies
 * beyond that. It then stores the point in bubblePoint and invalidates. onDraw colors the bubble
 * and outer ring with activeColor when the bubble is within a pixel of center. center is updated
 * on each onMeasure, but bubblePoint is only recomputed by setAngles.
 */
package dorrorel.caskdoq.two.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import dorrorel.caskdoq.two.R;

public class GradienterView extends View {

    /**
     * Null until setAngles is first called; while it is null no bubble is drawn and isAtCenter
     * returns false.
     */
    private PointF bubblePoint;
    private float outerRadius = 400f;
    private float bubbleRadius = 50f;

    /** 外圆环画笔相关 */
    private int outerRingColor = Color.parseColor("#5474D6");
    private float outerRingWidth = 15f;

    /** 内圆环画笔相关 */
    private int innerRingColor = Color.WHITE;
    private float innerRingWidth = 10f;
    private float centerRadius = 40f;

    /** 气泡两种效果： 中央 / 非中央 */
    private int activeColor = Color.parseColor("#5474D6");
    private int bubbleColor = Color.parseColor("#5474D6");

    private Paint fillPaint;
    private Paint outerRingPaint;
    private Paint innerRingPaint;
    private final PointF center = new PointF();

    //记录角度
    private double pitchAngle = -90;
    /**
     * Both angles start at -90 and are read back only through the getters, because drawing uses
     * bubblePoint.
     */
    private double rollAngle = -90;


    public GradienterView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public GradienterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public GradienterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    private void updateCenter(int widthMeasureSpec, int heightMeasureSpec) {
        // The center sits at half the given width and half the given height.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // Integer division, so a width of 301 puts the center at x = 150.
        center.set(w / 2, h / 2);
    }

    /**
     * 计算气泡坐标
     */
    private PointF calculatePoint(double roll, double pitch, double rollPitchMax) {
        // Angles are in radians: an angle of π/2 moves the bubble a distance of rollPitchMax from
        // center. With rollPitchMax 400, a roll of π/4 gives an offset of 200.
        double scale = rollPitchMax / Math.toRadians(90);
        // The double negation reduces to center + angle * scale, so positive roll moves the bubble
        // right and positive pitch moves it down.
        double x = center.x - (-roll * scale);
        double y = center.y - (-pitch * scale);
        return new PointF((float) x, (float) y);
    }

    private void drawBubble(Canvas canvas) {
        if (bubblePoint != null) {
            canvas.drawCircle(bubblePoint.x, bubblePoint.y, bubbleRadius, fillPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateCenter(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both colors are set on the Paints on every frame. The rings are drawn before the bubble,
        // so the bubble paints over them.
        boolean isCentered = isAtCenter(bubblePoint);
        int ocolor = isCentered ? activeColor : outerRingColor;
        int bcolor = isCentered ? activeColor : bubbleColor;
        fillPaint.setColor(bcolor);
        outerRingPaint.setColor(ocolor);
        canvas.drawCircle(center.x, center.y, centerRadius, innerRingPaint);
        canvas.drawCircle(center.x, center.y, outerRadius, outerRingPaint);
        drawBubble(canvas);
    }

    private boolean isAtCenter(PointF point) {
        if (point == null) return false;
        // The test is a square of under one pixel in each axis, so an offset of (0.9, 0.9) counts
        // as centered.
        return Math.abs(point.x - center.x) < 1f && Math.abs(point.y - center.y) < 1f;
    }

    private void clampToCircle(PointF point, double radius) {
        // Keeps the point's direction from center and sets its distance to radius. Adding 2π to a
        // negative atan2 result does not change cos or sin. A point at center + (600, 0) with
        // radius 350 becomes center + (350, 0).
        double angle = Math.atan2(point.y - center.y, point.x - center.x);
        if (angle < 0) angle += 2 * Math.PI;
        point.set(
                (float) (center.x + radius * Math.cos(angle)),
                (float) (center.y + radius * Math.sin(angle))
        );
    }

    private boolean isOutsideCircle(PointF point, float limit) {
        // Compares squared distances to avoid a square root, so a point exactly on the circle
        // counts as inside. An offset of (300, 300) gives 180000 - 122500 > 0, which is outside
        // for a limit of 350.
        return ((point.x - center.x) * (point.x - center.x) +
                (point.y - center.y) * (point.y - center.y)) - limit * limit > 0;
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        // With null attrs from the one-argument constructor, each read falls back to the field's
        // current default.
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.GradienterView, defStyle, 0);
        // Each attribute is read at its index in the styleable array, as R names it.
        innerRingColor = a.getColor(R.styleable.GradienterView_innerRingColor, innerRingColor);
        bubbleColor = a.getColor(R.styleable.GradienterView_bubbleColor, bubbleColor);
        outerRingColor = a.getColor(R.styleable.GradienterView_outerRingColor, outerRingColor);
        activeColor = a.getColor(R.styleable.GradienterView_activeColor, activeColor);
        outerRadius = a.getDimension(R.styleable.GradienterView_outerRadius, outerRadius);
        bubbleRadius = a.getDimension(R.styleable.GradienterView_bubbleRadius, bubbleRadius);
        outerRingWidth = a.getDimension(R.styleable.GradienterView_outerRingWidth, outerRingWidth);
        innerRingWidth = a.getDimension(R.styleable.GradienterView_innerRingWidth, innerRingWidth);
        centerRadius = a.getDimension(R.styleable.GradienterView_centerRadius, centerRadius);
        // Every read has to come before recycle, because the TypedArray cannot be used once it is
        // recycled.
        a.recycle();
        // The Paints are built after the attributes are read, so they start with the resolved
        // colors and widths.
        fillPaint = new Paint();
        fillPaint.setColor(bubbleColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        outerRingPaint = new Paint();
        outerRingPaint.setStyle(Paint.Style.STROKE);
        outerRingPaint.setColor(outerRingColor);
        outerRingPaint.setStrokeWidth(outerRingWidth);
        outerRingPaint.setAntiAlias(true);
        innerRingPaint = new Paint();
        innerRingPaint.setColor(innerRingColor);
        innerRingPaint.setStyle(Paint.Style.STROKE);
        innerRingPaint.setStrokeWidth(innerRingWidth);
        innerRingPaint.setAntiAlias(true);
    }

    /**
     * 获取pitchAngle
     */
    public double getPitchAngle() {
        return pitchAngle;
    }

    /**
     * 获取rollAngle（翻滚）
     */
    public double getRollAngle() {
        return rollAngle;
    }

    /**
     * 仅设置气泡的位置
     * 包括界面刷新
     */
    public void setAngles(double rollAngle, double pitchAngle) {
        // Must be called on the UI thread, because the method ends with invalidate.
        this.pitchAngle = pitchAngle;
        this.rollAngle = rollAngle;
        // 确定位置
        float limit = outerRadius - bubbleRadius;
        // The raw point is scaled by outerRadius, but it is clamped to outerRadius - bubbleRadius
        // so the bubble's edge stops at the outer ring. With the defaults of 400 and 50, a point
        // 500 px from center is pulled in to 350 px.
        bubblePoint = calculatePoint(rollAngle, pitchAngle, outerRadius);
        if (isOutsideCircle(bubblePoint, limit)) {
            clampToCircle(bubblePoint, limit);
        }
        invalidate();
    }
}
