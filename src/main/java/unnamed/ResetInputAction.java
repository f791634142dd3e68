/*
 * A no-argument callback whose byte mode selects how text is submitted and which states are
 * updated.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetInputAction implements Function0 {
    public final byte mode;
    public final Function1 $onSubmit;
    public final MutableState $inputState;
    public final MutableState $errorState;

    public ResetInputAction(Function1 onSubmit, MutableState inputState, MutableState errorState, byte mode) {
        this.mode = mode;
        this.$onSubmit = onSubmit;
        this.$inputState = inputState;
        this.$errorState = errorState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        final MutableState errorState = this.$errorState;
        final MutableState inputState = this.$inputState;
        final Function1 onSubmit = this.$onSubmit;
        // Nonzero mode reads the input text before clearing the error flag and emptying the field,
        // so onSubmit gets the typed value.
        if (this.mode != 0) {
            onSubmit.invoke((String) inputState.getValue());
            errorState.setValue(Boolean.FALSE);
            inputState.setValue("");
        } else {
            // Mode 0 uses the states the other way round: inputState takes a Boolean false and
            // errorState supplies the submitted string.
            inputState.setValue(Boolean.FALSE);
            onSubmit.invoke((String) errorState.getValue());
        }
        return unit;
    }
}
