/*
 * Builds the personal-center screen: a header with the logged-in user's name, avatar and VIP
 * state, points counters, server-configured menu groups, and fixed shortcuts to account, orders,
 * coupons, VIP, distribution and messages. Menus and their extra flags are first drawn from the
 * copy cached for the agency token. ProfileMenusInfoPresenter then refreshes them, and its
 * callback saves and redraws them. VIP clicks set isOpenVip and checkPaidSuccess before the
 * asynchronous check, so showCheckVIP knows whether to open the purchase page or the detail page,
 * or just reload the header. An activity-scoped view model can trigger the VIP or distribution
 * click from elsewhere, and MainActivity's unread count drives the message badge.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.base.BaseWebActivity;
import com.brarovia.newyunketang.injector.components.DaggerSetCenterComponent2;
import com.brarovia.newyunketang.injector.modules.CheckVIPModule;
import com.brarovia.newyunketang.injector.modules.DistributeInfoModule;
import com.brarovia.newyunketang.injector.modules.ProfileMenusModule;
import com.brarovia.newyunketang.injector.modules.UserBaseInfoModule;
import com.brarovia.newyunketang.local.dao.VIPDetailDao;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.DistributeEntity;
import com.brarovia.newyunketang.model.entity.H5ConfigEntity;
import com.brarovia.newyunketang.model.entity.ProfileMenusEntity;
import com.brarovia.newyunketang.model.entity.UserBaseEntity;
import com.brarovia.newyunketang.model.entity.VIPEntity;
import com.brarovia.newyunketang.presenter.CheckVIPContract;
import com.brarovia.newyunketang.presenter.CheckVIPPresenter;
import com.brarovia.newyunketang.presenter.DistributeInfoContract;
import com.brarovia.newyunketang.presenter.DistributeInfoPresenter;
import com.brarovia.newyunketang.presenter.ProfileMenusInfoContract;
import com.brarovia.newyunketang.presenter.ProfileMenusInfoPresenter;
import com.brarovia.newyunketang.presenter.UserBaseInfoContract;
import com.brarovia.newyunketang.presenter.UserBaseInfoPresenter;
import com.brarovia.newyunketang.utils.CustomMadeUtil;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.GlideCircleTransform;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.OutLineLoginUtils;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.ExamActivity2;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.home.activity.MessageActivity;
import com.brarovia.newyunketang.view.home.vm.HomeMockClickViewModel;
import com.brarovia.newyunketang.view.manage.activity.AboutUsActivity;
import com.brarovia.newyunketang.view.manage.activity.BindActiveCodeActivity;
import com.brarovia.newyunketang.view.manage.activity.CouponActivity;
import com.brarovia.newyunketang.view.manage.activity.DistributeSaleActivity;
import com.brarovia.newyunketang.view.manage.activity.EditAccountActivity;
import com.brarovia.newyunketang.view.manage.activity.FeedBackActivity;
import com.brarovia.newyunketang.view.manage.activity.SetActivity;
import com.brarovia.newyunketang.view.manage.activity.VipDetailActivity;
import com.brarovia.newyunketang.view.myCollect.activity.MyCollectActivity;
import com.brarovia.newyunketang.view.myCollect.activity.StudyRecordActivity;
import com.brarovia.newyunketang.view.myOrder.activity.MyOrderActivity;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Acts as the view for four presenters; each presenter calls back into one of the show or complete
 * methods below with its server result.
 */
public class SetCenterFragment2 extends BaseFragment implements CheckVIPContract.View, DistributeInfoContract.View, ProfileMenusInfoContract.View, UserBaseInfoContract.View {
    /**
     * Request code for EditAccountActivity; its return reloads the header so a changed name or
     * avatar shows.
     */
    public static final int REQUEST_CODE_UPDATE_HEAD = 999;
    @Inject
    CheckVIPPresenter checkVIPPresenter;
    @Inject
    DistributeInfoPresenter distributeInfoPresenter;
    @BindView(R.id.user_name)
    TextView userNameTV;
    @BindView(R.id.vip_level)
    TextView vipLevelTV;
    @BindView(R.id.user_head)
    ImageView userHeadIV;
    @BindView(R.id.vip)
    TextView vipClickTV;
    @BindView(R.id.distribute_sale)
    TextView distributeSaleClickTV;
    @BindView(R.id.message_count)
    TextView messageCountTV;
    @BindView(R.id.feed_back)
    TextView feedBackTV;
    @Inject
    ProfileMenusInfoPresenter profileMenusInfoPresenter;
    @Inject
    UserBaseInfoPresenter userBaseInfoPresenter;
    @BindView(R.id.menusLayoutContainer)
    LinearLayout menusLayoutContainer;
    @BindView(R.id.go_vip)
    TextView goVIPTV;
    @BindView(R.id.open_vip)
    TextView openVIPTV;
    @BindView(R.id.integralCurText)
    TextView integralCurText;
    @BindView(R.id.integralTotalText)
    TextView integralTotalText;

    @BindView(R.id.vipLayout)
    View vipLayout;
    @BindView(R.id.integralLayout)
    View integralLayout;
    /**
     * Scoped to the host activity, so another screen of the same activity can post 0 or 1 to it
     * and this fragment replays the VIP or distribution click.
     */
    private HomeMockClickViewModel homeMockClickViewModel;
    /**
     * A RESULT_OK return under this code re-runs the VIP check with checkPaidSuccess set, which
     * stores the new membership and refreshes the header.
     */
    private final int REQUEST_CODE_PAY = 101;
    /**
     * Used when VipDetailActivity is opened from showCheckVIP; any return under this code reloads
     * the header, whatever the result code.
     */
    private final int REQUEST_CODE_PAY2 = 1002;
    /**
     * Login user cached by initUserInfo; it stays null until then, and the two VIP click cases do
     * nothing while it is null.
     */
    private UserInfo userInfo;
    /**
     * One Intent is reused by most navigation cases; each use calls setClass first, which replaces
     * the target left by the previous click.
     */
    private final Intent intent = new Intent();
    Context mContext;

    /**
     * Set just before a VIP check: true means the open_vip button started it, so a successful
     * check leads to the purchase web page rather than the detail page.
     */
    private boolean isOpenVip = false;
    /**
     * True only for the check run after a successful payment, when showCheckVIP saves the new VIP
     * info and reloads the header instead of navigating.
     */
    private boolean checkPaidSuccess = false;

    @Override
    protected void initViews(View fragmentRootView, Bundle savedInstanceState) {
        mContext = getActivity();
        // Pads the top container by the status bar height, since immersive mode lets content draw
        // beneath the status bar.
        ImmerseModeUtils.fitsStatusBarPadding(getActivity(),
                fragmentRootView.findViewById(R.id.top_container));
        // Header fields are filled only for an online login; otherwise they keep the layout
        // defaults and userInfo stays null.
        if (UserManager.getInstance().isLogin())
            initUserInfo();
        // Custom-made builds hide the feedback entry.
        feedBackTV.setVisibility(CustomMadeUtil.isCustomMade() ? View.GONE : View.VISIBLE);
        // Replays a click requested through the shared view model: 1 clicks the distribution
        // entry, 0 the VIP entry, and any other value is ignored. Going through performClick keeps
        // the same offline check as a real tap.
        homeMockClickViewModel.getMockClickData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                //0点击vip launch_type
                if (integer == 1) {
                    LogUtils.d("请求点击 分销");
                    distributeSaleClickTV.performClick();

                } else if (integer == 0) {
                    LogUtils.d("请求点击 vip");
                    vipClickTV.performClick();
                }

            }
        });
        // Draws the cached flags and menus for this agency token at once. The server request
        // follows, and profileMenusComplete redraws with the fresh data and saves it for next
        // time.
        resetProfileExtraView(UserManager.getProfileExtra(UserManager.getAgencytoken()));
        resetMenusView(UserManager.getProfileMenus(UserManager.getAgencytoken()));
        profileMenusInfoPresenter.loadProfileMenusInfo(UserManager.getAgencytoken());
        // Loads the points totals that getUserBaseInfoComplete writes into the counters.
        userBaseInfoPresenter.getUserBaseInfo(UserManager.getAgencytoken());
    }

    @Override
    protected void initInjector() {
        // Each module receives this fragment as the view for its presenter; the shared network
        // component supplies the request layer used by all four.
        DaggerSetCenterComponent2.builder()
                .checkVIPModule(new CheckVIPModule(this))
                .distributeInfoModule(new DistributeInfoModule(this))
                .profileMenusModule(new ProfileMenusModule(this))
                .userBaseInfoModule(new UserBaseInfoModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build().inject(this);
        // initViews observes this view model, so it depends on this assignment having already been
        // made.
        homeMockClickViewModel = new ViewModelProvider(getActivity()).get(HomeMockClickViewModel.class);
    }

    /**
     * A null extra block leaves both sections as they are. Otherwise only the value 1 shows a
     * section, and any other value hides it.
     */
    private void resetProfileExtraView(ProfileMenusEntity.Extra_data extra_data) {
        if (extra_data != null) {
            if (extra_data.show_member == 1) {
                vipLayout.setVisibility(View.VISIBLE);
            } else {
                vipLayout.setVisibility(View.GONE);
            }

            if (extra_data.show_integral == 1) {
                integralLayout.setVisibility(View.VISIBLE);
            } else {
                integralLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null list keeps the current menus. A non-null one clears the container and rebuilds it, so
     * a list with no usable groups leaves the area empty. Groups whose item list is null or empty
     * are skipped. show_type 1 becomes a vertical list and any other value a four-column grid.
     * Each group gets full width, wrapped height and a 10dp top margin.
     */
    private void resetMenusView(List<ProfileMenusEntity.ProfileMenuList> menus) {
        if (menus != null) {
            menusLayoutContainer.removeAllViews();
            for (ProfileMenusEntity.ProfileMenuList profileMenuList : menus) {
                if (profileMenuList.list != null && profileMenuList.list.size() > 0) {
                    // Inflated without a parent because the layout params are supplied when the
                    // view is added below.
                    View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_menus, null, false);
                    RecyclerView menus_list_view = contentView.findViewById(R.id.menus_list_view);
                    //1是表格, 2是卡片
                    if (profileMenuList.show_type == 1) {
                        addTableMenuList(menus_list_view, profileMenuList.list);
                    } else {
                        addGridMenuList(menus_list_view, profileMenuList.list);
                    }
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
                    lp.setMargins(0, DensityUtils.dp2px(10), 0, 0);
                    menusLayoutContainer.addView(contentView, lp);

                }
            }
        }
    }

    //卡片方式
    private void addGridMenuList(RecyclerView menus_list_view, List<ProfileMenusEntity.ProfileMenu> list) {
        // Four columns: eight items fill two rows, and five items also take two rows, leaving
        // three empty cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        menus_list_view.setLayoutManager(gridLayoutManager);
        ProfileMenuAdapter profileMenuAdapter = new ProfileMenuAdapter(R.layout.item_menu_for_grid, list);
        // Set before setAdapter so that convert already loads icons for the first rows it binds.
        profileMenuAdapter.isGrid = true;
        menus_list_view.setAdapter(profileMenuAdapter);
        profileMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the clicked item from the adapter's data at the given position and hands
                // it to the click handler shared by both layouts.
                ProfileMenusEntity.ProfileMenu profileMenu = (ProfileMenusEntity.ProfileMenu) adapter.getData().get(position);
                click_menu(profileMenu);
            }
        });
    }

    //表格
    private void addTableMenuList(RecyclerView menus_list_view, List<ProfileMenusEntity.ProfileMenu> list) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        menus_list_view.setLayoutManager(linearLayoutManager);
        ProfileMenuAdapter profileMenuAdapter = new ProfileMenuAdapter(R.layout.item_menu_for_table, list);
        // Table rows show titles only, because convert skips the icon when this flag is false.
        profileMenuAdapter.isGrid = false;
        menus_list_view.setAdapter(profileMenuAdapter);
        profileMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProfileMenusEntity.ProfileMenu profileMenu = (ProfileMenusEntity.ProfileMenu) adapter.getData().get(position);
                click_menu(profileMenu);
            }
        });
    }

    /**
     * Route type 1 opens a native screen; any other value is treated as a web page. A native route
     * is a class name loaded by toActivity. The bare name MyCollectActivity is mapped directly
     * because Class.forName needs a fully qualified name. A native item without a route opens the
     * collection screen only when its title matches.
     */
    private void click_menu(ProfileMenusEntity.ProfileMenu profileMenu) {
        //跳转类型：1标识原生，2标识h5
        if (profileMenu.route_type == 1) {
            String route = profileMenu.route;
            //android类名
            if (route != null && route.length() > 0) {
                if ("MyCollectActivity".equals(route)) {
                    Intent intent1 = new Intent();
                    intent1.setClass(mContext, MyCollectActivity.class);
                    startActivity(intent1);
                } else {
                    toActivity(route);
                }
            } else {
                //原生类型
                if ("我的收藏".equals(profileMenu.title)) {
                    Intent intent1 = new Intent();
                    intent1.setClass(mContext, MyCollectActivity.class);
                    startActivity(intent1);
                }
            }
        } else {
            //h5类型
            if (profileMenu.route == null || TextUtils.isEmpty(profileMenu.route)) {
                ToastUtil.getToast().show(YKTApplication.getInstance(), "菜单不存在，请联系客服人员");
                return;
            }
            UserInfo userInfo = UserManager.getInstance().getLoginUser();
            final Uri uri = Uri.parse(profileMenu.route);
            // The login tokens and the agency token are appended so the page knows the user. A
            // route that already has a query, such as page?id=3, gets them after an ampersand; a
            // route without one, such as page, gets them after a question mark.
            int size = uri.getQueryParameterNames().size();
            //告诉网页用户信息
            if (size > 0) {
                String userInfoParams = String.format(Locale.CHINA, "%s&oauth_token=%s&oauth_token_secret=%s&agencytoken=%s", profileMenu.route, userInfo.getOauth_token(), userInfo.getOauth_token_secret(), UserManager.getAgencytoken());
                BaseWebActivity.start(getActivity(), profileMenu.title, userInfoParams, false);
            } else {
                String userInfoParams = String.format(Locale.CHINA, "%s?oauth_token=%s&oauth_token_secret=%s&agencytoken=%s", profileMenu.route, userInfo.getOauth_token(), userInfo.getOauth_token_secret(), UserManager.getAgencytoken());
                BaseWebActivity.start(getActivity(), profileMenu.title, userInfoParams, false);
            }

        }

    }

    /**
     * The route must be a fully qualified activity class name. Any failure, such as an unknown
     * class or an activity that cannot be started, is caught and only printed, so a bad route
     * leaves the user on this screen.
     */
    private void toActivity(String menuRoute) {
        if (menuRoute != null && menuRoute.length() > 0) {
            try {
                Intent intent1 = new Intent(mContext, Class.forName(menuRoute));
                startActivity(intent1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_set_center4;
    }

    /**
     * Every shortcut passes through one offline check. When there is no online login but an
     * offline login exists, a toast says the feature is unavailable and nothing opens.
     */
    @OnClick({R.id.topContentLayout, R.id.coupon, R.id.integralCenter, R.id.order_manager, R.id.open_vip, R.id.alredy_study, R.id.vip, R.id.go_vip, R.id.collect, R.id.distribute_sale, R.id.feed_back, R.id.about_school, R.id.exam_data, R.id.go_message})
    public void onClick(View view) {
        if (!UserManager.getInstance().isLogin() && OutLineLoginUtils.getInstance().isLogin()) {
            Toast.makeText(YKTApplication.getInstance(), "您当前处于离线模式，该功能不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.topContentLayout://到编辑账户
                intent.setClass(getContext(), EditAccountActivity.class);
                startActivityForResult(intent, REQUEST_CODE_UPDATE_HEAD);
                break;
            case R.id.coupon://到优惠券
                intent.setClass(getContext(), CouponActivity.class);
                startActivity(intent);
                break;
            case R.id.integralCenter://到积分中心
                toIntegralCenterView();
                break;
            case R.id.order_manager://到我的订单
                intent.setClass(getContext(), MyOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.about_school:
                intent.setClass(getContext(), AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.alredy_study://到学习记录
                intent.setClass(getContext(), StudyRecordActivity.class);
                startActivity(intent);
                break;
            // Both VIP entries run the same server check and differ only in isOpenVip;
            // showCheckVIP decides the destination from the result.
            case R.id.open_vip://会员卡开通
                if (userInfo == null)
                    break;
                isOpenVip = true;
                checkPaidSuccess = false;
                checkVIPPresenter.checkVIP(userInfo.getOauth_token_secret(), userInfo.getOauth_token());
                break;
            case R.id.vip://去VIP界面
                if (userInfo == null)
                    break;
                isOpenVip = false;
                checkPaidSuccess = false;
                checkVIPPresenter.checkVIP(userInfo.getOauth_token_secret(), userInfo.getOauth_token());
                break;
            case R.id.go_vip://到会员界面
                intent.setClass(getContext(), VipDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.collect://到收藏
                intent.setClass(getContext(), MyCollectActivity.class);
                startActivity(intent);
                break;
            case R.id.distribute_sale://分销
                // Asks whether distribution is enabled for the user's school; showDistributeInfo
                // opens the distribution screen only when the answer is 1.
                distributeInfoPresenter.loadDistributeInfo(UserManager.getInstance().getLoginUser().getAboutSchoolId());//请求分销是否开通的接口
                break;
            case R.id.exam_data:
                startActivity(new Intent(getContext(), ExamActivity2.class));
                break;
            case R.id.feed_back://意见建议
                intent.setClass(getContext(), FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.go_message://到消息中心
                // The message screen opens only inside MainActivity, because request code 103 is
                // answered by asking MainActivity to reload the count.
                if (getActivity() instanceof MainActivity) {
                    intent.setClass(getContext(), MessageActivity.class);
                    startActivityForResult(intent, 103);
                }
                break;
            case R.id.bind_active_code:
                startActivity(new Intent(getContext(), BindActiveCodeActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Opens the points-center web page from the H5 config cached for this agency token; a missing
     * config, section or url shows a toast. Unlike menu routes, the tokens here always follow a
     * question mark, and show_nav equal to 1 is passed on as the navigation flag.
     */
    private void toIntegralCenterView() {
        H5ConfigEntity.H5ConfigInfo h5Config = UserManager.getH5Config(UserManager.getAgencytoken());
        if (h5Config == null || h5Config.my_score == null || TextUtils.isEmpty(h5Config.my_score.url)) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), "积分配置获取失败");
            return;
        }
        UserInfo userInfo = UserManager.getInstance().getLoginUser();
        String userInfoParams = String.format(Locale.CHINA, "%s?oauth_token=%s&oauth_token_secret=%s&agencytoken=%s", h5Config.my_score.url, userInfo.getOauth_token(), userInfo.getOauth_token_secret(), UserManager.getAgencytoken());
        BaseWebActivity.start(getActivity(), "", userInfoParams, h5Config.my_score.show_nav == 1);
    }


    /**
     * The settings entry is bound apart from onClick, so it skips the offline check and opens in
     * offline mode too.
     */
    @OnClick({R.id.go_set})
    public void onClickOutline(View view) {
        switch (view.getId()) {
            case R.id.go_set:
                intent.setClass(getContext(), SetActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Dispatches returns by request code. 999 reloads the header. REQUEST_CODE_PAY with RESULT_OK
     * re-checks VIP as a post-payment check. REQUEST_CODE_PAY2 reloads the header. 103 asks
     * MainActivity for a new unread count. Other codes are only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("更新一下头像" + requestCode);
        if (requestCode == REQUEST_CODE_UPDATE_HEAD) {
            initUserInfo();
        } else if (requestCode == REQUEST_CODE_PAY) {
            if (resultCode == Activity.RESULT_OK) {
                isOpenVip = false;
                checkPaidSuccess = true;
                //更新一下vip信息
                checkVIPPresenter.checkVIP(userInfo.getOauth_token_secret(), userInfo.getOauth_token());
            }
        } else if (requestCode == REQUEST_CODE_PAY2) {
            LogUtils.d("开始更新用户数据：" + resultCode);
            initUserInfo();
        } else if (requestCode == 103) {
            LogUtils.d("REQUEST_REFRESH_MESSAGES Set");
            if (getActivity() instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.loadMessageCount();
            }
        }

    }

    /**
     * Reads the login user again on each call, so it reflects changes saved through UserManager,
     * such as the VIP info written in showCheckVIP. A VIP sees the level name and the go_vip
     * entry; anyone else sees the open tips and the open_vip button. The avatar is loaded as a
     * bitmap through the circle transform with white.
     */
    private void initUserInfo() {
        userInfo = UserManager.getInstance().getLoginUser();
        LogUtils.d("开始更新头像" + userInfo.getUserface());
        userNameTV.setText(userInfo.getUname());
        LogUtils.d("userVip:" + UserManager.getInstance().isVIP());
        //是否是Vip会员
        if (UserManager.getInstance().isVIP()) {
            vipLevelTV.setText(userInfo.getVipDetailInfo().getName());
            goVIPTV.setVisibility(View.VISIBLE);
            openVIPTV.setVisibility(View.GONE);
        } else {//显示开通VIP
            LogUtils.d("endTime" + userInfo.getVipDetailInfo());
            vipLevelTV.setText(getString(R.string.vip_open_tips));
            goVIPTV.setVisibility(View.GONE);
            openVIPTV.setVisibility(View.VISIBLE);
        }
        //获取头像信息
        GlideApp.with(getContext())
                .asBitmap()
                .apply(RequestOptions.bitmapTransform(new GlideCircleTransform(1f, getResources().getColor(R.color.white))))
                .load(userInfo.getUserface())
                .into(userHeadIV);

    }

    /**
     * Nothing to do when the check finishes; all handling is in showCheckVIP.
     */
    @Override
    public void checkVIPComplete() {

    }

    /**
     * A code of 0 means success: the VIP info is stored in VIPDetailDao and one of four outcomes
     * follows. After a payment, the login user gets the new info and the header reloads. Otherwise
     * a status of false shows that the school has no VIP feature. Failing that, open_vip leads to
     * the purchase web page and vip leads to VipDetailActivity. Missing data skips the store and
     * the status test but still navigates. Any other code goes to showError.
     */
    @Override
    public void showCheckVIP(VIPEntity vipEntity) {
        if (vipEntity.getCode() == 0l) {
            VIPEntity.VIPInfo vipInfo = vipEntity.getData();
            if (vipInfo != null) {
                VIPDetailDao.getInstance().insert(vipInfo.getInfo());
            }
            if (checkPaidSuccess) {//如果是支付成功之后,强制更新一次vip信息
                if (vipInfo != null) {
                    UserInfo vipDetailInfo = UserManager.getInstance().getLoginUser();
                    LogUtils.d("请求更新vip信息：" + vipInfo.getInfo());
                    vipDetailInfo.setVipDetailInfo(vipInfo.getInfo());
                    // Saving the updated user through login lets initUserInfo below read the new
                    // VIP detail.
                    UserManager.getInstance().login(vipDetailInfo);
                }
                initUserInfo();
                return;
            }
            if (vipInfo != null && !vipInfo.isStatus()) {
                ToastUtil.getToast().show(YKTApplication.getInstance(), "该网校未开放VIP功能,请稍后再试");
            } else if (isOpenVip) {//跳转的页面做处理
                H5ConfigEntity.H5ConfigInfo h5Config = UserManager.getH5Config(UserManager.getAgencytoken());
                if (h5Config == null || h5Config.buy_vip_card == null || TextUtils.isEmpty(h5Config.buy_vip_card.url)) {
                    ToastUtil.getToast().show(YKTApplication.getInstance(), "会员开通配置获取失败");
                    return;
                }
                UserInfo userInfo = UserManager.getInstance().getLoginUser();
                String userInfoParams = String.format(Locale.CHINA, "%s?oauth_token=%s&oauth_token_secret=%s&agencytoken=%s", h5Config.buy_vip_card.url, userInfo.getOauth_token(), userInfo.getOauth_token_secret(), UserManager.getAgencytoken());
                BaseWebActivity.start(getActivity(), "会员卡", userInfoParams, h5Config.buy_vip_card.show_nav == 1);
            } else {
                intent.setClass(getContext(), VipDetailActivity.class);
                // Started for a result so that returning from the detail page refreshes the header
                // through REQUEST_CODE_PAY2.
                startActivityForResult(intent, REQUEST_CODE_PAY2);
            }

        } else {
            UserManager.getInstance().showError(YKTApplication.getInstance(), vipEntity);

        }
    }

    @Override
    public void loadDistributeInfoComplete() {

    }

    @Override
    public void showDistributeInfo(DistributeEntity distributeEntity) {
        // A value of 1 means distribution is open; anything else shows the server message as a
        // toast.
        if (distributeEntity.getData() == 1) {
            intent.setClass(getContext(), DistributeSaleActivity.class);
            startActivity(intent);
        } else {
            ToastUtil.getToast().show(YKTApplication.getInstance(), distributeEntity.getMsg());
        }
    }

    @Override
    public void profileMenusComplete(ProfileMenusEntity profileMenusEntity) {
        // The response may arrive after the fragment has left its activity, and the redraw needs
        // getActivity to inflate views.
        if (getActivity() == null)
            return;
        // Only a response with a menu list is saved and drawn. The extra flags are saved with it
        // and may be null, which resetProfileExtraView ignores.
        if (profileMenusEntity != null && profileMenusEntity.data != null && profileMenusEntity.data.menus != null) {
            UserManager.saveProfileMenus(UserManager.getAgencytoken(), profileMenusEntity.data.menus);
            UserManager.saveProfileExtra(UserManager.getAgencytoken(),profileMenusEntity.data.extra_data);
            resetMenusView(profileMenusEntity.data.menus);
            resetProfileExtraView(profileMenusEntity.data.extra_data);

        }
    }

    @Override
    public void getUserBaseInfoComplete(UserBaseEntity userBaseEntity) {
        if (userBaseEntity != null && userBaseEntity.getData() != null) {
            // Concatenating with a string turns the values into text, so setText receives a
            // CharSequence.
            integralTotalText.setText("" + userBaseEntity.getData().total_integral);
            integralCurText.setText("" + userBaseEntity.getData().current_integral);
        }
    }


    /**
     * Subscribes to MainActivity's unread count with this fragment as the lifecycle owner, so
     * updates stop when the fragment is destroyed. Under any other host activity the badge gets no
     * updates.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.getMessageNumData().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    showMessageNumber(integer);
                }
            });

        }
    }

    /**
     * Zero or a negative count hides the badge; a count of 7 shows the text 7.
     */
    private void showMessageNumber(int number) {
        if (number <= 0) {
            messageCountTV.setVisibility(View.GONE);
        } else {
            messageCountTV.setVisibility(View.VISIBLE);
            messageCountTV.setText(String.valueOf(number));
        }
    }


    /**
     * Binds one menu item: always the title, and in grid mode also the icon, with the same
     * placeholder image while it loads and on error.
     */
    public static class ProfileMenuAdapter extends BaseQuickAdapter<ProfileMenusEntity.ProfileMenu, BaseViewHolder> {
        boolean isGrid = false;

        public ProfileMenuAdapter(int layoutResId, List<ProfileMenusEntity.ProfileMenu> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProfileMenusEntity.ProfileMenu item) {
            holder.setText(R.id.menu, item.title);
            if (isGrid) { //卡片
                // mContext here is the adapter's own context from BaseQuickAdapter; this static
                // class cannot reach the fragment's field of the same name.
                GlideApp.with(mContext)
                        .asBitmap()
                        .placeholder(R.mipmap.jiazaiic_01)
                        .error(R.mipmap.jiazaiic_01)
                        .load(item.icon)
                        .into((ImageView) holder.getView(R.id.menuIcon));
            }
        }

    }

}
