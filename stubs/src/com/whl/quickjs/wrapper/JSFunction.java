// Stand-in for com.whl.quickjs.wrapper.JSFunction (QuickJS wrapper, not served): a script's function.
package com.whl.quickjs.wrapper;

public class JSFunction {
    public Object call(Object... args) {
        return null;
    }
}
