// Stand-in for OkGo's Response (not served): body() is the converted body, getException() the failure.
package com.lzy.okgo.model;

/**
 * This is untyped here, whereas OkGo's Response is generic in its body.
 */
public class Response {
    private final Object body;
    private final Throwable exception;

    public Response(Object body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public Object body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
