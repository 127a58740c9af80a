/*
 * Fragment using the fragment_tab3 layout that binds a top bar and a RecyclerView, sets only the
 * title in init and leaves onAdFinished empty.
 */
package dorrorel.caskdoq.two.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import dorrorel.caskdoq.two.R;
import dorrorel.caskdoq.two.ad.AdFragment;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.topbar) QMUITopBarLayout topbar;
    @BindView(R.id.list) RecyclerView list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void init() {
        topbar.setTitle("壁纸");
    }

    @Override
    protected void onAdFinished() {

    }
}
