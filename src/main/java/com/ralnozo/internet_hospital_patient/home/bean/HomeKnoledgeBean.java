/*
 * An empty class that declares no fields or methods.
 */
package com.ralnozo.internet_hospital_patient.home.bean;

public class HomeKnoledgeBean {
}
