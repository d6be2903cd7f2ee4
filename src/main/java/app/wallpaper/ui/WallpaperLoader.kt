package app.wallpaper.ui

import androidx.palette.graphics.Palette

/** Takes the palette of a loaded wallpaper (ImageLoadListener's other mode, through PaletteCallback kind 8). */
interface WallpaperLoader {
    fun onPaletteLoaded(palette: Palette?)
}
