package app.callback;

/**
 * Receiver of a response.
 *
 * @param <T> type of response
 */
public interface ResponseSink<T> {
    /**
     * This is the single abstract method, so a lambda or method reference can implement it.
     */
    void setResponse(T response);
}
