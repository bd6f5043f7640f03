/*
 * Charts OngkirLaporan records as a single line, grouping records whose GraphicItem objects are
 * equal and summing their values. onCreate loads every record and builds axisLabels and values.
 * onViewCreated wires the date pickers, the two scale spinners and the chart, then draws once.
 * Once both dates are set, loadData queries that range, rebuilds items, axisLabels and values, and
 * calls redrawChart. A spinner pick updates minValue and maxValue and redraws. Tapping a point
 * toggles a tooltip that shows the value at that point.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.ralviza.jne.R;
import com.ralviza.jne.entity.GraphicItem;
import com.ralviza.jne.entity.OngkirLaporan;
import com.db.chart.view.LineChartView;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChartFragment extends BaseFragment{

    /**
     * Each picker writes its date here as text, and a reload runs only when both fields hold text.
     */
    TextView startDateView;
    TextView endDateView;

    /**
     * Both spinners show the same labels list, and their selected text is parsed into minValue and
     * maxValue.
     */
    Spinner minSpinner;
    Spinner maxSpinner;

    DatePickerDialog startPicker;
    DatePickerDialog endPicker;
    /**
     * These only give each picker its initial date, which is the current date when onCreate runs.
     */
    Calendar startCalendar;
    Calendar endCalendar;

    /**
     * Opened in onCreate and closed in onDestroy, so every query in this fragment runs between
     * those two calls.
     */
    OngkirDatabaseHelper dbHelper;

    /**
     * The chart view belongs to this fragment's view. The static animation fields below are shared
     * by every instance of this fragment.
     */
    private LineChartView chartView;
    private static int animationAlpha;
    private static float overlapFactor;
    /**
     * Built once in setupChart and handed to setGrid on every redraw.
     */
    private Paint gridPaint;
    private static int[] overlapOrder;
    private static EasingMethod easing;
    private static float startX;
    private static float startY;

    /**
     * The decelerating interpolator eases the tooltip in, and the accelerating one speeds it out.
     */
    private final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator(1.5f);
    private final TimeInterpolator accelerateInterpolator = new AccelerateInterpolator();

    /**
     * Non-null while a tooltip is shown or still animating out, and both click listeners use it as
     * the toggle state.
     */
    private TextView tooltipView;

    /**
     * Holds the twelve scale choices added in onCreate, from "0" to "1100" in steps of 100.
     */
    List<String> labels = new ArrayList<>();
    /**
     * laporanList holds the records from the last query, and items holds them grouped for the
     * chart.
     */
    List<OngkirLaporan> laporanList = new ArrayList<>();
    List<GraphicItem> items = new ArrayList<>();

    /**
     * Click listener
     */
    private final OnEntryClickListener entryClickListener = new OnEntryClickListener() {
        @Override
        public void onClick(int setIndex, int entryIndex, Rect rect) {
            // With a tooltip open, any entry tap goes to hideTooltip, which reopens it at the
            // tapped entry because entryIndex is not -1. For example, with a tooltip on entry 2, a
            // tap on entry 5 hides it and then shows entry 5. A tap on entry 2 again closes it and
            // opens it anew.
            if (tooltipView == null) {
                showTooltip(setIndex, entryIndex, rect);
            } else {
                hideTooltip(setIndex, entryIndex, rect);
            }
        }
    };

    private final View.OnClickListener chartClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An entryIndex of -1 makes hideTooltip remove the tooltip without opening another.
            if (tooltipView != null) hideTooltip(-1, -1, null);
        }
    };

    /**
     * Passed into the chart animation by createChartAnimation. It only re-enables the two date
     * fields.
     */
    private Runnable enableTask = new Runnable() {
        @Override
        public void run() {
            startDateView.setEnabled(true);
            endDateView.setEnabled(true);
        }
    };

    /**
     * Show Tooltip
     */
    private void showTooltip(final int setIndex, final int entryIndex, Rect rect) {

        // The text is the thousand-scaled value cast to int, so 12.5 shows as "12". values has
        // only one row, so setIndex must be 0.
        tooltipView = (TextView) getActivity().getLayoutInflater().inflate(R.layout.circular_tooltip, null);
        tooltipView.setText(Integer.toString((int) values[setIndex][entryIndex]));

        // The 30 dp square is centred on the tapped point by subtracting half its size from the
        // point's centre. For example, a 90 px box over a point at x 400 gets a leftMargin of 355.
        int posX = (int) DisplayUtils.dpToPx(30);
        int posY = (int) DisplayUtils.dpToPx(30);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(posX, posY);
        layoutParams.leftMargin = rect.centerX() - (layoutParams.width / 2);
        layoutParams.topMargin = rect.centerY() - (layoutParams.height / 2);

        tooltipView.setLayoutParams(layoutParams);

        // View property animation needs API 12. Below that the tooltip appears at once at full
        // size. The pivot sits at the centre so the tooltip grows from its middle while fading in
        // and turning a full 360 degrees over 150 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {

            tooltipView.setPivotX(layoutParams.width / 2);
            tooltipView.setPivotY(layoutParams.height / 2);

            tooltipView.setAlpha(0);
            tooltipView.setScaleX(0);
            tooltipView.setScaleY(0);

            tooltipView.animate()
                    .setDuration(150)
                    .alpha(1)
                    .scaleX(1)
                    .scaleY(1)
                    .rotation(360)
                    .setInterpolator(decelerateInterpolator);
        }

        // Runs on every API level, so the tooltip is added to the chart whether or not it
        // animates.
        chartView.showTooltip(tooltipView);
    }

    /**
     * Hide Tooltip
     */
    private void hideTooltip(final int setIndex, final int entryIndex, final Rect rect) {

        // withEndAction needs API 16. Removal and the null reset wait for the 100 ms animation, so
        // tooltipView stays non-null until then and a tap in that window calls hideTooltip again.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tooltipView.animate()
                    .setDuration(100)
                    .scaleX(0)
                    .scaleY(0)
                    .alpha(0)
                    .setInterpolator(accelerateInterpolator)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing tooltipView only after removal restores the toggle, so the
                            // follow-up showTooltip runs against an empty state.
                            chartView.removeView(tooltipView);
                            tooltipView = null;
                            if (entryIndex != -1) showTooltip(setIndex, entryIndex, rect);
                        }
                    });
        } else {
            // Below API 16 the tooltip is dismissed at once, with no animation.
            chartView.dismissTooltip(tooltipView);
            tooltipView = null;
            if (entryIndex != -1) showTooltip(setIndex, entryIndex, rect);
        }
    }

    /**
     * Binds the chart view, sets its click listeners and prepares the dashed grid paint
     */
    private void setupChart(View view) {
        // Taps on an entry toggle the tooltip, and taps elsewhere on the chart only hide it.
        chartView = (LineChartView) view.findViewById(R.id.linechart);
        chartView.setOnEntryClickListener(entryClickListener);
        chartView.setOnClickListener(chartClickListener);

        gridPaint = new Paint();
        gridPaint.setColor(getResources().getColor(R.color.line_grid));
        // Dashes of 5 px drawn, then 5 px skipped, with no phase offset.
        gridPaint.setPathEffect(new DashPathEffect(new float[] { 5, 5 }, 0) );
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(DisplayUtils.dpToPx(0.75f));
    }

    /**
     * Queries records whose tanggal_kirim lies between the two dates, with both ends included by
     * SQL BETWEEN, and regroups them for the chart. On SQLException laporanList is already
     * cleared, but items and the chart keep their previous state, because redrawChart is skipped.
     */
    private void loadData(Date startTime, Date endTime){
        QueryBuilder<OngkirLaporan, Integer> builder = dbHelper.ongkirLaporanDao.queryBuilder();

        try {
            builder.where().between("tanggal_kirim", startTime, endTime);
            laporanList.clear();
            laporanList.addAll(dbHelper.ongkirLaporanDao.query(builder.prepare()));

            // An empty range leaves no items, so the chart is redrawn without points.
            items.clear();
            for(int i=0; i<laporanList.size(); i++){
                // Each record becomes a GraphicItem. If an equal item already exists, its value is
                // added to that item; otherwise it is appended. For example, records A(10000),
                // B(3000) and A(5000) give two items, A=15000 and B=3000, in first-seen order.
                if (containsItem(new GraphicItem(laporanList.get(i)))) {
                    mergeItem(new GraphicItem(laporanList.get(i)));
                } else {
                    addItem(new GraphicItem(laporanList.get(i)));
                }
            }

            // Both arrays are rebuilt at the size of items, so labels and points stay the same
            // length. values has one row because there is one data set.
            axisLabels = new String[items.size()];
            values = new float[1][items.size()];

            // values are charted in thousands, matching the " Rb" axis label
            for(int i = 0; i<items.size(); i++){
                axisLabels[i] = items.get(i).getLabel();
                // A grouped value of 15000 becomes 15.0 on the chart.
                values[0][i] = items.get(i).getValue()/1000f;
            }

            redrawChart();

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Y-axis bounds for redrawChart, 0 to 100 until a spinner pick changes them.
     */
    private int maxValue = 100;
    private int minValue = 0;
    /**
     * Placeholder points stay on screen when onCreate finds no records or its query fails, because
     * onCreate replaces these arrays only when laporanList is non-empty.
     */
    private String[] axisLabels = {"", "1", "2", "3", "4", "5", "6", "7", "8","9","10","11"};
    private float[][] values = {{22f,20f,16f, 9f,0f,21f,5f,10f,3f,45f,30f,10f}};

    private void redrawChart(){
        // Clearing the chart first keeps addData from stacking a new set on top of the previous
        // one.
        chartView.reset();
        LineDataSet dataSet = new LineDataSet();
        dataSet.addPoints(axisLabels, values[0]);
        dataSet.setDots(true)
                .setDotsColor(getResources().getColor(R.color.line_bg))
                .setDotsRadius(DisplayUtils.dpToPx(5f))
                .setDotsStrokeThickness(DisplayUtils.dpToPx(2f))
                .setDotsStrokeColor(getResources().getColor(R.color.line))
                .setLineColor(getResources().getColor(R.color.line))
                .setLineThickness(DisplayUtils.dpToPx(3f));

        chartView.addData(dataSet);
        // Axis bounds come from the spinners with a step of 5. The animation's end action
        // re-enables the two date fields.
        chartView.setBorderSpacing(DisplayUtils.dpToPx(4))
                .setGrid(gridPaint)
                .setXAxis(false)
                .setXLabels(XController.LabelPosition.OUTSIDE)
                .setYAxis(false)
                .setYLabels(YController.LabelPosition.OUTSIDE)
                .setAxisBorderValues(minValue, maxValue, 5)
                .setLabelsSuffix(" Rb")
                .show(createChartAnimation());
    }

    /**
     * Add entry to the respective data set
     */
    private void addItem(GraphicItem item) {
        // Appends without a duplicate check. Callers run containsItem first so that equal records
        // are merged instead.
        items.add(item);
    }

    /**
     * All settings come from the static fields that onCreate assigns, so every instance animates
     * the same way.
     */
    private ChartAnimation createChartAnimation() {
        return new ChartAnimation()
                .setAlpha(animationAlpha)
                .setEasing(easing)
                .setOverlap(overlapFactor, overlapOrder)
                .setStartPoint(startX, startY)
                .setEndAction(enableTask);
    }

    /**
     * Adds the value to the first equal item only and then stops. Grouping therefore keeps at most
     * one item per equal key.
     */
    private void mergeItem(GraphicItem item) {
        for (GraphicItem nItem : items) {
            if (item.equals(nItem)) {
                nItem.setValue(nItem.getValue() + item.getValue());
                break;
            }
        }
    }

    /**
     * Check if the list of items already contains an equal entry
     */
    public boolean containsItem(GraphicItem item) {
        // A linear scan using GraphicItem.equals, so grouping n records takes up to n²
        // comparisons.
        for (GraphicItem nItem : items) {
            if (nItem.equals(item)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The static animation settings are reassigned each time any instance is created.
        overlapFactor = 1;
        easing = new LinearEase();
        startX = -1;
        startY = 0;
        animationAlpha = -1;

        startCalendar = Calendar.getInstance();
        endCalendar= Calendar.getInstance();

        dbHelper = new OngkirDatabaseHelper(getActivity());

        try {
            // Every record is grouped the same way loadData does it, but the chart is not drawn
            // here because the view does not exist yet.
            laporanList.addAll(dbHelper.ongkirLaporanDao.queryForAll());

            if (laporanList.size() > 0) {
                for(int i=0; i<laporanList.size(); i++) {
                    if (containsItem(new GraphicItem(laporanList.get(i)))) {
                        mergeItem(new GraphicItem(laporanList.get(i)));
                    } else {
                        addItem(new GraphicItem(laporanList.get(i)));
                    }
                }

                axisLabels = new String[items.size()];
                values = new float[1][items.size()];

                for (int i = 0; i < items.size(); i++) {
                    axisLabels[i] = items.get(i).getLabel();
                    values[0][i] = items.get(i).getValue()/1000f;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        labels.add("0");
        labels.add("100");
        labels.add("200");
        labels.add("300");
        labels.add("400");
        labels.add("500");
        labels.add("600");
        labels.add("700");
        labels.add("800");
        labels.add("900");
        labels.add("1000");
        labels.add("1100");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent and returned for onViewCreated to wire.
        View view = inflater.inflate(R.layout.fragment_laporan_grafik, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        startDateView = (TextView) view.findViewById(R.id.tgl_awal);
        endDateView = (TextView) view.findViewById(R.id.tgl_akhir);

        minSpinner = (Spinner) view.findViewById(R.id.spn_min_chart);
        maxSpinner = (Spinner) view.findViewById(R.id.spn_max_chart);

        minSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.txt_popup, labels));
        maxSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.txt_popup, labels));

        // Starts at "0" and "100", matching the default minValue and maxValue.
        minSpinner.setSelection(0);
        maxSpinner.setSelection(1);

        minSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps max one position above min. This also fires the max listener, which sets
                // min back to this same position, so the chain settles. At the last position
                // nothing fits above min, so both spinners move to the last two positions.
                if (position == labels.size() - 1) {
                    // For example, with 12 labels, picking position 11 sets min to 10 ("1000") and
                    // max to 11 ("1100").
                    minSpinner.setSelection(position - 1);
                    maxSpinner.setSelection(position);
                } else {
                    maxSpinner.setSelection(position+1);
                }

                // Read after setSelection, so the parsed values already reflect the adjusted
                // positions.
                minValue = Integer.valueOf(minSpinner.getSelectedItem().toString());
                maxValue = Integer.valueOf(maxSpinner.getSelectedItem().toString());

                redrawChart();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        maxSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Max at position 0 would leave no room below it, so the spinners reset to 0 and
                // 1. Otherwise min sits one below max: picking "500" at position 5 puts min at
                // "400". Either way the range spans one 100 step.
                if(position == 0){
                    maxSpinner.setSelection(1);
                    minSpinner.setSelection(0);
                }
                else{
                    minSpinner.setSelection(position-1);
                }

                minValue = Integer.valueOf(minSpinner.getSelectedItem().toString());
                maxValue = Integer.valueOf(maxSpinner.getSelectedItem().toString());

                redrawChart();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        startDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown with an empty tag.
                startPicker.show(getFragmentManager(), "");
            }
        });

        endDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endPicker.show(getFragmentManager(), "");
            }
        });

        // The picker's month is zero-based, hence the +1 before formatting. A reload runs only if
        // the end field is already filled.
        startPicker = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                        startDateView.setText(DateUtils.formatYmd(year, monthOfYear + 1, dayOfMonth));

                        if(endDateView.getText().length() > 0) {
                            // The range runs from the start of the first day to the end of the
                            // last, so both whole days are included.
                            Date startTime = DateUtils.parseStartOfDay(startDateView.getText().toString());
                            Date endTime = DateUtils.parseEndOfDay(endDateView.getText().toString());
                            loadData(startTime, endTime);
                        }
                    }
                },
                startCalendar.get(Calendar.YEAR),
                startCalendar.get(Calendar.MONTH),
                startCalendar.get(Calendar.DAY_OF_MONTH),
                false

        );
        endPicker = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                        endDateView.setText(DateUtils.formatYmd(year, monthOfYear + 1, dayOfMonth));

                        if(startDateView.getText().toString().length() > 0) {
                            Date startTime = DateUtils.parseStartOfDay(startDateView.getText().toString());
                            Date endTime = DateUtils.parseEndOfDay(endDateView.getText().toString());
                            loadData(startTime, endTime);
                        }
                    }
                },
                endCalendar.get(Calendar.YEAR),
                endCalendar.get(Calendar.MONTH),
                endCalendar.get(Calendar.DAY_OF_MONTH),
                false
        );

        // setupChart must run before redrawChart, which uses chartView and gridPaint.
        setupChart(view);
        redrawChart();
    }

    @Override
    public void onDestroy() {
        // Closes the helper opened in onCreate.
        dbHelper.close();
        super.onDestroy();
    }
}
