/*
 * Does one of three jobs chosen by classId when invoked: decodes an ImageSource.ImageData through
 * UiUtils.decode, reports whether a string state holds non-blank text, or reads an IntState's
 * current int.
 */
package app.imageload;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableState;

import app.ui.UiUtils;

import image.ImageSource;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class FilterAction implements Function0 {
    public final int classId;
    public final Object target;

    public FilterAction(final Object target, final int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // target must hold the type that the chosen branch casts it to, or invoke throws
        // ClassCastException.
        switch (classId) {
            default: {
                return ((IntState)this.target).getIntValue();
            }
            case 1: {
                return !StringsKt.isBlank((String)((MutableState)this.target).getValue());
            }
            case 0: {
                return UiUtils.decode((ImageSource.ImageData)this.target);
            }
        }
    }
}
