/*
 * Presenter for the application host screen. It only builds MedicineConsultApplyModel, the same
 * model class that MedConsultApplyInfoPresenter uses for uploads, and defines no request methods
 * of its own.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.presenter;

import com.ralnozo.internet_hospital_patient.medicineconsult.contract.MedicineConsultApplyContract;
import com.ralnozo.internet_hospital_patient.medicineconsult.model.MedicineConsultApplyModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

public class MedicineConsultApplyPresenter extends BasePresenterImpl<MedicineConsultApplyContract.View, MedicineConsultApplyContract.Model> implements MedicineConsultApplyContract.Presenter {

    @Override
    protected MedicineConsultApplyContract.Model createModel() {
        return new MedicineConsultApplyModel();
    }
}
