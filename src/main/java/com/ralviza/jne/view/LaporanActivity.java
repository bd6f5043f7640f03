/*
 * Hosts four report views in one container, with one button for each. A button builds a new
 * instance of its fragment class by name and swaps it in synchronously. So only one view is shown
 * at a time, and nothing carries over between switches. The list is shown only on a fresh start;
 * after a restore, the fragment manager brings back the view that was showing.
 */
package com.ralviza.jne.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ralviza.jne.R;

import unnamed.BaseActivity;
import unnamed.ChartFragment;
import unnamed.DeleteLaporanFragment;
import unnamed.ReportListFragment;
import unnamed.TotalLaporanFragment;

/**
 * The reports: the list, the total, the chart and delete by dates, one at a time.
 */
public class LaporanActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laporan);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tab(R.id.btn_daftar, ReportListFragment.class);
        tab(R.id.btn_total, TotalLaporanFragment.class);
        tab(R.id.btn_grafik, ChartFragment.class);
        tab(R.id.btn_hapus, DeleteLaporanFragment.class);
        if (savedInstanceState == null) show(new ReportListFragment());
    }

    private void tab(int buttonId, final Class<? extends Fragment> fragment) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fragment.instantiate creates the fragment from its class name, so each of the
                // four classes needs a public no-argument constructor.
                show(Fragment.instantiate(LaporanActivity.this, fragment.getName()));
            }
        });
    }

    private void show(Fragment fragment) {
        // commitNow applies the replace before returning, so the new fragment is already attached
        // when show returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
    }
}
