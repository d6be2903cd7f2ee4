package app.auth;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.jaltevia.wallpapers.ui.PreviewActivity;

/**
 * Each mode only reads a static field and does nothing else. Mode 0 reads PreviewActivity; any
 * other mode reads the broadcast receiver class.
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
            default: {
                final int n = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            }
        }
    }
}
