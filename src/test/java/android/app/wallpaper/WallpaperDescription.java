package android.app.wallpaper;

/**
 * Robolectric 4.18's WallpaperManager shadow names this Android 16 class, which its Android 15 jar
 * lacks; without it WallpaperManager can't load under the tests. Only the name is needed.
 */
public final class WallpaperDescription {
}
