// Stand-in for com.skydoves.elasticviews.ElasticLayout (the library is not served here): a
// FrameLayout that scales down and back up when clicked, then calls its click listener.
package com.skydoves.elasticviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ElasticLayout extends FrameLayout {

    public ElasticLayout(Context context) {
        super(context);
    }

    public ElasticLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(ElasticPress.wrap(listener));
    }
}
