/*
 * Small helpers for equals and toString: equal is null-safe equality, and FieldList builds a
 * readable list of fields.
 */
package util;

import java.util.Objects;

public final class ObjectSupport {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    // Builds "SimpleName{name=value, ...}" in the order fields are added.
    public static final class FieldList {
        private final StringBuilder text;
        /**
         * Empty before the first field and a comma with a space after it, so no separator comes
         * before the first field.
         */
        private String separator = "";

        public FieldList(Object owner) {
            text = new StringBuilder(owner.getClass().getSimpleName()).append('{');
        }

        public void add(String name, Object value) {
            text.append(separator).append(name).append('=').append(value);
            separator = ", ";
        }

        @Override
        public String toString() {
            // For example, adding a=1 and then b=x to a Foo gives Foo{a=1, b=x}.
            return text + "}";
        }
    }
}
