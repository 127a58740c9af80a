/*
 * Fragment using the fragment_tab2 layout, whose only setup is setting its top bar title;
 * onAdFinished does nothing.
 */
package dorrorel.caskdoq.two.fragment;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import dorrorel.caskdoq.two.R;
import dorrorel.caskdoq.two.ad.AdFragment;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.topbar) QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void init() {
        topbar.setTitle("明星");
    }

    @Override
    protected void onAdFinished() {

    }
}
