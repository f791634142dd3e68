/*
 * Draws the setting widgets: the system's updates reach onUpdate through AppWidgetProvider, while
 * the app's own ACTION_UPDATE_WIDGET is caught in onReceive first. Both end in draw, which renders
 * from the widget's saved data.
 */
package com.dordalin.openscq30.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.runBlocking
import unnamed.WidgetData
import unnamed.WidgetUpdater

/** The setting widget's provider: it draws each configured widget when asked, and on the app's UPDATE_WIDGET. */
class SettingWidgetReceiver : AppWidgetProvider() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_UPDATE_WIDGET) {
            // A missing extra gives INVALID_APPWIDGET_ID.
            draw(context, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID))
        } else {
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) =
        appWidgetIds.forEach { draw(context, it) }

    private fun draw(context: Context, appWidgetId: Int) {
        // Only a widget for which WidgetData.load returns data is drawn; runBlocking holds
        // onReceive until the update ends.
        WidgetData.load(context, appWidgetId)?.let { runBlocking { WidgetUpdater().update(context, it) } }
    }

    companion object {
        const val ACTION_UPDATE_WIDGET = "com.dordalin.openscq30.broadcast.UPDATE_WIDGET"
    }
}
