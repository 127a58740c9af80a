/*
 * Tests the compass, which is tab 0, so it shows right after launch. One test sends headings and
 * checks the direction and degree texts. Another picks dial and pointer images from a list and
 * checks they come back on a fresh start. A third starts with no sensors and checks for a hint
 * dialog and no listeners.
 */
package dorrorel.caskdoq.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.hardware.Sensor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import dorrorel.caskdoq.two.activty.SettingActivity;
import dorrorel.caskdoq.two.fragment.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {

    /**
     * Registers the three sensor types before launch so the compass finds them.
     */
    private static FragmentActivity startWithSensors() throws Exception {
        return AppRun.start(true, Sensor.TYPE_ORIENTATION, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ACCELEROMETER);
    }

    @Test
    public void headingTurnsTheDialAndNamesTheDirection() throws Exception {
        FragmentActivity activity = startWithSensors();
        // Each heading is paired with its expected direction. For example, 90 gives 东, 45 gives
        // 东北, and 350 is still named 北.
        float[] headings = {90, 45, 350};
        String[] directions = {"向:东", "向:东北", "向:北"};
        for (int i = 0; i < headings.length; i++) {
            // Only the first value, the heading, varies; the other two stay 0.
            AppRun.send(Sensor.TYPE_ORIENTATION, headings[i], 0, 0);
            assertEquals(directions[i], ((TextView) activity.findViewById(R.id.direction)).getText().toString());
            // The expected degree text cuts the float to an int, so 350.0 reads 度:350°.
            assertEquals("度:" + (int) headings[i] + "°", ((TextView) activity.findViewById(R.id.zuo)).getText().toString());
        }
        // After the headings, the dial carries an animation.
        assertTrue(activity.findViewById(R.id.ivDial).getAnimation() != null);
    }

    @Test
    public void pickedDialComesBackOnTheNextStart() throws Exception {
        FragmentActivity activity = startWithSensors();
        RecyclerView list = activity.findViewById(R.id.list);
        // The dial button shows the list. idleFor(100) lets the list lay out its rows so that view
        // holders exist for the click.
        activity.findViewById(R.id.btnDial).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        AppRun.idleFor(100);
        // Position 2 is the third dial image, lp3.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppRun.idle();
        assertEquals(R.mipmap.lp3, shadowOf(((ImageView) activity.findViewById(R.id.ivDial)).getDrawable()).getCreatedFromResId());
        // A second click on the same button hides the list again.
        activity.findViewById(R.id.btnDial).performClick();
        assertEquals(View.GONE, list.getVisibility());

        activity.findViewById(R.id.btnPointer).performClick();
        AppRun.idleFor(100);
        // Position 1 in the pointer list is zz2.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppRun.idle();

        // A new launch in the same test reads the stored choices, since shared preferences last
        // for the whole test.
        FragmentActivity restarted = AppRun.start(true);
        assertEquals(R.mipmap.lp3, shadowOf(((ImageView) restarted.findViewById(R.id.ivDial)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.zz2, shadowOf(((ImageView) restarted.findViewById(R.id.ivPointer)).getDrawable()).getCreatedFromResId());

        // The settings button starts SettingActivity.
        restarted.findViewById(R.id.btnSetting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(restarted).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutSensorsAHintShowsAndNothingListens() throws Exception {
        // No sensor types are passed, so none exist.
        FragmentActivity activity = AppRun.start(true);
        AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(hint.isShowing());
        assertEquals("提示", shadowOf(hint).getTitle().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        // With the sensors missing, no listener is registered.
        assertTrue(shadowOf(AppRun.sensors()).getListeners().isEmpty());
        // The positive button closes the hint.
        hint.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertFalse(hint.isShowing());
    }
}
