/*
 * Receives a request's unwrapped success data, then an end-of-request signal.
 */
package com.cytevel.gkld.api;

public interface ResultCallback<T> {
    void onSuccess(T data);

    void onComplete();
}
