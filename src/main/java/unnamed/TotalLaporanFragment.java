/*
 * Sums getBiaya over OngkirLaporan records and shows the formatted total. onCreate opens the
 * database helper and loads every record. Once both date fields have text, either picker replaces
 * the list with the records in that range. The button sums whatever the list holds at that moment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.ralviza.jne.R;
import com.ralviza.jne.entity.OngkirLaporan;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TotalLaporanFragment extends BaseFragment{

    TextView startDateView;
    TextView endDateView;
    Button calculateButton;

    TextView totalView;

    DatePickerDialog startPicker;
    DatePickerDialog endPicker;

    Calendar startCalendar;
    Calendar endCalendar;

    OngkirDatabaseHelper dbHelper;
    /**
     * Holds all records until both dates are set, then the records from the last range query. The
     * button sums this list.
     */
    List<OngkirLaporan> laporanList;

    /**
     * Fetches records whose tanggal_kirim falls in the range, with both ends included by SQL
     * BETWEEN. On SQLException the list is left empty, so the next total shows 0.
     */
    private void loadData(Date startTime, Date endTime){
        QueryBuilder<OngkirLaporan, Integer> builder = dbHelper.ongkirLaporanDao.queryBuilder();

        try {
            builder.where().between("tanggal_kirim", startTime, endTime);
            laporanList.clear();
            laporanList.addAll(dbHelper.ongkirLaporanDao.query(builder.prepare()));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startCalendar = Calendar.getInstance();
        endCalendar= Calendar.getInstance();

        dbHelper = new OngkirDatabaseHelper(getActivity());
        laporanList = new ArrayList<>();
        try {
            laporanList.addAll(dbHelper.ongkirLaporanDao.queryForAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        if(laporanList == null){
            laporanList = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_laporan_total, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        startDateView = (TextView) view.findViewById(R.id.tgl_awal);
        endDateView = (TextView) view.findViewById(R.id.tgl_akhir);

        totalView = (TextView) view.findViewById(R.id.txt_hasil);
        calculateButton = (Button) view.findViewById(R.id.btn_hitung);

        startDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPicker.show(getFragmentManager(), "");
            }
        });

        endDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endPicker.show(getFragmentManager(), "");
            }
        });

        startPicker = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                        // The month is zero-based, hence the +1. The list reloads only if the end
                        // date is already set.
                        startDateView.setText(DateUtils.formatYmd(year, monthOfYear + 1, dayOfMonth));

                        if(endDateView.getText().length() > 0) {
                            // Start of day to end of day, so both whole days count.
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

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sums into an int. For example, records of 10000 and 15000 give 25000. An empty
                // list gives 0. With no dates picked, the sum covers every record.
                int total = 0;
                for(OngkirLaporan laporan : laporanList){
                    total += laporan.getBiaya();
                }

                totalView.setText(NumberFormatter.format(total));
            }
        });

    }

    @Override
    public void onDestroy() {
        // Closes the helper opened in onCreate.
        dbHelper.close();
        super.onDestroy();
    }
}
