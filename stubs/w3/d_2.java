// Stand-in for OkHttp's renamed duration check: a duration in ms that fits an int.
package w3;

import java.util.concurrent.TimeUnit;

public final class d_2 {
    public static int b(String name, long duration, TimeUnit unit) {
        if (duration < 0) throw new IllegalArgumentException(name + " < 0");
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException(name + " too large.");
        if (millis == 0 && duration > 0) throw new IllegalArgumentException(name + " too small.");
        return (int) millis;
    }
}
