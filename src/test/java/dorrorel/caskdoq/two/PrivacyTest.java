/*
 * Runs a local HTTP server from PolicyServer around each test, on the port in ApiConfig.baseUrl,
 * so that PrivacyActivity's real request reaches it. One test opens the user agreement from the
 * consent dialog's link, one opens the privacy policy from the settings row, and one checks the
 * error toast once the server has stopped.
 */
package dorrorel.caskdoq.two;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.nio.file.Files;

import dorrorel.caskdoq.two.activty.PrivacyActivity;
import dorrorel.caskdoq.two.activty.SettingActivity;
import dorrorel.caskdoq.two.entity.ApiConfig;
import policy.PolicyServer;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // The port comes from the app's base URL, so requests made by the app reach this server.
        server = PolicyServer.start(URI.create(ApiConfig.baseUrl).getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Starts the agreement screen that the activity asked for, and waits for its text. */
    private static TextView agreementFrom(Activity activity, String title) throws Exception {
        // The opening screen only records the intent. The test builds PrivacyActivity from that
        // intent itself.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity agreement = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        // In this top bar the title sits in the second child.
        View topbarTitle = ((android.view.ViewGroup) agreement.findViewById(R.id.topbar)).getChildAt(1);
        assertEquals(title, ((TextView) topbarTitle).getText().toString());
        TextView content = agreement.findViewById(R.id.content);
        // The text loads on a background thread. This waits until either the content fills or a
        // toast appears, within idleUntil's limit.
        AppRun.idleUntil(() -> content.length() > 0 || ShadowToast.getTextOfLatestToast() != null);
        return content;
    }

    private static String served(String file) throws Exception {
        // The expected text is the file the server serves from its directory.
        return Files.readString(PolicyServer.DIR.resolve(file));
    }

    @Test
    public void consentLinkOpensTheUserAgreement() throws Exception {
        // Without consent, the consent dialog shows. The first clickable span in its message is
        // expected to open the user agreement.
        Activity activity = AppRun.start(false);
        TextView message = StartTest.consent().findViewById(R.id.message);
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        links[0].onClick(message);
        assertEquals(served("user_agreement.txt"), agreementFrom(activity, "用户协议").getText().toString());
    }

    @Test
    public void unreachableServerShowsAnErrorTip() throws Exception {
        // With the server stopped, the connection fails and load returns null. The content stays
        // empty and the error toast shows.
        server.stop(0);
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rowUser).performClick();
        assertEquals("", agreementFrom(settings, "用户协议").getText().toString());
        assertEquals("加载失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsPrivacyRowOpensThePrivacyPolicy() throws Exception {
        // SettingActivity is built directly, without going through the launcher.
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rowPrivacy).performClick();
        assertEquals(served("privacy_policy.txt"), agreementFrom(settings, "隐私政策").getText().toString());
    }
}
