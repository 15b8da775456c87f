/*
 * Supplies a fixed value through a value callback instead of keyframes. Its keyframe list is
 * empty, and the stored progress never changes the value it returns.
 */
package app.animation.transform;

import android.support.v4.media.session.t_2;

import java.util.Collections;

import value.Keyframe;

/**
 * Keyframe animation that passes one static value to its value callback
 */
public final class StaticKeyframeAnimation extends BaseKeyframeAnimation {
    public final Object staticValue;

    public StaticKeyframeAnimation(t_2 valueCallback, Object staticValue) {
        super(Collections.emptyList());
        // The callback is installed before staticValue is assigned, so staticValue is still null
        // during setValueCallback.
        setValueCallback(valueCallback);
        this.staticValue = staticValue;
    }

    @Override
    public final void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public final float getEndProgress() {
        return 1f;
    }

    @Override
    public final Object getValue() {
        // Passes staticValue as both arguments to the callback's C and returns the result.
        // valueCallback must be set, because it is dereferenced without a check.
        return valueCallback.C(staticValue, staticValue);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float keyframeProgress) {
        return getValue();
    }

    @Override
    public final void notifyListeners() {
        // Without a callback, listeners are not notified.
        if (valueCallback != null) {
            super.notifyListeners();
        }
    }
}
