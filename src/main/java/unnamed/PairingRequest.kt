package unnamed

import kotlinx.serialization.Serializable

/** A device to pair (the native core calls it a paired device); it crosses the boundary as JSON. */
@Serializable
data class PairingRequest(val macAddress: String, val model: String, val isDemo: Boolean)
