// Stand-in for OkGo's Response (not served) under the one-letter names the app reads: a is the
// converted body, b the failure.
package x2;

public class h_2 {
    public final Object a;
    public final Throwable b;

    public h_2(Object body, Throwable failure) {
        this.a = body;
        this.b = failure;
    }
}
