package app.lookup;

import items.ListItem;

/** Shared item instance without payload. */
public final class DefaultItem extends ListItem {

  /**
   * A single shared instance, created once when the class loads.
   */
  public static final DefaultItem INSTANCE = new DefaultItem();
}
