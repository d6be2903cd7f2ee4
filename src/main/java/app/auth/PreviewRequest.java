/*
 * Immutable pairing of a preview activity with a string key, both set once in the constructor.
 */
package app.auth;

import com.jaltevia.wallpapers.ui.PreviewActivity;

public final class PreviewRequest
{
    public final PreviewActivity activity;
    public final String key;
    
    public PreviewRequest(final PreviewActivity activity, final String s) {
        super();
        this.activity = activity;
        this.key = s;
    }
}
