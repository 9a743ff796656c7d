/*
 * Binds one row per Student with a nickname and a Glide-loaded avatar. The row gets a status label
 * when the shared AgoraClient instance's isTeacher, isZjTeacher or isCurrentUser check matches the
 * uid.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.view.live.dto.Student;
import com.brarovia.xtchat.AgoraClient;

import java.util.List;

public class OnLineNumberAdapter extends BaseQuickAdapter<Student, BaseViewHolder> {

    public OnLineNumberAdapter(List<Student> users) {
        super(R.layout.item_online_number, users);
    }

    @Override
    protected void convert(BaseViewHolder helper, Student student) {
        // Hidden first because a recycled row may still show the previous student's status.
        helper.setGone(R.id.tv_status, false);
        helper.setText(R.id.user_name, student.getNickName());
        GlideApp.with(mContext)
                .load(student.imgUrl)
                .placeholder(R.mipmap.techeric_02)
                .into((ImageView) helper.getView(R.id.user_icon));
        //是讲师
        if (AgoraClient.getInstance().isTeacher(student.uid)) {
            helper.setText(R.id.tv_status, "讲师");
            helper.setGone(R.id.tv_status, true);
        }
        if (AgoraClient.getInstance().isZjTeacher(student.uid)) {
            helper.setText(R.id.tv_status, "助教");
            helper.setGone(R.id.tv_status, true);
        }
        //是自己在线
        if (AgoraClient.getInstance().isCurrentUser(student.uid)) {
            // Checked last, so this label overwrites any role label set above for the same uid.
            helper.setText(R.id.tv_status, "自己");
            helper.setGone(R.id.tv_status, true);
        }
        // Requests details on every bind for as long as the student still reports needing them.
        if (student.isNeedQueryDetailInfo()) {
            //查询用户详细信息
            AgoraClient.getInstance().queryUserDetailInfo(student.uid);
        }
    }
}
