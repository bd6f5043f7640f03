package unnamed;

import android.graphics.Color;

/**
 * Chart stand-in: a line series with its line, fill and dot styles.
 */
public class LineDataSet extends ChartDataSet {
    private boolean smooth;
    private boolean fill;
    private int fillColor;
    private int lineColor = Color.BLACK;
    private float lineThickness = 1f;
    private boolean dots;
    private int dotsColor = Color.BLACK;
    private float dotsRadius;
    private float dotsStrokeThickness;

    public LineDataSet setSmooth(boolean smooth) {
        this.smooth = smooth;
        return this;
    }

    public LineDataSet setFill(int color) {
        fill = true;
        fillColor = color;
        return this;
    }

    public LineDataSet setColor(int color) {
        lineColor = color;
        return this;
    }

    public LineDataSet setThickness(float thickness) {
        lineThickness = thickness;
        return this;
    }

    public LineDataSet setDotsColor(int color) {
        dots = true;
        dotsColor = color;
        return this;
    }

    public LineDataSet setDotsRadius(float radius) {
        dots = true;
        dotsRadius = radius;
        return this;
    }

    public LineDataSet setDotsStrokeThickness(float thickness) {
        dotsStrokeThickness = thickness;
        return this;
    }

    public boolean isSmooth() {
        return smooth;
    }

    public boolean isDashed() {
        return false;
    }

    public boolean hasFill() {
        return fill;
    }

    public int getFillColor() {
        return fillColor;
    }

    public boolean hasGradientFill() {
        return false;
    }

    public int[] getGradientColors() {
        return null;
    }

    public float[] getGradientPositions() {
        return null;
    }

    public int getLineColor() {
        return lineColor;
    }

    public float getLineThickness() {
        return lineThickness;
    }

    public boolean hasDots() {
        return dots;
    }

    public int getDotsColor() {
        return dotsColor;
    }

    public float getDotsRadius() {
        return dotsRadius;
    }

    public boolean hasDotsStroke() {
        return dotsStrokeThickness > 0;
    }

    public float getDotsStrokeThickness() {
        return dotsStrokeThickness;
    }

    public int getDotsStrokeColor() {
        return Color.WHITE;
    }
}
