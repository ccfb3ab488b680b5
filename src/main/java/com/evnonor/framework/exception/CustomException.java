package com.evnonor.framework.exception;

/**
 * An error of the app's own making, carried through an Observable; its message is shown or
 * matched by the subscriber.
 */
public class CustomException extends Exception {

    public CustomException(String message) {
        super(message);
    }
}
