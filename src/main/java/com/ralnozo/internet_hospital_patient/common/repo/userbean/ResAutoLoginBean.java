package com.ralnozo.internet_hospital_patient.common.repo.userbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

/**
 * Answer of auto_login. A null data means the stored token was refused.
 */
public class ResAutoLoginBean extends BaseApiEntity<ResAutoLoginBean.DataBean> {

    public static class DataBean {

        private boolean is_bind_phone;

        public boolean isIs_bind_phone() {
            return is_bind_phone;
        }

        public void setIs_bind_phone(boolean is_bind_phone) {
            this.is_bind_phone = is_bind_phone;
        }
    }
}
