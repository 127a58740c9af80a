package dorrorel.caskdoq.two.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.necer.calendar.Miui10Calendar;

import dorrorel.caskdoq.two.R;

/**
 * Binds the views and the settings click for CalenderFragment; the string arguments are labels
 * used in errors when a view is missing.
 */
public class CalenderFragment_ViewBinding implements Unbinder {
  public CalenderFragment_ViewBinding(final CalenderFragment target, View source) {
    target.miui10Calendar = c.c(source, R.id.miui10Calendar, "field 'miui10Calendar'", Miui10Calendar.class);
    target.tv_data = c.c(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.tv_desc = c.c(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tvYi = c.c(source, R.id.tvYi, "field 'tvYi'", TextView.class);
    target.tvJi = c.c(source, R.id.tvJi, "field 'tvJi'", TextView.class);
    target.tvChong = c.c(source, R.id.tvChong, "field 'tvChong'", TextView.class);
    // The settings view is bound only for its click, which forwards to onClick on the fragment.
    c.b(source, R.id.setting, "method 'onClick'").setOnClickListener(new b() {
      @Override
      public void a(View view) {
        target.onClick();
      }
    });
  }
}
