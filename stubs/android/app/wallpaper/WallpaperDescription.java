package android.app.wallpaper;

/** Stand-in of the Android host: Robolectric's wallpaper shadow names this class, which SDK 35 lacks. */
public class WallpaperDescription {}
