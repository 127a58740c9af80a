/*
 * Tests the app's start. On first launch the consent dialog shows; agreeing keeps the app and
 * stores the flag, disagreeing finishes the activity, and a later launch shows no new dialog.
 * Another test checks that each of the six tabs puts its own fragment alone in the container. The
 * first screen is also drawn into an image file.
 */
package dorrorel.caskdoq.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import dorrorel.caskdoq.two.fragment.CalenderFragment;
import dorrorel.caskdoq.two.fragment.GradienterFragment;
import dorrorel.caskdoq.two.fragment.HomeFragment;
import dorrorel.caskdoq.two.fragment.Tab2Frament;
import dorrorel.caskdoq.two.fragment.Tab3Frament;
import dorrorel.caskdoq.two.fragment.ZhuanpanFragment;
import dorrorel.caskdoq.two.view.PrivacyDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Also the README's start: writes the first screen to target/start.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstLaunchAsksConsentOnceAndShowsTheCompass() throws Exception {
        // Without a stored consent, the dialog shows on launch.
        FragmentActivity activity = AppRun.start(false);
        Dialog consent = consent();
        assertTrue(consent.isShowing());
        // Agreeing closes the dialog, keeps the activity running, stores "first" as false, and
        // leaves the compass fragment in the container.
        consent.findViewById(R.id.positive).performClick();
        assertFalse(consent.isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(AppRun.context().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).getBoolean("first", true));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);

        // Draws the whole window into a bitmap; NATIVE graphics mode is needed for real pixels.
        // The path is relative to the working directory, so the target folder must exist.
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The second launch happens after agreeing. consent() still returns the earlier dialog, so
        // no new consent dialog was shown.
        AppRun.start(false);
        assertSame(consent, consent());
    }

    @Test
    public void disagreeingLeavesTheApp() throws Exception {
        FragmentActivity activity = AppRun.start(false);
        // The id is spelled as it appears in the layout.
        consent().findViewById(R.id.negtive).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        FragmentActivity activity = AppRun.start(true);
        Class<?>[] fragments = {HomeFragment.class, CalenderFragment.class, GradienterFragment.class,
                ZhuanpanFragment.class, Tab2Frament.class, Tab3Frament.class};
        // Goes from the last tab to the first, so each click replaces a different fragment. Each
        // time, the manager must hold only one fragment.
        for (int i = fragments.length - 1; i >= 0; i--) {
            AppRun.tab(activity, i);
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(fragments[i], shown.getClass());
            assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        }
        // On the star and wallpaper tabs, the top bar's first child shows the same title as the
        // tab label.
        AppRun.tab(activity, 4);
        assertTitle(activity, "明星");
        AppRun.tab(activity, 5);
        assertTitle(activity, "壁纸");
    }

    /** The consent dialog last shown; the compass's no-sensor dialog may show above it. */
    static Dialog consent() {
        // Shown dialogs are listed in the order they appeared, so this keeps the most recent
        // PrivacyDialog. It is null if none was shown.
        Dialog last = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PrivacyDialog) last = dialog;
        }
        return last;
    }

    private static void assertTitle(FragmentActivity activity, String title) {
        View topbar = activity.findViewById(R.id.topbar);
        assertEquals(title, ((TextView) ((android.view.ViewGroup) topbar).getChildAt(0)).getText().toString());
    }
}
