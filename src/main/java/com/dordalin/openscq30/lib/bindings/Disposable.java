/*
 * Contract for objects that release resources through destroy(). Companion.destroy takes any
 * number of arguments and destroys each Disposable it finds, either directly or one level inside
 * an ArrayList, a Map's values or another Iterable.
 */
package com.dordalin.openscq30.lib.bindings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public interface Disposable {
    public static final Companion Companion_2 = Companion.$$INSTANCE;

    void destroy();

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }

        public final void destroy(Object... objArr) {
            // A null array throws NullPointerException here; null elements match no branch and are
            // skipped.
            objArr.getClass();
            for (Object obj : objArr) {
                if (obj instanceof Disposable) {
                    ((Disposable) obj).destroy();
                } else if (obj instanceof ArrayList) {
                    int size = ((Collection) obj).size();
                    for (int i = 0; i < size; i++) {
                        Object obj2 = ((ArrayList) obj).get(i);
                        if (obj2 instanceof Disposable) {
                            ((Disposable) obj2).destroy();
                        }
                    }
                } else if (obj instanceof Map) {
                    for (Object next : ((Map) obj).values()) {
                        if (next instanceof Disposable) {
                            ((Disposable) next).destroy();
                        }
                    }
                } else if (obj instanceof Iterable) {
                    for (Object next2 : (Iterable) obj) {
                        if (next2 instanceof Disposable) {
                            ((Disposable) next2).destroy();
                        }
                    }
                }
            }
        }
    }
}
