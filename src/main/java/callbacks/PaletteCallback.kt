package callbacks

import androidx.palette.graphics.Palette
import app.wallpaper.ui.WallpaperLoader

/** Palette result (kind 8): hands the generated palette to the WallpaperLoader [target]. */
class PaletteCallback(val target: Any, val kind: Int) : Palette.PaletteAsyncListener {

    override fun onGenerated(palette: Palette?) {
        (target as WallpaperLoader).onPaletteLoaded(palette)
    }
}
