/*
 * Wraps an answer whose data is a single DataBean holding one url String; nothing here checks that
 * the url is present or well formed.
 */
package com.ralnozo.internet_hospital_patient.common.repo.thirtyparty.zhyx;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

public class ResGetPreConsultUrlBean extends BaseApiEntity<ResGetPreConsultUrlBean.DataBean> {

    public static class DataBean {
        /**
         * url : address of the pre-consultation (or AI consultation) web page
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
