/*
 * Robolectric tests of the wheel tab, which each test reaches through AppRun.start(true) and a
 * switch to tab 3. One test spins the wheel and checks the result dialog. The others open
 * EditZhutiActivity through tvEdit and check what saving does, both on screen and in the
 * ZhutiEntity and ZhutiContent rows read back through LitePal.
 */
package dorrorel.caskdoq.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dorrorel.caskdoq.two.activty.EditZhutiActivity;
import dorrorel.caskdoq.two.entity.ZhutiContent;
import dorrorel.caskdoq.two.entity.ZhutiEntity;
import dorrorel.caskdoq.two.view.ResultDialog;

@RunWith(RobolectricTestRunner.class)
public class WheelTest {

    /**
     * The default theme's options in stored order; invalidEditsTipAndStoreNothing compares the
     * order as well as the content.
     */
    private static final List<String> OPTIONS = Arrays.asList("米饭", "面条", "饺子", "火锅");
    private FragmentActivity activity;

    @Before
    public void openWheel() throws Exception {
        activity = AppRun.start(true);
        AppRun.tab(activity, 3);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> storedOptions() {
        List<String> options = new ArrayList<>();
        ZhutiEntity theme = LitePal.findFirst(ZhutiEntity.class);
        // Options are the ZhutiContent rows whose ztSysId matches the first theme's sysId; with no
        // theme stored, theme is null and this throws.
        for (ZhutiContent content : LitePal.where("ztSysId=?", String.valueOf(theme.getSysId())).find(ZhutiContent.class)) {
            options.add(content.getContent());
        }
        return options;
    }

    private EditZhutiActivity openEditor() {
        activity.findViewById(R.id.tvEdit).performClick();
        AppRun.idle();
        // Robolectric only records the Intent from the click, so the editor is built from that
        // Intent here and set up through create, start and resume.
        return Robolectric.buildActivity(EditZhutiActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /**
     * No idling follows the click, so the checks made right after it rely on the toast and the
     * finish happening inside the click.
     */
    private static void save(EditZhutiActivity editor, String title, String options) {
        ((EditText) editor.findViewById(R.id.etZhuti)).setText(title);
        ((EditText) editor.findViewById(R.id.etContent)).setText(options);
        editor.findViewById(R.id.btnSave).performClick();
    }

    @Test
    public void spinShowsTheThemeAndTheOptionItStoppedOn() {
        assertEquals("今天吃什么", text(activity, R.id.tvZhuti));
        activity.findViewById(R.id.ivStart).performClick();
        // 4000 ms of looper time outlasts the turntable's 3000 ms spin, so its end callback has
        // already shown the dialog.
        AppRun.idleFor(4000);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result instanceof ResultDialog && result.isShowing());
        assertEquals("今天吃什么", ((TextView) result.findViewById(R.id.title)).getText().toString());
        // Where the wheel stops is random, so the test only checks that the message is one of
        // OPTIONS.
        assertTrue(OPTIONS.contains(((TextView) result.findViewById(R.id.message)).getText().toString()));
        result.findViewById(R.id.positive).performClick();
        assertFalse(result.isShowing());
    }

    @Test
    public void savingAnEditReplacesTheOptions() {
        EditZhutiActivity editor = openEditor();
        assertEquals("今天吃什么", text(editor, R.id.etZhuti));
        // Each option sits on its own line ending in a newline, the last one included.
        assertEquals("米饭\n面条\n饺子\n火锅\n", text(editor, R.id.etContent));
        save(editor, "午饭", "包子\n馄饨\n炒饭");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        // A single row after saving shows that the edit replaced the theme instead of adding a
        // second one.
        assertEquals(1, LitePal.where().find(ZhutiEntity.class).size());
        assertEquals("午饭", LitePal.findFirst(ZhutiEntity.class).getTitle());
        assertEquals(Arrays.asList("包子", "馄饨", "炒饭"), storedOptions());

        AppRun.tab(activity, 0);
        AppRun.tab(activity, 3);
        assertEquals("午饭", text(activity, R.id.tvZhuti));
    }

    @Test
    public void invalidEditsTipAndStoreNothing() {
        EditZhutiActivity editor = openEditor();
        // Each case holds a title, the options and the expected tip: an empty title, only blank
        // options, then a single option.
        String[][] cases = {{"", "包子\n馄饨", "请输入主题名称"}, {"午饭", " \n", "请输入主题内容选项"}, {"午饭", "包子", "主题内容选项不能少于2个"}};
        for (String[] c : cases) {
            save(editor, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // After all three rejected saves the editor is still open, and the stored theme and
        // options are unchanged.
        assertFalse(editor.isFinishing());
        assertEquals("今天吃什么", LitePal.findFirst(ZhutiEntity.class).getTitle());
        assertEquals(OPTIONS, storedOptions());
    }
}
