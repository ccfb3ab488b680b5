/*
 * Supplies the home screen's data: two lists built in memory from fixed labels and mipmap icons, a
 * network call for recently visited doctors, and a write of one user setting. The list methods
 * hold no state and build new lists on each call. getVisitDoctorList goes through the MvpModel
 * home service, and saveUserSetting writes into the SettingManager singleton.
 */
package com.ralnozo.internet_hospital_patient.home.model;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.appointment.view.AppointmentListActivity;
import com.ralnozo.internet_hospital_patient.appointment.view.SelectDepartmentActivity;
import com.ralnozo.internet_hospital_patient.common.SettingManager;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResHistoryVisitDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserSettingBean;
import com.ralnozo.internet_hospital_patient.home.bean.HomeDepartmentBean;
import com.ralnozo.internet_hospital_patient.home.bean.HomeModuleBean;
import com.ralnozo.internet_hospital_patient.home.contract.HomeContract;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <pre>
 *     desc   : home model
 * </pre>
 */
public class HomeModel extends MvpModel implements HomeContract.Model {

    public HomeModel() {
    }

    /**
     * Returns eight department entries, each a label paired with an icon resource, in the order
     * they are written; a new list is built on every call.
     */
    @Override
    public List<HomeDepartmentBean> getHomeDepartmentList() {
        List<HomeDepartmentBean> dataList = new ArrayList<>();
        // Arrays.asList gives a fixed-size view, so its entries are copied into an ArrayList to
        // let callers add or remove entries without an UnsupportedOperationException.
        dataList.addAll(Arrays.asList(
                new HomeDepartmentBean("皮肤科", R.mipmap.icon_home_skin)
                , new HomeDepartmentBean("口腔科", R.mipmap.icon_home_tooth)
                , new HomeDepartmentBean("儿科", R.mipmap.icon_home_baby)
                , new HomeDepartmentBean("内科", R.mipmap.icon_home_stomach)
                , new HomeDepartmentBean("眼科", R.mipmap.icon_home_eye)
                , new HomeDepartmentBean("外科", R.mipmap.icon_home_bone)
                , new HomeDepartmentBean("耳鼻咽喉科", R.mipmap.icon_home_nose)
                , new HomeDepartmentBean("其他", R.mipmap.icon_home_others)
        ));
        return dataList;
    }

    /**
     * Builds five titled groups holding three, three, two, five and three items in turn; each item
     * pairs a label and icon with a Class value, and the groups keep the order they are added in.
     */
    @Override
    public List<HomeModuleBean> getHomeModuleList() {
        List<HomeModuleBean> dataList = new ArrayList<>();
        // The item list handed to each group is itself an Arrays.asList view, which is fixed-size
        // even though the outer list is an ArrayList.
        dataList.add(new HomeModuleBean("预约服务", Arrays.asList(
                new HomeModuleBean.HomeModuleItemBean("预约挂号", R.mipmap.icon_home_order_rgistration, SelectDepartmentActivity.class)
                , new HomeModuleBean.HomeModuleItemBean("我的预约", R.mipmap.icon_mine_reservation, AppointmentListActivity.class)
                , new HomeModuleBean.HomeModuleItemBean("体检预约", R.mipmap.icon_home_order_exami, String.class)
        )));
        dataList.add(new HomeModuleBean("快速缴费", Arrays.asList(
                new HomeModuleBean.HomeModuleItemBean("挂号缴费", R.mipmap.icon_home_pay_registration, String.class)
                , new HomeModuleBean.HomeModuleItemBean("检验缴费", R.mipmap.icon_home_pay_test, String.class)
                , new HomeModuleBean.HomeModuleItemBean("检查缴费", R.mipmap.icon_home_pay_check, String.class)
        )));
        dataList.add(new HomeModuleBean("报告服务", Arrays.asList(
                new HomeModuleBean.HomeModuleItemBean("报告查询", R.mipmap.icon_home_report_search, String.class)
                , new HomeModuleBean.HomeModuleItemBean("检验检查信息", R.mipmap.icon_home_order_information, String.class)
        )));
        dataList.add(new HomeModuleBean("住院服务", Arrays.asList(
                new HomeModuleBean.HomeModuleItemBean("住院建档", R.mipmap.icon_home_inhospital_build, String.class)
                , new HomeModuleBean.HomeModuleItemBean("住院日清单", R.mipmap.icon_home_inhospital_list, String.class)
                , new HomeModuleBean.HomeModuleItemBean("住院报告", R.mipmap.icon_home_inhospital_report, String.class)
                , new HomeModuleBean.HomeModuleItemBean("膳食费缴费", R.mipmap.icon_home_inhospital_meal, String.class)
                , new HomeModuleBean.HomeModuleItemBean("住院押金缴纳", R.mipmap.icon_home_inhospital_pay, String.class)
        )));
        dataList.add(new HomeModuleBean("其他", Arrays.asList(
                new HomeModuleBean.HomeModuleItemBean("医院简介", R.mipmap.icon_home_other_hospital, String.class)
                , new HomeModuleBean.HomeModuleItemBean("病历复印", R.mipmap.icon_home_other_copy, String.class)
                , new HomeModuleBean.HomeModuleItemBean("院内导航", R.mipmap.icon_home_other_navigation, String.class)
        )));
        return dataList;
    }

    /**
     * Passes the fixed arguments 1 and 3 to the home service's history-doctor request and returns
     * its Observable as-is, leaving threading and subscription to the caller.
     */
    @Override
    public Observable<ResHistoryVisitDoctorListBean> getVisitDoctorList() {
        return getHomeService().getHistoryDoctorList(1, 3);
    }

    /**
     * Copies only the notification flag from the setting bean into SettingManager, and other
     * fields of the bean are not read; a null dataBean throws NullPointerException.
     */
    @Override
    public void saveUserSetting(ResUserSettingBean.DataBean dataBean) {
        SettingManager.get().setIsNotificationOpen(dataBean.isIs_on_msnotify());
    }
}
