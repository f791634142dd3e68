package com.dordalin.openscq30.lib.bindings

/**
 * A locale the native core translates into, e.g. LanguageIdentifier("en", null, "US", emptyList()).
 */
data class LanguageIdentifier(
    val language: String,
    val script: String?,
    val region: String?,
    val variants: List<String>,
)
