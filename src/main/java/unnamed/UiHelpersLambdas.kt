// The lambda bodies and restart blocks of UiHelpers' own composables; where one class serves several, a variant tells them apart.
package unnamed

internal fun showText(text: String, composer: Composer) = b73.b(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 262142)

/** A card's title: 0 for a titled info card, 1 for a switch row. */
class CardTitleLambda(private val title: String, private val variant: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?) = showText(title, composer as Composer)
}

/** A card's body: 0, a titled info card's text; 1, an info card's title and text. */
class CardBodyLambda(private val text: String, private val title: String, private val variant: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?) {
        if (variant.toInt() == 1) showText(title, composer as Composer)
        showText(text, composer as Composer)
    }
}

/** A card's content: its title, then its body. */
class CardContentLambda(private val title: ComposableLambdaImpl, private val body: ComposableLambdaImpl, private val variant: Byte) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        title.invoke(composer, 0)
        body.invoke(composer, 0)
    }
}

/** A switch row's body: its text and detail, and a switch that shows checked. */
class SwitchRowBodyLambda(private val text: String, private val detail: String, private val checked: Boolean) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?) {
        showText(text, composer as Composer)
        showText(detail, composer)
        SwitchKt.Switch(checked, null, composer)
    }
}

class d8(private val modifier: Modifier?, private val title: ComposableLambdaImpl, private val body: ComposableLambdaImpl, private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?) = UiHelpers.ShowCardContent(modifier, title, body, composer as Composer, this.changed or 1)
}

/** 1 restarts an info card, 0 a titled info card. */
class d90(private val modifier: Modifier?, private val text: String, private val title: String, private val changed: Int, private val variant: Byte) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?) {
        if (variant.toInt() == 1) {
            UiHelpers.ShowInfoCard(modifier, text, title, composer as Composer, this.changed or 1)
        } else {
            UiHelpers.ShowTitledInfoCard(modifier, text, title, composer as Composer, this.changed or 1)
        }
    }
}

class g90(
    private val modifier: Modifier?, private val text: String, private val title: String, private val detail: String, private val checked: Boolean,
    private val changed: Int, private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?) =
        UiHelpers.ShowSwitchRow(modifier, text, title, detail, checked, composer as Composer, this.changed or 1, defaults)
}

/** 1 restarts the speaker icon, 2 the earbuds icon, 3 the headphones icon. */
class ln(private val modifier: Modifier?, private val changed: Int, private val variant: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?) = when (variant.toInt()) {
        1 -> UiHelpers.ShowSpeakerIcon(modifier, composer as Composer, this.changed or 1)
        2 -> UiHelpers.ShowEarbudsIcon(modifier, composer as Composer, this.changed or 1)
        else -> UiHelpers.ShowHeadphonesIcon(modifier, composer as Composer, this.changed or 1)
    }
}

class m71(private val modifier: Modifier?, private val title: String, private val content: ComposableLambdaImpl, private val changed: Int, private val defaults: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?) =
        UiHelpers.ShowSectionHeader(modifier, title, content, composer as Composer, this.changed or 1, defaults)
}

class qh(private val modifier: Modifier?, private val model: String, private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?) = UiHelpers.ShowDeviceIcon(this.changed or 1, composer as Composer, modifier, model)
}
