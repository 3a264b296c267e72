package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this class of Android 16 in a method
 * signature; android-all 15 lacks it, so WallpaperManager cannot load without this empty one.
 */
public final class WallpaperDescription {
}
