// Stand-in for the retired kotlin-android-extensions (kotlinx.android.synthetic.main.fragment_custom_web): the ids CustomWebFragment uses.
package kotlinx.android.synthetic.main.fragment_custom_web

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brarovia.newyunketang.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.SyntheticViews

val Fragment.back get() = SyntheticViews.find<View>(this, R.id.back)
val Fragment.decor_view get() = SyntheticViews.find<View>(this, R.id.decor_view)
val Fragment.refresh_layout get() = SyntheticViews.find<SmartRefreshLayout>(this, R.id.refresh_layout)
val Fragment.title get() = SyntheticViews.find<TextView>(this, R.id.title)
val Fragment.web_view get() = SyntheticViews.find<WebView>(this, R.id.web_view)
