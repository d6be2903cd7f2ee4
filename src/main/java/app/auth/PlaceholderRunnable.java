package app.auth;

import com.jaltevia.wallpapers.ui.PreviewActivity;

/**
 * Each mode only reads a static field and does nothing else. Mode 0 reads PreviewActivity.
 */
public final class PlaceholderRunnable implements Runnable
{
    public final int mode;
    
    public PlaceholderRunnable(final int mode) {
        this.mode = mode;
    }
    
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final int n = PreviewActivity.INIT_MARKER;
                break;
            }
        }
    }
}
