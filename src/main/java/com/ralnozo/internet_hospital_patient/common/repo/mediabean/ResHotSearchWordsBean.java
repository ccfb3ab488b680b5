/*
 * Holds the hot-search answer: data is a single object, not a list, and the words sit one level
 * down in its ill list, which is null until set.
 */
package com.ralnozo.internet_hospital_patient.common.repo.mediabean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

public class ResHotSearchWordsBean extends BaseApiEntity<ResHotSearchWordsBean.DataBean> {

    public static class DataBean {
        /**
         * ill : the hot search words
         */
        private List<String> ill;

        public List<String> getIll() {
            return ill;
        }

        public void setIll(List<String> ill) {
            this.ill = ill;
        }
    }
}
