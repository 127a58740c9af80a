/* Stand-in for NCalendar's date holder (not served), under its obfuscated name: b is the lunar part. */
package g.d.k;

public class a {
    public b b;
}
