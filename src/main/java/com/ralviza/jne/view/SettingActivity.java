/*
 * Lets the user pick how often waybills are checked, from five fixed intervals between one hour
 * and one day. The spinner is preselected with the option whose milliseconds match the saved
 * setting. Save stores the chosen option's key, cancels the current MonitorScheduler schedule,
 * schedules again with that key and closes the screen.
 */
package com.ralviza.jne.view;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.ralviza.jne.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.OngkirDatabaseHelper;
import unnamed.IntervalOption;
import unnamed.MonitorScheduler;
import unnamed.SettingPrefs;

public class SettingActivity extends BaseActivity {
    Spinner intervalSpinner;
    Context context;
    OngkirDatabaseHelper dbHelper;
    ArrayAdapter<IntervalOption> adapter;
    Toolbar toolbar;

    Button saveButton;
    /**
     * List order sets the spinner positions. Millisecond values come from AlarmManager constants,
     * so the third entry is INTERVAL_HOUR * 6, which is 21,600,000 ms.
     */
    List<IntervalOption> intervalOptions = new ArrayList<IntervalOption>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_monitor);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        getSupportActionBar().setTitle(getString(R.string.setting_title));
        toolbar.setTitle(getString(R.string.setting_title));

        context = this.getBaseContext();
        dbHelper = new OngkirDatabaseHelper(context);

        intervalOptions.add(new IntervalOption(getString(R.string.setting_1jam), AlarmManager.INTERVAL_HOUR));
        intervalOptions.add(new IntervalOption(getString(R.string.setting_3jam), AlarmManager.INTERVAL_HOUR * 3));
        intervalOptions.add(new IntervalOption(getString(R.string.setting_6jam), AlarmManager.INTERVAL_HOUR * 6));
        intervalOptions.add(new IntervalOption(getString(R.string.setting_12jam), AlarmManager.INTERVAL_HOUR * 12));
        intervalOptions.add(new IntervalOption(getString(R.string.setting_1hari), AlarmManager.INTERVAL_DAY));

        saveButton = (Button) findViewById(R.id.btn_simpan);
        intervalSpinner = (Spinner) findViewById(R.id.spn_resi);
        adapter = new ArrayAdapter<IntervalOption>(context, android.R.layout.simple_spinner_dropdown_item, intervalOptions);
        intervalSpinner.setAdapter(adapter);

        // Matching uses exact equality of milliseconds; if the saved value matches no option,
        // index 0, the one-hour entry, stays selected.
        int selectIndex = 0;
        for (int i=0; i<intervalOptions.size(); i++) {
            if (intervalOptions.get(i).millis == SettingPrefs.getIntervalMillis(context)) {
                selectIndex = i;
                break;
            }
        }

        intervalSpinner.setSelection(selectIndex);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key saved here is the same key passed to the scheduler below, and the old
                // schedule is cancelled before the new one is set.
                SettingPrefs.saveInterval(context, intervalOptions.get(intervalSpinner.getSelectedItemPosition()).getKey());
                MonitorScheduler.cancel(context);
                MonitorScheduler.schedule(context, intervalOptions.get(intervalSpinner.getSelectedItemPosition()).getKey());
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Returning true consumes the home press; other items go to the superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
