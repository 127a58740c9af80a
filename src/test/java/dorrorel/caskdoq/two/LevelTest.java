/*
 * Tests the level, which is tab 2. Readings are fed through the magnetic and accelerometer
 * sensors, and the X/Y angle texts and the bubble's position are checked. Private GradienterView
 * fields are read through reflection. Other tests check that a bare view centres its bubble, that
 * a hint shows without sensors, that the settings button works, and that ProgressView draws its
 * share of the width.
 */
package dorrorel.caskdoq.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import dorrorel.caskdoq.two.activty.SettingActivity;
import dorrorel.caskdoq.two.view.GradienterView;
import dorrorel.caskdoq.two.view.ProgressView;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    /**
     * Each tilt first sends this same magnetic reading, then the acceleration. Only the
     * acceleration changes between readings.
     */
    private static final float[] FIELD = {0, 20, -40};

    /**
     * Registers the given sensors, launches with consent given, then switches to tab 2.
     */
    private static FragmentActivity openLevel(int... sensorTypes) throws Exception {
        FragmentActivity activity = AppRun.start(true, sensorTypes);
        AppRun.tab(activity, 2);
        return activity;
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The name must match a declared field of GradienterView; setAccessible allows reading it
     * although it is private.
     */
    private static Object field(Object view, String name) throws Exception {
        Field f = GradienterView.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(view);
    }

    /** The bubble's offset from the centre, in pixels. */
    private static PointF bubble(FragmentActivity activity) throws Exception {
        View level = activity.findViewById(R.id.gradienterView);
        // Both points are in the view's pixel coordinates; subtracting one from the other gives
        // the bubble's offset.
        PointF bubble = (PointF) field(level, "bubblePoint"), center = (PointF) field(level, "center");
        return new PointF(bubble.x - center.x, bubble.y - center.y);
    }

    private static void tilt(float x, float y, float z) {
        AppRun.send(Sensor.TYPE_MAGNETIC_FIELD, FIELD);
        AppRun.send(Sensor.TYPE_ACCELEROMETER, x, y, z);
    }

    @Test
    public void readingsWriteTheAnglesAndMoveTheBubble() throws Exception {
        FragmentActivity activity = openLevel(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        // With gravity straight along z the device lies flat. Both angles read 0 and the bubble
        // stays within half a pixel of the centre.
        tilt(0, 0, 9.81f);
        // tv_gradienter2 carries X and tv_gradienter1 carries Y.
        assertEquals("X:0°", text(activity, R.id.tv_gradienter2));
        assertEquals("Y:0°", text(activity, R.id.tv_gradienter1));
        assertEquals(0, bubble(activity).length(), 0.5f);

        // Part of gravity on the x axis gives a nonzero X angle.
        tilt(3, 0, 9.3f);
        // Strips everything but digits and the minus sign; for example, "X:-5°" parses to -5.
        int x = Integer.parseInt(text(activity, R.id.tv_gradienter2).replaceAll("[^-0-9]", ""));
        assertNotEquals(0, x);
        // The bubble moves to the same side as the sign of the X angle.
        assertEquals(Math.signum(x), Math.signum(bubble(activity).x), 0);
    }

    @Test
    public void steepTiltKeepsTheBubbleOnTheRing() throws Exception {
        FragmentActivity activity = openLevel(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        // With almost all of gravity on x, the bubble is held on the ring's edge.
        tilt(9.8f, 0, 0.3f);
        // the layout's outerRadius 140dp less its bubbleRadius 20dp, at Robolectric's density 1
        assertEquals(120, bubble(activity).length(), 0.5f);
    }

    @Test
    public void aLevelBubbleRestsAtTheCentreOfAWideView() throws Exception {
        // The view is built without a layout file and only measured, at 400 by 300.
        GradienterView level = new GradienterView(AppRun.context());
        level.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        level.setAngles(0, 0);
        // The centre of a 400 by 300 view is (200, 150). A level reading leaves the bubble exactly
        // there after measuring alone.
        assertEquals(new PointF(200, 150), field(level, "bubblePoint"));
    }

    @Test
    public void withoutSensorsAHintShowsAndNothingListens() throws Exception {
        // With no sensor types, the hint dialog's message is checked.
        openLevel();
        assertEquals("未检测到相关的传感器，水平仪无法运作！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // With the sensors missing, no listener is registered.
        assertTrue(shadowOf(AppRun.sensors()).getListeners().isEmpty());
    }

    @Test
    public void settingGoesThroughTheAdToSettings() throws Exception {
        FragmentActivity activity = openLevel(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        // The settings button is expected to start SettingActivity once the looper has run.
        activity.findViewById(R.id.btnSetting).performClick();
        AppRun.idle();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void progressViewFillsItsShareOfTheWidth() {
        ProgressView progress = new ProgressView(AppRun.context());
        progress.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        progress.layout(0, 0, 200, 20);
        // Progress 50 is expected to fill the left half of the 200 px width. x = 90 falls inside
        // the red fill, and x = 110 is past it and transparent.
        progress.setProgress(50);
        Bitmap bitmap = Bitmap.createBitmap(200, 20, Bitmap.Config.ARGB_8888);
        progress.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(90, 10));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(110, 10));
    }
}
