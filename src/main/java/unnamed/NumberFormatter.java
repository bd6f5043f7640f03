/*
 * Formats a float with the default locale's number pattern but a space as grouping separator, so
 * 1234567 becomes "1 234 567" where the locale groups by three.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberFormatter {

    public static String format(float num) {
        DecimalFormat decimalFormat = (DecimalFormat)NumberFormat.getInstance(Locale.getDefault());
        DecimalFormatSymbols symbol = decimalFormat.getDecimalFormatSymbols();

        symbol.setGroupingSeparator(' ');
        decimalFormat.setDecimalFormatSymbols(symbol);
        return decimalFormat.format(num);
    }
}
