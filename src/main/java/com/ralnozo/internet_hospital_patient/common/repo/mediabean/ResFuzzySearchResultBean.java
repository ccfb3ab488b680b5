/*
 * Holds the fuzzy-search answer: data is a list of rows, each carrying only a title string, so a
 * caller reads getData and then each row's getTitle.
 */
package com.ralnozo.internet_hospital_patient.common.repo.mediabean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

public class ResFuzzySearchResultBean extends BaseApiEntity<List<ResFuzzySearchResultBean.DataBean>> {

    public static class DataBean {
        /**
         * title : a suggested search text
         */
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
