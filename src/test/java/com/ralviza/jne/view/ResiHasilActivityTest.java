/*
 * Tests the waybill tracking screen against the local server. It covers the summary and manifest
 * shown for a known number, history without duplicates, the error text for an unknown number,
 * storing and refreshing a monitored waybill, the page title and redirect lines, and how
 * checkpoints compare. The track helper fills the number and name and presses the track button;
 * results arrive in the background, so each test waits for them.
 */
package com.ralviza.jne.view;

import android.content.Intent;

import com.ralviza.jne.R;
import com.ralviza.jne.ServerTestBase;
import com.ralviza.jne.entity.ongkir.Resi;
import com.ralviza.jne.entity.resi.Manifest;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.OngkirDatabaseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResiHasilActivityTest extends ServerTestBase {

    private ResiHasilActivity track(String resi, String nama) {
        ResiHasilActivity activity = Robolectric.buildActivity(ResiHasilActivity.class).setup().get();
        activity.resiEdit.setText(resi);
        activity.namaEdit.setText(nama);
        activity.findViewById(R.id.btn_lacak).performClick();
        return activity;
    }

    /**
     * Manifest lines come out in time order, and tracking the same number a second time keeps a
     * single history entry.
     */
    @Test
    public void trackingAKnownNumberShowsItsManifestInOrderAndKeepsItOnceInTheHistory() throws Exception {
        final ResiHasilActivity activity = track("JNE100200300", "Buku");
        // The lookup completes off the main thread, and the manifest stays empty until it does.
        waitFor(() -> activity.manifestText.length() > 0);

        String summary = activity.summaryText.getText().toString();
        assertTrue(summary, summary.contains("DELIVERED") && summary.contains("BANDUNG") && summary.contains("RINA"));
        String[] lines = activity.manifestText.getText().toString().split("\n");
        assertEquals(3, lines.length);
        assertTrue(lines[0].contains("Manifested") && lines[1].contains("On Transit") && lines[2].contains("Received"));
        assertEquals(1, activity.historyList.getAdapter().getCount());

        activity.findViewById(R.id.btn_lacak).performClick();
        waitFor(() -> activity.manifestText.length() > 0);
        assertEquals(1, activity.historyList.getAdapter().getCount());
    }

    @Test
    public void anUnknownNumberShowsTheAnswersErrorText() throws Exception {
        // An unknown number shows the answer's error text in the summary and adds nothing to
        // history.
        final ResiHasilActivity activity = track("NOSUCH1", "");
        waitFor(() -> activity.summaryText.getText().toString().startsWith("Invalid waybill"));
        assertEquals(0, activity.historyList.getAdapter().getCount());
    }

    @Test
    public void monitorStoresTheNumberWithItsAnswer() throws Exception {
        final ResiHasilActivity activity = track("JNE400500600", "Sepatu");
        waitFor(() -> activity.manifestText.length() > 0);
        // The monitor button stores the number, the name and the answer, whose status for this
        // number is ON PROCESS.
        activity.findViewById(R.id.btn_monitor).performClick();

        Resi resi = activity.dbHelper.resiDao.queryForAll().get(0);
        assertEquals("Sepatu", resi.getNama());
        assertTrue(resi.getValue().contains("ON PROCESS"));
    }

    @Test
    public void openedFromTheMonitorItRefreshesTheStoredValueAndBackReturnsThere() throws Exception {
        // A separate helper on the same application context reads and writes the same database as
        // the activity.
        final OngkirDatabaseHelper db = new OngkirDatabaseHelper(org.robolectric.RuntimeEnvironment.getApplication());
        db.resiDao.create(new Resi("Buku", "JNE100200300", "{}"));
        // The monitor extra marks the screen as opened from the monitor list. The stored value
        // starts as empty JSON and is replaced by the fresh answer.
        Intent intent = new Intent().putExtra("resi", "JNE100200300").putExtra("nama", "Buku").putExtra("monitor", true);
        ResiHasilActivity activity = Robolectric.buildActivity(ResiHasilActivity.class, intent).setup().get();
        waitFor(() -> db.resiDao.queryForAll().get(0).getValue().contains("DELIVERED"));

        // Going back from this path starts ResiMonitorActivity and finishes this screen.
        activity.onBackPressed();
        assertEquals(ResiMonitorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkInfoShowsThePageTitleAndItsRedirect() throws Exception {
        final ResiHasilActivity activity = track("JNE100200300", "");
        // Two lines are expected, the page title and the redirect hop, and the assertions check
        // what the text contains rather than line positions.
        waitFor(() -> activity.linkText.getText().toString().split("\n").length == 2);
        String info = activity.linkText.getText().toString();
        assertTrue(info, info.contains("Lacak Kiriman JNE"));
        assertTrue(info, info.contains("Dialihkan ke : " + server.url("/jne/home")));
    }

    @Test
    public void checkpointsOfTheSameMinuteCompareEqual() {
        Manifest first = new Manifest();
        first.setManifestDate("2026-12-01");
        first.setManifestTime("10:00");
        Manifest second = new Manifest();
        second.setManifestDate("2026-12-01");
        second.setManifestTime("10:00");
        assertEquals(0, first.compareTo(second));
    }
}
