/*
 * Immutable holder for one RecyclerView, so a binding can expose it as a single final field.
 */
package app.ringtones.databinding;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewWrapper {
    public final RecyclerView recyclerView;

    public RecyclerViewWrapper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
