/*
 * Lets a list fragment ask its parent to reload the current filter or fetch more.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.contract;

public interface PharmacistListFragmentContract {
    interface DelegateParentView {
        void delegateDoctorListRefreshCurrent();

        void delegateDoctorListLoadMore();
    }
}
