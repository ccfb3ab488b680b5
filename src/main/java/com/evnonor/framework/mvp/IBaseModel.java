package com.evnonor.framework.mvp;

/**
 * Marker for the model side of a presenter.
 */
public interface IBaseModel {
}
