/*
 * Builds keyframe animations for a ShapeGroup's position, scale and opacity, registers each with
 * the owning layer and subscribes itself to all three. Any update from one of them is passed on to
 * every listener added through addListener. The hidden flag and merge mode are copied once, at
 * construction.
 */
package app.animation.content;

import java.util.ArrayList;
import java.util.List;

import keyframe.AnimationListener;
import app.animation.transform.BaseKeyframeAnimation;
import keyframe.ValueKeyframeAnimation;
import layer.BaseLayer;
import model.ShapeGroup;

public final class ShapeGroupContent implements Content, AnimationListener {
    public final ValueKeyframeAnimation opacityAnimation;
    public final ValueKeyframeAnimation positionAnimation;
    public final ValueKeyframeAnimation scaleAnimation;
    public final boolean hidden;
    public final int mergeMode;
    public final ArrayList listeners = new ArrayList();

    public ShapeGroupContent(BaseLayer baseLayer, ShapeGroup shapeGroup) {
        this.hidden = shapeGroup.hidden;
        this.mergeMode = shapeGroup.mergeMode;
        // Each cast needs the property's createAnimation to return a ValueKeyframeAnimation; any
        // other type fails here with ClassCastException.
        BaseKeyframeAnimation positionAnim = shapeGroup.position.createAnimation();
        this.positionAnimation = (ValueKeyframeAnimation) positionAnim;
        BaseKeyframeAnimation scaleAnim = shapeGroup.scale.createAnimation();
        this.scaleAnimation = (ValueKeyframeAnimation) scaleAnim;
        BaseKeyframeAnimation opacityAnim = shapeGroup.opacity.createAnimation();
        this.opacityAnimation = (ValueKeyframeAnimation) opacityAnim;
        baseLayer.addAnimation(positionAnim);
        baseLayer.addAnimation(scaleAnim);
        baseLayer.addAnimation(opacityAnim);
        positionAnim.addUpdateListener(this);
        scaleAnim.addUpdateListener(this);
        opacityAnim.addUpdateListener(this);
    }

    public final void addListener(AnimationListener listener) {
        this.listeners.add(listener);
    }

    @Override // keyframe.AnimationListener
    public final void notifyListeners() {
        // The size is read again on each pass, so a listener added during dispatch is called in
        // the same pass. A listener added twice is called twice.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((AnimationListener) this.listeners.get(i)).notifyListeners();
        }
    }

    @Override
    public final void setContents(List list, List list2) {
    }
}
