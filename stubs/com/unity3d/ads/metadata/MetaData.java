// Stand-in for the Unity Ads SDK class MetaData (com.unity3d.ads:unity-ads), because no registry we reach serves it.
package com.unity3d.ads.metadata;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/** Key-value settings passed to Unity Ads; commit hands them to the SDK, which the stand-in lacks. */
public class MetaData {

    private final Map<String, Object> entries = new HashMap<>();

    public MetaData(Context context) {
    }

    public boolean set(String key, Object value) {
        entries.put(key, value);
        return true;
    }

    public void commit() {
    }
}
