/*
 * Lists the users who are currently online in a dialog at the bottom of the screen. initWidget
 * takes the student list held by the AgoraClient singleton, orders it and puts the current user at
 * its head. It then shows the count in the title and hands that same list object to an
 * OnLineNumberAdapter. Later changes to that list appear only after refreshUserList is called.
 * show and onStart keep the dialog at the bottom without dimming what lies behind it.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialog;
import com.brarovia.newyunketang.view.live.adapter.OnLineNumberAdapter;
import com.brarovia.newyunketang.view.live.dto.Student;
import com.brarovia.xtchat.AgoraClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LiveUserListDialog extends BaseDialog {


    @BindView(R.id.titleText)
    TextView titleText;

    @BindView(R.id.recycler_online)
    RecyclerView recyclerOnline;
    OnLineNumberAdapter lineUserAdapter;

    @Override
    protected Integer setDialogLayout() {
        return R.layout.dialog_live_user_list;
    }

    @Override
    protected Integer setDialogThem() {
        return null;
    }

    @Override
    protected Integer setDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected Integer setDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initWidget() {

        // The list is reordered and extended in place rather than copied.
        List<Student> currentStudents = AgoraClient.getInstance().getCurrentStudentList();

        // 按加入时间排序
        if (currentStudents!=null&&currentStudents.size()>1) {
            Collections.sort(currentStudents, new Comparator<Student>() {
                @Override
                public int compare(Student student1, Student student2) {
                    return Long.compare(student1.getJoinLongTime(), student2.getJoinLongTime());
                }
            });
            Collections.sort(currentStudents, new Comparator<Student>() {
                @Override
                public int compare(Student student1, Student student2) {

                    return Boolean.compare(student2.uid.startsWith("zj"), student1.uid.startsWith("zj"));
                }
            });
            Collections.sort(currentStudents, new Comparator<Student>() {
                @Override
                public int compare(Student student1, Student student2) {

                    return Boolean.compare(student2.uid.startsWith("nt"), student1.uid.startsWith("nt"));
                }
            });
        }

        // A null list is replaced so that the current user can still be added and shown.
        if (currentStudents==null){
            currentStudents = new ArrayList<>();
        }

        // The current user always sits first and is included in the count; three other users give
        // a title count of 4.
        currentStudents.add(0, AgoraClient.getInstance().getCurrentStudent());
        titleText.setText("在线人数 ("+((currentStudents!=null)?( currentStudents.size()+")"):"0)"));
        recyclerOnline.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        lineUserAdapter = new OnLineNumberAdapter(currentStudents);
        recyclerOnline.setAdapter(lineUserAdapter);
    }

    /**
     * Only notifies the adapter, so the list passed to it must already hold the changes. Before
     * initWidget runs, the adapter is null and this does nothing.
     */
    public void refreshUserList(){


        if (lineUserAdapter!=null) {
            lineUserAdapter.notifyDataSetChanged();
        }

    }



    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // A remove transaction for this instance is committed before showing. Any exception
            // from either call is caught and printed, so the caller sees no error and the dialog
            // may not appear.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // A dimAmount of 0 leaves the content behind undarkened; setAttributes is needed for the
        // edited params to take effect.
        params.dimAmount = 0f;

        window.setAttributes(params);
    }

    /**
     * Reached through the binding's debounced listener; dismisses the dialog for the close button
     * id.
     */
    @OnClick(R.id.ibt_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibt_close:
                dismiss();
                break;
        }
    }
}
