/*
 * Produces, by index, either the result of B2.g_2.w applied to false and T0.r1_2.a (for index 0
 * and any index above 1), or, for index 1, an R3.e_2 whose size comes from the volume that holds
 * the named directory.
 */
package app.ui.create;

import android.os.StatFs;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class DiskCacheFactory implements Function0 {
    public final int index;

    public DiskCacheFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Boolean initial = Boolean.FALSE;
                T0.r1_2 policy = T0.r1_2.a;
                return B2.g_2.w(initial, policy);
            case 1:
                R3.a_2.a_3 builder = new R3.a_2.a_3();
                // The directory name "coil3_disk_cache" is resolved through tb.m_2.b.e, and the
                // resulting path is used both for sizing and in the returned object.
                tb.B_2 tempPath = tb.m_2.b.e("coil3_disk_cache");
                long maxSize = 0L;
                // Size the cache as a share of the volume, clamped to the builder's bounds
                if (builder.b > 0.0) {
                    try {
                        File file = tempPath.f();
                        file.mkdir();
                        StatFs statFs = new StatFs(file.getAbsolutePath());
                        long blockCount = statFs.getBlockCountLong();
                        long blockSize = statFs.getBlockSizeLong();
                        // Total bytes on the volume. For example, 4096-byte blocks times 1,000,000
                        // blocks gives 4,096,000,000, and with builder.b at 0.02 the product
                        // handed on is 81,920,000.
                        long size = blockSize * blockCount;
                        // The scaled size is passed to Ia.e_2.J together with builder.c and
                        // builder.d, and its result becomes maxSize.
                        maxSize = Ia.e_2.J((long) (builder.b * (double) size), builder.c, builder.d);
                    } catch (Exception e) {
                        // Any failure, whether in creating the directory, in StatFs or in the size
                        // call, sets maxSize to builder.c instead of propagating. The result of
                        // mkdir is not checked, so an existing directory does not cause a failure.
                        maxSize = builder.c;
                    }
                }
                return new R3.e_2(maxSize, builder.e, builder.a, tempPath);
            default:
                Boolean fallback = Boolean.FALSE;
                T0.r1_2 fallbackPolicy = T0.r1_2.a;
                return B2.g_2.w(fallback, fallbackPolicy);
        }
    }
}
