package com.db.chart.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;

import java.util.ArrayList;

import unnamed.BaseChartView;
import unnamed.ChartDataSet;
import unnamed.ChartPoint;
import unnamed.ChartRes;
import unnamed.LineDataSet;

/**
 * The Class LineChartView.
 */
public class LineChartView extends BaseChartView {

    /** The dot region radius. */
    private float dotRegionRadius;

    /** The style. */
    private ChartStyle style;

    /**
     * Instantiates a new line chart view.
     * 
     * @param context
     */
    public LineChartView(Context context) {
        super(context);

        // No shadow: shadowColor 0 has alpha 0, so the shadow layer is invisible.
        style = new ChartStyle();
        dotRegionRadius = getResources().getDimension(ChartRes.dimen.dot_region_radius);
    }

    /**
     * Instantiates a new line chart view.
     * 
     * @param context
     * @param attrs
     */
    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        style = new ChartStyle(context.getTheme().obtainStyledAttributes(attrs, ChartRes.styleable.ChartAttrs, 0, 0));
        dotRegionRadius = getResources().getDimension(ChartRes.dimen.dot_region_radius);
    }

    /**
     * Clamp the given index value in order to be inside of the collection range, preventing outbounds errors.
     * 
     * @param size
     *            the size
     * @param value
     *            the value
     * @return the int
     */
    private static int clampIndex(int size, int value) {
        // For size 5, -1 becomes 0 and 6 becomes 4; for size 1 every value becomes 0.
        int ceiling = size - 1;
        return (value > ceiling ? ceiling : (value < 0 ? 0 : value));
    }

    /**
     * Draw area.
     * 
     * @param canvas
     *            the canvas
     * @param area
     *            the area
     * @param set
     *            the set
     * @param top
     *            the top
     */
    private void drawArea(Canvas canvas, Path area, LineDataSet set, float top) {
        if (set.hasFill())
            style.areaPaint.setColor(set.getFillColor());
        // Set after the colour, which carries its own alpha. Set alpha 0 to 1 scales to 0 to 255;
        // 0.5 gives 127.
        style.areaPaint.setAlpha((int) (255 * set.getAlpha()));

        // The paint is shared by all sets, so a gradient from an earlier set is cleared first.
        style.areaPaint.setShader(null);
        // The gradient runs from top, the highest point of the line, down to the chart bottom.
        if (set.hasGradientFill()) {
            LinearGradient shader = new LinearGradient(super.getInnerChartLeft(), top, super.getInnerChartLeft(),
                    getInnerChartBottom(), set.getGradientColors(), set.getGradientPositions(), Shader.TileMode.MIRROR);

            style.areaPaint.setShader(shader);
        }

        // Closes the line path down to the bottom edge under the last and first points, so the
        // fill covers only the area beneath the line.
        area.lineTo(set.getEntry(set.size() - 1).getX(), getInnerChartBottom());
        area.lineTo(set.getEntry(0).getX(), getInnerChartBottom());
        area.close();

        canvas.drawPath(area, style.areaPaint);
    }

    /**
     * Apply shadow.
     * 
     * @param paint
     *            the paint
     * @param alpha
     *            the alpha
     */
    private void applyShadow(Paint paint, float alpha) {
        // alpha is a 0 to 1 fraction. The shadow alpha is capped at the configured shadow alpha:
        // with a shadow alpha of 200, set alpha 1 gives 255 for the paint but 200 for the shadow,
        // and 0.5 gives 127 for both.
        int a = (int) (alpha * 255);
        paint.setAlpha(a);
        paint.setShadowLayer(style.shadowRadius, style.shadowDx, style.shadowDy, Color.argb(
                (a >= style.shadowAlpha ? style.shadowAlpha : a), style.shadowRed, style.shadowGreen, style.shadowBlue));
    }

    /**
     * Draw dots.
     * 
     * @param canvas
     *            the canvas
     * @param lineSet
     *            the line set
     */
    private void drawDots(Canvas canvas, LineDataSet lineSet) {
        style.dotPaint.setColor(lineSet.getDotsColor());
        applyShadow(style.dotPaint, lineSet.getAlpha());

        style.dotStrokePaint.setStrokeWidth(lineSet.getDotsStrokeThickness());
        style.dotStrokePaint.setColor(lineSet.getDotsStrokeColor());
        applyShadow(style.dotStrokePaint, lineSet.getAlpha());

        // All dots go into one Path, so fill and stroke are each drawn in a single call.
        Path dotPath = new Path();
        for (ChartPoint dot : lineSet.getEntries())
            dotPath.addCircle(dot.getX(), dot.getY(), lineSet.getDotsRadius(), Path.Direction.CW);

        canvas.drawPath(dotPath, style.dotPaint);

        // The stroke is drawn after the fill so it sits on top of it.
        if (lineSet.hasDotsStroke())
            canvas.drawPath(dotPath, style.dotStrokePaint);
    }

    /**
     * Draw smooth line.
     * 
     * @param canvas
     *            the canvas
     * @param lineSet
     *            the line set
     */
    private void drawSmoothLine(Canvas canvas, LineDataSet lineSet) {
        // Canvas y grows downward, so the smallest y is the highest point; starting from the
        // bottom means any point can replace it.
        float minY = getInnerChartBottom();

        Path line = new Path();
        // Needs at least one entry; with exactly one, the loop does not run and only a moveTo is
        // drawn.
        line.moveTo(lineSet.getEntry(0).getX(), lineSet.getEntry(0).getY());

        Path area = new Path();
        area.moveTo(lineSet.getEntry(0).getX(), lineSet.getEntry(0).getY());
        for (int i = 0; i < lineSet.size() - 1; i++) {
            minY = (lineSet.getEntry(i).getY() < minY ? lineSet.getEntry(i).getY() : minY);

            float startX = lineSet.getEntry(i).getX();
            float startY = lineSet.getEntry(i).getY();
            float endX = lineSet.getEntry(i + 1).getX();
            float endY = lineSet.getEntry(i + 1).getY();

            // At the ends the clamped index repeats the end point, so the outer tangents use that
            // point instead of a missing neighbour.
            float previousDifX = endX - lineSet.getEntry(clampIndex(lineSet.size(), i - 1)).getX();
            float previousDifY = endY - lineSet.getEntry(clampIndex(lineSet.size(), i - 1)).getY();
            float nextDifX = lineSet.getEntry(clampIndex(lineSet.size(), i + 2)).getX() - startX;
            float nextDifY = lineSet.getEntry(clampIndex(lineSet.size(), i + 2)).getY() - startY;

            // Control points of the cubic curve
            float firstX = startX + previousDifX * 0.15f;
            float firstY = startY + previousDifY * 0.15f;
            float secondX = endX - nextDifX * 0.15f;
            float secondY = endY - nextDifY * 0.15f;

            line.cubicTo(firstX, firstY, secondX, secondY, endX, endY);
            area.cubicTo(firstX, firstY, secondX, secondY, endX, endY);
        }
        // The loop stops before the last point, so its height is checked here.
        minY = (lineSet.getEntry(lineSet.size() - 1).getY() < minY ? lineSet.getEntry(lineSet.size() - 1).getY() : minY);

        if (lineSet.hasFill() || lineSet.hasGradientFill())
            drawArea(canvas, area, lineSet, minY);

        canvas.drawPath(line, style.linePaint);
    }

    /**
     * Draw data.
     */
    @Override
    public void drawData(Canvas canvas, ArrayList<ChartDataSet> chartSeries) {
        // Paints are shared by all sets, so each set resets colour, width, shadow and dash before
        // drawing.
        for (int i = 0; i < chartSeries.size(); i++) {
            LineDataSet lineSet = (LineDataSet) chartSeries.get(i);

            style.linePaint.setColor(lineSet.getLineColor());
            style.linePaint.setStrokeWidth(lineSet.getLineThickness());
            applyShadow(style.linePaint, lineSet.getAlpha());

            // Set dash path
            style.linePaint.setPathEffect((lineSet.isDashed() ? new DashPathEffect(new float[] { 10, 10 }, 0) : null));

            if (!lineSet.isSmooth())
                drawStraightLine(canvas, lineSet);
            else
                drawSmoothLine(canvas, lineSet);

            // Dots are drawn after the line so they sit on top of it.
            if (lineSet.hasDots())
                drawDots(canvas, lineSet);
        }
    }

    /**
     * Draw straight line.
     * 
     * @param canvas
     *            the canvas
     * @param lineSet
     *            the line set
     */
    public void drawStraightLine(Canvas canvas, LineDataSet lineSet) {
        float minY = getInnerChartBottom();

        Path line = new Path();
        Path area = new Path();

        // The area path follows the line exactly; drawArea later closes it along the bottom.
        for (int i = 0; i < lineSet.size(); i++) {
            minY = (lineSet.getEntry(i).getY() < minY ? lineSet.getEntry(i).getY() : minY);

            if (i == 0) {
                line.moveTo(lineSet.getEntry(i).getX(), lineSet.getEntry(i).getY());
                area.moveTo(lineSet.getEntry(i).getX(), lineSet.getEntry(i).getY());

            } else {
                line.lineTo(lineSet.getEntry(i).getX(), lineSet.getEntry(i).getY());
                area.lineTo(lineSet.getEntry(i).getX(), lineSet.getEntry(i).getY());
            }
        }

        if (lineSet.hasFill() || lineSet.hasGradientFill())
            drawArea(canvas, area, lineSet, minY);

        canvas.drawPath(line, style.linePaint);
    }

    /**
     * Gets the regions.
     */
    @Override
    public ArrayList<ArrayList<Region>> getRegions(ArrayList<ChartDataSet> chartSeries) {
        // One list per series, in series order, with one region per entry in entry order.
        ArrayList<ArrayList<Region>> result = new ArrayList<ArrayList<Region>>();

        for (ChartDataSet series : chartSeries) {
            ArrayList<Region> regions = new ArrayList<Region>(series.size());
            // A square of side 2 × dotRegionRadius around each point, truncated to int; with a
            // radius of 0 it is empty.
            for (ChartPoint el : series.getEntries())
                regions.add(new Region((int) (el.getX() - dotRegionRadius), (int) (el.getY() - dotRegionRadius),
                        (int) (el.getX() + dotRegionRadius), (int) (el.getY() + dotRegionRadius)));

            result.add(regions);
        }

        return result;
    }

    @Override
    public void onAttachedToWindow() {
        // Paints are created here, so drawing must not happen before the view is attached.
        super.onAttachedToWindow();

        style.initPaints();

    };

    /* (non-Javadoc)
     * @see android.view.View#onDetachedFromWindow()
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The paints set to null here are only recreated by onAttachedToWindow.
        style.releasePaints();

    };

    /**
     * The Class ChartStyle.
     */
    class ChartStyle {

        /** The shadow alpha. */
        private int shadowAlpha;

        /** The shadow red. */
        private int shadowRed;

        /** The shadow blue. */
        private int shadowBlue;

        /** The shadow green. */
        private int shadowGreen;

        /** The shadow radius. */
        private final float shadowRadius;

        /** The shadow dx. */
        private final float shadowDx;

        /** The shadow dy. */
        private final float shadowDy;

        /** The shadow color. */
        private final int shadowColor;

        /** The line paint. */
        private Paint linePaint;

        /** The area paint. */
        private Paint areaPaint;

        /** The dot paint. */
        private Paint dotPaint;

        /** The dot stroke paint. */
        private Paint dotStrokePaint;

        /**
         * Inits the paints.
         */
        private void initPaints() {
            // Read on each attach from the final shadowColor, so the channels always match it.
            shadowAlpha = Color.alpha(shadowColor);
            shadowRed = Color.red(shadowColor);
            shadowBlue = Color.blue(shadowColor);
            shadowGreen = Color.green(shadowColor);

            dotPaint = new Paint();
            dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            dotPaint.setAntiAlias(true);

            dotStrokePaint = new Paint();
            dotStrokePaint.setStyle(Paint.Style.STROKE);
            dotStrokePaint.setAntiAlias(true);

            linePaint = new Paint();
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setAntiAlias(true);

            areaPaint = new Paint();
            areaPaint.setStyle(Paint.Style.FILL);
        }

        /**
         * Release paints.
         */
        private void releasePaints() {
            linePaint = null;
            areaPaint = null;
            dotPaint = null;
        }

        /**
         * Instantiates a new chart style.
         */
        protected ChartStyle() {
            this.shadowRadius = 0;
            this.shadowDx = 0;
            this.shadowDy = 0;
            this.shadowColor = 0;

        };

        /**
         * Instantiates a new chart style.
         * 
         * @param attr
         *            the attr
         */
        protected ChartStyle(TypedArray attr) {
            // Each attribute missing from XML defaults to 0, meaning no shadow.
            this.shadowRadius = attr.getDimension(ChartRes.styleable.ChartAttrs_chart_shadowRadius, 0);
            this.shadowDx = attr.getDimension(ChartRes.styleable.ChartAttrs_chart_shadowDx, 0);
            this.shadowDy = attr.getDimension(ChartRes.styleable.ChartAttrs_chart_shadowDy, 0);
            this.shadowColor = attr.getColor(ChartRes.styleable.ChartAttrs_chart_shadowColor, 0);
            attr.recycle();

        };
    }

}
