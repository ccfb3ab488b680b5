/*
 * Declares empty View and Presenter roles for the prescription order list, adding nothing to the
 * framework base interfaces.
 */
package com.ralnozo.internet_hospital_patient.order.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface PrescriptionOrderListContract {
    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter {

    }
}
