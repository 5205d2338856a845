/*
 * Turns the registry's saved values into a Bundle when state is requested. Each key's value list
 * is stored under that same key as a parcelable array list, so the Bundle holds one entry per
 * saved key.
 */
package app.ui2;

import android.os.Bundle;

import app.saveable.SaveableValueRegistry;
import app.state.StateRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ParcelableBundleProvider implements StateRegistry.StateProvider {

    public final SaveableValueRegistry source;

    public ParcelableBundleProvider(SaveableValueRegistry source) {
        this.source = source;
    }

    @Override
    public final Bundle toBundle() {
        Map<String,List<Object>> data = this.source.performSave();
        Bundle bundle = new Bundle();
        for(Map.Entry<String,List<Object>> entry : data.entrySet()) {
            String key = entry.getKey();
            List<Object> values = (List)entry.getValue();
            // putParcelableArrayList needs an ArrayList, so any other List type is copied into a
            // new one, while an ArrayList is passed as it is.
            ArrayList<Object> list = values instanceof ArrayList ? (ArrayList)values : new ArrayList((Collection)values);
            bundle.putParcelableArrayList(key,list);
        }
        return bundle;
    }
}
