/*
 * Pairs the address list view with its presenter: the presenter exposes only refresh, and the view
 * accepts either the list through setData or a failure through setLoadFail.
 */
package com.ralnozo.internet_hospital_patient.user.contract;

import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResAddressListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

public interface AddressBookContract {

    interface View extends IBaseView {

        void setData(List<ResAddressListBean.DataBean> data);

        void setLoadFail();
    }

    interface Presenter extends IBasePresenter {

        void refresh();

    }

}
