/* Stand-in for NCalendar's check mode (not served), under its obfuscated name. */
package g.d.l;

public enum d_2 {
    SINGLE_DEFAULT_CHECKED
}
