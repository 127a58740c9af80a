/*
 * Tests the calendar tab, opened as tab 1 with consent already given. Each test sets a date on the
 * DatePicker inside the calendar container, then reads the text views for the solar date, the
 * lunar day and the 宜, 忌 and 冲 lines.
 */
package dorrorel.caskdoq.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorrorel.caskdoq.two.activty.SettingActivity;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    private FragmentActivity activity;
    private DatePicker picker;

    @Before
    public void openCalendar() throws Exception {
        activity = AppRun.start(true);
        AppRun.tab(activity, 1);
        // The picker is the first child of the container with id miui10Calendar.
        picker = (DatePicker) ((ViewGroup) activity.findViewById(R.id.miui10Calendar)).getChildAt(0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chosenDateShowsItsLunarDayAndAlmanac() {
        // Before any change, the shown date is today's, formatted as month and day.
        assertEquals(LocalDate.now().toString("MM月dd日"), text(R.id.tv_data));

        // DatePicker months are zero-based, so 1 means February and this sets 2026-02-17.
        picker.updateDate(2026, 1, 17);
        assertEquals("02月17日", text(R.id.tv_data));
        assertEquals("丙午马年一月初一", text(R.id.tv_desc));
        assertEquals("宜：祭祀 塞穴 结网", text(R.id.tvYi));
        assertEquals("忌：嫁娶 入宅", text(R.id.tvJi));
        assertEquals("冲：(丙辰)龙", text(R.id.tvChong));

        // Month 0 is January, so this sets 2027-01-22, which is expected to fall in the previous
        // lunar year's last month.
        picker.updateDate(2027, 0, 22);
        assertEquals("丙午马年腊月十五", text(R.id.tv_desc));
        assertEquals("宜：祭祀 教牛马 造畜稠", text(R.id.tvYi));
        assertEquals("冲：(乙未)羊", text(R.id.tvChong));
    }

    @Test
    public void everyDayOfAYearWithALeapMonthFindsItsAlmanac() {
        // Walks every day of 2025. Each day must show its date and both a 宜 and a 冲 line longer
        // than 3 characters, which needs text after the two-character prefix such as "宜：".
        for (LocalDate day = new LocalDate(2025, 1, 1); day.getYear() == 2025; day = day.plusDays(1)) {
            // Joda months run from 1 and the picker's from 0, hence the minus one.
            picker.updateDate(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
            assertEquals(day.toString("MM月dd日"), text(R.id.tv_data));
            assertTrue(day.toString(), text(R.id.tvYi).length() > 3 && text(R.id.tvChong).length() > 3);
        }
    }

    @Test
    public void settingGoesThroughTheAdToSettings() {
        // The click is expected to start SettingActivity once the looper has run.
        activity.findViewById(R.id.setting).performClick();
        AppRun.idle();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
