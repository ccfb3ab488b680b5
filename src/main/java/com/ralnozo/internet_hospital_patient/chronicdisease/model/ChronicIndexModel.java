/*
 * Provides the doctor-index model, which adds nothing to the shared MvpModel base; the index
 * presenter creates it and reaches the consult service through it.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.model;

import com.ralnozo.internet_hospital_patient.chronicdisease.contract.ChronicIndexContract;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;

/**
 * 慢病经理首页界面的Model实现类
 *
 */
public class ChronicIndexModel extends MvpModel implements ChronicIndexContract.Model {
    public ChronicIndexModel() {
    }
}
