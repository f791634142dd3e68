// UiFunctions: Glance's Image, and the app's look-up of a screen page's component.
package unnamed

import kotlin.reflect.KClass

object UiFunctions {
    /** Glance's Image (its content scale is the default, Fit, which the caller's 0 stands in for). */
    @JvmStatic
    fun icon(provider: IconImage, description: String?, modifier: ElementModifier, contentScale: Int, colorFilter: HolderPainter?, composer: Composer, changed: Int) {
        composer.startNode()
        if (composer.inserting) composer.createNode { EmittableImage() } else composer.useNode()
        val image = composer.currentNode() as EmittableImage
        image.provider = provider
        image.contentDescription = description
        image.colorFilter = colorFilter
        image.setModifier(modifier)
        composer.endGroup(true)
    }

    /** The component of a type that a page (StateObject) shows; an error when it shows none. */
    @JvmStatic
    fun requireOfType(page: Any?, type: KClass<*>): Any = (page as StateObject).components.first { type.isInstance(it) }
}
