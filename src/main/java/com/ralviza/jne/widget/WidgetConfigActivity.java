/*
 * Runs while an app widget is being configured. It loads every stored Resi record into a list, and
 * a tap on one stores a Widget row that links the widget id to that record's resi. The tap then
 * returns RESULT_OK with the widget id, finishes the activity and asks MainActivity to refresh all
 * widgets. The database helper opened in onCreate is closed in onDestroy.
 */
package com.ralviza.jne.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralviza.jne.MainActivity;
import com.ralviza.jne.R;
import com.ralviza.jne.entity.Widget;
import com.ralviza.jne.entity.ongkir.Resi;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import unnamed.OngkirDatabaseHelper;
import unnamed.ResiListAdapter;

public class WidgetConfigActivity extends Activity implements AdapterView.OnItemClickListener {
    OngkirDatabaseHelper dbHelper;

    int widgetId;
    TextView infoText;
    List<Resi> resiList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_config);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The id comes from the launching intent. If the extra is missing it becomes
            // INVALID_APPWIDGET_ID, and with no extras bundle at all the field keeps its default
            // of 0.
            widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }


        infoText = (TextView) findViewById(R.id.txt_info1_widget);

        dbHelper = new OngkirDatabaseHelper(WidgetConfigActivity.this);

        try {
            // On a SQLException the list keeps its initial empty value, so the list view shows no
            // rows.
            resiList = dbHelper.resiDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        ListView lv = (ListView) findViewById(R.id.lv_widget_info);

        lv.setAdapter(new ResiListAdapter(this, resiList));
        lv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes resiList, the same list the adapter was built from.
        Widget w = new Widget(widgetId, resiList.get(position).getResi());
        try {
            // createOrUpdate lets a reconfigured widget id replace its earlier resi instead of
            // adding a second row for that id.
            dbHelper.widgetDao.createOrUpdate(w);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // The host expects the widget id in the result intent, and RESULT_OK keeps the widget
        // placed.
        this.setResult(Activity.RESULT_OK, resultValue);
        finish();

        // finish() only schedules the close, so this refresh still runs afterwards.
        MainActivity.refreshAllWidgets(getBaseContext());
    }

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate; the adapter's list was already read from it.
        dbHelper.close();
        super.onDestroy();
    }
}
