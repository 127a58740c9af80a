/*
 * Stand-in for NCalendar's calendar utility (not served), under its obfuscated name: a(date) hands
 * on to cn.6tail lunar. A leap month reads as its month's name.
 */
package g.d.p;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.joda.time.LocalDate;

import g.d.k.b;

public class c {
    public static g.d.k.a a(LocalDate date) {
        Lunar lunar = Solar.fromYmd(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth()).getLunar();
        int month = Math.abs(lunar.getMonth());
        b lunarDate = new b();
        lunarDate.b = lunar.getDay();
        lunarDate.f = lunar.getDayInChinese();
        lunarDate.g = month == 11 ? "冬月" : month == 12 ? "腊月" : "一二三四五六七八九十".charAt(month - 1) + "月";
        lunarDate.h = lunar.getYearShengXiao();
        lunarDate.i = lunar.getYearInGanZhi();
        g.d.k.a result = new g.d.k.a();
        result.b = lunarDate;
        return result;
    }
}
