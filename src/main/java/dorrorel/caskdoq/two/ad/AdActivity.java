package dorrorel.caskdoq.two.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Base of the app's screens: sets the layout, then runs initViews. The ad network is not part of
 * this build, so banner containers stay empty; tips show as toasts.
 */
public abstract class AdActivity extends Activity {

    protected abstract int getLayoutResId();

    protected abstract void initViews();

    /**
     * Subclasses don't override onCreate; they supply a layout id and initViews instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initViews runs, so subclasses can find their views there.
        setContentView(getLayoutResId());
        initViews();
    }

    protected void showBannerAd(ViewGroup... containers) {
    }

    protected void showErrorTip(View anchor, String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    protected void showSuccessTip(View anchor, String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
