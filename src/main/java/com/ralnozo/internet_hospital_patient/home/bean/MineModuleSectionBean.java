/*
 * Feeds a sectioned list built on SectionEntity, where each row is either a header holding a title
 * string or an item wrapping a MineModuleBean.
 */
package com.ralnozo.internet_hospital_patient.home.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MineModuleSectionBean extends SectionEntity<MineModuleSectionBean.MineModuleBean> {

    /**
     * For title rows; the wrapped item is left null.
     */
    public MineModuleSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Builds an item row whose header flag is false.
     */
    public MineModuleSectionBean(MineModuleBean mineModuleBean) {
        super(mineModuleBean);
    }

    public static class MineModuleBean{
        public String name;
        public int iconResId;
        public Class<?> clazz;

        public MineModuleBean(String name, int iconResId, Class<?> clazz) {
            this.name = name;
            this.iconResId = iconResId;
            this.clazz = clazz;
        }
    }
}
