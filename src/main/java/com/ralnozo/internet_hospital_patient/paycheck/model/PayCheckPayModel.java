/*
 * The payment screen's model adds nothing to MvpModel; the presenter reaches the pay service
 * through it.
 */
package com.ralnozo.internet_hospital_patient.paycheck.model;

import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.paycheck.contract.PayCheckPayContract;

public class PayCheckPayModel extends MvpModel implements PayCheckPayContract.Model {
}
