/*
 * Lets the user rate a lesson with stars and write a comment, then sends both through the injected
 * presenter. initInjector sets sendLessonCommentPresenter, and CommentActivity_ViewBinding fills
 * the view fields and starName. Tapping the star bar refreshes the rating name, and text changes
 * turn the send button on or off. A send tap reads the lesson id and type from the launching
 * intent. The presenter replies through showSendLessonComment, which shows the server message and
 * closes the page when the reply reports success.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.injector.components.DaggerCommentComponent;
import com.brarovia.newyunketang.injector.modules.SendLessonCommentModule;
import com.brarovia.newyunketang.model.entity.SendLessonCommentEntity;
import com.brarovia.newyunketang.presenter.SendLessonCommentContract;
import com.brarovia.newyunketang.presenter.SendLessonCommentPresenter;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.widget.ratingStart.RatingStarView;

import javax.inject.Inject;

/**
 * 评论页
 * <p>
 * 评分名称是将评分取整后减1作为下标,从字符串列表中取相应的值,比如评分为3.5,取整为3,再减1得到下标2
 */

public class CommentActivity extends BaseActivity implements SendLessonCommentContract.View {

    //跳转传递过来的值
    public static final String EXTRA_LESSON_ID = "CommentActivity_EXTRA_LESSON_ID";
    /**
     * sendComment reads this as a string and turns it into a LessonType with
     * LessonType.parseLessonType. The id extra above is read as an int and falls back to 0 when
     * absent.
     */
    public static final String EXTRA_LESSON_TYPE = "CommentActivity_EXTRA_LESSON_TYPE";

    //这个string列表与星星数量对应,评分对应的名称从这里获取
    @BindArray(R.array.star_name)
    String[] starName;

    @BindView(R.id.rating)
    RatingStarView ratingStarView;//评分栏
    @BindView(R.id.rating_name)
    TextView ratingNameTV;//评分栏的名字
    @BindView(R.id.comment_content)
    EditText commentContentET;//评论内容
    @BindView(R.id.send)
    TextView sendTV;//发送按钮

    @Inject
    SendLessonCommentPresenter sendLessonCommentPresenter; //发送评论的presenter

    @Override
    protected void initInjector() {
        // The module wraps this activity as the contract view, and the shared network component
        // supplies its dependencies. inject then sets sendLessonCommentPresenter, which is null
        // until this runs.
        DaggerCommentComponent.builder().sendLessonCommentModule(new SendLessonCommentModule(this)).netComponent(NetComponentHelper.getNetComponent()).build().inject(this);
    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        //设置评分栏的外边距,便于居中显示
        int margin = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(ratingStarView.getHeight() * 5)) / 6;
        ratingStarView.setStarMargin((int) DensityUtils.px2dp(margin));
        //设置评分名称
        setRatingName();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_comment;
    }

    /**
     * The back id comes from com.brarovia.newyunketang.xiaoxiaoribenyu.R, while the other two ids
     * come from this package's R.
     */
    @OnClick(value = {com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, R.id.rating, R.id.send})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back:
                finish();
                break;
            case R.id.rating:
                setRatingName();
                break;
            case R.id.send:
                sendComment();
                break;
        }
    }

    @OnTextChanged(R.id.comment_content)
    public void afterTextChanged(Editable editable) {
        // This runs on every text change and counts the untrimmed text. "abcd" keeps the button
        // off and "abcde" turns it on. Five spaces also turn it on, and sendComment then trims
        // them away and shows the empty-content toast.
        sendTV.setEnabled(editable.toString().length() >= 5);
    }

    /**
     * 设置评分的名称
     */
    private void setRatingName() {
        // The cast truncates the rating, so 1.0 and 1.5 both give index 0, the first entry of
        // starName.
        int position = (int) ratingStarView.getRating() - 1;
        LogUtils.d("设置星星position:" + position, "rating:" + ratingStarView.getRating());
        ratingNameTV.setText(starName[position]);
    }

    /**
     * 发送评论
     */
    private void sendComment() {
        String content = commentContentET.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getApplicationContext(), "请输入评论的内容", Toast.LENGTH_SHORT).show();
            return;
        }
        //发送评论
        int lessonId = getIntent().getIntExtra(EXTRA_LESSON_ID, 0);
        String lessonTypeStr = getIntent().getStringExtra(EXTRA_LESSON_TYPE);
        // The rating is truncated here as well, so a 4.5-star rating is sent as 4.
        sendLessonCommentPresenter.sendLessonComment(lessonId, LessonType.parseLessonType(lessonTypeStr), content, (int) ratingStarView.getRating());
    }

    @Override
    public void showSendLessonComment(SendLessonCommentEntity sendLessonCommentEntity) {
        // The server message is shown on every reply, before the code is checked.
        Toast.makeText(getApplicationContext(), sendLessonCommentEntity.getMsg(), Toast.LENGTH_SHORT).show();

        // Any nonzero code goes to UserManager.showError and the page stays open. Only code 0 with
        // isData() true closes the page. Code 0 with false data leaves the user on the page to try
        // again.
        if (sendLessonCommentEntity.getCode() != 0) {
            UserManager.getInstance().showError(getApplicationContext(), sendLessonCommentEntity);
            return;
        }
        //评论发送成功,退出当前页面
        if (sendLessonCommentEntity.isData())
            finish();
    }

    @Override
    public void sendLessonCommentComplete() {

    }
}
