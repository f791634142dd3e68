// The app's checkbox rows and the checkbox list of a quick preset's fields (SwitchLambda's cases 22 and 23).
package unnamed

object CheckboxViews {
    /** A checkbox and its label; pressing the row hands the new checked state to onCheckedChange. */
    @JvmStatic
    fun checkboxRow(label: String, checked: Boolean, onCheckedChange: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        Layouts.row(ClickableKt.clickable(EmptyModifier.INSTANCE, null, null, true, null, { onCheckedChange.invoke(!checked) }, 0), composer) {
            Layouts.checkbox(checked, null, composer)
            showText(label, composer)
        }

    /** A checkbox for each setting id of ids, checked when selected holds it; a change goes to onToggle(id, checked). */
    @JvmStatic
    fun checkboxList(selected: Set<*>, ids: ArrayList<*>, onToggle: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) {
        composer.startGroup(-1215036186)
        SwitchLambda(ids, selected, onToggle, 22.toByte()).invoke(composer, changed)
        composer.endRestartGroup().block = SwitchLambda(selected, ids, onToggle, 23.toByte())
    }
}
