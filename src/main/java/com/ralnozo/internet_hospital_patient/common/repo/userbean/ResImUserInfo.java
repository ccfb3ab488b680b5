package com.ralnozo.internet_hospital_patient.common.repo.userbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * Chat profiles of IM accounts. data is a list whose items are read as this same class, so
 * the item fields (uniform_id, name, portrait, status) are declared here.
 */
public class ResImUserInfo extends BaseApiEntity<List<ResImUserInfo>> {

    private String uniform_id;
    private String name;
    private String portrait;
    private int status;

    public String getUniform_id() {
        return uniform_id;
    }

    public void setUniform_id(String uniform_id) {
        this.uniform_id = uniform_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
