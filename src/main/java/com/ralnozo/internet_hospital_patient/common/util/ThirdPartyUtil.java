package com.ralnozo.internet_hospital_patient.common.util;

public class ThirdPartyUtil {

    /**
     * A new flow id for one pre-consultation: the IM account and the current time.
     */
    public static String newFlowId(String imAccount) {
        return imAccount + "_" + System.currentTimeMillis();
    }
}
