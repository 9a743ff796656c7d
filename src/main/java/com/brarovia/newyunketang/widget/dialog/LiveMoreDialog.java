/*
 * A bottom-anchored sheet in the live room that lists who is online and can show a notice section.
 * initWidget reads the members, teacher, assistant and live type from the fragment arguments. It
 * then builds the online list with the teacher row first and the assistant row after it, each only
 * if present. It also computes size, the head count that is shown later when the online button is
 * tapped. show and onStart adjust how the sheet is added and placed.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialog;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.view.live.adapter.OnLineNumberAdapter;
import com.brarovia.newyunketang.view.live.dto.Assistant;
import com.brarovia.newyunketang.view.live.dto.Student;
import com.brarovia.newyunketang.view.live.dto.Teacher;

import java.util.ArrayList;

/**
 * 直播间-更多（查看在线人数、公告） dialog
 */
public class LiveMoreDialog extends BaseDialog {
    @BindView(R.id.tv_online_count)
    TextView tvOnlineCount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ibt_close)
    ImageButton ibtClose;
    @BindView(R.id.ibt_online)
    ImageButton ibtOnline;
    @BindView(R.id.linear_online)
    LinearLayout linearOnline;
    @BindView(R.id.recycler_online)
    RecyclerView recyclerOnline;
    @BindView(R.id.ibt_notice)
    ImageButton ibtNotice;
    @BindView(R.id.linear_notice)
    LinearLayout linearNotice;
    private ArrayList<Student> menbers;
    private Teacher teacher;
    private Assistant assistant;
    private int size;
    private int live_type;

    @Override
    protected Integer setDialogLayout() {
        return R.layout.dialog_live_more;
    }

    @Override
    protected Integer setDialogThem() {
        return null;
    }

    @Override
    protected Integer setDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected Integer setDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initWidget() {
        // The arguments must be present and must hold a non-null "members" list. Otherwise the
        // calls below fail with a NullPointerException, for example at menbers.size().
        Bundle bundle = getArguments();
        menbers = bundle.getParcelableArrayList("members");
        teacher = (Teacher) bundle.getSerializable("teacher");
        assistant = (Assistant) bundle.getSerializable("assistant");
        live_type = bundle.getInt("live_type");
        // A live_type of 0, which is also what a missing key gives, hides the notice section. Any
        // other value shows it.
        linearNotice.setVisibility(live_type == 0 ? View.GONE : View.VISIBLE);
        recyclerOnline.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        OnLineNumberAdapter onLineNumberAdapter = new OnLineNumberAdapter(menbers);

        //在线列表头部老师
        View headerTeacher = View.inflate(getContext(), R.layout.item_online_number, null);
        TextView userName = headerTeacher.findViewById(R.id.user_name);
        ImageView userIcon = headerTeacher.findViewById(R.id.user_icon);
        TextView tvStatus = headerTeacher.findViewById(R.id.tv_status);
        if(teacher != null ){
            userName.setText(teacher.nickName);
            GlideApp.with(getContext()).load(teacher.imgUrl).placeholder(R.mipmap.techeric_02).into(userIcon);
            tvStatus.setText("讲师");
            tvStatus.setVisibility(View.VISIBLE);
            // setHeaderView places the teacher row first. The assistant row is later appended
            // after it with addHeaderView.
            onLineNumberAdapter.setHeaderView(headerTeacher);
        }

        //在线列表头部助教
        View headerAssistant = View.inflate(getContext(), R.layout.item_online_number, null);
        TextView username = headerAssistant.findViewById(R.id.user_name);
        ImageView eserIcon = headerAssistant.findViewById(R.id.user_icon);
        TextView tStatus = headerAssistant.findViewById(R.id.tv_status);
        if (assistant != null){
            username.setText(assistant.nickName);
            GlideApp.with(getContext()).load(assistant.imgUrl).placeholder(R.mipmap.techeric_02).into(eserIcon);
            tStatus.setText("助教");
            tStatus.setVisibility(View.VISIBLE);
            onLineNumberAdapter.addHeaderView(headerAssistant);
        }

        // The count is the number of members plus one for each present header. For example, 5
        // members with a teacher but no assistant gives 6.
        if(teacher != null && assistant != null){
            size =  menbers.size() + 2;
        }else if (teacher == null && assistant == null){
            size =  menbers.size();
        }else{
            size =  menbers.size() + 1;
        }

        recyclerOnline.setAdapter(onLineNumberAdapter);
        onLineNumberAdapter.notifyDataSetChanged();
        setOnLineMenber();
    }

    //先移除已添加的自身再显示，出错时只打印异常
    @Override
    public void show(FragmentManager manager, String tag) {
        // commit only queues the removal, and it runs ahead of the transaction queued by
        // super.show. Any exception from either step is printed and the sheet is not shown.
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // 设置 Dialog 的位置在屏幕的底部
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);

        // 获得 WindowManager.LayoutParams
        WindowManager.LayoutParams wlp = window.getAttributes();

        // 设置 Dialog 的位置在屏幕的底部
        wlp.gravity = Gravity.BOTTOM;

        //设置窗口外阴影浓度，不变暗
        wlp.dimAmount = 0f;

        // The changed attributes take effect only once they are written back to the window here.
        window.setAttributes(wlp);
    }

    @OnClick({R.id.ibt_close, R.id.ibt_notice, R.id.ibt_online})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibt_close:
                dismiss();
                break;
            case R.id.ibt_notice:
                break;
            case R.id.ibt_online:
                // Tapping the online button swaps the collapsed row for the list and the count.
                // With size 6 the text reads "在线人数（6人）". size is computed once in initWidget, so
                // the number is not refreshed later.
                linearOnline.setVisibility(View.GONE);
                recyclerOnline.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
                tvOnlineCount.setText(String.format("在线人数（%s人）",size));
                tvOnlineCount.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setOnLineMenber() {

    }

}
