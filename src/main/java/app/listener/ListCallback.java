package app.listener;

import java.util.ArrayList;

// Callback that receives a list of results
public interface ListCallback {
    /**
     * Receives a whole batch at once as an untyped list of results.
     */
    void onResults(ArrayList results);
}
