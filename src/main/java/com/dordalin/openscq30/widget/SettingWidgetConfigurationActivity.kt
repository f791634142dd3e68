/*
 * Configures a new setting widget. onCreate reads the widget id and binds to DeviceService; once
 * the service is bound and holds a device, its settings are shown as a list. A tap saves and draws
 * the widget and returns RESULT_OK; without a device no list appears and the result stays
 * cancelled.
 */
package com.dordalin.openscq30.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.dordalin.openscq30.features.soundcoredevice.service.DeviceService
import com.dordalin.openscq30.features.soundcoredevice.service.DeviceServiceConnection
import com.dordalin.openscq30.lib.bindings.OpenScq30Device
import com.dordalin.openscq30.lib.bindings.translateSettingId
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.WidgetData
import unnamed.WidgetUpdateBroadcaster
import unnamed.WidgetUpdater

/**
 * Lets the user pick the setting that a new home-screen widget shows, among the settings of the device that
 * DeviceService holds. The choice is saved for the widget, which is drawn and told to update (WidgetUpdateBroadcaster).
 */
class SettingWidgetConfigurationActivity : Activity() {
    private val scope = MainScope()
    /**
     * A null service or a service with no device shows nothing.
     */
    private val connection = DeviceServiceConnection { service -> service?.device?.let(::showSettings) }
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        // Leaving without a choice removes the widget.
        setResult(RESULT_CANCELED)
        // Flag 0 leaves out BIND_AUTO_CREATE, so the bind reaches the service only while it is
        // already running.
        bindService(Intent(this, DeviceService::class.java), connection, 0)
    }

    override fun onDestroy() {
        unbindService(connection)
        scope.cancel()
        super.onDestroy()
    }

    private fun showSettings(device: OpenScq30Device) {
        // Settings follow category order; flatMap keeps duplicates, so an id listed in two
        // categories appears twice.
        val settingIds = device.categories().flatMap(device::settingsInCategory)
        setContentView(
            ListView(this).apply {
                adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, settingIds.map(::translateSettingId))
                // The adapter maps settingIds one to one, so a row's position is also the index of
                // its id.
                setOnItemClickListener { _, _, position, _ -> selectSetting(settingIds[position]) }
            },
        )
    }

    /**
     * Launched in scope, which onDestroy cancels; if that happens before run ends, RESULT_OK is
     * never set.
     */
    private fun selectSetting(settingId: String) = scope.launch {
        WidgetUpdateBroadcaster(this@SettingWidgetConfigurationActivity, WidgetData(appWidgetId, settingId), WidgetUpdater(), appWidgetId).run()
        // The launcher expects the widget id back with RESULT_OK to keep the widget.
        setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
        finish()
    }
}
