/*
 * Declares two accessors: a returns a Rect and b returns a Point.
 */
package uk.co.deanwild.materialshowcaseview.j;

import android.graphics.Point;
import android.graphics.Rect;

public interface a {

    Rect a();

    Point b();

}
