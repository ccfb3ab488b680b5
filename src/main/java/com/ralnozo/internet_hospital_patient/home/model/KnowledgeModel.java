package com.ralnozo.internet_hospital_patient.home.model;

import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.home.contract.KnowledgeContract;

/**
 * <pre>
 *     desc   : knowledge model
 * </pre>
 */
public class KnowledgeModel extends MvpModel implements KnowledgeContract.Model {
}
