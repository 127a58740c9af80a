/* Stand-in for NCalendar's calendar change listener (not served), under its obfuscated name. */
package g.d.n;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

import g.d.l.e_2;

public interface a {
    void a(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, e_2 type);
}
