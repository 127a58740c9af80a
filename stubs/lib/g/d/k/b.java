/*
 * Stand-in for NCalendar's lunar date (not served), under its obfuscated name: b the day number,
 * f the day's name (初一…三十), g the month's name (一月…十月, 冬月, 腊月), h the year's animal, i the
 * year's 干支.
 */
package g.d.k;

public class b {
    public int b;
    public String f;
    public String g;
    public String h;
    public String i;
}
