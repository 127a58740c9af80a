/*
 * Fills a rectangle from the left edge whose width is progress percent of the view width, in a red
 * paint that setColor can change. setProgress stores the value and requests a redraw.
 */
package dorrorel.caskdoq.two.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
    private Paint paint;
    private int width;
    private int height;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);
        paint.setColor(Color.RED);
    }

    private int progress;

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer math multiplies before dividing, so a width of 250 and progress of 33 give 8250
        // / 100 = 82 px. Values above 100 draw past the right edge.
        canvas.drawRect(0, 0, width * progress / 100, height, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Cached because onDraw reads these fields, and both stay 0 until the first size change.
        width = w;
        height = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setColor(int color){
        // The color change does not trigger a redraw and shows on the next onDraw.
        paint.setColor(color);
    }

    public void setProgress(int progress){
        this.progress = progress;
        invalidate();
    }

}
