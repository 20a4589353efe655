package com.lorlaro.ipos5u;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher activity. Opening it starts the starter service, which sets the process up.
 */
public class main extends Activity {
    private static boolean processGlobalsInitialized = false;

    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(this, starter.class));
    }

    /**
     * Runs each module's process globals once per process; the services call it by reflection
     * before they load their subs, and later calls keep the values already set.
     */
    public static void initializeProcessGlobals() {
        if (processGlobalsInitialized)
            return;
        processGlobalsInitialized = true;
        try {
            starter._process_globals();
            firebasemessaging._process_globals();
            mappconfig._process_globals();
            msecurity._process_globals();
            maccutils._process_globals();
            mdata._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
