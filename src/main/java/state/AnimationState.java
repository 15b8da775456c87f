/*
 * Mutable animation fields plus inherited callback; selectedIndex starts -1, others default.
 */
package state;

public final class AnimationState extends ActionHolder {
    public int selectedIndex = -1;
    public int frameCount;
    public long startTime;

    public float alpha;
    public float scaleX;
    public float scaleY;
}
