package com.landetor.core.ads.banners

/** Load state of a banner holder, as NativeAdState is for natives. */
enum class BannerAdState {
    NOT_LOADED,
    IN_PROCESS_OF_LOADING,
    LOADED,
    OPENED
}
