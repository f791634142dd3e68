/*
 * Adapts a one-argument callback, using a type code chosen at construction. Code 0 ignores the
 * argument and passes only the tag to the action. Every other code turns the argument into a typed
 * Value and hands action, tag and value to SettingDispatch.dispatch. The first constructor fixes
 * the code at 0, and the second takes it as a parameter. invoke returns Unit.INSTANCE on every
 * path.
 */
package unnamed;

import java.time.LocalTime;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArgumentMapper implements Function1 {
    /**
     * Codes 0 to 11 have their own cases; any other code takes the default branch, which wraps the
     * argument as an OptionalStringValue, the same as code 1.
     */
    public final byte $type;
    public final String tag;
    public final Function1 action;

    public ArgumentMapper(Function1 action, String tag) {
        this.$type = (byte) 0;
        this.action = action;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$type) {
            case 0:
                this.action.invoke(this.tag);
                break;
            case 1:
                SettingDispatch.dispatch(this.action, this.tag, new OptionalStringValue((String) obj));
                break;
            case 2:
                // Codes 2, 3 and 5 expect the argument to be a Value already and pass it on
                // unwrapped; an argument of another type throws ClassCastException.
                SettingDispatch.dispatch(this.action, this.tag, (Value) obj);
                break;
            case 3:
                SettingDispatch.dispatch(this.action, this.tag, (Value) obj);
                break;
            case 4:
                SettingDispatch.dispatch(this.action, this.tag, new FloatValue(((Float) obj).floatValue()));
                break;
            case 5:
                SettingDispatch.dispatch(this.action, this.tag, (Value) obj);
                break;
            case 6:
                SettingDispatch.dispatch(this.action, this.tag, new BooleanValue(((Boolean) obj).booleanValue()));
                break;
            case 7:
                SettingDispatch.dispatch(this.action, this.tag, new StringValue((String) obj));
                break;
            case 8: {
                // Seconds and nanoseconds are dropped, so 13:45:30 becomes 13 * 60 + 45 = 825.
                LocalTime time = (LocalTime) obj;
                // minutes since midnight
                SettingDispatch.dispatch(this.action, this.tag, new IntValue(time.getHour() * 60 + time.getMinute()));
                break;
            }
            case 9:
                SettingDispatch.dispatch(this.action, this.tag, new ListValue((List) obj));
                break;
            case 10:
                SettingDispatch.dispatch(this.action, this.tag, new IntValue(((Integer) obj).intValue()));
                break;
            case 11:
                SettingDispatch.dispatch(this.action, this.tag, new StringValue((String) obj));
                break;
            default:
                SettingDispatch.dispatch(this.action, this.tag, new OptionalStringValue((String) obj));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The parameter order differs from the first constructor: tag comes before action here.
     */
    public ArgumentMapper(String tag, Function1 action, byte type) {
        this.$type = type;
        this.tag = tag;
        this.action = action;
    }
}
