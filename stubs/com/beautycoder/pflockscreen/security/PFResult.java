// Stand-in for PFLockScreen's result holder (com.beautycoder.pflockscreen.security.PFResult), which no
// registry here serves. Java, so that Kotlin callers may write both .result and .getResult().
package com.beautycoder.pflockscreen.security;

public class PFResult<T> {
    private final T result;

    public PFResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
