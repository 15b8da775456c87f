package com.yandex.mobile.ads.impl

object l11 {
    @JvmStatic
    fun a(nativeAdPrivate: k11): Set<String> {
        // A null block type applies no filter, so the result takes the values of every element.
        return a(nativeAdPrivate, null)
    }

    @JvmStatic
    fun b(nativeAdPrivate: k11): Set<String> {
        return a(nativeAdPrivate, zz.BLOCK)
    }

    @JvmStatic
    fun c(nativeAdPrivate: k11): Set<String> {
        return a(nativeAdPrivate, zz.BLOCK_INNER_AD)
    }

    // Collects the values of all assets of the ad; a null type keeps every asset.
    private fun a(nativeAdPrivate: k11, blockType: zz?): Set<String> {
        // A null from c() yields an empty set, never null; duplicate values collapse into one
        // entry.
        return nativeAdPrivate.c()?.flatMap { it.a() }?.filter { blockType == null || it.b() == blockType }
            ?.map { it.a() }?.toSet().orEmpty()
    }
}
