package app.push;

import common.ListFactory;

/**
 * Holds a single owner reference, stored unchanged by the constructor.
 */
public final class Registry {

    public final RegistryOwner owner;
    public static final int FLAG_NONE = 0;

    static {
        // Constructed at class load for its side effects
        new ListFactory(13);
    }

    public Registry(RegistryOwner owner) {
        this.owner = owner;
    }
}
