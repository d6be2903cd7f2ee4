/*
 * Runnable holding a mode; run performs no action for any mode value.
 */
package app.auth;

/**
 * Mode 0 does nothing.
 */
public final class PlaceholderRunnable implements Runnable
{
    /**
     * Read only by the switch in run, where no value leads to any work.
     */
    public final int mode;
    
    public PlaceholderRunnable(final int mode) {
        this.mode = mode;
    }
    
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                break;
            }
        }
    }
}
