/* Stand-in for NCalendar's date change kind (not served), under its obfuscated name. */
package g.d.l;

public enum e_2 {
    INITIALIZE, CLICK
}
