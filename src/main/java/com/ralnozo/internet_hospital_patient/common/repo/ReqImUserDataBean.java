/*
 * Request body for loadImUserData that carries uniform_ids as a Set, so a duplicate id is sent
 * only once.
 */
package com.ralnozo.internet_hospital_patient.common.repo;

import java.util.Set;

public class ReqImUserDataBean {

    /**
     * uniform_ids : ["string"]
     */

    public Set<String> uniform_ids;

    public ReqImUserDataBean() {
    }

    public Set<String> getUniform_ids() {
        return uniform_ids;
    }

    public void setUniform_ids(Set<String> uniform_ids) {
        this.uniform_ids = uniform_ids;
    }

    /**
     * The set is stored as passed, not copied, so later changes to it show in the body.
     */
    public ReqImUserDataBean(Set<String> uniform_ids) {
        this.uniform_ids = uniform_ids;
    }
}
