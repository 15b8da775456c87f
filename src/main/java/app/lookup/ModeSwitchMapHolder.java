package app.lookup;

/** Holder of compiler-generated switch maps for {@link Mode} constants. */
public abstract class ModeSwitchMapHolder {
  public static final int[] $SwitchMap$lookup$Mode;

  static {
    // One slot per Mode constant. Mode needs at least two constants, or the write to index 1
    // throws during class loading.
    int[] map = new int[Mode.values().length];
    try {
      map[1] = 1;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$lookup$Mode = map;
  }
}
