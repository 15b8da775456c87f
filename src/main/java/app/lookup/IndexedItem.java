package app.lookup;

import items.ListItem;

/** Item carrying an integer index. */
public final class IndexedItem extends ListItem {
  public final int index;

  /**
   * The index is stored exactly as given, with no range check.
   */
  public IndexedItem(int index) {
    this.index = index;
  }
}
