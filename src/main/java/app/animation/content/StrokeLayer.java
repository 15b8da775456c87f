/*
 * Draws a shape stroke whose color, and optionally a color filter, come from animations. The
 * constructor passes cap, join, miter limit, opacity, width and dash data to BaseStrokeContent. It
 * then registers a color animation with the owning layer and listens to it. Each draw writes the
 * current color and any filter into the paint before the base class strokes.
 */
package app.animation.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.airbnb.lottie.t_2;
import com.airbnb.lottie.w_2;

import app.animation.transform.BaseKeyframeAnimation;
import keyframe.ColorKeyframeAnimation;
import app.animation.transform.StaticKeyframeAnimation;
import layer.BaseLayer;
import model.ShapeStroke;

public final class StrokeLayer extends BaseStrokeContent {
    public final boolean hidden;
    public final String name;
    public final BaseLayer owner;
    public final BaseKeyframeAnimation colorAnimation;
    public StaticKeyframeAnimation colorFilter;

    public StrokeLayer(t_2 drawable, BaseLayer baseLayer, ShapeStroke shapeStroke) {
        // Cap and join are converted while the super call is built, so a type of 0 throws before
        // any field of this object is set.
        super(drawable, baseLayer, capOf(shapeStroke.capType), joinOf(shapeStroke.joinType), shapeStroke.miterLimit, shapeStroke.opacity, shapeStroke.width, shapeStroke.dashPattern, shapeStroke.dashOffset);
        this.owner = baseLayer;
        this.name = shapeStroke.name;
        this.hidden = shapeStroke.hidden;
        BaseKeyframeAnimation createAnimation = shapeStroke.color.createAnimation();
        this.colorAnimation = createAnimation;
        createAnimation.addUpdateListener(this);
        baseLayer.addAnimation(createAnimation);
    }

    @Override // content.BaseStrokeContent
    public final void addValueCallback(android.support.v4.media.session.t_2 callback, Object property) {
        super.addValueCallback(callback, property);
        // The base class sees every callback first. This method then acts only on the property
        // keys w_2.b and w_2.K and ignores all others.
        if (property == w_2.b) {
            this.colorAnimation.setValueCallback(callback);
        } else if (property == w_2.K) {
            // The previous filter animation is removed from the owner before any new one is built,
            // so this path never leaves two registered.
            StaticKeyframeAnimation staticKeyframeAnimation = this.colorFilter;
            if (staticKeyframeAnimation != null) {
                this.owner.removeAnimation(staticKeyframeAnimation);
            }
            // A null callback also clears the filter on the paint, because draw sets a filter only
            // when one exists.
            if (callback == null) {
                this.colorFilter = null;
                this.paint.setColorFilter(null);
                return;
            }
            StaticKeyframeAnimation staticKeyframeAnimation2 = new StaticKeyframeAnimation(callback, null);
            this.colorFilter = staticKeyframeAnimation2;
            staticKeyframeAnimation2.addUpdateListener(this);
            this.owner.addAnimation(this.colorFilter);
        }
    }

    @Override // content.BaseStrokeContent
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        // A hidden stroke returns before the paint is updated or the base class draws.
        if (this.hidden) {
            return;
        }
        // Reads the color as an int at the animation's current and end progress. The casts need
        // the color property to produce a ColorKeyframeAnimation.
        this.paint.setColor(((ColorKeyframeAnimation) this.colorAnimation).getIntValue(((ColorKeyframeAnimation) this.colorAnimation).getProgress(), ((ColorKeyframeAnimation) this.colorAnimation).getEndProgress()));
        StaticKeyframeAnimation staticKeyframeAnimation = this.colorFilter;
        if (staticKeyframeAnimation != null) {
            this.paint.setColorFilter((ColorFilter) staticKeyframeAnimation.getValue());
        }
        super.draw(canvas, matrix, i);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    // Maps the stroke's 1-based cap type to a Paint.Cap.
    private static Paint.Cap capOf(int i) {
        // Type 0 is rejected by throwing NullPointerException.
        if (i == 0) {
            throw null;
        }
        int i2 = i - 1;
        // After the shift, 1 gives BUTT and 2 gives ROUND. Every other nonzero value gives SQUARE,
        // for example 3 (3 - 1 = 2) or -5.
        return i2 != 0 ? i2 != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT;
    }

    // Maps the stroke's 1-based join type to a Paint.Join.
    private static Paint.Join joinOf(int i) {
        if (i == 0) {
            throw null;
        }
        int i2 = i - 1;
        // 1 gives MITER, 2 ROUND and 3 BEVEL. Any other nonzero value, such as 4 (4 - 1 = 3),
        // returns null.
        return i2 != 0 ? i2 != 1 ? i2 != 2 ? null : Paint.Join.BEVEL : Paint.Join.ROUND : Paint.Join.MITER;
    }
}
