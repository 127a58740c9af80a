/*
 * Declares three methods: b takes a canvas, paint, focus centre and padding, c takes a target, and
 * a returns an int.
 */
package uk.co.deanwild.materialshowcaseview.i;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface a {

    void b(Canvas canvas, Paint paint, int focusCenterX, int focusCenterY, int padding);

    void c(uk.co.deanwild.materialshowcaseview.j.a target);

    int a();
}
