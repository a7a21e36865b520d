package app.tasks;

/**
 * A script's HTTP request (its options).
 */
public class JsRequest {
}
