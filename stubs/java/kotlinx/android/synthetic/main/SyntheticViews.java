// Stand-in for the retired kotlin-android-extensions (kotlinx.android.synthetic): view lookup for the hand-written accessors.
package kotlinx.android.synthetic.main;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class SyntheticViews {
    private SyntheticViews() {
    }

    /** The fragment's view with this id, or null when the fragment has no view. Unannotated, so Kotlin sees a platform type as the plugin gave. */
    public static <T extends View> T find(Fragment fragment, int id) {
        // The view is searched on every access, while the plugin cached found views per fragment.
        View root = fragment.getView();
        return root == null ? null : root.<T>findViewById(id);
    }
}
