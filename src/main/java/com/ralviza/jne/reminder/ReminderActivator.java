/*
 * Broadcast receiver that, on any intent, schedules periodic tracking checks at the interval read
 * from SettingPrefs.
 */
package com.ralviza.jne.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.MiniWidgetPrefs;
import unnamed.MonitorScheduler;
import unnamed.SettingPrefs;

/**
 * Digunakan untuk memulai update resi otomatis
 */

public class ReminderActivator extends BroadcastReceiver {

    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // Scheduling happens only when at least one widget id is stored; with none, the broadcast
        // does nothing.
        if (MiniWidgetPrefs.loadWidgetIds(context).size() > 0) {
            MonitorScheduler.schedule(context, SettingPrefs.getIntervalMillis(context));
        }
    }

}
