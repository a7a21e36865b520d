package app.tasks;

import okhttp3.Response;

/**
 * Hands an HTTP response to a script (as the object its request asked for).
 */
public final class JsResponseConverter {
    public static Object convert(Object context, JsRequest request, Response response) {
        // Returns the same Response object. Its body still needs closing by whoever reads it.
        return response;
    }
}
