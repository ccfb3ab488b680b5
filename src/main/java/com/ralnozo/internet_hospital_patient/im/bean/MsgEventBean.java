/*
 * Declares a public class with no fields, constructors or methods of its own.
 */
package com.ralnozo.internet_hospital_patient.im.bean;

public class MsgEventBean {
}
