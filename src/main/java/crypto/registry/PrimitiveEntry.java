package crypto.registry;

import crypto.wrapper.PrimitiveWrapper;

/** Stores a {@code PrimitiveWrapper} together with its primitive class. */
public final class PrimitiveEntry {
        /**
         * Both values are stored as passed, and neither argument is checked for null.
         */
        public PrimitiveEntry(Class primitiveClass, PrimitiveWrapper wrapper) {
            this.wrapper = wrapper;
            this.primitiveClass = primitiveClass;
        }
        public final PrimitiveWrapper wrapper;

        public final Class primitiveClass;
}
