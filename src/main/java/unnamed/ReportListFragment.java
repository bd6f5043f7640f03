/*
 * Fragment that lists stored OngkirLaporan records, narrows them to a date range picked in two
 * dialogs, and deletes a record after confirmation. onCreate opens the database helper and loads
 * every record into reports, onViewCreated binds the views and builds the pickers, and onDestroy
 * closes the helper. The adapter is given the reports list, so each change to the data is made on
 * that list in place and then followed by notifyDataSetChanged and a choice between list and empty
 * view.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.ralviza.jne.R;
import com.ralviza.jne.entity.OngkirLaporan;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReportListFragment extends BaseFragment implements LaporanAdapter.LaporanActionListener {
    Context context;
    OngkirDatabaseHelper dbHelper;
    LaporanAdapter adapter;

    ListView listView;
    TextView emptyView;

    /**
     * Handed to the adapter in onCreate; loadReports and the delete action clear, fill or remove
     * from this same list rather than replacing it.
     */
    List<OngkirLaporan> reports = new ArrayList<>();

    DatePickerDialog startDatePicker;
    TextView startDateView;
    DatePickerDialog endDatePicker;
    TextView endDateView;

    /**
     * Set to the creation time and read only for the pickers' initial year, month and day.
     */
    Calendar startCalendar;
    Calendar endCalendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
        dbHelper = new OngkirDatabaseHelper(context);

        // If the query fails the list stays empty, and onViewCreated then shows the empty view.
        try {
            reports.addAll(dbHelper.ongkirLaporanDao.queryForAll());
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }

        adapter = new LaporanAdapter(context, reports, this);

        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_laporan_daftar, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        startDateView = (TextView)view.findViewById(R.id.tgl_awal);
        endDateView = (TextView)view.findViewById(R.id.tgl_akhir);

        listView = (ListView)view.findViewById(R.id.lv_daftar);
        emptyView = (TextView)view.findViewById(R.id.txt_info);

        listView.setAdapter(adapter);

        // These listeners use the pickers built further down; that works because a click can only
        // arrive after this method has returned.
        startDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                startDatePicker.show(getFragmentManager(), "");
            }
        });

        endDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                endDatePicker.show(getFragmentManager(), "");

            }
        });

        startDatePicker = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // The picker reports months from 0, matching the Calendar.MONTH value it was
                // opened with, so 1 is added before formatting; a reported 0 becomes "01".
                startDateView.setText(DateUtils.formatYmd(year, monthOfYear + 1, dayOfMonth));

                // Filters only once both dates are set. The range runs from the start of the start
                // day to the end of the end day.
                if (endDateView.getText().length() > 0) {
                    loadReports(
                            DateUtils.parseStartOfDay(startDateView.getText().toString()),
                            DateUtils.parseEndOfDay(endDateView.getText().toString())
                    );
                }
            }
        }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH), false);

        endDatePicker = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                endDateView.setText(DateUtils.formatYmd(year, monthOfYear + 1, dayOfMonth));

                // Mirrors the start picker: the range is loaded only once the start field also
                // holds text, and both fields are parsed back from their "yyyy-MM-dd" text.
                if (startDateView.getText().toString().length() > 0) {
                    loadReports(
                            DateUtils.parseStartOfDay(startDateView.getText().toString()),
                            DateUtils.parseEndOfDay(endDateView.getText().toString())
                    );
                }
            }
        }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH), false);

        if (reports.size() > 0) {
            showListState();
        } else {
            showEmptyState();
        }
    }

    /**
     * Hides the list and shows the info text; showListState does the reverse, so exactly one of
     * the two is visible after either call.
     */
    private void showEmptyState() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showListState() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Selects records whose "tanggal_kirim" lies between from and to, both ends included by SQL
     * BETWEEN. A start after the end matches nothing and so leads to the empty view.
     */
    private void loadReports(Date from, Date to) {
        QueryBuilder<OngkirLaporan, Integer> reportQb = dbHelper.ongkirLaporanDao.queryBuilder();

        try {
            reportQb.where().between("tanggal_kirim", from, to);

            // Queried before the shared list is cleared, so a failed query leaves it as shown.
            List<OngkirLaporan> found = dbHelper.ongkirLaporanDao.query(reportQb.prepare());
            reports.clear();
            reports.addAll(found);

            // When called from a picker callback this already runs on the UI thread, where
            // runOnUiThread executes the action at once.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();

                    if (reports.size() > 0) {
                        showListState();
                    } else {
                        showEmptyState();
                    }
                }
            });
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }
    }

    /**
     * Kept in a field so the button listeners created inside onDeleteClick can dismiss the dialog
     * they belong to.
     */
    ConfirmDialog confirmDialog;

    @Override
    public void onDeleteClick(final int position) {
        confirmDialog = new ConfirmDialog(getActivity())
                .setTitle(getString(R.string.dialog_del_title))
                .setMessage(getString(R.string.dialog_del_message))
                .setPositiveButton(getString(R.string.dialog_yes), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        try {
                            // The row is deleted from the database first, and the list entry is
                            // removed only if that delete did not throw, so list and table stay in
                            // step. position must still index reports when the user confirms.
                            dbHelper.ongkirLaporanDao.delete(reports.get(position));
                            reports.remove(position);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.notifyDataSetChanged();
                                }
                            });
                            Toast.makeText(context, getString(R.string.dialog_del_success), Toast.LENGTH_LONG).show();
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton(getString(R.string.dialog_no), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
        confirmDialog.show();
    }

    @Override
    public void onDestroy() {
        // Closes the helper opened in onCreate, before the superclass teardown.
        dbHelper.close();
        super.onDestroy();
    }
}
