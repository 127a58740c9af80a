/*
 * The constructor finds Tab3Frament's list and topbar views by id, casts each to its field type
 * and throws if either is absent. unbind nulls both fields and then the target, after which the
 * binding holds no views.
 */
package dorrorel.caskdoq.two.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import dorrorel.caskdoq.two.R;

public class Tab3Frament_ViewBinding implements Unbinder {
  private Tab3Frament target;

  public Tab3Frament_ViewBinding(Tab3Frament target, View source) {
    this.target = target;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    target.list = null;
    target.topbar = null;
    target = null;
  }
}
