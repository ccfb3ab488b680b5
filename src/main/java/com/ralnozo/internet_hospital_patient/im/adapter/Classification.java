package com.ralnozo.internet_hospital_patient.im.adapter;

/**
 * Numeric category codes 1 to 5; CONSULT supplies AdvisoryPlatformVH's TYPE_TAG.
 */
public enum Classification {
  INQUIRY(1),
  RESERVATION(2),
  INQUIRY_ORDER(3),
  CONSULT(4),
  OTHER(5);

  private final int code;

  Classification(int code) {
    this.code = code;
  }

  public final int getCode() {
    return code;
  }
}
