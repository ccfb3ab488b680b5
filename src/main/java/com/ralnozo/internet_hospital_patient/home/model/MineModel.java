/*
 * Provides the fixed menu for the personal page as one flat list in which (true, title) entries
 * and entries wrapping a MineModuleBean are interleaved. It holds no state, calls no service, and
 * builds a new list each time getModuleData is called.
 */
package com.ralnozo.internet_hospital_patient.home.model;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.evaluation.view.EvaluationListActivity;
import com.ralnozo.internet_hospital_patient.home.bean.MineModuleSectionBean;
import com.ralnozo.internet_hospital_patient.home.contract.MineContract;
import com.ralnozo.internet_hospital_patient.medicineconsult.view.ConsultDocumentListActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.ConsultListActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.MedicalRecordListActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.PrescriptionListActivity;
import com.ralnozo.internet_hospital_patient.order.view.PrescriptionOrderListActivity;
import com.ralnozo.internet_hospital_patient.paycheck.view.MyRegistrationH5Activity;
import com.ralnozo.internet_hospital_patient.user.view.AddressBookActivity;
import com.ralnozo.internet_hospital_patient.user.view.ConcernedListActivity;
import com.ralnozo.internet_hospital_patient.user.view.MediaCollectionsActivity;
import com.ralnozo.internet_hospital_patient.user.view.PatientListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <pre>
 *     desc   : mine model
 * </pre>
 */
public class MineModel extends MvpModel implements MineContract.Model {

    /**
     * Returns sixteen entries: four built with (true, title) and twelve item entries, each item
     * pairing a label and icon with the Activity class it names. Grouping exists only through
     * position, so each (true, title) entry is followed by the items that belong after it, three,
     * three, two and four of them in turn.
     */
    @Override
    public List<MineModuleSectionBean> getModuleData() {
        List<MineModuleSectionBean> dataList = new ArrayList<>();
        // Copies the Arrays.asList view into the ArrayList so the returned list is growable. A new
        // item must go between its (true, title) entry and the next one, or it lands in the wrong
        // group. The 我的收藏 and 观看记录 items both name MediaCollectionsActivity, so within this list
        // only their label and icon tell them apart.
        dataList.addAll(Arrays.asList(
                new MineModuleSectionBean(true, "订单管理")
                , new MineModuleSectionBean(new MineModuleSectionBean.MineModuleBean("我的问诊", R.mipmap.icon_mine_inquiry,
                        ConsultListActivity.class))
                , new MineModuleSectionBean(new MineModuleSectionBean.MineModuleBean("我的预约", R.mipmap.icon_mine_reservation,
                        MyRegistrationH5Activity.class))
                , new MineModuleSectionBean(new MineModuleSectionBean.MineModuleBean("我的订单", R.mipmap.icon_mine_order,
                        PrescriptionOrderListActivity.class))

                , new MineModuleSectionBean(true, "就诊信息")
                , new MineModuleSectionBean(new MineModuleSectionBean.MineModuleBean("我的病历", R.mipmap.icon_mine_medicalrecord,
                        MedicalRecordListActivity.class))
                , new MineModuleSectionBean(new MineModuleSectionBean.MineModuleBean("我的处方", R.mipmap.icon_mine_prescription,
                        PrescriptionListActivity.class))
                , new MineModuleSectionBean(new MineModuleSectionBean.MineModuleBean("咨询文书", R.mipmap.icon_mine_book,
                        ConsultDocumentListActivity.class))

                , new MineModuleSectionBean(true, "信息维护")
                , new MineModuleSectionBean(new MineModuleSectionBean.MineModuleBean("收货地址", R.mipmap.icon_mine_location,
                        AddressBookActivity.class))
                , new MineModuleSectionBean(new MineModuleSectionBean.MineModuleBean("就诊人管理", R.mipmap.icon_mine_family,
                        PatientListActivity.class))

                , new MineModuleSectionBean(true, "常用工具")
                , new MineModuleSectionBean(new MineModuleSectionBean.MineModuleBean("我的收藏", R.mipmap.icon_mine_collection,
                        MediaCollectionsActivity.class))
                , new MineModuleSectionBean(new MineModuleSectionBean.MineModuleBean("观看记录", R.mipmap.icon_mine_recording,
                        MediaCollectionsActivity.class))
                , new MineModuleSectionBean(new MineModuleSectionBean.MineModuleBean("关注医生", R.mipmap.icon_ne_doctor,
                        ConcernedListActivity.class))
                , new MineModuleSectionBean(new MineModuleSectionBean.MineModuleBean("我的评价", R.mipmap.icon_me_appraise,
                        EvaluationListActivity.class))
        ));
        return dataList;
    }
}
