/*
 * Shows the user agreement or the privacy policy, chosen by an int intent extra. The text is
 * fetched over HTTP on a background thread, and the result is posted back to the UI thread to fill
 * the content view or show an error toast. Any network or JSON failure makes load return null, so
 * the UI step needs only one check.
 */
package dorrorel.caskdoq.two.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import dorrorel.caskdoq.two.R;
import dorrorel.caskdoq.two.ad.AdActivity;
import dorrorel.caskdoq.two.entity.ApiConfig;
import dorrorel.caskdoq.two.entity.PolicyModel;

/** Shows the user agreement (type 1) or the privacy policy (type 0), loaded from the server. */
public class PrivacyActivity extends AdActivity {

    /**
     * The type goes in the extra "type". initViews uses it to pick the title and also sends it as
     * the request's query parameter.
     */
    public static void showAgreement(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to 0, which shows the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(type == 1 ? "用户协议" : "隐私政策");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        TextView content = findViewById(R.id.content);
        // Network I/O has to stay off the main thread. The views are touched only inside
        // runOnUiThread.
        new Thread(() -> {
            PolicyModel policy = load(type);
            runOnUiThread(() -> {
                // The text is shown only for a non-null response with the success code and a
                // non-null obj. Everything else shows the same toast, including a null from load.
                if (policy != null && policy.code == PolicyModel.SUCCESSCODE && policy.obj != null) {
                    content.setText(policy.obj.privContent);
                } else {
                    showErrorTip(content, "加载失败，请检查网络后重试");
                }
            });
        }).start();
    }

    /**
     * For type 1 this requests baseUrl + getPolicy + "?type=1". Both timeouts are 5000 ms, so a
     * server that never answers fails within a few seconds instead of hanging the thread.
     */
    private static PolicyModel load(int type) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ApiConfig.baseUrl + ApiConfig.getPolicy + "?type=" + type).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // Try-with-resources closes the stream whether parsing succeeds or throws.
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, PolicyModel.class);
            }
        } catch (IOException | JsonParseException e) {
            return null;
        }
    }
}
