package unnamed

import kotlinx.serialization.Serializable

/** A device found by a scan; it crosses the boundary as JSON. */
@Serializable
data class ConnectionDescriptor(val name: String, val macAddress: String)
