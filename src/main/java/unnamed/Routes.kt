package unnamed

/** A destination of the app's navigation; each route is serialized with its kotlinx serializer. */
abstract class AppRoute

/** Display text held as a string resource, resolved where it is shown. */
data class StringResText(val resId: Int)

/** A menu entry that opens [route], shown with [label] and the drawable [icon]. */
data class RouteMenuItem(val route: AppRoute, val label: StringResText, val icon: Int)
