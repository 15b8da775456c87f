/*
 * Supplies bold, light, medium and regular typefaces by calling g80.a on the stored context each
 * time.
 */
package com.yandex.mobile.ads.impl

import android.content.Context
import android.graphics.Typeface
import mf.b_2

class o00(context: Context) : b_2 {
    private val a: Context = context

    override fun getBold(): Typeface? {
        val nativeFonts = g80.a(a)
        // Only bold has a fallback, the platform's default bold face; the other three return null
        // when the lookup yields nothing.
        return nativeFonts?.a() ?: Typeface.DEFAULT_BOLD
    }

    override fun getLight(): Typeface? {
        val nativeFonts = g80.a(a)
        return nativeFonts?.b()
    }

    override fun getMedium(): Typeface? {
        val nativeFonts = g80.a(a)
        return nativeFonts?.c()
    }

    override fun getRegular(): Typeface? {
        val nativeFonts = g80.a(a)
        return nativeFonts?.d()
    }

    @Deprecated(message = "Use getRegular()")
    fun getRegularLegacy() = getRegular()
}
