package unnamed;

/**
 * Chart stand-in: one entry, its label and value, and where the chart placed it.
 */
public class ChartPoint {
    private final String label;
    private final float value;
    private float x;
    private float y;

    public ChartPoint(String label, float value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public float getValue() {
        return value;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    void setCoordinates(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
