/* Stand-in for NCalendar's painter (not served), under its obfuscated name: m(list) keeps the marked dates. */
package g.d.o;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    private final List<String> points = new ArrayList<>();

    public void m(List<String> dates) {
        points.clear();
        points.addAll(dates);
    }
}
