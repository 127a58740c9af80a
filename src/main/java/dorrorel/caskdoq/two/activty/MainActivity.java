/*
 * Builds the launcher screen as a row of six equal-width tab labels over one fragment container,
 * with the consent dialog from PrivacyDialog shown on top. Each label click goes through showTab,
 * which recolours the labels and puts a fresh fragment from newTab into the container. No back
 * stack is added, so the container holds one fragment at a time.
 */
package dorrorel.caskdoq.two.activty;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import dorrorel.caskdoq.two.R;
import dorrorel.caskdoq.two.fragment.CalenderFragment;
import dorrorel.caskdoq.two.fragment.GradienterFragment;
import dorrorel.caskdoq.two.fragment.HomeFragment;
import dorrorel.caskdoq.two.fragment.Tab2Frament;
import dorrorel.caskdoq.two.fragment.Tab3Frament;
import dorrorel.caskdoq.two.fragment.ZhuanpanFragment;
import dorrorel.caskdoq.two.view.PrivacyDialog;

/**
 * Launcher: a row of six tabs whose fragments replace one another in one container; on first
 * launch the consent dialog shows over it, and disagreeing leaves the app.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Labels in tab order. A label's position is the index that newTab maps to a fragment, so
     * reordering this array also needs newTab changed.
     */
    private static final String[] TABS = {"罗盘", "日历", "水平仪", "转盘", "明星", "壁纸"};
    private LinearLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = findViewById(R.id.tabs);
        for (int i = 0; i < TABS.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(TABS[i]);
            tab.setGravity(Gravity.CENTER);
            // The click lambda needs an effectively final copy of the loop counter.
            int index = i;
            tab.setOnClickListener(v -> showTab(index));
            // Width 0 with weight 1 gives each label an equal share of the row's width.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // On recreation the fragment manager restores the fragment that was shown, so tab 0 is put
        // in only on a fresh start.
        if (savedInstanceState == null) {
            showTab(0);
        }
        // Agreeing needs no action, since tab 0 is already in place. Disagreeing closes this
        // activity.
        PrivacyDialog.showIfFirstLaunch(this, new PrivacyDialog.PrivacyListener() {
            @Override
            public void onAgree() {
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
    }

    /**
     * Highlights the label at index and greys every other label, then replaces the container's
     * fragment. commit() is asynchronous, so the new fragment appears only once the main looper
     * runs.
     */
    private void showTab(int index) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == index ? 0xFF5474D6 : 0xFF666666);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, newTab(index)).commit();
    }

    /**
     * Indexes 0 to 4 each have their own case, and anything else falls to the default. For
     * example, 5 gives Tab3Frament, and so would 9.
     */
    private static Fragment newTab(int index) {
        switch (index) {
            case 0: return new HomeFragment();
            case 1: return new CalenderFragment();
            case 2: return new GradienterFragment();
            case 3: return new ZhuanpanFragment();
            case 4: return new Tab2Frament();
            default: return new Tab3Frament();
        }
    }
}
