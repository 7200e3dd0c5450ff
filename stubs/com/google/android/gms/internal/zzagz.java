// Stand-in for a Play-services internal helper (Google's repository is not reachable here):
// only the member that DialogManage calls.
package com.google.android.gms.internal;

import android.os.Handler;
import android.os.Looper;

public class zzagz {

    /**
     * Runs the task at once on the main thread, else posts it to the main looper.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
