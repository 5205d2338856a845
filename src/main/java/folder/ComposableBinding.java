/*
 * Recomposition lambda for HomeScreen.Content. Compose calls it with a Composer and an Integer,
 * and it calls Content again with the position, the four actions and four handlers captured at
 * creation, the given composer and an adjusted changed mask.
 */
package folder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ComposableBinding implements Function2 {
    public final int position;
    public final Function0 actionOne;
    public final Function0 actionTwo;
    public final Function0 actionThree;
    public final Function1 handlerOne;
    public final Function1 handlerTwo;
    public final Function0 actionFour;
    public final Function1 handlerThree;
    public final Function1 handlerFour;
    /**
     * Changed-flags bitmask from the original call; it is reused, with bit 1 forced on, on every
     * recomposition.
     */
    public final int changed;

    public ComposableBinding(int position, Function0 actionOne, Function0 actionTwo, Function0 actionThree, Function1 handlerOne, Function1 handlerTwo, Function0 actionFour, Function1 handlerThree, Function1 handlerFour, int changed) {
        this.position = position;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.actionThree = actionThree;
        this.handlerOne = handlerOne;
        this.handlerTwo = handlerTwo;
        this.actionFour = actionFour;
        this.handlerThree = handlerThree;
        this.handlerFour = handlerFour;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the lowest bit, which is the force flag in Compose's changed encoding. For
        // example, a stored 6 (binary 110) becomes 7 (111) before updateChangedFlags adjusts it.
        HomeScreen.Content(this.position, this.actionOne, this.actionTwo, this.actionThree, this.handlerOne, this.handlerTwo, this.actionFour, this.handlerThree, this.handlerFour, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
