/*
 * Backend replacement (stubs/server) for the app's backend, which can't be had: an error answer.
 */
package backend;

/**
 * An error answer: the HTTP status code the app's screens branch
 * on and the message they show. It is written as {"status":"<code>","error":{"message":"..."}}.
 */
final class ApiError extends RuntimeException {

    final int code;

    ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
