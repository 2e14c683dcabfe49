/*
 * Converts a byte count to megabytes printed with at most two decimals: 1572864 bytes is 1572864 /
 * 1048576 = 1.5, printed as "1.5".
 */
package a2;

import java.text.DecimalFormat;

public class Formatter {
    public static DecimalFormat decimalFormat = new DecimalFormat("#.##");

    public static String format(long bytes) {
        return decimalFormat.format(bytes / (1024.0 * 1024.0));
    }
}
