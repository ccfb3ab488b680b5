package com.ralnozo.internet_hospital_patient.common.repo.updownloadbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

public class ResUploadSingleBean extends BaseApiEntity<ResUploadSingleBean.DataBean> {

    public static class DataBean {
        /**
         * file : the stored file's address, sent back later in the request's picture lists
         */
        private String file;

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }
    }
}
