/*
 * Turns a TransformModel's anchor point, position, scale, rotation, skew, skew angle and opacity
 * values into keyframe animations, then combines their current values into an
 * android.graphics.Matrix. After construction, addAnimationsToLayer and addListener hook the
 * animations into a BaseLayer and a listener. setValueCallback can later attach a callback to one
 * property, and creates a StaticKeyframeAnimation when that property had no animation. getMatrix
 * and getMatrixAtProgress both reset and return the same matrix field, so a caller must copy the
 * result before calling either method again.
 */
package app.animation.transform;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.support.v4.media.session.t_2;

import com.airbnb.lottie.LottieProperty;

import java.util.Collections;

import layer.BaseLayer;
import model.AnimatableFloatValue;
import model.AnimatableObjectValue;
import model.AnimatablePointValue;
import model.AnimatablePositionValue;
import model.TransformModel;
import value.Keyframe;
import value.ScaleValue;

public final class AnimatableTransform {
    /**
     * Each animation field is null when the model has no such value. setValueCallback can later
     * fill only anchor point, position, scale, rotation and opacity; the other fields stay null.
     */
    public BaseKeyframeAnimation anchorPoint;
    public BaseKeyframeAnimation scale;
    public BaseKeyframeAnimation rotation;
    public FloatKeyframeAnimation skew;
    public FloatKeyframeAnimation skewAngle;

    public BaseKeyframeAnimation opacity;

    public BaseKeyframeAnimation startOpacity, endOpacity;

    public BaseKeyframeAnimation position;

    /**
     * Reset at the start of getMatrix and getMatrixAtProgress and returned by both, so it always
     * holds the last matrix either one built.
     */
    public final Matrix matrix = new Matrix();
    /**
     * These three matrices and skewValues exist only when the model has a skew animation.
     * getMatrix uses them only inside its skew branch, and skew is never created later, so they
     * are non-null whenever skew is.
     */
    public final Matrix skewMatrixA;
    public final Matrix skewMatrixB;
    public final Matrix skewMatrixC;
    public final float[] skewValues;

    public AnimatableTransform(TransformModel transform) {
        AnimatablePointValue anchorPointValue = transform.anchorPoint;
        anchorPoint = anchorPointValue == null ? null : anchorPointValue.createAnimation();
        AnimatablePositionValue positionValue = transform.position;
        position = positionValue == null ? null : positionValue.createAnimation();
        AnimatableObjectValue scaleValue = transform.scale;
        scale = scaleValue == null ? null : scaleValue.createAnimation();
        AnimatableFloatValue rotationValue = transform.rotation;
        rotation = rotationValue == null ? null : rotationValue.createAnimation();
        AnimatableFloatValue skewValue = transform.skew;
        // The cast is needed because getMatrix reads skew and skew angle through getFloatValue.
        skew = skewValue == null ? null : (FloatKeyframeAnimation) skewValue.createAnimation();
        if (skew != null) {
            skewMatrixA = new Matrix();
            skewMatrixB = new Matrix();
            skewMatrixC = new Matrix();
            skewValues = new float[9];
        } else {
            skewMatrixA = null;
            skewMatrixB = null;
            skewMatrixC = null;
            skewValues = null;
        }

        AnimatableFloatValue skewAngleValue = transform.skewAngle;
        skewAngle = skewAngleValue == null ? null : (FloatKeyframeAnimation) skewAngleValue.createAnimation();
        AnimatableObjectValue opacityValue = transform.opacity;
        // A missing opacity keeps the field's default null, which is the same state the explicit
        // null assignments give startOpacity and endOpacity.
        if (opacityValue != null) {
            opacity = opacityValue.createAnimation();
        }
        AnimatableFloatValue startOpacityValue = transform.startOpacity;
        if (startOpacityValue != null) {
            startOpacity = startOpacityValue.createAnimation();
        } else {
            startOpacity = null;
        }
        AnimatableFloatValue endOpacityValue = transform.endOpacity;
        if (endOpacityValue != null) {
            endOpacity = endOpacityValue.createAnimation();
        } else {
            endOpacity = null;
        }
    }

    public final void addAnimationsToLayer(BaseLayer layer) {
        // Passes all nine fields to the layer, including any that are null; whether a null is
        // accepted depends on BaseLayer.addAnimation.
        layer.addAnimation(opacity);
        layer.addAnimation(startOpacity);
        layer.addAnimation(endOpacity);
        layer.addAnimation(anchorPoint);
        layer.addAnimation(position);
        layer.addAnimation(scale);
        layer.addAnimation(rotation);
        layer.addAnimation(skew);
        layer.addAnimation(skewAngle);
    }

    /**
     * Registers one listener on each non-null animation, in the same order as
     * addAnimationsToLayer. An animation that setValueCallback creates afterwards does not get
     * this listener unless addListener runs again.
     */
    public final void addListener(AnimationListener listener) {
        if (opacity != null) {
            opacity.addUpdateListener(listener);
        }
        if (startOpacity != null) {
            startOpacity.addUpdateListener(listener);
        }
        if (endOpacity != null) {
            endOpacity.addUpdateListener(listener);
        }
        if (anchorPoint != null) {
            anchorPoint.addUpdateListener(listener);
        }
        if (position != null) {
            position.addUpdateListener(listener);
        }
        if (scale != null) {
            scale.addUpdateListener(listener);
        }
        if (rotation != null) {
            rotation.addUpdateListener(listener);
        }
        if (skew != null) {
            skew.addUpdateListener(listener);
        }
        if (skewAngle != null) {
            skewAngle.addUpdateListener(listener);
        }
    }

    /**
     * Matches property against LottieProperty keys by identity and returns true when a branch
     * takes the callback, false otherwise. For anchor point, position, scale, rotation and
     * opacity, a missing animation is replaced by a StaticKeyframeAnimation holding a neutral
     * default: point (0,0), a new ScaleValue, 0 degrees, or opacity 100. Start opacity, end
     * opacity, skew and skew angle match only when their animation already exists; otherwise
     * control reaches the final branch and the method returns false.
     */
    public final boolean setValueCallback(t_2 callback, Object property) {
        if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
            if (this.anchorPoint == null) {
                this.anchorPoint = new StaticKeyframeAnimation(callback, new PointF());
            } else {
                this.anchorPoint.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_POSITION) {
            if (this.position == null) {
                this.position = new StaticKeyframeAnimation(callback, new PointF());
            } else {
                this.position.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_POSITION_X && this.position instanceof SplitPositionAnimation) {
            SplitPositionAnimation splitPosition = (SplitPositionAnimation) this.position;
            // The replaced x callback's d is set to null before the new callback is stored, and
            // the new callback's d then points at the split animation. A null callback simply
            // empties the slot.
            if (splitPosition.xValueCallback != null) {
                splitPosition.xValueCallback.d = null;
            }
            splitPosition.xValueCallback = callback;
            if (callback != null) {
                callback.d = splitPosition;
            }
        } else if (property == LottieProperty.TRANSFORM_POSITION_Y && this.position instanceof SplitPositionAnimation) {
            SplitPositionAnimation splitPosition = (SplitPositionAnimation) this.position;
            if (splitPosition.yValueCallback != null) {
                splitPosition.yValueCallback.d = null;
            }
            splitPosition.yValueCallback = callback;
            if (callback != null) {
                callback.d = splitPosition;
            }
        } else if (property == LottieProperty.TRANSFORM_SCALE) {
            if (this.scale == null) {
                this.scale = new StaticKeyframeAnimation(callback, new ScaleValue());
            } else {
                this.scale.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_ROTATION) {
            if (this.rotation == null) {
                // A rotation created here is static and holds a boxed 0f, which is why getMatrix
                // checks for StaticKeyframeAnimation before reading it.
                this.rotation = new StaticKeyframeAnimation(callback, 0f);
            } else {
                this.rotation.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_OPACITY) {
            if (this.opacity == null) {
                this.opacity = new StaticKeyframeAnimation(callback, 100);
            } else {
                this.opacity.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_START_OPACITY && this.startOpacity != null) {
            if (this.startOpacity == null) {
                this.startOpacity = new StaticKeyframeAnimation(callback, 100);
            } else {
                this.startOpacity.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_END_OPACITY && this.endOpacity != null) {
            if (this.endOpacity == null) {
                this.endOpacity = new StaticKeyframeAnimation(callback, 100);
            } else {
                this.endOpacity.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_SKEW && skew != null) {
            if (skew == null) {
                skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe(0f)));
            }
            skew.setValueCallback(callback);
        } else if (property != LottieProperty.TRANSFORM_SKEW_ANGLE || skewAngle == null) {
            return false;
        } else {
            if (skewAngle == null) {
                skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe(0f)));
            }
            skewAngle.setValueCallback(callback);
        }
        return true;
    }

    /**
     * Every step is a pre-operation, so a point passes through them in reverse call order: it is
     * shifted by the negated anchor, then scaled, skewed and rotated, and finally moved by
     * position. For example, anchor (10,10), scale 2 and position (100,0) map (10,10) to (0,0),
     * which stays (0,0) after scaling, and then becomes (100,0). A zero offset, zero rotation or
     * unit scale skips its call.
     */
    public final Matrix getMatrix() {
        matrix.reset();
        if (position != null) {
            PointF pos = (PointF) position.getValue();
            if (pos.x != 0 || pos.y != 0) {
                matrix.preTranslate(pos.x, pos.y);
            }
        }

        if (rotation != null) {
            // Static rotations hold a Float, while keyframed ones are read as
            // FloatKeyframeAnimation. A rotation of any other type fails the cast.
            float rotate = rotation instanceof StaticKeyframeAnimation ?
                    ((Float) rotation.getValue()).floatValue() :
                    ((FloatKeyframeAnimation) rotation).getFloatValue();
            if (rotate != 0) {
                matrix.preRotate(rotate);
            }
        }

        if (skew != null) {
            // With no skew angle the two terms are 0 and 1. Otherwise they are cos(90 − angle) and
            // sin(90 − angle) in degrees, that is sin(angle) and cos(angle); an angle of 30 gives
            // 0.5 and about 0.866.
            final float skewAngle = this.skewAngle == null ?
                    0 :
                    (float) Math.cos(Math.toRadians(-this.skewAngle.getFloatValue() + 90));
            final float mCos = this.skewAngle == null ?
                    1 :
                    (float) Math.sin(Math.toRadians(-this.skewAngle.getFloatValue() + 90));
            // A skew near 90 degrees gives a very large shear factor, because the tangent grows
            // without bound there.
            final float tan = (float) Math.tan(Math.toRadians(skew.getFloatValue()));

            // Each matrix is written from a fully zeroed array, so no entry carries over from the
            // previous one; setting MPERSP_2 to 1 keeps all three affine.
            for (int i = 0; i < 9; i++) {
                skewValues[i] = 0;
            }

            // The entries of matrix A are skewAngle and mCos, whose squares sum to 1, so A is a
            // pure rotation. Matrix C below is its transpose and therefore its inverse.
            skewValues[Matrix.MSCALE_X] = skewAngle;
            skewValues[Matrix.MSKEW_X] = mCos;
            skewValues[Matrix.MSKEW_Y] = -mCos;
            skewValues[Matrix.MSCALE_Y] = skewAngle;
            skewValues[Matrix.MPERSP_2] = 1;

            skewMatrixA.setValues(skewValues);
            for (int i = 0; i < 9; i++) {
                skewValues[i] = 0;
            }
            // Matrix B is a vertical shear: each point's y gains tan times its x, and x is
            // unchanged.
            skewValues[Matrix.MSCALE_X] = 1;
            skewValues[Matrix.MSKEW_Y] = tan;
            skewValues[Matrix.MSCALE_Y] = 1;
            skewValues[Matrix.MPERSP_2] = 1;
            skewMatrixB.setValues(skewValues);
            for (int i = 0; i < 9; i++) {
                skewValues[i] = 0;
            }
            skewValues[Matrix.MSCALE_X] = skewAngle;
            skewValues[Matrix.MSKEW_X] = -mCos;
            skewValues[Matrix.MSKEW_Y] = mCos;
            skewValues[Matrix.MSCALE_Y] = skewAngle;
            skewValues[Matrix.MPERSP_2] = 1;
            skewMatrixC.setValues(skewValues);
            // B becomes B·A and C becomes C·B·A, which matrix then pre-concatenates. Points are
            // therefore rotated by A, sheared by B and rotated back by C, so the shear acts along
            // the skew-angle direction.
            skewMatrixB.preConcat(skewMatrixA);
            skewMatrixC.preConcat(skewMatrixB);
            matrix.preConcat(skewMatrixC);
        }

        if (scale != null) {
            ScaleValue scale = (ScaleValue) this.scale.getValue();
            // Scale 1 on both axes is the identity, so the call is skipped.
            if (scale.scaleX != 1 || scale.scaleY != 1) {
                matrix.preScale(scale.scaleX, scale.scaleY);
            }
        }

        if (anchorPoint != null) {
            PointF anchor = (PointF) anchorPoint.getValue();
            if (anchor.x != 0 || anchor.y != 0) {
                matrix.preTranslate(-anchor.x, -anchor.y);
            }
        }

        return matrix;
    }

    /**
     * Builds a fraction progress of the transform from position, scale, rotation and anchor only,
     * with no skew and no anchor offset. Position scales linearly. Scale is raised to the power
     * progress, so 0 gives 1 and 1 gives the full value; scale 4 at progress 0.5 gives 2, and a
     * negative scale at a fractional progress gives NaN. Rotation scales linearly about the anchor
     * point. Current values are read as they stand, and nothing here changes any animation's
     * progress.
     */
    public final Matrix getMatrixAtProgress(float progress) {
        PointF position = this.position == null ? null : (PointF) this.position.getValue();
        ScaleValue scale = this.scale == null ? null : (ScaleValue) this.scale.getValue();
        matrix.reset();
        if (position != null) {
            matrix.preTranslate(position.x * progress, position.y * progress);
        }
        if (scale != null) {
            matrix.preScale(
                    (float) Math.pow(scale.scaleX, progress), (float) Math.pow(scale.scaleY, progress));
        }
        if (rotation != null) {
            // This unboxes getValue as a Float directly, unlike getMatrix, so it needs every
            // rotation animation to return a Float from getValue.
            float rotation = (Float) this.rotation.getValue();
            PointF anchor = this.anchorPoint == null ? null : (PointF) this.anchorPoint.getValue();
            matrix.preRotate(rotation * progress,
                    anchor == null ? 0 : anchor.x,
                    anchor == null ? 0 : anchor.y);
        }
        return matrix;
    }

}
