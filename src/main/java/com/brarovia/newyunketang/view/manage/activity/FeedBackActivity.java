/*
 * Feedback form. The adapter shows the shared list of image paths: its add callback opens the
 * system picker, and onActivityResult appends the returned file path, while its delete callback
 * removes by position. send validates the text and login, then passes contact, text, device id,
 * model and the path list to the presenter. A sending flag blocks repeat sends until
 * feedBackComplete clears it, and showFeedBack closes on code 0 or hands the error to UserManager.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.injector.components.DaggerFeedBackComponent;
import com.brarovia.newyunketang.injector.modules.FeedBackModule;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.presenter.FeedBackContract;
import com.brarovia.newyunketang.presenter.FeedBackPresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UriToPathUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.manage.adapter.FeedBackAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 意见反馈: text, a contact and pictures picked from the album, sent as one multipart request.
 */
public class FeedBackActivity extends BaseActivity implements FeedBackContract.View {
    /**
     * The only request code this activity starts, used to recognise the picker result.
     */
    private static final int REQUEST_CODE_PICK = 201;

    @Inject
    FeedBackPresenter feedBackPresenter;

    private EditText contentET;
    private EditText contactET;
    /**
     * The adapter holds this same list, so every change here must be followed by a notify call
     * before the grid updates.
     */
    private final ArrayList<String> images = new ArrayList<>();
    private final FeedBackAdapter adapter = new FeedBackAdapter(images);
    /**
     * Set by send and cleared only by feedBackComplete; while it is true, taps on send do nothing.
     */
    private boolean sending;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initInjector() {
        DaggerFeedBackComponent.builder()
                .feedBackModule(new FeedBackModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        contentET = findViewById(R.id.comment_content);
        contactET = findViewById(R.id.contact);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        // Four thumbnails per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        adapter.setOnClickAddListener(() -> startActivityForResult(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_PICK));
        adapter.setOnClickDeleteListener(pos -> {
            // Removes the tapped entry and redraws the whole grid, because positions after it
            // shift.
            images.remove(pos);
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.send).setOnClickListener(v -> send());
    }

    private void send() {
        String content = contentET.getText().toString().trim();
        // The checks run in order, so empty text is reported before login. The contact is optional
        // and may be sent empty.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.getToast().show(getApplicationContext(), "请输入反馈内容");
        } else if (!UserManager.getInstance().isLogin()) {
            ToastUtil.getToast().show(getApplicationContext(), "请先登录");
        } else if (!sending) {
            sending = true;
            // The presenter's arguments land in the request's contact, content, mac and modelNum fields.
            feedBackPresenter.feedback(contactET.getText().toString().trim(), content,
                    AndroidUtil.getDeviceId(this), Build.MODEL, images);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a result without a URI is ignored.
        if (requestCode == REQUEST_CODE_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = UriToPathUtil.getRealFilePath(this, data.getData());
            // Paths the helper cannot resolve are dropped, so the list holds only non-empty paths.
            if (!TextUtils.isEmpty(path)) {
                images.add(path);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showFeedBack(BaseEntity entity) {
        // Success closes the page; on failure the form stays filled so the user can try again.
        if (entity.getCode() == 0) {
            ToastUtil.getToast().show(getApplicationContext(), "感谢您的反馈");
            finish();
        } else {
            UserManager.getInstance().showError(getApplicationContext(), entity);
        }
    }

    @Override
    public void feedBackComplete() {
        // Re-enables sending; without this call, every later tap would be ignored.
        sending = false;
    }
}
