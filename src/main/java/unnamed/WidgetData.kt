package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.SharedPreferences
import android.widget.RemoteViews
import com.dordalin.openscq30.R
import com.dordalin.openscq30.lib.bindings.translateSettingId

/** A setting widget's configuration: the home-screen widget and the setting it shows. */
data class WidgetData(val appWidgetId: Int, val settingId: String) {
    companion object {
        /** The saved configuration of a widget, or null if it has none. */
        fun load(context: Context, appWidgetId: Int) =
            widgets(context).getString(appWidgetId.toString(), null)?.let { WidgetData(appWidgetId, it) }

        internal fun widgets(context: Context): SharedPreferences = context.getSharedPreferences("setting_widgets", Context.MODE_PRIVATE)
    }
}

/** Opens the widget's stored state, saves the widget's data in it, runs block on it and commits it. */
suspend fun WidgetHelper.runSession(context: Context, data: WidgetData, block: suspend (SharedPreferences.Editor) -> Unit) {
    val editor = WidgetData.widgets(context).edit().putString(data.appWidgetId.toString(), data.settingId)
    block(editor)
    editor.commit()
}

/** Draws a setting widget: the name of the setting it shows. */
class WidgetUpdater {
    suspend fun update(context: Context, widgetData: WidgetData) {
        val views = RemoteViews(context.packageName, R.layout.setting_widget)
        views.setTextViewText(R.id.setting_widget_text, translateSettingId(widgetData.settingId))
        AppWidgetManager.getInstance(context).updateAppWidget(widgetData.appWidgetId, views)
    }
}
