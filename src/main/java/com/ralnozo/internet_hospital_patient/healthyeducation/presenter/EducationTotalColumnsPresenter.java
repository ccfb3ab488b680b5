/*
 * Presenter for the columns contract whose only work here is creating its model. Its loadData
 * override defers entirely to the base implementation, and nothing in this class calls getColumns
 * or setColumnsData.
 */
package com.ralnozo.internet_hospital_patient.healthyeducation.presenter;

import android.content.Intent;

import com.ralnozo.internet_hospital_patient.healthyeducation.contract.EducationTotalColumnsContract;
import com.ralnozo.internet_hospital_patient.healthyeducation.model.EducationTotalColumnsModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

public class EducationTotalColumnsPresenter extends BasePresenterImpl<EducationTotalColumnsContract.View, EducationTotalColumnsContract.Model> implements EducationTotalColumnsContract.Presenter {

    @Override
    protected EducationTotalColumnsContract.Model createModel() {
        return new EducationTotalColumnsModel();
    }

    /**
     * Overrides only to call the base method, so the behaviour is the inherited one.
     */
    @Override
    public void loadData(Intent intent) {
        super.loadData(intent);
    }
}
