/*
 * Draws text with a shadow whose radius, offset and color come from ShadowSettings.
 */
package app.text.spans

import android.text.TextPaint
import android.text.style.CharacterStyle

class ShadowSpan(private val shadow: ShadowSettings) : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint?) {
        tp?.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color)
    }

}
