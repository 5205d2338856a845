package app.compat;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public final class SystemApiCompat {
    public static NotificationChannel createNotificationChannel(String str) {
        // The channel id is fixed; importance 4 is high.
        return new NotificationChannel("com.google.android.gms.availability", str, 4);
    }

    public static Intent registerExportedReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Flag 2 registers the receiver as exported, so other apps can deliver broadcasts to it.
        return context.registerReceiver(broadcastReceiver, intentFilter, 2);
    }

    public static Bitmap createBitmap(int i, int i2, Bitmap.Config config, boolean z, ColorSpace colorSpace) {
        // Passing null display metrics leaves the bitmap density at its default.
        return Bitmap.createBitmap(null, i, i2, config, z, colorSpace);
    }

    /**
     * Classes are loaded from the in-memory buffer, with the given loader as parent.
     */
    public static InMemoryDexClassLoader createInMemoryDexClassLoader(ByteBuffer byteBuffer, ClassLoader classLoader) {
        return new InMemoryDexClassLoader(byteBuffer, classLoader);
    }
}
