/*
 * Shows a calendar and, when a date is selected, fills a date label, a description label and three
 * almanac labels. init sets the calendar's check mode, passes a fixed list of date strings to its
 * painter and registers a change listener. For each non-null date, the listener reads
 * c.a(localDate).b, builds a lookup key from it and passes the HuangliEntity it finds to
 * setHuangli. Tapping the setting view calls showAd, and onAdFinished opens SettingActivity.
 */
package dorrorel.caskdoq.two.fragment;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;

import g.d.k.b;
import g.d.l.d_2;
import g.d.l.e_2;
import g.d.n.a;
import g.d.p.c;

import java.util.Arrays;
import java.util.List;

import org.joda.time.LocalDate;

import dorrorel.caskdoq.two.R;
import dorrorel.caskdoq.two.activty.SettingActivity;
import dorrorel.caskdoq.two.ad.AdFragment;
import dorrorel.caskdoq.two.entity.HuangliEntity;
import dorrorel.caskdoq.two.util.HuangliLookup;

public class CalenderFragment extends AdFragment {

    @BindView(R.id.miui10Calendar)
    Miui10Calendar miui10Calendar;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calender;
    }

    @Override
    protected void init() {
        List<String> rangeList = Arrays.asList("2018-10-01", "2018-11-19", "2018-11-20", "2018-05-23", "2019-01-01", "2018-12-23");
        miui10Calendar.setCheckMode(d_2.SINGLE_DEFAULT_CHECKED);

        ((g.d.o.d_2) miui10Calendar.getCalendarPainter()).m(rangeList);

        miui10Calendar.setOnCalendarChangedListener(new a() {
            @Override
            public void a(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, e_2 type) {

                // A null date clears only the two date labels, so the three almanac labels keep
                // the text from the last selected date.
                if (localDate != null) {
                    b lunarCalendar = c.a(localDate).b;
                    // The 月 and 日 characters are copied as literal text by the Joda pattern, so
                    // 2019-01-01 is shown as "01月01日".
                    tv_data.setText(localDate.toString("MM月dd日"));
                    // The description joins fields i and h, the text 年, then g and f, in that
                    // order.
                    tv_desc.setText(lunarCalendar.i + lunarCalendar.h + "年" + lunarCalendar.g + "" + lunarCalendar.f);

                    Log.i("lunarDay","lunarDay=" + lunarCalendar.b);
                    // Three month names are rewritten before the key is built, and any other name
                    // is used unchanged.
                    String lunarMonth = lunarCalendar.g;
                    if (lunarMonth.equals("一月")){
                        lunarMonth = "正月";
                    }else if (lunarMonth.equals("冬月")){
                        lunarMonth = "11月";
                    }else if (lunarMonth.equals("腊月")){
                        lunarMonth = "12月";
                    }
                    // Above 10 the key is the month, the number b and 日, so b = 15 gives
                    // lunarMonth + "15日". At 10 or below, field f is appended instead.
                    if (lunarCalendar.b >10){
                        HuangliEntity huangliEntity = HuangliLookup.get(lunarMonth + lunarCalendar.b + "日");
                        setHuangli(huangliEntity);
                    }else {
                        HuangliEntity huangliEntity = HuangliLookup.get(lunarMonth + lunarCalendar.f);
                        setHuangli(huangliEntity);
                    }
                } else {
                    tv_data.setText("");
                    tv_desc.setText("");
                }
            }
        });
    }

    @Override
    protected void onAdFinished() {
        // post queues the launch on the calendar view's message queue, so it runs on the UI thread
        // after the current callback returns.
        miui10Calendar.post(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(getContext(), SettingActivity.class));
            }
        });
    }

    /**
     * huangliEntity must be non-null, because its getters are called directly. Each label gets its
     * fixed prefix followed by the entity's text.
     */
    private void setHuangli(HuangliEntity huangliEntity){
        tvYi.setText("宜：" + huangliEntity.getYi());
        tvJi.setText("忌：" + huangliEntity.getJi());
        tvChong.setText("冲：" + huangliEntity.getChong());
    }

    @BindView(R.id.tvYi)
    TextView tvYi;
    @BindView(R.id.tvJi)
    TextView tvJi;
    @BindView(R.id.tvChong)
    TextView tvChong;

    /**
     * The generated binding attaches this through a debouncing listener. The click only shows an
     * ad, and the move to SettingActivity is done in onAdFinished.
     */
    @OnClick(R.id.setting)
    public void onClick() {
        showAd();
    }
}
