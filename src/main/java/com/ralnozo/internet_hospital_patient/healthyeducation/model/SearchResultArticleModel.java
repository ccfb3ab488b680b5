/*
 * Model with no members of its own: it only inherits from the shared base model and satisfies the
 * empty article contract.
 */
package com.ralnozo.internet_hospital_patient.healthyeducation.model;

import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.healthyeducation.contract.SearchResultArticleContract;

public class SearchResultArticleModel extends MvpModel implements SearchResultArticleContract.Model {
}
