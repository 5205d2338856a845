/*
 * No-argument action whose two untyped fields are read differently per $r8$classId: case 0 treats
 * the first as a Function1 and calls it with the second cast to Color, and any other value treats
 * both as MutableState and sets each to false.
 */
package app.colorpicker;

import androidx.compose.ui.graphics.Color;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FlagStateAction implements Function0 {
    public final Object $showOptionsMenu$delegate;
    public final Object $showResetDialog$delegate;
    public final int $r8$classId;

    public FlagStateAction(int classId, Object showOptionsMenu, Object showResetDialog) {
        this.$r8$classId = classId;
        this.$showOptionsMenu$delegate = showOptionsMenu;
        this.$showResetDialog$delegate = showResetDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                ((Function1) this.$showOptionsMenu$delegate).invoke((Color) this.$showResetDialog$delegate);
                return Unit.INSTANCE;
            default:
                // One Boolean.FALSE value is written to both states, menu state first and dialog
                // state second.
                Boolean hidden = Boolean.FALSE;
                ((MutableState) this.$showOptionsMenu$delegate).setValue(hidden);
                ((MutableState) this.$showResetDialog$delegate).setValue(hidden);
                return Unit.INSTANCE;
        }
    }
}
