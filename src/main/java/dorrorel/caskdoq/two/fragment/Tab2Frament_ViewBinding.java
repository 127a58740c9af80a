/*
 * Binds Tab2Frament's topbar field to the R.id.topbar view when constructed, throwing if that view
 * is missing, and unbind nulls the field and the target.
 */
package dorrorel.caskdoq.two.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import dorrorel.caskdoq.two.R;

public class Tab2Frament_ViewBinding implements Unbinder {
  private Tab2Frament target;

  public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
    this.target = target;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    target.topbar = null;
    target = null;
  }
}
