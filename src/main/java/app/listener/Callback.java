package app.listener;

// Generic result callback
public interface Callback {
    /**
     * Receives one result of any type; callers cast to the expected type.
     */
    void onResult(Object result);
}
