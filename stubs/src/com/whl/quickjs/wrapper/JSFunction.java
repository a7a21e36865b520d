// Stand-in for QuickJS's JSFunction (com.whl.quickjs.wrapper), a JavaScript function living in the
// native QuickJS engine, which is not served by the registry and cannot load on the JVM. Here the
// function's body is Java code given when it is made; call runs it with the arguments.
package com.whl.quickjs.wrapper;

public class JSFunction {
    public interface Body {
        Object call(Object... args);
    }

    private final Body body;

    public JSFunction(Body body) {
        this.body = body;
    }

    public Object call(Object... args) {
        return body.call(args);
    }
}
