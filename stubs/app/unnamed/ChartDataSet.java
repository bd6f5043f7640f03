package unnamed;

import java.util.ArrayList;

/**
 * Chart stand-in: an ordered series of entries.
 */
public abstract class ChartDataSet {
    private final ArrayList<ChartPoint> entries = new ArrayList<>();

    public void addPoints(String[] labels, float[] values) {
        for (int i = 0; i < labels.length; i++) {
            entries.add(new ChartPoint(labels[i], values[i]));
        }
    }

    public ArrayList<ChartPoint> getEntries() {
        return entries;
    }

    public ChartPoint getEntry(int index) {
        return entries.get(index);
    }

    public int size() {
        return entries.size();
    }

    public float getAlpha() {
        return 1f;
    }
}
