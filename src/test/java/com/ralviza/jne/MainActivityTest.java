/*
 * Drives the shipping-cost screen against the server set up by ServerTestBase. It covers the city
 * spinners filled from the cached city list, a cost check that lists each service with the
 * cheapest marked, saving and sharing a row, rerunning and deleting a favorite route, and the
 * messages for an empty weight or an error answer. Helpers pick cities by name and read rows
 * straight from the list adapter.
 */
package com.ralviza.jne;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralviza.jne.entity.Kota;
import com.ralviza.jne.entity.OngkirItem;
import com.ralviza.jne.entity.OngkirLaporan;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import unnamed.CityCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ServerTestBase {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Walks CityCache.kotaList once and selects whichever positions match; a name not in the list
     * leaves that spinner's selection unchanged. The weight goes in as text, and an empty string
     * is the blank-weight case.
     */
    private void route(MainActivity activity, String from, String to, String kilos) {
        for (int i = 0; i < CityCache.kotaList.size(); i++) {
            if (CityCache.kotaList.get(i).getCity().equals(from)) activity.originSpinner.setSelection(i);
            if (CityCache.kotaList.get(i).getCity().equals(to)) activity.destinationSpinner.setSelection(i);
        }
        activity.weightText.setText(kilos);
    }

    private OngkirItem row(MainActivity activity, int position) {
        return (OngkirItem) activity.ongkirList.getAdapter().getItem(position);
    }

    /**
     * Asks the adapter for a new view with no convertView, so every click lands on a freshly bound
     * row view.
     */
    private View rowView(MainActivity activity, int position) {
        return activity.ongkirList.getAdapter().getView(position, null, activity.ongkirList);
    }

    @Test
    public void startsWithTheSortedCitiesOfKota1Db() {
        MainActivity activity = start();
        // Eight cities sorted by name, with Bandung first and Yogyakarta last.
        assertEquals(8, activity.originSpinner.getCount());
        assertEquals("Bandung", ((Kota) activity.originSpinner.getItemAtPosition(0)).getCity());
        assertEquals("Yogyakarta", ((Kota) activity.originSpinner.getItemAtPosition(7)).getCity());
    }

    @Test
    public void checkShowsEachServiceWithTheCheapestMarked() throws Exception {
        final MainActivity activity = start();
        route(activity, "Bandung", "Surabaya", "2");
        activity.findViewById(R.id.btn_cek).performClick();
        waitFor(() -> activity.ongkirList.getAdapter().getCount() == 3);

        // 4000 + 150 per id step (23 to 444) per kg, 2 kg, OKE 85%, REG 100%, YES 180%, to 500
        assertEquals("OKE", row(activity, 0).getPaket());
        // Worked through: 4000 + 150 × 421 = 67150 per kg, so 134300 for 2 kg. OKE at 85% is
        // 114155, rounded to 114000; REG 134300 becomes 134500; YES at 180% is 241740, which
        // becomes 241500.
        assertEquals(114000, row(activity, 0).getBiaya());
        assertEquals(134500, row(activity, 1).getBiaya());
        assertEquals(241500, row(activity, 2).getBiaya());
        assertTrue(row(activity, 0).isTermurah());
        assertFalse(row(activity, 1).isTermurah() || row(activity, 2).isTermurah());
        // The shown total puts a space between thousands groups.
        assertEquals("114 000", ((TextView) rowView(activity, 0).findViewById(R.id.txt_total)).getText().toString());
    }

    @Test
    public void saveStoresTheRowForTheReportsAndShareSendsIt() throws Exception {
        final MainActivity activity = start();
        route(activity, "Bandung", "Surabaya", "2");
        activity.findViewById(R.id.btn_cek).performClick();
        waitFor(() -> activity.ongkirList.getAdapter().getCount() == 3);

        // Saving the REG row adds one report holding its service, its cost and the 2 kg weight.
        rowView(activity, 1).findViewById(R.id.btn_simpan).performClick();
        List<OngkirLaporan> reports = activity.dbHelper.ongkirLaporanDao.queryForAll();
        assertEquals(1, reports.size());
        assertEquals("REG", reports.get(0).getPaket());
        assertEquals(134500, reports.get(0).getBiaya());
        assertEquals(2f, reports.get(0).getBerat(), 0f);

        rowView(activity, 1).findViewById(R.id.btn_bagikan).performClick();
        // Sharing starts a chooser whose EXTRA_INTENT holds the ACTION_SEND with the route text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("REG Bandung - Surabaya"));
    }

    @Test
    public void favoriteCheckRerunsTheSavedRouteAndDeleteRemovesIt() throws Exception {
        final MainActivity activity = start();
        route(activity, "Medan", "Denpasar", "3");
        // The favorite is stored from the current Medan to Denpasar, 3 kg fields. Resetting the
        // fields afterwards proves that the favorite's check uses the stored route, not the
        // screen.
        activity.findViewById(R.id.btn_favorit).performClick();
        route(activity, "Bandung", "Bandung", "");

        activity.favoriteList.getAdapter().getView(0, null, activity.favoriteList).findViewById(R.id.btn_check).performClick();
        waitFor(() -> activity.ongkirList.getAdapter().getCount() == 3);
        assertEquals("Medan", row(activity, 0).getAsal());
        assertEquals("Denpasar", row(activity, 0).getTujuan());
        assertEquals(3f, row(activity, 0).getBerat(), 0f);

        // Deleting removes the favorite from both the adapter and favoriteOngkirDao.
        activity.favoriteList.getAdapter().getView(0, null, activity.favoriteList).findViewById(R.id.btn_del).performClick();
        assertEquals(0, activity.favoriteList.getAdapter().getCount());
        assertEquals(0, activity.dbHelper.favoriteOngkirDao.countOf());
    }

    /**
     * The empty weight is caught at once without a request, so its message is asserted without
     * waiting. The 40 kg request gets an error answer whose text starts with Bad request and
     * leaves the list empty.
     */
    @Test
    public void emptyWeightOrAnErrorAnswerShowsAMessage() throws Exception {
        final MainActivity activity = start();
        route(activity, "Bandung", "Surabaya", "");
        activity.findViewById(R.id.btn_cek).performClick();
        assertEquals(activity.getString(R.string.msg_berat_kosong), activity.infoText.getText().toString());

        route(activity, "Bandung", "Surabaya", "40");
        activity.findViewById(R.id.btn_cek).performClick();
        waitFor(() -> activity.infoText.getText().toString().startsWith("Bad request"));
        assertEquals(0, activity.ongkirList.getAdapter().getCount());
    }
}
