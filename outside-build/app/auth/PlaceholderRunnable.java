package app.auth;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Library branch of PlaceholderRunnable, cut from src/main/java/app/auth/PlaceholderRunnable.java: any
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
            default: {
                final int n = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            }
        }
    }
}
