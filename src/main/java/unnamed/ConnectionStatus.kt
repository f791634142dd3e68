package unnamed

import kotlinx.serialization.Serializable

/** A device connection's state; it crosses the boundary as JSON (a string). */
@Serializable
enum class ConnectionStatus { Connected, Disconnected }
