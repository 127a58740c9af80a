/*
 * Launches the app the way a launcher would, inside Robolectric, and gives tests ways to drive it.
 * start registers fake sensors, optionally records consent in shared preferences, resolves the
 * MAIN/LAUNCHER activity and runs it through setup. Tests then click tabs, idle the paused main
 * looper so posted work runs, and push sensor events to the registered listeners.
 */
package dorrorel.caskdoq.two;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the app as its launcher does, and drives its looper and sensors. */
final class AppRun {

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches the activity that the manifest marks MAIN/LAUNCHER; agreed skips the consent dialog. */
    static FragmentActivity start(boolean agreed, int... sensorTypes) throws Exception {
        // Adds one shadow sensor per type before the activity is built, so its screens can find
        // them when created. Types not listed stay absent.
        for (int type : sensorTypes) {
            shadowOf(sensors()).addSensor(ShadowSensor.newInstance(type));
        }
        if (agreed) {
            // Writes the same flag that agreeing in the consent dialog sets. commit() writes
            // synchronously, so the activity reads it at launch.
            context().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).edit().putBoolean("first", false).commit();
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context().getPackageName());
        // Takes the first activity matching the launcher intent, so the manifest must declare at
        // least one.
        ResolveInfo launcher = context().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // The intent names the resolved component. setup() takes the activity through create,
        // start and resume, and its views become visible.
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(type, main.setClassName(context(), launcher.activityInfo.name)).setup().get();
        // Runs work the launch posted to the main looper, such as the first fragment commit.
        idle();
        return activity;
    }

    /**
     * Clicks the label at index in the tab row. The idle lets the asynchronous fragment
     * transaction commit.
     */
    static void tab(FragmentActivity activity, int index) {
        ((LinearLayout) activity.findViewById(R.id.tabs)).getChildAt(index).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until the condition holds, for work that other threads post. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Tries at most 500 rounds of a 10 ms sleep, about five seconds. It returns even if the
        // condition still fails, leaving the caller's assertions to fail.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    static SensorManager sensors() {
        return (SensorManager) context().getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * The sensor of this type must have been added through start, or there is no sensor to attach
     * to the event. The event goes to every registered listener.
     */
    static void send(int type, float... values) {
        Sensor sensor = sensors().getDefaultSensor(type);
        SensorEvent event = SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build();
        shadowOf(sensors()).sendSensorEventToListeners(event);
    }
}
