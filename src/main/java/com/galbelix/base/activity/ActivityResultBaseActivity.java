/*
 * Keeps a map from request code to handler. startActivityForResult stores the handler under a
 * fresh code before launching, and onActivityResult looks the code up, removes the entry and calls
 * the handler once. Results whose code has no stored handler get only the superclass handling.
 */
package com.galbelix.base.activity;

import android.content.Intent;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Starts an activity for a result and hands that result to a handler instead of to
 * onActivityResult. Each start gets its own request code.
 */
public class ActivityResultBaseActivity extends AppCompatActivity {
    /**
     * Codes count up from here, one per call: the first start gets 4096, the next 4097.
     */
    private static final int FIRST_REQUEST_CODE = 0x1000;
    private final SparseArray<ResultHandler> resultHandlers = new SparseArray<>();
    private int nextRequestCode = FIRST_REQUEST_CODE;

    public void startActivityForResult(Intent intent, ResultHandler handler) {
        // Post-increment: this call uses the current value and the next call gets one more.
        int requestCode = nextRequestCode++;
        resultHandlers.put(requestCode, handler);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ResultHandler handler = resultHandlers.get(requestCode);
        if (handler != null) {
            // Removed before the handler runs, so each handler fires at most once and finished
            // requests don't stay in the map.
            resultHandlers.remove(requestCode);
            handler.onResult(requestCode, resultCode, data);
        }
    }

    public interface ResultHandler {
        void onResult(int requestCode, int resultCode, Intent data);
    }
}
