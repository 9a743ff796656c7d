/*
 * Shows one live course from a LiveDto passed in the intent and lets the user collect, buy, enrol
 * in or enter it. initViews fills the header and builds two tabs that get the same BaseLessonInfo.
 * hasAuth is read first from the DTO and then refreshed by CheckLiveAuthPresenter on every
 * onResume; it decides the main button's label and action. Each presenter answers through a show
 * callback: a successful free enrolment triggers another ownership check and a list-refresh
 * broadcast, and a pull URL answer opens LivePlayActivity with the same LiveDto.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.injector.components.DaggerLiveComponent;
import com.brarovia.newyunketang.injector.modules.CheckLiveAuthModel;
import com.brarovia.newyunketang.injector.modules.CollectLessonModule;
import com.brarovia.newyunketang.injector.modules.LivePullUrlModule;
import com.brarovia.newyunketang.injector.modules.PayFreeOrderModule;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.model.entity.LiveAuthEntity;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.model.entity.SimpleEntity;
import com.brarovia.newyunketang.presenter.CheckLiveAuthContract;
import com.brarovia.newyunketang.presenter.CheckLiveAuthPresenter;
import com.brarovia.newyunketang.presenter.CollectLessonContract;
import com.brarovia.newyunketang.presenter.CollectLessonPresenter;
import com.brarovia.newyunketang.presenter.LivePullUrlContract;
import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.PayFreeOrderContract;
import com.brarovia.newyunketang.presenter.PayFreeOrderPresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.CustomMadeUtil;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.PayActivity;
import com.brarovia.newyunketang.view.live.fragment.LiveDetailFragment;
import com.brarovia.newyunketang.view.live.fragment.LiveProgramTableFragment;
import com.brarovia.newyunketang.view.myLessons.fragment.LivesFragment;
import com.brarovia.video.utils.TimeUtils;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 直播详情 (legacy): cover, start time, enrolment and price, with the intro and programme tabs.
 * Buying goes to PayActivity (free lives are enrolled directly); a programme entry calls
 * enterLiveRoom, which needs the live to be owned and then opens LivePlayActivity.
 */
@Deprecated
public class LiveActivity extends BaseActivity implements LivePullUrlContract.View, CheckLiveAuthContract.View,
        CollectLessonContract.View, PayFreeOrderContract.View {
    /**
     * Used as the key for the incoming LiveDto, for the BaseLessonInfo given to the tabs, and for
     * the LiveDto passed on to LivePlayActivity.
     */
    public static final String EXTRA_LESSON_INFO = "LiveActivity_EXTRA_LESSON_INFO";

    TabLayout tabLayout;
    ViewPager viewPager;
    ImageView lessonPicIV;
    TextView lessonNameTV;
    TextView startTimeTV;
    TextView currentStudentTV;
    TextView maxStudentTV;
    TextView priceTV;
    TextView goPayTV;
    TextView collectTV;
    TextView titleTV;
    ImageView shareIV;
    String[] liveDetailTabName;

    @Inject
    CollectLessonPresenter collectLessonPresenter;
    @Inject
    LivePullUrlPresenter livePullUrlPresenter;
    @Inject
    CheckLiveAuthPresenter checkLiveAuthPresenter;
    @Inject
    PayFreeOrderPresenter payFreeOrderPresenter;

    private LiveDto live;
    /**
     * Whether the user owns this live. It sets the button label, the button action and whether the
     * room can be entered.
     */
    private boolean hasAuth;
    /**
     * Local collect state. It starts false and flips only when the server accepts a collect or
     * un-collect request.
     */
    private boolean collected;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_live;
    }

    @Override
    protected void initInjector() {
        DaggerLiveComponent.builder()
                .livePullUrlModule(new LivePullUrlModule(this))
                .checkLiveAuthModel(new CheckLiveAuthModel(this))
                .collectLessonModule(new CollectLessonModule(this))
                .payFreeOrderModule(new PayFreeOrderModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        live = getIntent().getParcelableExtra(EXTRA_LESSON_INFO);
        // Without an id no request can be made, so the screen closes. finish does not stop this
        // method, hence the return.
        if (live == null || live.getId() == null) {
            finish();
            return;
        }
        // An auth of null or 0 gives false and 1 gives true. Any other value also counts as not
        // owned.
        hasAuth = live.getAuth() != null && live.getAuth() == 1;
        titleTV.setText(live.getVideo_title());
        lessonNameTV.setText(live.getVideo_title());
        // getStartTime is in seconds and is multiplied by 1000 for millis2String; for example
        // 1,000 s becomes 1,000,000 ms. The result is formatted in the device's default time zone.
        startTimeTV.setText(live.getStartTime() == null ? "" : "开播时间：" + TimeUtils.millis2String(live.getStartTime() * 1000L,
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)));
        // Null counts show as 0 instead of the text null.
        currentStudentTV.setText(String.valueOf(live.getVideo_order_count() == null ? 0 : live.getVideo_order_count()));
        maxStudentTV.setText(String.valueOf(live.getLive_number() == null ? 0 : live.getLive_number()));
        // A zero, negative or null price shows the free label.
        priceTV.setText(price() > 0 ? getString(R.string.price_format, price()) : getString(R.string.free));
        shareIV.setVisibility(CustomMadeUtil.socialShareEnable() ? View.VISIBLE : View.GONE);
        GlideApp.with(this).load(live.getCover()).error(R.mipmap.img_avatar05).into(lessonPicIV);
        initTabs();
        refreshPayState();
    }

    /**
     * A null price is treated as 0, that is free. Every price check in this class goes through
     * here.
     */
    private float price() {
        return live.getV_price() == null ? 0f : live.getV_price();
    }

    private void initTabs() {
        // The tabs read a BaseLessonInfo under the same key the list put the LiveDto in.
        final Bundle args = new Bundle();
        // hasAuth is stored as 1 or 0 at this moment, so these arguments do not follow later
        // ownership changes made by showLiveAuth.
        args.putParcelable(EXTRA_LESSON_INFO, new BaseLessonInfo(live.getId(), live.getVideo_title(), live.getCover(),
                live.getV_price(), live.getConcessional_price(), live.getIs_vip_free(), live.getTeacherName(), "",
                hasAuth ? 1 : 0, live.getTeacherPic()));
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab reaches the resumed
        // state.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the intro and position 1 the programme table, and both pages get
                // the same args Bundle.
                Fragment f = position == 0 ? new LiveDetailFragment() : new LiveProgramTableFragment();
                f.setArguments(args);
                return f;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Guards against a title array shorter than the two pages. A missing title gives a
                // tab with no text.
                return position < liveDetailTabName.length ? liveDetailTabName[position] : null;
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checked on every return, e.g. after paying in PayActivity.
        if (live != null && live.getId() != null) {
            // The answer updates hasAuth and the button label in showLiveAuth.
            checkLiveAuthPresenter.checkLiveAuth(live.getId(), false);
        }
    }

    private void refreshPayState() {
        // Three states: owned shows enter, priced and not owned shows buy, free and not owned
        // shows enrol. onClick checks them in the same order.
        goPayTV.setText(hasAuth ? "进入直播" : price() > 0 ? "立即购买" : "免费报名");
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.collect) {
            // Sends 0 to un-collect when already collected and 1 to collect otherwise. The local
            // flag changes only in showCollectLesson.
            collectLessonPresenter.collectLesson(collected ? 0 : 1, live.getId(), LessonType.LESSON_TYPE_LIVE);
        } else if (id == R.id.go_pay) {
            if (hasAuth) {
                // An owner is sent to the programme tab, where an entry calls enterLiveRoom.
                viewPager.setCurrentItem(1);
            } else if (price() > 0) {
                Intent intent = new Intent(this, PayActivity.class);
                // PayActivity reads the live id as an int extra, hence intValue on the boxed id.
                intent.putExtra(PayActivity.EXTRA_LIVE_ID, live.getId().intValue());
                startActivity(intent);
            } else {
                // A free live is enrolled through a free order that carries this device's id. The
                // result arrives in showPayFreeOrder.
                payFreeOrderPresenter.payFreeOrder(live.getId(), LessonType.LESSON_TYPE_LIVE, AndroidUtil.getDeviceId(this));
            }
        }
    }

    /** Called by LiveProgramTableFragment for a programme that has not ended. */
    public void enterLiveRoom(Integer liveId) {
        // Reads the latest hasAuth, which showLiveAuth may have changed since the screen opened.
        if (!hasAuth) {
            ToastUtil.getToast().show(getApplicationContext(), "您尚未拥有该课程");
            return;
        }
        livePullUrlPresenter.loadLivePullUrl(liveId, AndroidUtil.getDeviceId(this));
    }

    @Override
    public void showLivePullUrl(LivePullUrlEntity entity) {
        // A failed answer or missing data shows the server error and opens nothing.
        if (entity.getCode() != 0 || entity.getData() == null) {
            UserManager.getInstance().showError(getApplicationContext(), entity);
            return;
        }
        Intent intent = new Intent(this, LivePlayActivity.class);
        intent.putExtra(LivePlayActivity.EXTRA_LIVE_PULL_INFO, entity.getData());
        // The live is passed on under the same key it arrived with.
        intent.putExtra(EXTRA_LESSON_INFO, live);
        startActivity(intent);
    }

    @Override
    public void loadLivePullUrlComplete() {
    }

    @Override
    public void showLiveAuth(LiveAuthEntity liveAuth, boolean showToast) {
        if (liveAuth.getCode() != 0 || isDestroyed()) return;   // the answer may come after the screen was left
        // A successful answer overwrites hasAuth either way, so the button can also change back to
        // buy or enrol.
        hasAuth = liveAuth.isData();
        refreshPayState();
    }

    @Override
    public void checkLiveAuthComplete() {
    }

    @Override
    public void showCollectLesson(SimpleEntity entity) {
        if (entity.getCode() == 0) {
            // Flips only on success, so a failed request leaves the collect state and its selected
            // look unchanged.
            collected = !collected;
            collectTV.setSelected(collected);
        } else {
            UserManager.getInstance().showError(getApplicationContext(), entity);
        }
    }

    @Override
    public void collectLessonComplete() {
    }

    @Override
    public void showPayFreeOrder(SimpleEntity entity) {
        // The server's message is shown whether or not the order succeeded.
        ToastUtil.getToast().show(getApplicationContext(), entity.getMsg());
        // After a successful free order, ownership is checked again to update the button, and the
        // lives list is told to refresh through a local broadcast.
        if (entity.isData()) {
            checkLiveAuthPresenter.checkLiveAuth(live.getId(), false);
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(LivesFragment.ACTION_REFRESH));
        }
    }

    @Override
    public void payFreeOrderComplete() {
    }
}
