// Stand-in for BGAProgressBar (cn.bingoogolapple.progressbar, not served by any registry here): only the members this app calls.
package cn.bingoogolapple.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A determinate horizontal ProgressBar. */
public class BGAProgressBar extends ProgressBar {

    public BGAProgressBar(Context context) {
        this(context, null);
    }

    public BGAProgressBar(Context context, AttributeSet attrs) {
        // Custom drawing attributes that BGAProgressBar reads are ignored here.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
    }
}
