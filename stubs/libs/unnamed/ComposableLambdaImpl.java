package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for Compose's ComposableLambdaImpl: a composable lambda that runs its block
 * in a group of its own key, with or without a receiver (a Card's content has a ColumnScope receiver).
 */
public final class ComposableLambdaImpl implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    public final int key;
    private Object block;

    public ComposableLambdaImpl(int key, boolean tracked, Object block) {
        this.key = key;
        this.block = block;
    }

    void update(Object block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Composer) composer).startGroup(key);
        Object result = ((Function2) block).invoke(composer, changed);
        ((Composer) composer).endGroup(false);
        return result;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ((Composer) composer).startGroup(key);
        Object result = ((Function3) block).invoke(scope, composer, changed);
        ((Composer) composer).endGroup(false);
        return result;
    }
}
