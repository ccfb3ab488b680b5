/*
 * Builds the home screen: a banner carousel, shortcut entries, a department grid, a grid of
 * doctors visited before, grouped module grids and a knowledge article list, and routes each tap
 * to another screen. initView binds every adapter with no data and then asks the HomePresenter to
 * refresh. Loaded data arrives through the HomeContract.View setters, which either replace adapter
 * contents or rebuild views. Pull-to-refresh and delegateRefresh both lead to a presenter refresh,
 * and the refresh spinner stops in hideLoadingTextDialog. Banner autoplay follows the lifecycle
 * and the scroll position, and onResume and onHiddenChanged run a notification check that can show
 * a dialog leading to system settings.
 */
package com.ralnozo.internet_hospital_patient.home.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.niv.NiceImageView;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.advisoryplatform.view.AdvisoryPlatformIndexActivity;
import com.ralnozo.internet_hospital_patient.aiinquiry.view.RouterAiActivity;
import com.ralnozo.internet_hospital_patient.chronicdisease.view.ChronicIndexActivity;
import com.ralnozo.internet_hospital_patient.common.Constants;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.SettingManager;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPCompatFragmentImpl;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResGetCarouselListBean;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResHistoryVisitDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaContentListBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserSettingBean;
import com.ralnozo.internet_hospital_patient.common.widget.ScrollableNestedScrollView;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogNoticePermission;
import com.ralnozo.internet_hospital_patient.global.ArticleWebViewActivity;
import com.ralnozo.internet_hospital_patient.home.bean.HomeDepartmentBean;
import com.ralnozo.internet_hospital_patient.home.bean.HomeModuleBean;
import com.ralnozo.internet_hospital_patient.home.contract.HomeContract;
import com.ralnozo.internet_hospital_patient.home.contract.MainContract;
import com.ralnozo.internet_hospital_patient.home.presenter.HomePresenter;
import com.ralnozo.internet_hospital_patient.medicineconsult.view.PharmacistDetailActivity;
import com.ralnozo.internet_hospital_patient.medicineconsult.view.PharmacistListActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.DepartmentListActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.DoctorDetailActivity;
import com.ralnozo.internet_hospital_patient.paycheck.view.PaymentH5Activity;
import com.ralnozo.internet_hospital_patient.paycheck.view.RegistrationH5Activity;
import com.ralnozo.internet_hospital_patient.paycheck.view.ReportH5Activity;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;
import com.evnonor.framework.rxjava.transformer.GlideRoundTransform;
import com.evnonor.framework.util.DeviceUtil;

import java.util.List;

public class HomeFragment extends MVPCompatFragmentImpl<HomeContract.Presenter> implements HomeContract.View,OnRefreshListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.tv_online_consult)
    TextView tvOnlineConsult;
    @BindView(R.id.tv_prescription_consult)
    TextView tvPrescriptionConsult;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_medicine_consult)
    TextView tvMedicineConsult;
    @BindView(R.id.rv_departments)
    RecyclerView rvDepartments;
    @BindView(R.id.tv_departments_more)
    TextView tvDepartmentsMore;
    @BindView(R.id.rv_knowledge_list)
    RecyclerView rvKnowledgeList;
    @BindView(R.id.scrollView)
    ScrollableNestedScrollView scrollView;
    @BindView(R.id.tv_knowledge_more)
    TextView tvKnowledgeMore;
    @BindView(R.id.ctl_history_visit_doctor_bar)
    ConstraintLayout ctlHisVisitDoctorBar;
    @BindView(R.id.rv_history_visit_doctor_list)
    RecyclerView rvHisVisitDoctor;
    @BindView(R.id.divider_history_visit_doctor)
    View dividerHistoryVisitDoctor;
    @BindView(R.id.ll_home_module)
    LinearLayout llHomeModule;

    /**
     * The department and knowledge adapters are created in initDept and initKnowledge with no
     * data. The setters below fill them, so those setters assume initView has already run.
     */
    private BaseQuickAdapter<HomeDepartmentBean, BaseViewHolder> mDepartmentAdapter;
    private BaseQuickAdapter<ResMediaContentListBean.DataBean,BaseViewHolder> mKnowledgeAdapter;
    /**
     * This field is reassigned once per group in setHomeModule, so after a rebuild it refers to
     * the last group's adapter.
     */
    private BaseQuickAdapter<HomeModuleBean.HomeModuleItemBean,BaseViewHolder> mModuleAdapter;
    private BaseQuickAdapter<ResHistoryVisitDoctorListBean.DataBean, BaseViewHolder> historyVisitDoctorAdapter;
    private DialogNoticePermission dialogNoticePermission;

    @Override
    protected HomeContract.Presenter createPresenter() {
        return new HomePresenter();
    }
    @Override
    public void delegateRefresh() {
        if (refreshLayout!=null) {
            // scrollTo moves to the top at once, and smoothScrollTo(0,0) stops any fling that is
            // still running, so the page stays at the top.
            scrollView.scrollTo(0, 0);
            scrollView.smoothScrollTo(0,0);
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Pull-to-refresh calls onRefresh on this fragment. The spinner is stopped later by
        // hideLoadingTextDialog, not here.
        refreshLayout.setOnRefreshListener(this);
        //滚动离开顶部时暂停轮播
        scrollView.setOnScrollChangeListener((ScrollableNestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // This runs on every scroll change. For example, scrollY 11 pauses the banner and
            // scrollY 0 starts it again, so start is called many times while the page is near the
            // top.
            if (scrollY>10){
                banner.pause();
            }else {
                banner.start();
            }
        });

        initDept();
        initKnowledge();
        // The banner turns to the next page every 3000 ms while it is started.
        banner.setDelayedTime(3000);
        banner.setIndicatorRes(R.drawable.shape_banner_no_select_indicator
                ,R.drawable.shape_banner_select_indicator);
        // This moves the indicator dots 10dp up from the banner's bottom edge. The casts hold only
        // if the indicator container's parent is a RelativeLayout inside a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((RelativeLayout) banner.getIndicatorContainer().getParent()).getLayoutParams();
        layoutParams.setMargins(0, 0, 0,DeviceUtil.dip2px(banner.getContext(),10));
        ((RelativeLayout)banner.getIndicatorContainer().getParent()).setLayoutParams(layoutParams);

        // This adapter is for doctors visited before. It starts with no data, and
        // setHisVisitDoctorList fills it.
        historyVisitDoctorAdapter = new BaseQuickAdapter<ResHistoryVisitDoctorListBean
                .DataBean, BaseViewHolder>(R.layout.item_home_visit_doctor,null) {
            @Override
            protected void convert(BaseViewHolder helper, ResHistoryVisitDoctorListBean.DataBean item) {
                int placeHolderResId;
                // Pharmacists get a pharmacist placeholder image and a pharmacist clinic suffix on
                // their name. Any other profession gets the doctor versions.
                if (item.getProfession() == Mapping
                        .Profession
                        .PHARMACIST.getCode()) {
                    placeHolderResId = R.mipmap.pic_pharmacist;
                }else {
                    placeHolderResId = R.mipmap.pic_doctor;
                }
                helper.setText(R.id.tv_name,item.getDoctor_name()+""+(item.getProfession() == Mapping
                        .Profession
                        .PHARMACIST.getCode()?"药师诊所":"医生诊所"));
                // The same placeholder is used while loading and on error, and the portrait is
                // cropped to a circle.
                Glide.with(getActivity())
                        .load(item.getPortrait())
                        .placeholder(placeHolderResId)
                        .error(placeHolderResId)
                        .transform(new CircleImageTransformer(getActivity()))
                        .into((ImageView) helper.itemView.findViewById(R.id.iv_icon));
            }
        };
        // The grid has three columns, so for example seven doctors fill three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),3);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvHisVisitDoctor.setLayoutManager(layoutManager);
        rvHisVisitDoctor.setAdapter(historyVisitDoctorAdapter);
        rvHisVisitDoctor.setHasFixedSize(true);
        historyVisitDoctorAdapter.setOnItemClickListener((adapter,
                                                             view, position) -> onHisVisitDoctorItemClick(adapter, view, position));
        // This first load runs once the views and adapters are ready, so the setters can safely
        // use the adapters.
        presenter.refresh();
    }
    private void initDept() {
        // The department grid has four columns. Items arrive later through setHomeDepartment.
        GridLayoutManager layoutManager = new GridLayoutManager(
                getActivity(), 4);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvDepartments.setLayoutManager(layoutManager);
        rvDepartments.setHasFixedSize(true);
        mDepartmentAdapter = new BaseQuickAdapter<HomeDepartmentBean,BaseViewHolder>(
                R.layout.item_home_department,
                null) {
            @Override
            protected void convert(BaseViewHolder helper, HomeDepartmentBean item) {
                helper
                        .setText(R.id.tv_name,item.name)
                        .setImageResource(R.id.iv_icon,item.iconResId);
            }
        };
        // Tapping a department opens the department list aimed at that department. See
        // onDepartmentItemClick.
        mDepartmentAdapter.setOnItemClickListener((adapter, view, position) -> onDepartmentItemClick(adapter, view, position));
        rvDepartments.setAdapter(mDepartmentAdapter);
    }
    private void initKnowledge() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvKnowledgeList.setLayoutManager(layoutManager);
        rvKnowledgeList.setHasFixedSize(true);
        // A vertical divider drawn with the gray shape separates the article rows.
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.shape_gray_divider));
        rvKnowledgeList.addItemDecoration(divider);
        mKnowledgeAdapter = new BaseQuickAdapter<ResMediaContentListBean.DataBean, BaseViewHolder>(R.layout.item_home_knoledge,null) {
            @Override
            protected void convert(BaseViewHolder helper, ResMediaContentListBean.DataBean item) {
                helper.setText(R.id.tv_title,item.getTitle())
                        .setText(R.id.tv_author_name,item.getAuthor_name())
                        .setText(R.id.tv_content,item.getAbstractX());
                // This builds one stats line from the read, like and comment counts.
                helper.setText(R.id.tv_counts,item.getRead_count()+"人看过  丨  "+
                        item.getLike_count()+"人点赞  丨  "+
                        item.getComments_count()+"个评论");
                Glide.with(getActivity())
                        .load(item.getCover_big_img_url())
                        .placeholder(R.drawable.shape_common_picture_placeholder)
                        .error(R.drawable.shape_common_picture_placeholder)
                        .transform(new CenterCrop(getActivity()),new GlideRoundTransform(getActivity(),10))
                        .into((ImageView) helper.itemView.findViewById(R.id.iv_pic));
                // The play icon shows for every genre except pictures, so only non-picture media
                // get it.
                helper.setVisible(R.id.iv_player_icon,item.getGenre() != Mapping.MediaType.TYPE_PICTURE.getType());

            }
        };
        mKnowledgeAdapter.setOnItemClickListener((adapter, view, position) -> onKnowledgeItemClick(adapter, view, position));
        rvKnowledgeList.setAdapter(mKnowledgeAdapter);
    }
    @OnClick({R.id.tv_online_consult, R.id.tv_prescription_consult, R.id.tv_appointment,
            R.id.tv_report, R.id.tv_payment, R.id.tv_medicine_consult, R.id.tv_departments_more, R.id.tv_knowledge_more,
            R.id.tv_history_visit_doctor_more, R.id.tv_advisory_platform, R.id.tv_eclinic})
    public void onViewClicked(View view) {
        // Each case opens one screen. The "more" button for knowledge switches tabs in the host
        // instead of starting an activity.
        switch (view.getId()) {
            case R.id.tv_online_consult:
                Intent i =new Intent(getContext(),DepartmentListActivity.class);
                // Show type 1 is used only for this shortcut. The department "more" button and
                // department items use type 2 together with a target department name.
                i.putExtra("extra_show_type",1);
                startActivity(i);
                break;
            case R.id.tv_prescription_consult:
                goRouterUi(RouterAiActivity.ROUTER_PRESCRIPTION_CONSULT, "慢病续方");
                break;
            case R.id.tv_appointment:
                startActivity(new Intent(getActivity(),RegistrationH5Activity.class));
                break;
            case R.id.tv_report:
                startActivity(new Intent(getActivity(),ReportH5Activity.class));
                break;
            case R.id.tv_payment:
                startActivity(new Intent(getActivity(),PaymentH5Activity.class));
                break;
            case R.id.tv_medicine_consult:
                startActivity(new Intent(getActivity(), PharmacistListActivity.class));
                break;
            case R.id.tv_departments_more:
                Intent intent = new Intent(getActivity(), DepartmentListActivity.class);
                intent.putExtra("extra_show_type", 2);
                intent.putExtra("extra_target_department_name","全部科室");
                startToActivity(intent);
                break;
            case R.id.tv_knowledge_more:
                // The cast needs the host activity to implement MainContract.View. Any other host
                // would throw a ClassCastException here.
                if (getActivity() != null) {
                    ((MainContract.View) getActivity()).switchToKnowledge();
                }
                break;
            case R.id.tv_history_visit_doctor_more:
                startToActivity(new Intent(getActivity(), HistoryVisitDoctorListActivity.class));
                break;
            case R.id.tv_advisory_platform:
                startActivity(new Intent(getActivity(), AdvisoryPlatformIndexActivity.class));
                break;
            case R.id.tv_eclinic:
                goRouterUi(RouterAiActivity.ROUTER_GUIDANCE, "24小时E诊室");
                break;
            default:
        }
    }

    /**
     * Both the prescription and E-clinic shortcuts go through RouterAiActivity, with a route
     * constant and a title.
     */
    private void goRouterUi(int resultType,String type) {
        RouterAiActivity.start(getActivity(),resultType,type);
    }
    private void onDepartmentItemClick(BaseQuickAdapter
                                               adapter, View view, int position) {
        // position indexes the adapter's current data, which is the list last passed to
        // setHomeDepartment.
        HomeDepartmentBean bean = (HomeDepartmentBean) adapter.getData().get(position);
        Intent intent = new Intent(getActivity(), DepartmentListActivity.class);
        intent.putExtra("extra_show_type",2);
        intent.putExtra("extra_target_department_name",bean.name);
        startToActivity(intent);
    }
    /**
     * Opens the article web page with its URL and title. The whole item is also passed, so the
     * bean must be Serializable or Parcelable for putExtra to accept it.
     */
    private void onKnowledgeItemClick(BaseQuickAdapter adapter, View view, int position) {
        ResMediaContentListBean.DataBean item = (ResMediaContentListBean.DataBean) adapter.getData().get(position);
        Intent intent = new Intent(getActivity(),ArticleWebViewActivity.class);
        intent.putExtra("url",item.getH5_url());
        intent.putExtra("title",item.getTitle());
        intent.putExtra("extra_article_entity",item);
        startToActivity(intent);
    }

    private void onHisVisitDoctorItemClick(BaseQuickAdapter adapter, View view, int position) {
        ResHistoryVisitDoctorListBean.DataBean item = (ResHistoryVisitDoctorListBean.DataBean) adapter.getData().get(position);
        // The same profession check as in the grid's convert picks pharmacist detail or doctor
        // detail. Each screen gets its own extra keys for id and name.
        if (item.getProfession() == Mapping.Profession.PHARMACIST.getCode()) {
            Intent intent = new Intent(getActivity(),PharmacistDetailActivity.class);
            intent.putExtra("extra_pharmacist_id",item.getDoctor_id());
            intent.putExtra("extra_pharmacist_name",item.getDoctor_name());
            startActivity(intent);
        }else {
            Intent intent = new Intent(getActivity(),DoctorDetailActivity.class);
            intent.putExtra("extra_doctor_id",item.getDoctor_id());
            intent.putExtra("extra_doctor_name",item.getDoctor_name());
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkNotificationPermit();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the banner's timer while the screen is not visible. onResume starts it
        // again.
        banner.pause();
    }
    @Override
    public void onResume() {
        super.onResume();
        banner.start();
        // Checking again on resume lets the dialog close after the user comes back from settings
        // with notifications enabled.
        checkNotificationPermit();
    }
    private void checkNotificationPermit(){
        // The check does nothing when the SettingManager switch is off or the fragment is hidden.
        if (!SettingManager.isIsNotificationOpen()||isHidden()){
            return;
        }
        boolean isOpen= NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
        // The dialog is built once and reused, so each later check only shows or dismisses the
        // same instance.
        if (dialogNoticePermission == null) {
            dialogNoticePermission= new DialogNoticePermission(getActivity());
            dialogNoticePermission.setCanceledOnTouchOutside(false);
            dialogNoticePermission.setOnClickListener(new DialogNoticePermission.OnClickListener() {
                @Override
                public void onClickYes(View v) {
                    // Both buttons set the shared Constants flag. After either answer, the dialog
                    // is not shown again while the flag stays true.
                    Constants.isNotificationAlert = true;
                    // "Yes" does not dismiss the dialog. The next check after returning from
                    // settings dismisses it if notifications are now enabled.
                    jumpToNotificationSetting(getActivity());
                }

                @Override
                public void onClickNo(View v) {
                    Constants.isNotificationAlert = true;
                    dialogNoticePermission.dismiss();
                }
            });
        }
        // The dialog is shown only when notifications are off and the user has not yet answered
        // it.
        if(!isOpen) {
            if (!Constants.isNotificationAlert) {
                dialogNoticePermission.show();
            }

        } else {//如果开启则取消本dialog
            dialogNoticePermission.dismiss();
        }
    }
    /**
     * Picks a settings intent by API level. For example, SDK 23 uses the notification settings
     * action with app_package and app_uid extras, and SDK 19 opens the app details page. SDK 28,
     * SDK 20 and anything below 19 fall to the last branch.
     */
    public static void jumpToNotificationSetting(Context context) {
        Intent intent=new Intent();
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 26) {//5.0以上到8.0以下的手机
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else  if (Build.VERSION.SDK_INT == 19) {//以下代码适用于4.4系统机型
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        } else {//其余版本打开应用详情页
            // The last branch sets FLAG_ACTIVITY_NEW_TASK so the intent can start even when the
            // context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
        }

        // Starting only when some activity resolves the intent avoids an
        // ActivityNotFoundException. If none resolves, a toast asks the user to change the setting
        // by hand.
        List<ResolveInfo> resolves = context.getPackageManager().queryIntentActivities(intent, 0);
        if (resolves != null && resolves.size() > 0) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context.getApplicationContext(), "无法跳转到通知设置，请手动设置！", Toast.LENGTH_SHORT).show();
        }


    }
    @Override
    public void setUserConfig(ResUserSettingBean.DataBean value) {
        // The permission check runs only when the user's message notification setting is on.
        // Otherwise this callback does nothing.
        if (value.isIs_on_msnotify()) {
            checkNotificationPermit();
        }
    }
    @Override
    public void setBannerData(List<ResGetCarouselListBean.DataBean> beanList) {
        // A null list leaves the current pages in place.
        if (beanList==null) {
            return;
        }
        // The banner is paused while its pages are swapped and started again afterwards. The
        // factory creates a new BannerViewHolder for each page.
        banner.pause();
        banner.setPages(beanList, ()-> createBannerViewHolder());
        banner.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void setHomeModule(List<HomeModuleBean> data) {
        // One titled grid per group; a module whose class is String has no screen yet.
        llHomeModule.removeAllViews();
        // Removing all views first lets repeated refreshes rebuild the modules instead of stacking
        // copies. Each group adds a title view followed by its own four-column grid.
        for (HomeModuleBean group : data) {
            View title = getLayoutInflater().inflate(R.layout.item_mine_section_title, llHomeModule, false);
            ((TextView) title.findViewById(R.id.tv_title)).setText(group.categoryName);
            llHomeModule.addView(title);
            RecyclerView grid = new RecyclerView(getActivity());
            grid.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            grid.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_ffffff));
            // The adapter wraps group.modules directly as its data.
            mModuleAdapter = new BaseQuickAdapter<HomeModuleBean.HomeModuleItemBean, BaseViewHolder>(R.layout.item_home_department, group.modules) {
                @Override
                protected void convert(BaseViewHolder helper, HomeModuleBean.HomeModuleItemBean item) {
                    helper.setText(R.id.tv_name, item.moduleName).setImageResource(R.id.iv_icon, item.iconResId);
                }
            };
            mModuleAdapter.setOnItemClickListener((adapter, view, position) -> {
                HomeModuleBean.HomeModuleItemBean item = (HomeModuleBean.HomeModuleItemBean) adapter.getData().get(position);
                if (item.clazz == String.class) {
                    showToast("该功能暂未实现");
                } else {
                    startToActivity(new Intent(getActivity(), item.clazz));
                }
            });
            grid.setAdapter(mModuleAdapter);
            llHomeModule.addView(grid);
        }
    }

    /**
     * The presenter hides its loading dialog when a load ends; the pull-to-refresh stops with it
     * (the views are unbound when the dialog is hidden on detach).
     */
    @Override
    public void hideLoadingTextDialog() {
        super.hideLoadingTextDialog();
        // The null check keeps this safe once the views have been unbound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void setHomeDepartment(List<HomeDepartmentBean> data) {
        // replaceData swaps the whole department list and redraws it.
        mDepartmentAdapter.replaceData(data);
    }

    @Override
    public void setHomeKnowledgeData(List<ResMediaContentListBean.DataBean> dataBeans) {
        mKnowledgeAdapter.replaceData(dataBeans);
    }

    @Override
    public void setHisVisitDoctorList(List<ResHistoryVisitDoctorListBean.DataBean> list) {
        // An empty list hides the bar, the grid and the divider together, and a non-empty list
        // shows all three. The adapter is updated either way.
        if (list.size()==0) {
            ctlHisVisitDoctorBar.setVisibility(View.GONE);
            rvHisVisitDoctor.setVisibility(View.GONE);
            dividerHistoryVisitDoctor.setVisibility(View.GONE);
        }else {
            ctlHisVisitDoctorBar.setVisibility(View.VISIBLE);
            rvHisVisitDoctor.setVisibility(View.VISIBLE);
            dividerHistoryVisitDoctor.setVisibility(View.VISIBLE);
        }

        historyVisitDoctorAdapter.replaceData(list);
    }

    private MZViewHolder createBannerViewHolder(){
        return new BannerViewHolder();
    }
    /**
     * Each holder keeps the single image view from its own createView, so onBind must run on the
     * same holder after createView.
     */
    public class BannerViewHolder implements MZViewHolder<ResGetCarouselListBean.DataBean> {
        private NiceImageView mImageView;
        @Override
        public View createView(Context context) {
            // The layout is inflated with no parent, and the banner attaches it to the page
            // itself.
            View view = getLayoutInflater().inflate(R.layout.layout_banner_item,null,false);
            mImageView = view.findViewById(R.id.iv_pic);
            return view;
        }

        @Override
        public void onBind(Context context, int position, ResGetCarouselListBean.DataBean data) {
            // The corner radius is set again on every bind. The placeholder shape is used both
            // while the picture loads and when loading fails.
            mImageView.setCornerRadius(10);
            Glide.with(context)
                    .load(data.getPicture_url())
                    .placeholder(R.drawable.shape_common_picture_placeholder)
                    .error(R.drawable.shape_common_picture_placeholder)
                    .into(mImageView);
        }
    }

}
