package unnamed;

import android.graphics.Color;

/**
 * Chart stand-in: a line series with its line and dot styles (no smoothing, fill or dashes).
 */
public class LineDataSet extends ChartDataSet {
    private int lineColor = Color.BLACK;
    private float lineThickness = 1f;
    private boolean dots;
    private int dotsColor = Color.BLACK;
    private float dotsRadius;
    private float dotsStrokeThickness;
    private int dotsStrokeColor = Color.BLACK;

    public LineDataSet setDots(boolean dots) {
        this.dots = dots;
        return this;
    }

    public LineDataSet setDotsColor(int color) {
        dotsColor = color;
        return this;
    }

    public LineDataSet setDotsRadius(float radius) {
        dotsRadius = radius;
        return this;
    }

    public LineDataSet setDotsStrokeThickness(float thickness) {
        dotsStrokeThickness = thickness;
        return this;
    }

    public LineDataSet setDotsStrokeColor(int color) {
        dotsStrokeColor = color;
        return this;
    }

    public LineDataSet setLineColor(int color) {
        lineColor = color;
        return this;
    }

    public LineDataSet setLineThickness(float thickness) {
        lineThickness = thickness;
        return this;
    }

    public boolean isSmooth() {
        return false;
    }

    public boolean isDashed() {
        return false;
    }

    public boolean hasFill() {
        return false;
    }

    public int getFillColor() {
        return 0;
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
        return dotsStrokeColor;
    }
}
