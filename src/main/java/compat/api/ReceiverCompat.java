/*
 * Static wrapper that registers a broadcast receiver marked as exported.
 */
package compat.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class ReceiverCompat {

    public static void registerExportedReceiver(
            Context context,
            BroadcastReceiver receiver,
            IntentFilter intentFilter
    ) {
        // RECEIVER_EXPORTED lets broadcasts from other apps reach this receiver.
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
    }
}
