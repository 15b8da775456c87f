package app.lookup;

/**
 * A lookup function that maps a key to a value.
 */
public interface Lookup {
  /**
   * Returns the value for the given key.
   */
  Object get(String key);
}
