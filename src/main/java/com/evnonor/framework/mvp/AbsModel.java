package com.evnonor.framework.mvp;

/**
 * Base of the concrete models.
 */
public abstract class AbsModel implements IBaseModel {
}
