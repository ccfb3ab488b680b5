package com.ralnozo.internet_hospital_patient.common.repo.mediabean;

import java.util.List;

/**
 * Body of the favourites delete: the ids of the collected items to remove.
 */
public class ReqDeleteCollectionsBean {
    private List<Integer> collects;

    public List<Integer> getCollects() { return collects;}

    public void setCollects(List<Integer> collects) { this.collects = collects;}
}
