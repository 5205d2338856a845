/*
 * Two-argument composable lambda that renders BatchGenerateResultScreenKt.ResultItem for one
 * CodeCreatedEntity and the action captured at construction.
 */
package app.ui.create;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ads.cooling.MiscUtilsKt;
import kotlin.Unit;
import app.entity.CodeCreatedEntity;

public final class ParamAction implements Function2 {

    public final CodeCreatedEntity entity;

    public final Function0 action;

    public ParamAction(CodeCreatedEntity codeCreatedEntity, Function0 function0, int i) {
        this.entity = codeCreatedEntity;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedBits = MiscUtilsKt.interleaveBits(1);
        BatchGenerateResultScreenKt.ResultItem(this.entity, this.action, composer, changedBits);
        return Unit.INSTANCE;
    }
}
