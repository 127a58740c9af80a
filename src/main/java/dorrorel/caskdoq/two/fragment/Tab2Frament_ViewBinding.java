package dorrorel.caskdoq.two.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import dorrorel.caskdoq.two.R;

/**
 * Binds the top bar of Tab2Frament by id; the label string names the field in errors.
 */
public class Tab2Frament_ViewBinding implements Unbinder {
  public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
    target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }
}
