/*
 * Callbacks a doctor list fragment uses to pass paging and refresh requests to its parent view.
 */
package com.ralnozo.internet_hospital_patient.eleclinic.contract;

public interface DoctorListFragmentContract {
    interface DelegateParentView {
        void delegateDoctorListLoadMore();

        void delegateDoctorListRefresh(Integer departmentId);

        void delegateDoctorListRefreshCurrent();
    }
}
