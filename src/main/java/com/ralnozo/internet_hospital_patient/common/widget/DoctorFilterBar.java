/*
 * Filter bar with city, hospital and department tabs, each opening a list fragment into a
 * container supplied by the host. The context must be a FragmentActivity, because every panel
 * change goes through its support FragmentManager. A tab click hides the fragments in that
 * container and then toggles the chosen one. Selections come back through the fragment select
 * callbacks, which hide the panel, update the tab label and forward the item to the host Callback.
 * A city choice also feeds the hospital fragment and enables or disables the hospital tab.
 */
package com.ralnozo.internet_hospital_patient.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResCityListBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResHospitalListBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDepartmentListBean;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.CityListFragment;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.DepartmentListFragment;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.HospitalListFragment;
import com.evnonor.framework.util.ImeUtil;

import java.util.List;

public class DoctorFilterBar extends FrameLayout implements DepartmentListFragment.DepartmentSelectCallback, HospitalListFragment.HospitalSelectCallback, CityListFragment.CitySelectCallback {
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;

    @BindView(R.id.rl_department)
    RelativeLayout rlDepartment;

    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;

    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.tv_department)
    TextView tvDepartment;

    @BindView(R.id.tv_hospital)
    TextView tvHospital;

    private Callback callback;
    private DepartmentListFragment departmentListFragment;
    private HospitalListFragment hospitalListFragment;
    private CityListFragment cityListFragment;
    /**
     * Id of the view that list fragments are added to; it stays -1 until setContainerId, which
     * must be called before any tab is clicked.
     */
    private int containerId = -1;
    /**
     * One of the constants at the bottom; defaults to AREA_DEPARTMENT and may be replaced by the
     * layout attribute or setShowType.
     */
    private int showType = AREA_DEPARTMENT;

    public DoctorFilterBar(Context context) {
        super(context);
        initView(context, null);
    }

    public DoctorFilterBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DoctorFilterBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DoctorFilterBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Inflates the bar into itself, binds the views and creates the three list fragments once,
     * registering this bar as their select callback; the same instances are reused for every later
     * show and hide.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_doctor_filter_bar, this, true);
        ButterKnife.bind(this);
        departmentListFragment = new DepartmentListFragment();
        departmentListFragment.setCallback(this);
        hospitalListFragment = new HospitalListFragment();
        hospitalListFragment.setCallback(this);
        cityListFragment = new CityListFragment();
        cityListFragment.setCallback(this);
        if (attrs != null) {
            // Index 0 is the first attribute of the DoctorFilterBar styleable. The show type is
            // applied only when the bar comes from XML, so bars created in code keep the inflated
            // layout until setShowType.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoctorFilterBar);
            showType = typedArray.getInt(0, showType);
            typedArray.recycle();
            switchShowType(showType);
        }
        tvCity.setText("全国");
        tvHospital.setText("全部医院");
        // The hospital tab starts disabled; onCitySelect enables it once a city other than the
        // initial city label is chosen.
        tvHospital.setEnabled(false);
        tvDepartment.setText("全部科室");
    }

    private void onClickShowFragment(View v, Fragment fragment) {
        // Any EditText that holds focus loses it, and the soft keyboard is hidden before the panel
        // changes.
        View focus = ((Activity) getContext()).getCurrentFocus();
        if (focus != null && focus instanceof EditText) {
            focus.clearFocus();
            ImeUtil.hideSoftKeyboard(getContext(), focus);
        }
        FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Hides every fragment in the container, including the target. The branches below either
        // show it again in the same transaction or leave it hidden, so at most one panel in the
        // container is visible after commit.
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment1 : fragments) {
                if (fragment1.getId() == containerId) {
                    transaction.hide(fragment1);
                }
            }
        }
        unSelectAll();
        // Toggle logic: tapping the tab of a hidden panel shows it and highlights the tab, and
        // tapping the tab of the visible panel closes it and reports onHideFilterBar. The first
        // tap adds the panel, tagged with its class simple name. E.g. tapping the city tab twice
        // first adds the panel, then hides it and fires the callback.
        if (fragment.isAdded()) {
            if (fragment.isHidden()) {
                transaction.show(fragment);
                v.setSelected(true);
                transaction.commit();
            } else {
                transaction.hide(fragment);
                transaction.commit();
                if (callback != null) {
                    callback.onHideFilterBar(fragment);
                }
            }
        } else {
            transaction.add(containerId, fragment, fragment.getClass().getSimpleName());
            v.setSelected(true);
            transaction.commit();
        }
    }

    /**
     * Only AREA_ONLY and DEPARTMENT_ONLY change the views; ALL, AREA_DEPARTMENT and any other
     * value leave visibility and gravity as they are.
     */
    private void switchShowType(int showType) {
        if (showType == ALL) {
            // layout stays as inflated
        } else if (showType == AREA_ONLY) {
            rlDepartment.setVisibility(View.GONE);
            rlCity.setGravity(Gravity.CENTER);
            rlHospital.setGravity(Gravity.CENTER);
        } else if (showType == DEPARTMENT_ONLY) {
            rlDepartment.setVisibility(View.VISIBLE);
            rlDepartment.setGravity(Gravity.CENTER);
            rlCity.setVisibility(View.GONE);
            rlHospital.setVisibility(View.GONE);
        }
    }


    private void unSelectAll() {
        tvCity.setSelected(false);
        tvDepartment.setSelected(false);
        tvHospital.setSelected(false);
    }

    public int getShowType() {
        return showType;
    }

    /**
     * Hides whichever panels have been added and clears tab highlighting; unlike a tab toggle, it
     * does not call onHideFilterBar.
     */
    public void hideAllFilter() {
        FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (cityListFragment.isAdded()) {
            transaction.hide(cityListFragment);
        }
        if (departmentListFragment.isAdded()) {
            transaction.hide(departmentListFragment);
        }
        if (hospitalListFragment.isAdded()) {
            transaction.hide(hospitalListFragment);
        }
        transaction.commit();
        unSelectAll();
    }

    /**
     * Called by the city fragment. It hides that panel and shows the city name. It also passes the
     * city and the fragment's province to the hospital fragment and resets the hospital label to
     * its initial text.
     */
    @Override
    public void onCitySelect(ResCityListBean.DataBean.ChildrenBeanX item) {
        Fragment fragment = cityListFragment;
        FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(fragment);
        transaction.commit();
        tvCity.setSelected(false);
        tvCity.setText(item.getName());
        hospitalListFragment.setCityName(item.getName());
        hospitalListFragment.setProvinceName(cityListFragment.getProvinceName());
        tvHospital.setText("全部医院");
        // The host receives onHideFilterBar before the selection callback, the same order as the
        // department and hospital callbacks.
        if (callback != null) {
            callback.onHideFilterBar(fragment);
            callback.onCitySelect(item);
        }
        // Hospital filtering is enabled only for a specific city; a name equal to the initial city
        // label disables the tab.
        tvHospital.setEnabled(!"全国".equals(item.getName()));
    }

    /**
     * ButterKnife routes the three tab clicks here, and each toggles its own panel through
     * onClickShowFragment.
     */
    @OnClick({R.id.tv_city, R.id.tv_department, R.id.tv_hospital})
    public void onClick(View v) {
        Fragment fragment;
        switch (v.getId()) {
            case R.id.tv_city:
                fragment = cityListFragment;
                onClickShowFragment(v, fragment);
                break;
            case R.id.tv_department:
                fragment = departmentListFragment;
                onClickShowFragment(v, fragment);
                break;
            case R.id.tv_hospital:
                fragment = hospitalListFragment;
                onClickShowFragment(v, fragment);
                break;
        }
    }

    @Override
    public void onDepartmentSelect(ResDepartmentListBean.DataBean.ChildrenBean item) {
        Fragment fragment = departmentListFragment;
        FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(fragment);
        transaction.commit();
        tvDepartment.setSelected(false);
        // A null item or an id of 0 shows the same default department text set in initView instead
        // of an item name.
        tvDepartment.setText((item == null || item.getId() == 0) ? "全部科室" : item.getName());
        if (callback != null) {
            callback.onHideFilterBar(fragment);
            callback.onDepartmentSelect(item);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the callback on detach stops later fragment selections from reaching the host
        // after the bar leaves the window.
        callback = null;
        super.onDetachedFromWindow();
    }

    /**
     * Called by the hospital fragment, with the same hide, relabel and forward order as the other
     * select callbacks.
     */
    @Override
    public void onHospitalSelect(ResHospitalListBean.DataBean item) {
        Fragment fragment = hospitalListFragment;
        FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(fragment);
        transaction.commit();
        tvHospital.setSelected(false);
        tvHospital.setText(item.getName());
        if (callback != null) {
            callback.onHideFilterBar(fragment);
            callback.onHospitalSelect(item);
        }
    }

    /**
     * Goes through performClick so it acts like a tap: it opens the department panel, or closes it
     * if it is already visible.
     */
    public void openSelectDepartmentFilter() {
        tvDepartment.performClick();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setContainerId(@IdRes int containerId) {
        this.containerId = containerId;
    }

    public String getProvinceName() {
        return cityListFragment.getProvinceName();
    }

    public void setSelectedDepartment(String name) {
        departmentListFragment.setSelectedDepartment(name);
    }

    /**
     * Stores the type and reapplies the view changes, which covers bars created in code where the
     * XML attribute branch never runs.
     */
    public void setShowType(int showType) {
        this.showType = showType;
        switchShowType(showType);
    }

    /**
     * Show types matched against the attribute value and setShowType: 1 area only, 2 area plus
     * department (the default), 3 department only, 4 all.
     */
    public static int AREA_DEPARTMENT = 0x02; //地区科室
    public static int AREA_ONLY = 0x01; //地区
    public static int DEPARTMENT_ONLY = 0x03; //科室
    public static int ALL = 0x04; //全部


    /**
     * Host listener. For each selection, onHideFilterBar arrives first with the fragment that was
     * closed, then the matching select call with the item. Closing a panel by tapping its tab
     * sends only onHideFilterBar.
     */
    public interface Callback {
        void onCitySelect(ResCityListBean.DataBean.ChildrenBeanX item);

        void onDepartmentSelect(ResDepartmentListBean.DataBean.ChildrenBean item);

        void onHideFilterBar(Fragment currentClickFragment);

        void onHospitalSelect(ResHospitalListBean.DataBean item);
    }
}
