/*
 * One Function2 object stands in for twenty-six different callbacks: invoke reads switchId, casts
 * the three captured slots first, second and third to the types that branch needs, and calls out
 * to composables, coroutine launches or scroll code. In most branches obj is the UiComposer and
 * obj2 an Integer of change flags; branches 7 and 10 instead take a Float in obj and ignore obj2.
 * The constructors differ in which argument lands in which slot, so a caller must pair each id
 * with the constructor whose slot order that branch reads, or a ClassCastException can follow.
 * Every branch returns Unit.
 */
package unnamed;

import android.content.Context;

import com.dordalin.openscq30.lib.bindings.Openscq30_androidKt;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/* Shared lambda body; switchId selects which composable or callback runs. */
public final class SwitchLambda implements Function2<Object, Object, Object> {
    /**
     * Read once per invoke to pick a branch; values 0 to 24 have their own case and any other
     * byte, negatives included, runs the default branch.
     */
    public final byte switchId;
    /**
     * Captured values with no fixed type; each branch casts first, second and third to what it
     * expects, so their meaning changes with switchId.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the handler in second and the value in first, so a branch reading (first, second,
     * third) sees (value, handler, state), the layout that branches 5, 9 and 12 cast to.
     */
    public SwitchLambda(Function1 handler, Object value, MutableState state, byte switchId) {
        this.switchId = switchId;
        this.second = handler;
        this.first = value;
        this.third = state;
    }

    /**
     * Stores the three values in the order given, the same slot layout as the four-argument form.
     */
    public SwitchLambda(Object firstValue, Object secondValue, Object thirdValue, int i, byte switchId) {
        this.switchId = switchId;
        this.first = firstValue;
        this.second = secondValue;
        this.third = thirdValue;
    }

    public SwitchLambda(Object firstValue, Object secondValue, Object thirdValue, byte switchId) {
        this.switchId = switchId;
        this.first = firstValue;
        this.second = secondValue;
        this.third = thirdValue;
    }

    /**
     * Puts the label in first, the handler in second and the value in third, the layout that
     * branches 13 to 20 cast to when they read label, setting and handler.
     */
    public SwitchLambda(String label, Object value, Function1 handler, int i, byte switchId) {
        this.switchId = switchId;
        this.first = label;
        this.third = value;
        this.second = handler;
    }

    /**
     * obj is the composer or a Float depending on the branch, and obj2, where used, is an Integer
     * of change flags whose low two bits steer skipping.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        NodeFactory nodeFactory = NodeFactories.DEFAULT;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        // Composer.Empty is what rememberedValue returns for a slot nothing has been stored in
        // yet; each remember block compares against it by identity, so its lambda is built on the
        // first composition.
        Object empty = Composer.Empty;
        Unit unit = Unit.INSTANCE;
        switch (this.switchId) {
            case 0: {
                ScreenModel screenModel = (ScreenModel) firstValue;
                Function1 handler = (Function1) secondValue;
                Function0 clickHandler = (Function0) thirdValue;
                UiComposer composer = (UiComposer) obj;
                // Flags are built from 1 rather than taken from obj2, which this branch never
                // reads; branches 3, 4, 8, 13 to 20, 23 and 24 do the same with their own
                // constants.
                ScreenViews.screen(screenModel, handler, clickHandler, composer, ComposeSupport.changedFlags(1));
                return unit;
            }
            case 1: {
                Modifier modifier = (Modifier) firstValue;
                MutableState state = (MutableState) secondValue;
                Function2 content = (Function2) thirdValue;
                UiComposer composer = (UiComposer) obj;
                int flags = ((Integer) obj2).intValue();
                // The low two bits of obj2 drive skipping: when they equal 2 the second argument
                // is false and shouldCompose may skip, otherwise composing is requested; e.g.
                // flags 6 gives 6 & 3 = 2, while 7 gives 3. The lowest bit is passed on separately
                // as the first argument.
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    Object remembered = composer.rememberedValue();
                    // No change check guards this slot, so the StateUpdater is built once and kept
                    // even if a later call brings a different state.
                    if (remembered == empty) {
                        remembered = new StateUpdater(state, (byte) 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Modifier handledModifier = LayoutSupport.withHandler(modifier, (Function1) remembered);
                    LayoutPolicy policy = BoxLayouts.boxPolicy(UiConstants.boxAlignment, true);
                    // Long.hashCode folds the 64-bit compound key into an int as (int)(key ^ (key
                    // >>> 32)); e.g. key 1 gives 1, and key 1L << 32 also gives 1.
                    int hashCode = Long.hashCode(composer.compoundKey);
                    LocalMap locals = composer.currentLocals();
                    Modifier materialized = ResultUtils.materialize(composer, handledModifier);
                    UiNodeType.INSTANCE.getClass();
                    composer.startNode();
                    // While inserting, a fresh node comes from the default factory; otherwise the
                    // node already at this position is reused, and the updates below apply to
                    // either.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Policy, locals, key and modifier are applied to the node in that order, with
                    // applyKey run straight after the key is set.
                    NodeUpdates.set(UiConstants.SET_POLICY, composer, policy);
                    NodeUpdates.set(UiConstants.SET_LOCALS, composer, locals);
                    Integer valueOf = Integer.valueOf(hashCode);
                    NodeUpdates.set(UiConstants.SET_KEY, composer, valueOf);
                    NodeUpdates.applyKey(composer);
                    NodeUpdates.set(UiConstants.SET_MODIFIER, composer, materialized);
                    // content runs between startNode and endGroup(true), so whatever it emits is
                    // nested as children of this box node.
                    content.invoke(composer, 0);
                    composer.endGroup(true);
                } else {
                    // Nothing relevant changed, so the whole group, content included, is skipped.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ImageSource source = (ImageSource) firstValue;
                IconImage image = (IconImage) secondValue;
                String description = (String) thirdValue;
                UiComposer composer = (UiComposer) obj;
                // Composes unless the low two bits of obj2 are 2 and the composer reports
                // skipping; no remember is used, so a new SourceHolder and HolderPainter are built
                // on every pass.
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    SourceHolder holder = new SourceHolder(source);
                    HolderPainter painter = new HolderPainter(holder);
                    // The icon is sized 24 by 24 through ofSize on the base modifier.
                    UiFunctions.icon(image, description, SizeModifiers.ofSize(BaseModifier.INSTANCE, 24.0f), 0, painter, composer, 32768);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 3: {
                PanelState panelState = (PanelState) firstValue;
                PanelStyle panelStyle = (PanelStyle) secondValue;
                Function2 content = (Function2) thirdValue;
                UiComposer composer = (UiComposer) obj;
                Panels.panel(panelState, panelStyle, content, composer, ComposeSupport.changedFlags(1));
                return unit;
            }
            case 4: {
                Modifier modifier = (Modifier) firstValue;
                ContainerStyle containerStyle = (ContainerStyle) secondValue;
                Function2 content = (Function2) thirdValue;
                ComposeSupport.styledContainer(modifier, containerStyle, content, (UiComposer) obj, ComposeSupport.changedFlags(385));
                return unit;
            }
            case 5: {
                Function1 handler = (Function1) secondValue;
                ItemEntry entry = (ItemEntry) firstValue;
                MutableState state = (MutableState) thirdValue;
                UiComposer composer = (UiComposer) obj;
                int flags = ((Integer) obj2).intValue();
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    // Uses | rather than || so both changed checks run on every pass and the
                    // composer compares its stored values in the same order each time.
                    boolean changed = composer.changed(handler) | composer.changedInstance(entry);
                    Object remembered = composer.rememberedValue();
                    // The click lambda is rebuilt only when the handler or entry changed or
                    // nothing was stored yet; state is not compared, so a new state alone keeps
                    // the old lambda.
                    if (changed || remembered == empty) {
                        remembered = new ActionLambda(handler, entry, state, (byte) 4);
                        composer.updateRememberedValue(remembered);
                    }
                    Buttons.primaryButton((Function0) remembered, null, false, null, null, null, ButtonContents.itemContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                DeviceView deviceView = (DeviceView) firstValue;
                DeviceInfo deviceInfo = (DeviceInfo) secondValue;
                LinkedHashMap names = (LinkedHashMap) thirdValue;
                UiComposer composer = (UiComposer) obj;
                int flags = ((Integer) obj2).intValue();
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    MutableStateFlow holder = deviceView.connection.state;
                    // The connection's state flow is collected through the composer and its
                    // current value read; a null value makes the branch emit nothing.
                    StateObject value = (StateObject) StateCollectors.collect(FlowKt.asStateFlow(holder), null, composer, 48, 2).getValue();
                    if (value != null) {
                        // The two branches open groups with different keys, so the composer tells
                        // the with-state and empty shapes apart when the state appears or goes
                        // away.
                        composer.startGroup(-1094678414);
                        String id = (String) value.config.entry.id;
                        String customName;
                        // A saved name is looked up by the entry id; a null id, or an id absent
                        // from names, leaves customName null.
                        if (id != null) {
                            customName = (String) names.get(id);
                        } else {
                            customName = null;
                        }
                        // Missing components leave their name null so the next source is used.
                        String categoryName = null;
                        try {
                            categoryName = Openscq30_androidKt.translateCategoryId(((CategoryComponent) UiFunctions.requireOfType(value, Reflection.getOrCreateKotlinClass(CategoryComponent.class))).categoryId);
                        } catch (Exception ignored) {
                        }
                        String displayName = null;
                        try {
                            displayName = ((NameComponent) UiFunctions.requireOfType(value, Reflection.getOrCreateKotlinClass(NameComponent.class))).name;
                        } catch (Exception ignored) {
                        }
                        // The translated model name is computed on every pass and serves as the
                        // last fallback.
                        String modelName = Openscq30_androidKt.translateDeviceModel(deviceInfo.device.descriptor.model());
                        // The first non-null wins, in the order saved name, category, device name,
                        // model; e.g. with no saved name but a category present, the category text
                        // shows even when a device name exists.
                        TextViews.text(customName == null ? categoryName == null ? displayName == null ? modelName : displayName : categoryName : customName,
                                null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1093850032);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                CoroutineScope scope = (CoroutineScope) firstValue;
                AnimationTarget target = (AnimationTarget) secondValue;
                MutableState stateObject = (MutableState) thirdValue;
                float floatValue = ((Float) obj).floatValue();
                // Each call launches a new coroutine carrying the received float and the target;
                // this branch does not cancel earlier launches.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnimateLambda(floatValue, target, stateObject, null));
                return unit;
            }
            case 8:
                // Slots are cast as modifier, content and title, then passed in the order the
                // callee takes.
                WidgetHelper.titledSection((Modifier) firstValue, (Function2) secondValue, (String) thirdValue, (UiComposer) obj, ComposeSupport.changedFlags(49));
                return unit;
            case 9: {
                Function1 handler = (Function1) secondValue;
                String text = (String) firstValue;
                MutableState state = (MutableState) thirdValue;
                UiComposer composer = (UiComposer) obj;
                int flags = ((Integer) obj2).intValue();
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    // Rebuilds the click lambda only when the handler or text changed; text is a
                    // String, so changed compares it by value.
                    boolean changed = composer.changed(handler) | composer.changed(text);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new ActionLambda(handler, text, state, (byte) 12);
                        composer.updateRememberedValue(remembered);
                    }
                    Buttons.secondaryButton((Function0) remembered, null, false, null, null, null, null, UiHelpers.composableLambda189460031, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Ref.FloatRef consumed = (Ref.FloatRef) firstValue;
                ScrollLogic logic = (ScrollLogic) secondValue;
                ScrollSession session = (ScrollSession) thirdValue;
                float floatValue = ((Float) obj).floatValue();
                // first holds the amount already handed on; the incoming float minus it is the new
                // request, mapped through reverseIfNeeded and turned into an offset.
                long offset = logic.toOffset(logic.reverseIfNeeded(floatValue - consumed.element));
                ScrollLogic sessionLogic = session.logic;
                // scrollBy runs on the session's own logic and scope, and the part it actually
                // consumed is converted back and added to the running total; e.g. without
                // reversal, consumed 3 and input 10 request 7, and if 5 is consumed the total
                // becomes 8, so input 12 next requests 4.
                float delta = logic.reverseIfNeeded(logic.toFloat(sessionLogic.scrollBy(sessionLogic.scrollScope, offset, 1)));
                consumed.element += delta;
                return unit;
            }
            case 11: {
                Integer num = (Integer) firstValue;
                Function1 handler = (Function1) secondValue;
                MutableState state = (MutableState) thirdValue;
                UiComposer composer = (UiComposer) obj;
                int flags = ((Integer) obj2).intValue();
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    // The Integer is compared with changed, so an equal number in a different box
                    // does not rebuild the lambda.
                    boolean changed = composer.changed(num) | composer.changed(handler);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new ActionLambda(num, handler, state, (byte) 13);
                        composer.updateRememberedValue(remembered);
                    }
                    Buttons.secondaryButton((Function0) remembered, null, false, null, null, null, null, LayoutSupport.numberContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Function1 handler = (Function1) secondValue;
                SelectionItem item = (SelectionItem) firstValue;
                MutableState state = (MutableState) thirdValue;
                UiComposer composer = (UiComposer) obj;
                int flags = ((Integer) obj2).intValue();
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    // Same remember pattern as branch 5, keyed on handler and item, with
                    // ActionLambda id 15 and the selection button content.
                    boolean changed = composer.changed(handler) | composer.changedInstance(item);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new ActionLambda(handler, item, state, (byte) 15);
                        composer.updateRememberedValue(remembered);
                    }
                    Buttons.secondaryButton((Function0) remembered, null, false, null, null, null, null, ButtonContents.selectionContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Branches 13 to 20 share one layout: first is the label, third the setting value and
            // second its change handler, cast and reordered into the label, value, handler order
            // each row takes.
            case 13:
                SettingRows.timeRow((String) firstValue, (LocalTime) thirdValue, (Function1) secondValue, (UiComposer) obj, ComposeSupport.changedFlags(1));
                return unit;
            case 14:
                SettingRows.selectRow((String) firstValue, (SelectSetting) thirdValue, (Function1) secondValue, (UiComposer) obj, ComposeSupport.changedFlags(1));
                return unit;
            case 15:
                SettingRows.toggleRow((String) firstValue, (ToggleSetting) thirdValue, (Function1) secondValue, (UiComposer) obj, ComposeSupport.changedFlags(1));
                return unit;
            case 16:
                SettingRows.rangeRow((String) firstValue, (RangeSetting) thirdValue, (Function1) secondValue, (UiComposer) obj, ComposeSupport.changedFlags(1));
                return unit;
            case 17:
                SettingRows.actionRow((String) firstValue, (ActionSetting) thirdValue, (Function1) secondValue, (UiComposer) obj, ComposeSupport.changedFlags(1));
                return unit;
            case 18:
                SettingRows.optionalSelectRow((String) firstValue, (OptionalSelectSetting) thirdValue, (Function1) secondValue, (UiComposer) obj, ComposeSupport.changedFlags(1));
                return unit;
            case 19:
                SettingRows.textRow((String) firstValue, (String) thirdValue, (Function1) secondValue, (UiComposer) obj, ComposeSupport.changedFlags(1));
                return unit;
            case 20:
                SettingRows.multiSelectRow((String) firstValue, (MultiSelectSetting) thirdValue, (Function1) secondValue, (UiComposer) obj, ComposeSupport.changedFlags(1));
                return unit;
            case 21: {
                String title = (String) firstValue;
                Context context = (Context) secondValue;
                String value = (String) thirdValue;
                UiComposer composer = (UiComposer) obj;
                int flags = ((Integer) obj2).intValue();
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    CrossAlignment alignment = UiConstants.rowAlignment;
                    RowPolicy policy = RowLayouts.rowPolicy(LayoutSupport.rowArrangement, alignment, composer, 48);
                    int hashCode = Long.hashCode(composer.compoundKey);
                    LocalMap locals = composer.currentLocals();
                    Modifier materialized = ResultUtils.materialize(composer, emptyModifier);
                    UiNodeType.INSTANCE.getClass();
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(UiConstants.SET_POLICY, composer, policy);
                    NodeUpdates.set(UiConstants.SET_LOCALS, composer, locals);
                    Integer valueOf = Integer.valueOf(hashCode);
                    NodeUpdates.set(UiConstants.SET_KEY, composer, valueOf);
                    NodeUpdates.applyKey(composer);
                    NodeUpdates.set(UiConstants.SET_MODIFIER, composer, materialized);
                    // Weight 1 without fill gives the title the row's leftover width, so the icon
                    // button that follows sits after it.
                    TextViews.text(title, new WeightSpec(1.0f, false), 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 262140);
                    // The click lambda depends on context, value and title, so a change in any of
                    // the three rebuilds it.
                    boolean changed = composer.changedInstance(context) | composer.changed(value) | composer.changed(title);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new ActionLambda(context, value, title, (byte) 16);
                        composer.updateRememberedValue(remembered);
                    }
                    UiHelpers.IconButton(1572864, (Function0) remembered, WidgetHelper.composableLambda(499367456, new TextLambda(value, (byte) 12), composer), composer, null, null, null,
                            false);
                    // Closes the row node opened by startNode.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Iterable settingIds = (List) firstValue;
                Set selected = (Set) secondValue;
                Function2 onToggle = (Function2) thirdValue;
                UiComposer composer = (UiComposer) obj;
                int flags = ((Integer) obj2).intValue();
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    ColumnPolicy column = ColumnLayouts.columnPolicy(LayoutSupport.columnArrangement, UiConstants.columnAlignment, composer, 0);
                    int hashCode = Long.hashCode(composer.compoundKey);
                    LocalMap locals = composer.currentLocals();
                    Modifier materialized = ResultUtils.materialize(composer, emptyModifier);
                    UiNodeType.INSTANCE.getClass();
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(UiConstants.SET_POLICY, composer, column);
                    NodeUpdates.set(UiConstants.SET_LOCALS, composer, locals);
                    Integer valueOf = Integer.valueOf(hashCode);
                    NodeUpdates.set(UiConstants.SET_KEY, composer, valueOf);
                    NodeUpdates.applyKey(composer);
                    NodeUpdates.set(UiConstants.SET_MODIFIER, composer, materialized);
                    // The loop gets its own group, closed with endGroup(false) before the column's
                    // endGroup(true), so the rows sit inside one group under the node.
                    composer.startGroup(-290261193);
                    // Rows follow the list's order, one per id; duplicates give duplicate rows, an
                    // empty list leaves the column empty, and ids in selected but not in the list
                    // are not shown.
                    for (String settingId : (Iterable<String>) settingIds) {
                        String label = Openscq30_androidKt.translateSettingId(settingId);
                        boolean checked = selected.contains(settingId);
                        // Each row has its own remembered ToggleLambda, rebuilt when onToggle or
                        // that row's id changes, so moving an id to another position rebuilds the
                        // lambda at that slot.
                        boolean changed = composer.changed(onToggle) | composer.changed(settingId);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            remembered = new ToggleLambda(onToggle, settingId, (byte) 19);
                            composer.updateRememberedValue(remembered);
                        }
                        CheckboxViews.checkboxRow(label, checked, (Function1) remembered, composer, 0);
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23:
                CheckboxViews.checkboxList((Set) firstValue, (ArrayList) secondValue, (Function2) thirdValue, (UiComposer) obj, ComposeSupport.changedFlags(1));
                return unit;
            case 24:
                NodeUpdates.splitLayout((Function2) firstValue, (Function2) secondValue, (Function2) thirdValue, (UiComposer) obj, ComposeSupport.changedFlags(49));
                return unit;
            // Reached by any switchId outside 0 to 24.
            default: {
                EffectOwner owner = (EffectOwner) firstValue;
                KeyedContent keyedContent = (KeyedContent) secondValue;
                Function2 content = (Function2) thirdValue;
                UiComposer composer = (UiComposer) obj;
                int flags = ((Integer) obj2).intValue();
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    EffectKey key = owner.key;
                    // The first effect lambda is rebuilt when the owner instance changes and is
                    // started keyed on owner.key.
                    boolean ownerChanged = composer.changedInstance(owner);
                    Object firstEffect = composer.rememberedValue();
                    if (ownerChanged || firstEffect == empty) {
                        firstEffect = new EffectLambda(owner, null, (byte) 0);
                        composer.updateRememberedValue(firstEffect);
                    }
                    UiHelpers.LaunchedEffect((Function2) firstEffect, composer, key);
                    // A second, separate remember slot holds the id 1 effect, with the same owner
                    // check and the same key, so both effects follow one owner.
                    boolean ownerChangedAgain = composer.changedInstance(owner);
                    Object secondEffect = composer.rememberedValue();
                    if (ownerChangedAgain || secondEffect == empty) {
                        secondEffect = new EffectLambda(owner, null, (byte) 1);
                        composer.updateRememberedValue(secondEffect);
                    }
                    UiHelpers.LaunchedEffect((Function2) secondEffect, composer, key);
                    // The keyed content is rendered after both effects are set up, with the same
                    // key and the given content.
                    keyedContent.render(key, content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
