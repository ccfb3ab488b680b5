package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-level department tree: each category (DataBean) holds its departments (ChildrenBean).
 */
public class ResDepartmentListBean extends BaseApiEntity<List<ResDepartmentListBean.DataBean>> {
    /**
     * children starts as an empty list, so the screens can put their "全部" entry in front
     * even when the server sends none.
     */
    public static class DataBean {
        private int id;
        private String name;
        private List<ChildrenBean> children = new ArrayList<>();

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
