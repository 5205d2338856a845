/*
 * Gives callers one onPull and one getDistance entry point across API levels. On API 31 and above
 * it uses EdgeEffect's stretch-distance methods; below that it falls back to plain onPull and a
 * distance of zero.
 */
package app.widget.compat;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat {

    public static final class Api31Impl {
        public static EdgeEffect createEdgeEffect(Context context, AttributeSet attrs) {
            try {
                return new EdgeEffect(context, attrs);
            } catch (Throwable ignored) {
                return new EdgeEffect(context);
            }
        }

        public static float getDistanceValue(EdgeEffect mEdgeEffect) {
            try {
                return mEdgeEffect.getDistance();
            } catch (Throwable ignored) {
                // Any failure is reported as no stretch distance.
                return 0.0f;
            }
        }

        public static float onPullDistanceValue(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            try {
                return edgeEffect.onPullDistance(deltaDistance,displacement);
            }
            catch (Throwable ignored) {
                // On failure the pull is still applied through onPull, but 0 is returned as the
                // consumed distance.
                edgeEffect.onPull(deltaDistance,displacement);
            }
            return 0.0f;
        }
    }

    public static final class LegacyEdgeEffectImpl {
        public static void pull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            edgeEffect.onPull(deltaDistance,displacement);
        }
    }

    public static float getDistance(EdgeEffect mEdgeEffect) {
        if(Build.VERSION.SDK_INT >= 31) {
            return Api31Impl.getDistanceValue(mEdgeEffect);
        }
        else {
            return 0.0f;
        }
    }

    public static float onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if(Build.VERSION.SDK_INT >= 31) {
            return  Api31Impl.onPullDistanceValue(edgeEffect,deltaDistance,displacement);
        }
        LegacyEdgeEffectImpl.pull(edgeEffect,deltaDistance,displacement);
        // Without distance support the whole delta counts as consumed, so a pull of 0.1 returns
        // 0.1.
        return deltaDistance;
    }
}
