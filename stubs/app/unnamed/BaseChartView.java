package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * Chart stand-in: the base chart view. It maps each entry's value between the axis border
 * values to a point inside the view, draws the grid and the labels, lets the subclass draw the
 * data, turns a tap inside an entry's region into an OnEntryClickListener callback, and hosts the
 * tooltip view.
 */
public abstract class BaseChartView extends RelativeLayout {
    private final ArrayList<ChartDataSet> data = new ArrayList<>();
    private ArrayList<ArrayList<Region>> regions = new ArrayList<>();
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnEntryClickListener entryListener;
    private Paint gridPaint;
    private float borderSpacing;
    private boolean xAxis = true;
    private boolean yAxis = true;
    private XController.LabelPosition xLabels = XController.LabelPosition.OUTSIDE;
    private YController.LabelPosition yLabels = YController.LabelPosition.OUTSIDE;
    private int minValue = 0;
    private int maxValue = 100;
    private int step = 10;
    private String suffix = "";
    private float innerLeft, innerTop, innerRight, innerBottom;

    public BaseChartView(Context context) {
        super(context);
        init();
    }

    public BaseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextSize(DisplayUtils.dpToPx(11));
    }

    public abstract void drawData(Canvas canvas, ArrayList<ChartDataSet> data);

    public abstract ArrayList<ArrayList<Region>> getRegions(ArrayList<ChartDataSet> data);

    public ArrayList<ChartDataSet> getData() {
        return data;
    }

    public void setOnEntryClickListener(OnEntryClickListener listener) {
        entryListener = listener;
    }

    public void addData(ChartDataSet set) {
        data.add(set);
    }

    /** Removes every data set. */
    public void reset() {
        data.clear();
        regions = new ArrayList<>();
    }

    /** Shows the tooltip view. */
    public void showTooltip(View tooltip) {
        addView(tooltip);
    }

    /** Removes the tooltip view. */
    public void dismissTooltip(View tooltip) {
        removeView(tooltip);
    }

    public BaseChartView setBorderSpacing(float spacing) {
        borderSpacing = spacing;
        return this;
    }

    public BaseChartView setGrid(Paint grid) {
        gridPaint = grid;
        return this;
    }

    public BaseChartView setXAxis(boolean showXAxis) {
        xAxis = showXAxis;
        return this;
    }

    public BaseChartView setYAxis(boolean showYAxis) {
        yAxis = showYAxis;
        return this;
    }

    public BaseChartView setXLabels(XController.LabelPosition position) {
        xLabels = position;
        return this;
    }

    public BaseChartView setYLabels(YController.LabelPosition position) {
        yLabels = position;
        return this;
    }

    public BaseChartView setAxisBorderValues(int min, int max, int step) {
        minValue = min;
        maxValue = max;
        this.step = step;
        return this;
    }

    public BaseChartView setLabelsSuffix(String suffix) {
        this.suffix = suffix;
        return this;
    }

    /** Shows the data, then runs the animation's end action. */
    public void show(ChartAnimation animation) {
        placeEntries();
        invalidate();
        if (animation.endAction != null) animation.endAction.run();
    }

    public float getInnerChartLeft() {
        return innerLeft;
    }

    public float getInnerChartBottom() {
        return innerBottom;
    }

    private void placeEntries() {
        float textHeight = labelPaint.getTextSize();
        innerLeft = getPaddingLeft() + borderSpacing
                + (yLabels == YController.LabelPosition.OUTSIDE ? labelPaint.measureText(maxValue + suffix) + borderSpacing : 0);
        innerRight = getWidth() - getPaddingRight() - borderSpacing;
        innerTop = getPaddingTop() + borderSpacing + textHeight / 2;
        innerBottom = getHeight() - getPaddingBottom() - borderSpacing
                - (xLabels == XController.LabelPosition.OUTSIDE ? textHeight + borderSpacing : 0);
        float range = maxValue == minValue ? 1 : maxValue - minValue;
        for (ChartDataSet set : data) {
            float stepX = (innerRight - innerLeft) / Math.max(set.size(), 1);
            for (int i = 0; i < set.size(); i++) {
                float y = innerBottom - (set.getEntry(i).getValue() - minValue) / range * (innerBottom - innerTop);
                set.getEntry(i).setCoordinates(innerLeft + stepX * (i + 0.5f), y);
            }
        }
        regions = getRegions(data);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeEntries();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float range = maxValue - minValue;
        if (step > 0 && range > 0) {
            float pxPerStep = (innerBottom - innerTop) * step / range;
            int labelEvery = (int) Math.ceil(labelPaint.getTextSize() * 1.5f / Math.max(pxPerStep, 1));
            int n = 0;
            for (int v = minValue; v <= maxValue; v += step, n++) {
                float y = innerBottom - (v - minValue) / range * (innerBottom - innerTop);
                if (gridPaint != null) canvas.drawLine(innerLeft, y, innerRight, y, gridPaint);
                if (yLabels == YController.LabelPosition.OUTSIDE && n % labelEvery == 0) {
                    canvas.drawText(v + suffix, getPaddingLeft() + borderSpacing, y + labelPaint.getTextSize() / 3, labelPaint);
                }
            }
        }
        if (xAxis) canvas.drawLine(innerLeft, innerBottom, innerRight, innerBottom, labelPaint);
        if (yAxis) canvas.drawLine(innerLeft, innerTop, innerLeft, innerBottom, labelPaint);
        for (ChartDataSet set : data) {
            if (set.size() == 0) return;
            if (xLabels == XController.LabelPosition.OUTSIDE) {
                for (ChartPoint point : set.getEntries()) {
                    float width = labelPaint.measureText(point.getLabel());
                    canvas.drawText(point.getLabel(), point.getX() - width / 2, getHeight() - getPaddingBottom() - borderSpacing, labelPaint);
                }
            }
        }
        drawData(canvas, data);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts on the up event alone. The real chart view notes the entry under the finger on the
        // down event and reports it on the up only if that entry still contains the point.
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        for (int s = 0; s < regions.size(); s++) {
            for (int i = 0; i < regions.get(s).size(); i++) {
                Region region = regions.get(s).get(i);
                if (entryListener != null && region.contains((int) event.getX(), (int) event.getY())) {
                    entryListener.onClick(s, i, region.getBounds());
                    return true;
                }
            }
        }
        performClick();
        return true;
    }
}
