package app.ads

/** Where a banner is shown; the name goes into revenue reports. */
enum class BannerAdCallback {
    undefined,
    cat_list,
    item_list,
    quit_dialog,
    bootom
}
