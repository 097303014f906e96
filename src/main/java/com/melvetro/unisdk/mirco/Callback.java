/*
 * Declares one method that delivers a named result with a message and an integer code;
 * JavaScriptCallback forwards its results to it.
 */
package com.melvetro.unisdk.mirco;

public interface Callback {
    void invoke(String method, String msg, int code);
}
