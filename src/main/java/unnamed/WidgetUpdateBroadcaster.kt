/*
 * Runs a WidgetHelper session, refreshes the widget data through the updater, and then broadcasts
 * an update request that carries the widget's id.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Intent
import com.dordalin.openscq30.widget.SettingWidgetConfigurationActivity

class WidgetUpdateBroadcaster(
    private val activity: SettingWidgetConfigurationActivity,
    private val widgetData: WidgetData,
    private val updater: WidgetUpdater,
    private val appWidgetId: Int,
) {
    suspend fun run() {
        WidgetHelper.runSession(activity, widgetData) {
        }
        // This call starts only after the session above has returned.
        updater.update(activity.applicationContext, widgetData)

        Intent().apply {
            // setPackage limits delivery to receivers inside this app's own package.
            setPackage(activity.packageName)
            action = "com.dordalin.openscq30.broadcast.UPDATE_WIDGET"
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            activity.sendBroadcast(this)
        }
    }
}
