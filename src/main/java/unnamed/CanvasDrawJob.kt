/*
 * Takes one snapshot of the offset and size states and passes it to DrawUtils.draw. The offset's x
 * and y become the corner radii, and fraction becomes the progress.
 */
package unnamed

class CanvasDrawJob(
    private val setting: Setting,
    private val fraction: Float,
    private val transparent: Boolean,
    private val offsetState: MutableState<Offset>,
    private val sizeState: MutableState<Size>,
) {
    suspend fun run() {
        // Both states are read once here, so the draw uses these values even if the states change
        // afterwards.
        val currentOffset = offsetState.value
        val currentSize = sizeState.value

        val result = DrawResult()
        DrawUtils.draw(
            setting = setting,
            cornerRadiusX = currentOffset.x,
            cornerRadiusY = currentOffset.y,
            progress = fraction,
            bgAlpha = transparent,
            size = currentSize,
            result = result,
        )
    }
}
