/*
 * Groups module entries under a category name. Each nested entry carries a label, an int icon id
 * and a Class reference, all held in public mutable fields set by the constructors.
 */
package com.ralnozo.internet_hospital_patient.home.bean;

import java.util.List;

public class HomeModuleBean {

    public String categoryName;
    public List<HomeModuleItemBean> modules;

    public HomeModuleBean(String categoryName, List<HomeModuleItemBean> modules) {
        this.categoryName = categoryName;
        this.modules = modules;
    }

    public static class HomeModuleItemBean{
        public String moduleName;
        public int iconResId;
        /**
         * Stored exactly as given; nothing here reads or checks it.
         */
        public Class<?> clazz;

        public HomeModuleItemBean(String moduleName, int iconResId, Class<?> clazz) {
            this.moduleName = moduleName;
            this.iconResId = iconResId;
            this.clazz = clazz;
        }
    }
}
