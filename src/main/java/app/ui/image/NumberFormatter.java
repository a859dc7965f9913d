/*
 * Formats and parses amounts with one shared US-locale NumberFormat fixed to exactly two fraction
 * digits, at least one integer digit and no grouping. With these settings 1234.5 formats as
 * "1234.50" and 0.129 as "0.13".
 */
package app.ui.image;

import com.elrifen.ezreceipts.ui.util.NumberUtil$IOException;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public class NumberFormatter {
    private static NumberFormat formatter;

    static {
        try {
            formatter = NumberFormat.getInstance(Locale.US);
            formatter.setMinimumIntegerDigits(1);
            formatter.setMinimumFractionDigits(2);
            formatter.setMaximumFractionDigits(2);
            formatter.setGroupingUsed(false);
        } catch (NumberUtil$IOException e) {
        }
    }

    public static double parse(String str) {
        try {
            // Unparseable input is logged and reads as 0.0; parsing stops at the first character
            // that cannot be used.
            return formatter.parse(str).doubleValue();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0.0d;
        }
    }

    public static String format(double value) {
        try {
            return formatter.format(value);
        } catch (NumberUtil$IOException e) {
            return null;
        }
    }
}
