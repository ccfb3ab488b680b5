/*
 * Maps a region-tree reply into three nested levels. DataBean is a top-level entry with a
 * ChildrenBeanX list, each ChildrenBeanX holds a ChildrenBean list, and ChildrenBean is a leaf
 * with only code and name. Each level binds the JSON key code to a codeX field through fastjson's
 * JSONField. The top level implements the picker data interface, so a list of DataBean can feed a
 * picker directly and show each name.
 */
package com.ralnozo.internet_hospital_patient.common.repo.commonbean;

import com.alibaba.fastjson.annotation.JSONField;
import com.contrarywind.interfaces.IPickerViewData;
import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * BaseApiEntity is parameterized with List<DataBean>, so the payload is a list of top-level
 * entries.
 */
public class ResCityListBean extends BaseApiEntity<List<ResCityListBean.DataBean>> {


    /**
     * In the sample, the entry with code 110000 holds the child 110100, which in turn holds leaves
     * such as 110101.
     */
    public static class DataBean implements IPickerViewData {
        /**
         * children : [{"children":[{"children":[],"code":"110101","name":"东城区"},{"children":[],"code":"110102","name":"西城区"},{"children":[],"code":"110105","name":"朝阳区"},{"children":[],"code":"110106","name":"丰台区"},{"children":[],"code":"110107","name":"石景山区"},{"children":[],"code":"110108","name":"海淀区"},{"children":[],"code":"110109","name":"门头沟区"},{"children":[],"code":"110111","name":"房山区"},{"children":[],"code":"110112","name":"通州区"},{"children":[],"code":"110113","name":"顺义区"},{"children":[],"code":"110114","name":"昌平区"},{"children":[],"code":"110115","name":"大兴区"},{"children":[],"code":"110116","name":"怀柔区"},{"children":[],"code":"110117","name":"平谷区"},{"children":[],"code":"110118","name":"密云区"},{"children":[],"code":"110119","name":"延庆区"}],"code":"110100","name":"市辖区"},{"children":[],"code":"110228","name":"县"}]
         * code : 110000
         * name : 北京市
         */

        private List<ChildrenBeanX> children;
        /**
         * JSONField binds the JSON key code to codeX, so getCodeX returns 110000 for the sample
         * entry rather than leaving the field unset.
         */
        @JSONField(name = "code")
        private String codeX;
        private String name;

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public String getCodeX() {
            return codeX;
        }

        /**
         * Returns the raw name, which may be null, unlike ChildrenBeanX.getName.
         */
        public String getName() {
            return name;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        public void setCodeX(String codeX) {
            this.codeX = codeX;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The picker takes each top-level entry's label from here, and a null name is passed
         * through unchanged.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * Middle level. An empty children list, as for code 110228 in the sample, means there are
         * no leaves under it.
         */
        public static class ChildrenBeanX {
            /**
             * children : [{"children":[],"code":"110101","name":"东城区"},{"children":[],"code":"110102","name":"西城区"},{"children":[],"code":"110105","name":"朝阳区"},{"children":[],"code":"110106","name":"丰台区"},{"children":[],"code":"110107","name":"石景山区"},{"children":[],"code":"110108","name":"海淀区"},{"children":[],"code":"110109","name":"门头沟区"},{"children":[],"code":"110111","name":"房山区"},{"children":[],"code":"110112","name":"通州区"},{"children":[],"code":"110113","name":"顺义区"},{"children":[],"code":"110114","name":"昌平区"},{"children":[],"code":"110115","name":"大兴区"},{"children":[],"code":"110116","name":"怀柔区"},{"children":[],"code":"110117","name":"平谷区"},{"children":[],"code":"110118","name":"密云区"},{"children":[],"code":"110119","name":"延庆区"}]
             * code : 110100
             * name : 市辖区
             */

            private List<ChildrenBean> children;
            @JSONField(name = "code")
            private String codeX;
            private String name;

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public String getCodeX() {
                return codeX;
            }

            /**
             * Returns an empty string instead of null, so callers can display or compare the name
             * without a null check; only this level does so.
             */
            public String getName() {
                return name==null?"":name;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            public void setCodeX(String codeX) {
                this.codeX = codeX;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Leaf level. It declares no children field, so the empty children arrays in the
             * sample have no counterpart here.
             */
            public static class ChildrenBean {
                /**
                 * children : []
                 * code : 110101
                 * name : 东城区
                 */

                @JSONField(name = "code")
                private String codeX;
                private String name;

                public String getCodeX() {
                    return codeX;
                }

                public String getName() {
                    return name;
                }

                public void setCodeX(String codeX) {
                    this.codeX = codeX;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
