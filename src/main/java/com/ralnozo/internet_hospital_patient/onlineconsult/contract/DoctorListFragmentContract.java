/*
 * Declares callbacks through which a doctor list fragment delegates refresh, current-query refresh
 * and load-more to its parent view.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.contract;

public interface DoctorListFragmentContract {
    interface DelegateParentView {
        void delegateDoctorListRefresh(Integer departmentId);

        void delegateDoctorListRefreshCurrent();

        void delegateDoctorListLoadMore();
    }

}
