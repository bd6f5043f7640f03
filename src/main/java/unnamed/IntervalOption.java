/*
 * Pairs a shown label with an interval in milliseconds; getKey returns the milliseconds and
 * toString returns the label, which is the text an ArrayAdapter displays.
 */
package unnamed;

/**
 * A check interval offered by the settings screen.
 */
public class IntervalOption {
    public final String label;
    public final long millis;

    public IntervalOption(String label, long millis) {
        this.label = label;
        this.millis = millis;
    }

    public long getKey() {
        return millis;
    }

    @Override
    public String toString() {
        return label;
    }
}
