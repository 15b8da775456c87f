package app.lookup;

/** Holder of compiler-generated switch maps for {@link Mode} constants. */
public abstract class ModeSwitchMapHolderAlt {
  public static final int[] $SwitchMap$lookup$Mode;

  static {
    // Slot 1 holds 1 and every other slot stays 0. Fewer than two Mode constants would make this
    // class fail to load.
    int[] map = new int[Mode.values().length];
    try {
      map[1] = 1;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$lookup$Mode = map;
  }
}
