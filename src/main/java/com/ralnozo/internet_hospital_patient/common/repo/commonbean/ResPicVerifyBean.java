/*
 * Carries the captcha answer: data is one object, not a list, holding just the image string. Both
 * data and image stay null until set.
 */
package com.ralnozo.internet_hospital_patient.common.repo.commonbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

public class ResPicVerifyBean extends BaseApiEntity<ResPicVerifyBean.DataBean> {

    public static class DataBean {
        /**
         * image : the captcha picture as a Base64 PNG
         */
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
