/*
 * Turns a view click into onItemClick on the stored handler, with the position fixed at
 * construction; the clicked view itself is not used.
 */
package app.ui.click;

import android.view.View;

public final class PositionClickBinder implements View.OnClickListener {

    public final int position;
    public final ClickHandler listener;

    public PositionClickBinder(ClickHandler itemClickListener, int position) {
        this.listener = itemClickListener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position);
    }
}
