/*
 * Supplies the app's Compose theme colors. Two static color schemes are built once from
 * ColorTokens when the class loads; resolveDynamicColors picks between them and system-provided
 * dynamic colors by dark mode, a dynamic-color flag and the Android SDK level, then wraps the
 * content in MaterialTheme with the chosen scheme. ProvideThemeColors separately exposes a
 * ThemeColors object of light/dark color pairs to its content. Both composables follow the Compose
 * restart-group protocol: they compute change bits for their parameters, may skip when nothing
 * changed, and attach a restart block built from their own arguments.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import kotlin.jvm.functions.Function2;

public abstract class ThemeKt {
    /**
     * Static fallback when dynamic colors are off or the SDK is below 31, and the light half of
     * each ColorPair built in ProvideThemeColors.
     */
    public static final ColorScheme LightColors;
    /**
     * Static dark fallback, and the dark half of each ColorPair built in ProvideThemeColors.
     */
    public static final ColorScheme DarkColors;

    static {
        // Arguments are positional. Compared with the SDK 34 dynamic calls below, this call passes
        // 0L in the slot after onSurfaceVariant where those repeat the system primary, and 0L in
        // all twelve slots after surfaceDim where those pass the fixed-role colors; it does supply
        // the error and scrim tokens that those calls leave at 0L. The trailing ints also differ
        // from the pair those calls pass.
        LightColors = ColorSchemeFactory.lightScheme(
            ColorTokens.primary,
            ColorTokens.onPrimary,
            ColorTokens.primaryContainer,
            ColorTokens.onPrimaryContainer,
            ColorTokens.inversePrimary,
            ColorTokens.secondary,
            ColorTokens.onSecondary,
            ColorTokens.secondaryContainer,
            ColorTokens.onSecondaryContainer,
            ColorTokens.tertiary,
            ColorTokens.onTertiary,
            ColorTokens.tertiaryContainer,
            ColorTokens.onTertiaryContainer,
            ColorTokens.background,
            ColorTokens.onBackground,
            ColorTokens.surface,
            ColorTokens.onSurface,
            ColorTokens.surfaceVariant,
            ColorTokens.onSurfaceVariant,
            0L,
            ColorTokens.inverseSurface,
            ColorTokens.inverseOnSurface,
            ColorTokens.error,
            ColorTokens.onError,
            ColorTokens.errorContainer,
            ColorTokens.onErrorContainer,
            ColorTokens.outline,
            ColorTokens.outlineVariant,
            ColorTokens.scrim,
            ColorTokens.surfaceBright,
            ColorTokens.surfaceContainer,
            ColorTokens.surfaceContainerHigh,
            ColorTokens.surfaceContainerHighest,
            ColorTokens.surfaceContainerLow,
            ColorTokens.surfaceContainerLowest,
            ColorTokens.surfaceDim,
            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            524288, 65520);
        // Same positional layout as LightColors, filled from the dark tokens.
        DarkColors = ColorSchemeFactory.darkScheme(
            ColorTokens.primaryDark,
            ColorTokens.onPrimaryDark,
            ColorTokens.primaryContainerDark,
            ColorTokens.onPrimaryContainerDark,
            ColorTokens.inversePrimaryDark,
            ColorTokens.secondaryDark,
            ColorTokens.onSecondaryDark,
            ColorTokens.secondaryContainerDark,
            ColorTokens.onSecondaryContainerDark,
            ColorTokens.tertiaryDark,
            ColorTokens.onTertiaryDark,
            ColorTokens.tertiaryContainerDark,
            ColorTokens.onTertiaryContainerDark,
            ColorTokens.backgroundDark,
            ColorTokens.onBackgroundDark,
            ColorTokens.surfaceDark,
            ColorTokens.onSurfaceDark,
            ColorTokens.surfaceVariantDark,
            ColorTokens.onSurfaceVariantDark,
            0L,
            ColorTokens.inverseSurfaceDark,
            ColorTokens.inverseOnSurfaceDark,
            ColorTokens.errorDark,
            ColorTokens.onErrorDark,
            ColorTokens.errorContainerDark,
            ColorTokens.onErrorContainerDark,
            ColorTokens.outlineDark,
            ColorTokens.outlineVariantDark,
            ColorTokens.scrimDark,
            ColorTokens.surfaceBrightDark,
            ColorTokens.surfaceContainerDark,
            ColorTokens.surfaceContainerHighDark,
            ColorTokens.surfaceContainerHighestDark,
            ColorTokens.surfaceContainerLowDark,
            ColorTokens.surfaceContainerLowestDark,
            ColorTokens.surfaceDimDark,
            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            524288, 65520);
    }

    /**
     * $changed carries change bits the caller already knows: mask 6 belongs to isDark and mask 48
     * to content, and a zero group means the composer must be asked.
     */
    public static final void ProvideThemeColors(final boolean isDark, final Function2 content, Composer $composer, final int $changed) {
        int $dirty;
        ThemeColors themeColors;
        // Every path reaches endRestartGroup below, so this start is always balanced whether the
        // body runs or is skipped.
        $composer.startRestartGroup(-968928114);
        if (($changed & 6) == 0) {
            // 4 marks isDark as changed and 2 as unchanged; bits already supplied in mask 6 are
            // used as they are.
            $dirty = ($composer.changed(isDark) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            // Same scheme for content one field higher: 32 changed, 16 unchanged, decided with
            // changedInstance.
            $dirty |= $composer.changedInstance(content) ? 32 : 16;
        }
        // Example: isDark unchanged (2) and content unchanged (16) give 18, so ($dirty & 19) != 18
        // is false and the composer may skip; a changed parameter (4 or 32 replacing 2 or 16) or
        // bit 1 from the caller makes the test true and the body runs.
        if (!$composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            // Skipping leaves the previously emitted content in place and reads no colors.
            $composer.skipToGroupEnd();
        } else {
            // On SDK 31 or later in dark mode no colors are built here: whatever value
            // LocalThemeColors holds at this point is read and provided again.
            if (Build.VERSION.SDK_INT >= 31 && isDark) {
                $composer.startReplaceableGroup(1137944010);
                themeColors = (ThemeColors) $composer.consume(ThemeLocals.LocalThemeColors);
                $composer.endReplaceableGroup(false);
            } else {
                // Each branch opens and closes a group with its own key, so switching branches on
                // recomposition is seen as a structural change; this group stays empty because the
                // pair building below makes no composer calls.
                $composer.startReplaceableGroup(1137993052);
                $composer.endReplaceableGroup(false);
                // In this branch every ColorPair holds the static light value first and the static
                // dark value second whatever isDark is, and the pairs are rebuilt on each
                // execution of the body.
                ColorScheme lightColors = ThemeKt.LightColors;
                ColorScheme darkColors = ThemeKt.DarkColors;
                ColorPair primary = new ColorPair(lightColors.primary, darkColors.primary);
                ColorPair onPrimary = new ColorPair(lightColors.onPrimary, darkColors.onPrimary);
                ColorPair primaryContainer = new ColorPair(lightColors.primaryContainer, darkColors.primaryContainer);
                ColorPair onPrimaryContainer = new ColorPair(lightColors.onPrimaryContainer, darkColors.onPrimaryContainer);
                ColorPair secondary = new ColorPair(lightColors.secondary, darkColors.secondary);
                ColorPair onSecondary = new ColorPair(lightColors.onSecondary, darkColors.onSecondary);
                ColorPair secondaryContainer = new ColorPair(lightColors.secondaryContainer, darkColors.secondaryContainer);
                ColorPair onSecondaryContainer = new ColorPair(lightColors.onSecondaryContainer, darkColors.onSecondaryContainer);
                ColorPair tertiary = new ColorPair(lightColors.tertiary, darkColors.tertiary);
                ColorPair onTertiary = new ColorPair(lightColors.onTertiary, darkColors.onTertiary);
                ColorPair tertiaryContainer = new ColorPair(lightColors.tertiaryContainer, darkColors.tertiaryContainer);
                ColorPair onTertiaryContainer = new ColorPair(lightColors.onTertiaryContainer, darkColors.onTertiaryContainer);
                ColorPair error = new ColorPair(lightColors.error, darkColors.error);
                ColorPair errorContainer = new ColorPair(lightColors.errorContainer, darkColors.errorContainer);
                ColorPair onError = new ColorPair(lightColors.onError, darkColors.onError);
                ColorPair onErrorContainer = new ColorPair(lightColors.onErrorContainer, darkColors.onErrorContainer);
                ColorPair background = new ColorPair(lightColors.background, darkColors.background);
                ColorPair onBackground = new ColorPair(lightColors.onBackground, darkColors.onBackground);
                ColorPair surface = new ColorPair(lightColors.surface, darkColors.surface);
                ColorPair onSurface = new ColorPair(lightColors.onSurface, darkColors.onSurface);
                ColorPair surfaceVariant = new ColorPair(lightColors.surfaceVariant, darkColors.surfaceVariant);
                ColorPair onSurfaceVariant = new ColorPair(lightColors.onSurfaceVariant, darkColors.onSurfaceVariant);
                ColorPair outline = new ColorPair(lightColors.outline, darkColors.outline);
                ColorPair inverseOnSurface = new ColorPair(lightColors.inverseOnSurface, darkColors.inverseOnSurface);
                ColorPair inverseSurface = new ColorPair(lightColors.inverseSurface, darkColors.inverseSurface);
                ColorPair inversePrimary = new ColorPair(lightColors.inversePrimary, darkColors.inversePrimary);
                // The last pair is not copied from the schemes but computed by
                // WidgetHelper.deriveColor from each scheme's secondaryContainer.
                ColorPair derivedSecondaryContainer = new ColorPair(WidgetHelper.deriveColor(lightColors.secondaryContainer), WidgetHelper.deriveColor(darkColors.secondaryContainer));
                // Arguments are positional, so this order must match the ThemeColors constructor;
                // note that errorContainer comes before onError here, unlike the order used for
                // the color schemes.
                themeColors = new ThemeColors(primary, onPrimary, primaryContainer, onPrimaryContainer, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, error, errorContainer, onError, onErrorContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, outline, inverseOnSurface, inverseSurface, inversePrimary, derivedSecondaryContainer);
            }
            // The content is wrapped in a keyed composable lambda and runs inside
            // ProvidersKt.provide with themeColors as the provided value.
            ProvidersKt.provide(themeColors, WidgetHelper.composableLambda(487842423, new ContentLambda(content, (byte) 3), $composer), $composer, 48);
        }
        // endRestartGroup returns null when no restart scope is needed, and then no block is
        // attached.
        final ScopeUpdateScope restartScope = $composer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        // The restart block is built from isDark, content and the original $changed, the same
        // inputs this call received.
        restartScope.block = new ProvideThemeColorsBlock(isDark, content, $changed);
    }

    /**
     * $default bit 1 means darkTheme was not passed and bit 2 means dynamicColor was not passed;
     * defaulted values are resolved in the defaults section below, and mask 6 and mask 48 of
     * $changed belong to the two parameters as in ProvideThemeColors.
     */
    public static final void resolveDynamicColors(boolean darkTheme, boolean dynamicColor, Function2 content, Composer composer, final int $changed, final int $default) {
        // dynamic starts as true, the value it keeps when dynamicColor is defaulted and the
        // defaults section runs.
        boolean dynamic = true;
        ColorScheme colorScheme;
        ScopeUpdateScope restartScope;
        composer.startRestartGroup(-1526240162);
        // The && binds tighter than the ternary, so a defaulted darkTheme is marked unchanged (2)
        // without asking the composer, while a passed one gets 4 when changed.
        int dirty = (($default & 1) == 0 && composer.changed(darkTheme) ? 4 : 2) | $changed;
        int dynamicColorDefault = $default & 2;
        // A defaulted dynamicColor gets 48; the skip test below masks with 147, which keeps only
        // the 16 of it, the same as an unchanged passed value.
        int $dirty = dynamicColorDefault != 0 ? dirty | 48 : dirty | (composer.changed(dynamicColor) ? 32 : 16);
        // 147 keeps bits 1, 2, 16 and 128, and 146 is 2 + 16 + 128. Example: darkTheme unchanged
        // (2), dynamicColor defaulted (48 & 147 = 16) and bit 128 set in $changed give 146, so the
        // body may be skipped; a changed darkTheme replaces 2 with 4, which the mask drops,
        // leaving 144 and forcing the body to run.
        if (!composer.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            composer.skipToGroupEnd();
            // When skipped, dynamic takes the passed dynamicColor for the restart block, and
            // darkTheme keeps its passed value without reading the configuration.
            dynamic = dynamicColor;
        } else {
            // Defaulted parameters are resolved only between startDefaults and endDefaults.
            composer.startDefaults();
            // With bit 1 set in $changed while the composer is not skipping, default resolution is
            // bypassed and both values stay as passed.
            if (($changed & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
                dynamic = dynamicColor;
            } else {
                if (($default & 1) != 0) {
                    Configuration configuration = (Configuration) composer.consume(AndroidCompositionLocals.LocalConfiguration);
                    // uiMode & 48 isolates Android's night-mode field and 32 is its "yes" value:
                    // uiMode 33 gives 33 & 48 = 32, dark; uiMode 17 gives 16, light.
                    darkTheme = (configuration.uiMode & 48) == 32;
                }
                // A passed dynamicColor replaces the default of true.
                if (dynamicColorDefault == 0) {
                    dynamic = dynamicColor;
                }
            }
            composer.endDefaults();
            int sdkInt;
            // Dynamic colors need SDK 31 or later; below that, or when dynamic is false, the
            // static schemes are used. sdkInt is assigned only when dynamic is true, and only read
            // inside this branch.
            if (dynamic && (sdkInt = Build.VERSION.SDK_INT) >= 31) {
                composer.startReplaceableGroup(-1696621847);
                // LocalContext supplies the context from which every system color below is read.
                Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
                if (darkTheme) {
                    // SDK 34 and later read each role from a named Android system color resource;
                    // SDK 31 to 33 pick tones from palettes instead.
                    if (sdkInt >= 34) {
                        long primary = ColorResources.getColor(context, android.R.color.system_primary_dark);
                        long onPrimary = ColorResources.getColor(context, android.R.color.system_on_primary_dark);
                        long primaryContainer = ColorResources.getColor(context, android.R.color.system_primary_container_dark);
                        long onPrimaryContainer = ColorResources.getColor(context, android.R.color.system_on_primary_container_dark);
                        // Inverse roles read the opposite mode: inversePrimary here, and
                        // inverseSurface and inverseOnSurface below, use _light resources.
                        long inversePrimary = ColorResources.getColor(context, android.R.color.system_primary_light);
                        long secondary = ColorResources.getColor(context, android.R.color.system_secondary_dark);
                        long onSecondary = ColorResources.getColor(context, android.R.color.system_on_secondary_dark);
                        long secondaryContainer = ColorResources.getColor(context, android.R.color.system_secondary_container_dark);
                        long onSecondaryContainer = ColorResources.getColor(context, android.R.color.system_on_secondary_container_dark);
                        long tertiary = ColorResources.getColor(context, android.R.color.system_tertiary_dark);
                        long onTertiary = ColorResources.getColor(context, android.R.color.system_on_tertiary_dark);
                        long tertiaryContainer = ColorResources.getColor(context, android.R.color.system_tertiary_container_dark);
                        long onTertiaryContainer = ColorResources.getColor(context, android.R.color.system_on_tertiary_container_dark);
                        long background = ColorResources.getColor(context, android.R.color.system_background_dark);
                        long onBackground = ColorResources.getColor(context, android.R.color.system_on_background_dark);
                        long surface = ColorResources.getColor(context, android.R.color.system_surface_dark);
                        long onSurface = ColorResources.getColor(context, android.R.color.system_on_surface_dark);
                        long surfaceVariant = ColorResources.getColor(context, android.R.color.system_surface_variant_dark);
                        long onSurfaceVariant = ColorResources.getColor(context, android.R.color.system_on_surface_variant_dark);
                        long inverseSurface = ColorResources.getColor(context, android.R.color.system_surface_light);
                        long inverseOnSurface = ColorResources.getColor(context, android.R.color.system_on_surface_light);
                        long outline = ColorResources.getColor(context, android.R.color.system_outline_dark);
                        long outlineVariant = ColorResources.getColor(context, android.R.color.system_outline_variant_dark);
                        long surfaceBright = ColorResources.getColor(context, android.R.color.system_surface_bright_dark);
                        long surfaceDim = ColorResources.getColor(context, android.R.color.system_surface_dim_dark);
                        long surfaceContainer = ColorResources.getColor(context, android.R.color.system_surface_container_dark);
                        long surfaceContainerHigh = ColorResources.getColor(context, android.R.color.system_surface_container_high_dark);
                        long surfaceContainerHighest = ColorResources.getColor(context, android.R.color.system_surface_container_highest_dark);
                        long surfaceContainerLow = ColorResources.getColor(context, android.R.color.system_surface_container_low_dark);
                        long surfaceContainerLowest = ColorResources.getColor(context, android.R.color.system_surface_container_lowest_dark);
                        // Arguments are positional: system_primary_dark is read a second time into
                        // the slot after onSurfaceVariant, the error roles and scrim are passed as
                        // 0L, and the twelve fixed-role colors follow surfaceDim.
                        colorScheme = ColorSchemeFactory.darkScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
                                ColorResources.getColor(context, android.R.color.system_primary_dark), inverseSurface, inverseOnSurface, 0L, 0L, 0L, 0L, outline, outlineVariant,
                                0L, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim,
                                ColorResources.getColor(context, android.R.color.system_primary_fixed),
                                ColorResources.getColor(context, android.R.color.system_primary_fixed_dim),
                                ColorResources.getColor(context, android.R.color.system_on_primary_fixed),
                                ColorResources.getColor(context, android.R.color.system_on_primary_fixed_variant),
                                ColorResources.getColor(context, android.R.color.system_secondary_fixed),
                                ColorResources.getColor(context, android.R.color.system_secondary_fixed_dim),
                                ColorResources.getColor(context, android.R.color.system_on_secondary_fixed),
                                ColorResources.getColor(context, android.R.color.system_on_secondary_fixed_variant),
                                ColorResources.getColor(context, android.R.color.system_tertiary_fixed),
                                ColorResources.getColor(context, android.R.color.system_tertiary_fixed_dim),
                                ColorResources.getColor(context, android.R.color.system_on_tertiary_fixed),
                                ColorResources.getColor(context, android.R.color.system_on_tertiary_fixed_variant), 331350016, 0);
                    } else {
                        // Before SDK 34 the palettes come from DynamicColors.fromContext, and each
                        // role takes a fixed tone of one palette.
                        DynamicColorScheme dynamicColorScheme = DynamicColors.fromContext(context);
                        // Dark mapping: primary uses tone 80, onPrimary 20, primaryContainer 30,
                        // onPrimaryContainer 90 and inversePrimary 40; background and surface both
                        // use neutral6 with neutral90 on top, and the error roles are again 0L.
                        colorScheme = ColorSchemeFactory.darkScheme(dynamicColorScheme.primary80, dynamicColorScheme.primary20, dynamicColorScheme.primary30, dynamicColorScheme.primary90, dynamicColorScheme.primary40,
                                dynamicColorScheme.secondary80, dynamicColorScheme.secondary20, dynamicColorScheme.secondary30, dynamicColorScheme.secondary90,
                                dynamicColorScheme.tertiary80, dynamicColorScheme.tertiary20, dynamicColorScheme.tertiary30, dynamicColorScheme.tertiary90,
                                dynamicColorScheme.neutral6, dynamicColorScheme.neutral90, dynamicColorScheme.neutral6, dynamicColorScheme.neutral90,
                                dynamicColorScheme.neutralVariant30, dynamicColorScheme.neutralVariant80, dynamicColorScheme.primary80, dynamicColorScheme.neutral90, dynamicColorScheme.neutral20,
                                0L, 0L, 0L, 0L, dynamicColorScheme.neutralVariant60, dynamicColorScheme.neutralVariant30, dynamicColorScheme.neutral0,
                                dynamicColorScheme.neutral24, dynamicColorScheme.neutral12, dynamicColorScheme.neutral17, dynamicColorScheme.neutral22, dynamicColorScheme.neutral10, dynamicColorScheme.neutral4, dynamicColorScheme.neutral6,
                                dynamicColorScheme.primary90, dynamicColorScheme.primary80, dynamicColorScheme.primary10, dynamicColorScheme.primary30,
                                dynamicColorScheme.secondary90, dynamicColorScheme.secondary80, dynamicColorScheme.secondary10, dynamicColorScheme.secondary30,
                                dynamicColorScheme.tertiary90, dynamicColorScheme.tertiary80, dynamicColorScheme.tertiary10, dynamicColorScheme.tertiary30, 62914560, 0);
                    }
                } else if (sdkInt >= 34) {
                    // Mirrors the dark SDK 34 branch with _light resources.
                    long primary = ColorResources.getColor(context, android.R.color.system_primary_light);
                    long onPrimary = ColorResources.getColor(context, android.R.color.system_on_primary_light);
                    long primaryContainer = ColorResources.getColor(context, android.R.color.system_primary_container_light);
                    long onPrimaryContainer = ColorResources.getColor(context, android.R.color.system_on_primary_container_light);
                    // Here inversePrimary, inverseSurface and inverseOnSurface read the _dark
                    // resources.
                    long inversePrimary = ColorResources.getColor(context, android.R.color.system_primary_dark);
                    long secondary = ColorResources.getColor(context, android.R.color.system_secondary_light);
                    long onSecondary = ColorResources.getColor(context, android.R.color.system_on_secondary_light);
                    long secondaryContainer = ColorResources.getColor(context, android.R.color.system_secondary_container_light);
                    long onSecondaryContainer = ColorResources.getColor(context, android.R.color.system_on_secondary_container_light);
                    long tertiary = ColorResources.getColor(context, android.R.color.system_tertiary_light);
                    long onTertiary = ColorResources.getColor(context, android.R.color.system_on_tertiary_light);
                    long tertiaryContainer = ColorResources.getColor(context, android.R.color.system_tertiary_container_light);
                    long onTertiaryContainer = ColorResources.getColor(context, android.R.color.system_on_tertiary_container_light);
                    long background = ColorResources.getColor(context, android.R.color.system_background_light);
                    long onBackground = ColorResources.getColor(context, android.R.color.system_on_background_light);
                    long surface = ColorResources.getColor(context, android.R.color.system_surface_light);
                    long onSurface = ColorResources.getColor(context, android.R.color.system_on_surface_light);
                    long surfaceVariant = ColorResources.getColor(context, android.R.color.system_surface_variant_light);
                    long onSurfaceVariant = ColorResources.getColor(context, android.R.color.system_on_surface_variant_light);
                    long inverseSurface = ColorResources.getColor(context, android.R.color.system_surface_dark);
                    long inverseOnSurface = ColorResources.getColor(context, android.R.color.system_on_surface_dark);
                    long outline = ColorResources.getColor(context, android.R.color.system_outline_light);
                    long outlineVariant = ColorResources.getColor(context, android.R.color.system_outline_variant_light);
                    long surfaceBright = ColorResources.getColor(context, android.R.color.system_surface_bright_light);
                    long surfaceDim = ColorResources.getColor(context, android.R.color.system_surface_dim_light);
                    long surfaceContainer = ColorResources.getColor(context, android.R.color.system_surface_container_light);
                    long surfaceContainerHigh = ColorResources.getColor(context, android.R.color.system_surface_container_high_light);
                    long surfaceContainerHighest = ColorResources.getColor(context, android.R.color.system_surface_container_highest_light);
                    long surfaceContainerLow = ColorResources.getColor(context, android.R.color.system_surface_container_low_light);
                    long surfaceContainerLowest = ColorResources.getColor(context, android.R.color.system_surface_container_lowest_light);
                    // Same positional layout as the dark SDK 34 call, with system_primary_light
                    // repeated after onSurfaceVariant.
                    colorScheme = ColorSchemeFactory.lightScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
                            ColorResources.getColor(context, android.R.color.system_primary_light), inverseSurface, inverseOnSurface, 0L, 0L, 0L, 0L, outline, outlineVariant,
                            0L, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim,
                            ColorResources.getColor(context, android.R.color.system_primary_fixed),
                            ColorResources.getColor(context, android.R.color.system_primary_fixed_dim),
                            ColorResources.getColor(context, android.R.color.system_on_primary_fixed),
                            ColorResources.getColor(context, android.R.color.system_on_primary_fixed_variant),
                            ColorResources.getColor(context, android.R.color.system_secondary_fixed),
                            ColorResources.getColor(context, android.R.color.system_secondary_fixed_dim),
                            ColorResources.getColor(context, android.R.color.system_on_secondary_fixed),
                            ColorResources.getColor(context, android.R.color.system_on_secondary_fixed_variant),
                            ColorResources.getColor(context, android.R.color.system_tertiary_fixed),
                            ColorResources.getColor(context, android.R.color.system_tertiary_fixed_dim),
                            ColorResources.getColor(context, android.R.color.system_on_tertiary_fixed),
                            ColorResources.getColor(context, android.R.color.system_on_tertiary_fixed_variant), 331350016, 0);
                } else {
                    // SDK 31 to 33 in light mode use the same palettes with light tones.
                    DynamicColorScheme dynamicColorScheme = DynamicColors.fromContext(context);
                    // Light tones mirror the dark ones: primary 40, onPrimary 100,
                    // primaryContainer 90, onPrimaryContainer 10, inversePrimary 80; background
                    // and surface use neutral98 with neutral10 on top. The fixed-role tones 90,
                    // 80, 10 and 30 match the dark mapping.
                    colorScheme = ColorSchemeFactory.lightScheme(dynamicColorScheme.primary40, dynamicColorScheme.primary100, dynamicColorScheme.primary90, dynamicColorScheme.primary10, dynamicColorScheme.primary80,
                            dynamicColorScheme.secondary40, dynamicColorScheme.secondary100, dynamicColorScheme.secondary90, dynamicColorScheme.secondary10,
                            dynamicColorScheme.tertiary40, dynamicColorScheme.tertiary100, dynamicColorScheme.tertiary90, dynamicColorScheme.tertiary10,
                            dynamicColorScheme.neutral98, dynamicColorScheme.neutral10, dynamicColorScheme.neutral98, dynamicColorScheme.neutral10,
                            dynamicColorScheme.neutralVariant90, dynamicColorScheme.neutralVariant30, dynamicColorScheme.primary40, dynamicColorScheme.neutral20, dynamicColorScheme.neutral95,
                            0L, 0L, 0L, 0L, dynamicColorScheme.neutralVariant50, dynamicColorScheme.neutralVariant80, dynamicColorScheme.neutral0,
                            dynamicColorScheme.neutral98, dynamicColorScheme.neutral94, dynamicColorScheme.neutral92, dynamicColorScheme.neutral90, dynamicColorScheme.neutral96, dynamicColorScheme.neutral100, dynamicColorScheme.neutral87,
                            dynamicColorScheme.primary90, dynamicColorScheme.primary80, dynamicColorScheme.primary10, dynamicColorScheme.primary30,
                            dynamicColorScheme.secondary90, dynamicColorScheme.secondary80, dynamicColorScheme.secondary10, dynamicColorScheme.secondary30,
                            dynamicColorScheme.tertiary90, dynamicColorScheme.tertiary80, dynamicColorScheme.tertiary10, dynamicColorScheme.tertiary30, 62914560, 0);
                }
                // Closes the dynamic branch's group; each of the three branches has its own key,
                // so a switch between them is seen on recomposition.
                composer.endReplaceableGroup(false);
            } else if (darkTheme) {
                // The static branches open and close an empty group so each still has a distinct
                // key.
                composer.startReplaceableGroup(-2132934163);
                composer.endReplaceableGroup(false);
                // Reuses the DarkColors instance built at class load; no scheme is created per
                // composition.
                colorScheme = ThemeKt.DarkColors;
            } else {
                composer.startReplaceableGroup(-2132933106);
                composer.endReplaceableGroup(false);
                // Reached whenever darkTheme is false and dynamic colors are off or the SDK is
                // below 31.
                colorScheme = ThemeKt.LightColors;
            }
            // The chosen scheme goes to MaterialTheme with null as its second argument and
            // DefaultShapes.defaultShapes, and content is composed inside it.
            MaterialThemeKt.MaterialTheme(colorScheme, null, DefaultShapes.defaultShapes, content, composer, 3072);
        }
        if ((restartScope = composer.endRestartGroup()) != null) {
            // The block receives the resolved darkTheme and dynamic with the original $changed and
            // $default; because $default still has bit 1 set, a rerun that executes the defaults
            // section reads darkTheme from the configuration again.
            restartScope.block = new ResolveDynamicColorsBlock(darkTheme, dynamic, content, $changed, $default);
        }
    }
}
