package unnamed

/** What a quick-preset button does with its preset (PresetActionRunner). */
enum class PresetAction { Activate, Save, Delete }
