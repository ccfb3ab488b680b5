package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

/**
 * Answer with the download address of a consultation accessory (record, prescription, document).
 */
public class ResConsultAccessoryDownBean extends BaseApiEntity<ResConsultAccessoryDownBean.DataBean> {
    public static class DataBean {
        private String file_path;

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }
    }
}
