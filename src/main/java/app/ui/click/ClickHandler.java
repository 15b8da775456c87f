package app.ui.click;

/** Receives the clicks that a PositionClickBinder forwards, with the number it was given. */
public interface ClickHandler {
    void onItemClick(int position);
}
