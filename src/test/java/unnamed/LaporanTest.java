/*
 * Robolectric tests for the report screen against the database helper. Before each test, reports()
 * seeds four rows and then builds a LaporanActivity over them. Each test then drives the tabs,
 * date pickers and confirm dialog as a user would and checks the list, the total, the deletions
 * and the chart against those rows. Within a test the helpers run in order: open picks the tab,
 * pickRange or pick sets the dates, and confirm answers the dialog the previous click opened.
 */
package unnamed;

import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.db.chart.view.LineChartView;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.ralviza.jne.R;
import com.ralviza.jne.entity.FavoriteOngkir;
import com.ralviza.jne.entity.OngkirLaporan;
import com.ralviza.jne.view.LaporanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaporanTest {
    private final OngkirDatabaseHelper db = new OngkirDatabaseHelper(RuntimeEnvironment.getApplication());
    private LaporanActivity activity;

    private void report(int day, int hour, int minute, int cost) throws Exception {
        // Month 11 is December, since GregorianCalendar counts months from 0. All rows share one
        // route and differ only in send time and cost.
        db.ongkirLaporanDao.create(new OngkirLaporan("Bandung", "23", "Surabaya", "444", "REG", "JNE", cost, 1,
                new GregorianCalendar(2026, 11, day, hour, minute).getTime()));
    }

    /** The range's first and last minutes hold a report each: a picked day is taken whole. */
    @Before
    public void reports() throws Exception {
        // Dec 1 holds 15000 + 20000 = 35000, Dec 3 holds 10000 and Dec 10 holds 5000. A Dec 1 to 3
        // range therefore takes three rows worth 45000 and leaves the 5000 row out.
        report(1, 0, 0, 15000);
        report(1, 12, 0, 20000);
        report(3, 23, 59, 10000);
        report(10, 8, 0, 5000);
        // The activity is built after seeding so it starts with all four rows; setup() runs it
        // through create, start and resume.
        activity = Robolectric.buildActivity(LaporanActivity.class).setup().get();
    }

    private void open(int tab) {
        activity.findViewById(tab).performClick();
    }

    /** Picks 2026-12-01 to 2026-12-03 in the two date pickers, as a user would. */
    private void pickRange() {
        pick(R.id.tgl_awal, 1);
        pick(R.id.tgl_akhir, 3);
    }

    private void pick(int field, int day) {
        activity.findViewById(field).performClick();
        // Runs the pending fragment transaction so the picker exists before it is looked up.
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("");
        picker.onDayOfMonthSelected(2026, 11, day);
        picker.getDialog().findViewById(com.fourmob.datetimepicker.R.id.done).performClick();
        // Runs what the Done click posted before the caller goes on.
        ShadowLooper.idleMainLooper();
    }

    private void confirm() {
        // Answers yes on the newest dialog, so it must come right after the click that opened the
        // confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
    }

    @Test
    public void theListFiltersByDatesAndDeletesOneRowAfterConfirming() throws Exception {
        ListView list = (ListView) activity.findViewById(R.id.lv_daftar);
        assertEquals(4, list.getAdapter().getCount());
        pickRange();
        assertEquals(3, list.getAdapter().getCount());

        // Builds the first row's view directly and clicks its delete button. Only after confirm()
        // does a row leave both the list (3 to 2) and the table (4 to 3).
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_del).performClick();
        confirm();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(3, db.ongkirLaporanDao.countOf());
    }

    @Test
    public void theTotalSumsTheCostsInTheRange() {
        open(R.id.btn_total);
        pickRange();
        activity.findViewById(R.id.btn_hitung).performClick();
        // 15000 + 20000 + 10000 = 45000, formatted the way the screen formats it.
        assertEquals(NumberFormatter.format(45000), ((TextView) activity.findViewById(R.id.txt_hasil)).getText().toString());
    }

    @Test
    public void deleteByDatesRemovesTheRowsInTheRangeAfterConfirming() throws Exception {
        open(R.id.btn_hapus);
        // Without dates, the button only shows the empty-date toast, and the table keeps all four
        // rows.
        activity.findViewById(R.id.btn_hitung).performClick();
        assertEquals(activity.getString(R.string.msg_tanggal_kosong), ShadowToast.getTextOfLatestToast());
        assertEquals(4, db.ongkirLaporanDao.countOf());

        pickRange();
        activity.findViewById(R.id.btn_hitung).performClick();
        confirm();
        // The three rows dated Dec 1 to 3 are deleted, leaving the Dec 10 row with cost 5000.
        assertEquals(1, db.ongkirLaporanDao.countOf());
        assertEquals(5000, db.ongkirLaporanDao.queryForAll().get(0).getBiaya());
    }

    @Test
    public void theChartSumsEachSendDateAndTappingAPointShowsItsValue() {
        open(R.id.btn_grafik);
        ShadowLooper.idleMainLooper();
        LineChartView chart = (LineChartView) activity.findViewById(R.id.linechart);
        ChartDataSet set = chart.getData().get(0);
        // One entry per send date (Dec 1, 3 and 10). Values are in thousands, so Dec 1's 35000
        // reads 35.
        assertEquals(3, set.size());
        assertEquals("2026-12-01", set.getEntry(0).getLabel());
        assertEquals(35f, set.getEntry(0).getValue(), 0f);
        assertEquals(10f, set.getEntry(1).getValue(), 0f);

        ChartPoint point = set.getEntry(0);
        long now = SystemClock.uptimeMillis();
        // A down then an up at the entry's placed coordinates taps it; the tooltip then becomes
        // the chart's last child.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.getX(), point.getY(), 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point.getX(), point.getY(), 0));
        View tooltip = chart.getChildAt(chart.getChildCount() - 1);
        assertEquals("35", ((TextView) tooltip).getText().toString());

        ((Spinner) activity.findViewById(R.id.spn_max_chart)).setSelection(2);
        // Advances the looper clock one second so work that the selection posted with a delay also
        // runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(100, Integer.parseInt(((Spinner) activity.findViewById(R.id.spn_min_chart)).getSelectedItem().toString()));
        // With the min at 100, entry 0's value 35 gives y = innerBottom - (35 - 100) / range *
        // height, which is below innerBottom.
        assertTrue(chart.getData().get(0).getEntry(0).getY() > chart.getInnerChartBottom());

        ((Spinner) activity.findViewById(R.id.spn_min_chart)).setSelection(11);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Raising the min to 1000 pushes the max to 1100, keeping the max above the min.
        assertEquals("1000", ((Spinner) activity.findViewById(R.id.spn_min_chart)).getSelectedItem());
        assertEquals("1100", ((Spinner) activity.findViewById(R.id.spn_max_chart)).getSelectedItem());

        pick(R.id.tgl_awal, 20);
        pick(R.id.tgl_akhir, 21);
        // No report falls on Dec 20 or 21, so the chart's set is empty.
        assertEquals(0, chart.getData().get(0).size());
    }

    @Test
    public void aChartBuiltInCodeReportsTapsOnItsPoints() {
        LineChartView chart = new LineChartView(activity);
        final int[] tapped = {-1};
        chart.setOnEntryClickListener((setIndex, entryIndex, rect) -> tapped[0] = entryIndex);
        LineDataSet set = new LineDataSet();
        set.addPoints(new String[] {"a", "b"}, new float[] {20f, 60f});
        chart.addData(set);
        chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 400, 300);
        chart.show(new ChartAnimation());

        ChartPoint point = set.getEntry(1);
        long now = SystemClock.uptimeMillis();
        // Only an up event is sent, and it must land on entry 1 (value 60).
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point.getX(), point.getY(), 0));
        assertEquals(1, tapped[0]);
    }

    /** Upgrading from version 5 keeps the reports and favourites as they were (weights included). */
    @Test
    public void upgradingFromVersion5KeepsReportsAndFavourites() throws Exception {
        db.favoriteOngkirDao.create(new FavoriteOngkir("Bandung", "23", "Surabaya", "444", "", "jne", 0, 0));
        OngkirLaporan laporan = db.ongkirLaporanDao.queryForAll().get(0);
        laporan.setBerat(2.5f);
        db.ongkirLaporanDao.update(laporan);
        // Marking the file as version 5 and closing it makes the next helper see an older schema
        // and run its upgrade; the version then reads 6.
        db.getWritableDatabase().setVersion(5);
        db.close();

        OngkirDatabaseHelper upgraded = new OngkirDatabaseHelper(RuntimeEnvironment.getApplication());
        assertEquals(2.5f, upgraded.ongkirLaporanDao.queryForId(laporan.getId()).getBerat(), 0f);
        assertEquals(1, upgraded.favoriteOngkirDao.countOf());
        assertEquals(6, upgraded.getReadableDatabase().getVersion());
    }
}
