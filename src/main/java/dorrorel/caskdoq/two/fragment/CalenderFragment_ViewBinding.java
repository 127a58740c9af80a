/*
 * Connects a CalenderFragment to its inflated layout. The constructor finds each annotated view by
 * id, casts it to the field's type and assigns it, then routes clicks on the setting view to
 * onClick. unbind nulls those fields and the target, so the binding must not be used after it.
 */
package dorrorel.caskdoq.two.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.calendar.Miui10Calendar;

import dorrorel.caskdoq.two.R;

public class CalenderFragment_ViewBinding implements Unbinder {
  private CalenderFragment target;

  public CalenderFragment_ViewBinding(final CalenderFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.miui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'miui10Calendar'", Miui10Calendar.class);
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tvYi = Utils.findRequiredViewAsType(source, R.id.tvYi, "field 'tvYi'", TextView.class);
    target.tvJi = Utils.findRequiredViewAsType(source, R.id.tvJi, "field 'tvJi'", TextView.class);
    target.tvChong = Utils.findRequiredViewAsType(source, R.id.tvChong, "field 'tvChong'", TextView.class);
    // DebouncingOnClickListener ignores clicks that come in quick succession, so one tap cannot
    // call onClick twice.
    Utils.findRequiredView(source, R.id.setting, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    target.miui10Calendar = null;
    target.tv_data = null;
    target.tv_desc = null;
    target.tvYi = null;
    target.tvJi = null;
    target.tvChong = null;
    target = null;
  }
}
