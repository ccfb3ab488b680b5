/*
 * Pairs the address edit view with its presenter for loading, saving and deleting one address.
 */
package com.ralnozo.internet_hospital_patient.user.contract;

import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqUpdateAddressInfoBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResAddressInfoBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResAddressListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface AddressEditContract {

    interface View extends IBaseView {

        void setData(ResAddressInfoBean.DataBean data);

        /**
         * Hands back the saved address in the address list's entry type.
         */
        void onSaveSucceed(ResAddressListBean.DataBean data);

    }

    interface Presenter extends IBasePresenter {

        void loadAddressDetailById(int addressId);

        /**
         * addressId is passed separately from the request body.
         */
        void save(ReqUpdateAddressInfoBean request, int addressId);

        /**
         * Takes no id, so the presenter must already know which address to delete.
         */
        void deleteAddress();
    }

}
