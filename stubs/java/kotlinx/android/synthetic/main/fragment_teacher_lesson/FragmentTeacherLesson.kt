// Stand-in for the retired kotlin-android-extensions (kotlinx.android.synthetic.main.fragment_teacher_lesson): the ids TeacherLessonFragment uses.
package kotlinx.android.synthetic.main.fragment_teacher_lesson

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.newyunketang.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.SyntheticViews

val Fragment.recycler get() = SyntheticViews.find<RecyclerView>(this, R.id.recycler)
val Fragment.refresh_layout get() = SyntheticViews.find<SmartRefreshLayout>(this, R.id.refresh_layout)
