package dorrorel.caskdoq.two.activty;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import dorrorel.caskdoq.two.R;
import dorrorel.caskdoq.two.ad.AdActivity;

/** Settings: a top bar with back, and rows that open the user agreement and the privacy policy. */
public class SettingActivity extends AdActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("设置");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // These rows pass the types that PrivacyActivity reads: 1 for the user agreement, 0 for
        // the privacy policy. Back only finishes this screen.
        findViewById(R.id.rowUser).setOnClickListener(v -> PrivacyActivity.showAgreement(this, 1));
        findViewById(R.id.rowPrivacy).setOnClickListener(v -> PrivacyActivity.showAgreement(this, 0));
    }
}
