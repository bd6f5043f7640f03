/*
 * Deletes the OngkirLaporan records held in laporanList after the user confirms. onCreate opens
 * the database helper and loads every record. Each date picker writes its date, and once both
 * fields have text, loadData replaces the list with the records in that range. The button refuses
 * to go on unless both dates are set, then builds a ConfirmDialog. Its yes action deletes the
 * whole list through the DAO and reports the result in a toast.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class DeleteLaporanFragment extends BaseFragment{

    TextView startDateView;
    TextView endDateView;
    Button deleteButton;

    DatePickerDialog startPicker;
    DatePickerDialog endPicker;

    Calendar startCalendar;
    Calendar endCalendar;

    OngkirDatabaseHelper dbHelper;
    /**
     * This list is exactly what a confirm deletes. It starts with every record from onCreate and
     * is replaced when both dates are set; the button asks for both dates before it confirms.
     */
    List<OngkirLaporan> laporanList;

    ConfirmDialog confirmDialog;

    /**
     * Fetches records whose tanggal_kirim falls in the range, with both ends included by SQL
     * BETWEEN. On SQLException the list is already cleared, so a later confirm deletes nothing.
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
            // Until both dates are set this holds every record, which is why nothing is deleted
            // before then.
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

        View view = inflater.inflate(R.layout.fragment_laporan_hapus, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        startDateView = (TextView) view.findViewById(R.id.tgl_awal);
        endDateView = (TextView) view.findViewById(R.id.tgl_akhir);

        // This button starts the delete flow.
        deleteButton = (Button) view.findViewById(R.id.btn_hitung);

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
                        // The month is zero-based, hence the +1. The list is replaced only when
                        // the end date is already set.
                        startDateView.setText(DateUtils.formatYmd(year, monthOfYear + 1, dayOfMonth));

                        if(endDateView.getText().length() > 0) {
                            // Start of day to end of day, so both whole days are covered.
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

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field triggers a toast and returns before any dialog appears.
                if (startDateView.getText().length() == 0 || endDateView.getText().length() == 0) {
                    Toast.makeText(getActivity(), getString(R.string.msg_tanggal_kosong), Toast.LENGTH_LONG).show();
                    return;
                }

                // Kept in a field so the button handlers can dismiss it. Each press builds a new
                // dialog.
                confirmDialog = new ConfirmDialog(getActivity())
                        .setTitle(getString(R.string.dialog_del_title))
                        .setMessage(getString(R.string.dialog_del_tanggal))
                        .setPositiveButton(getString(R.string.dialog_yes), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The dialog closes first, then all listed records go in one DAO
                                // call. The success toast shows only when no SQLException is
                                // thrown.
                                confirmDialog.dismiss();
                                try {
                                    dbHelper.ongkirLaporanDao.delete(laporanList);

                                    Toast.makeText(getActivity(), getString(R.string.dialog_del_success), Toast.LENGTH_LONG).show();
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getActivity(), getString(R.string.dialog_del_gagal), Toast.LENGTH_LONG).show();
                                }
                            }
                        })
                        .setNegativeButton(getString(R.string.dialog_no), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                confirmDialog.dismiss();
                            }
                        });

                confirmDialog.show();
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
