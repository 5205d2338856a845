/*
 * Sets a captured MutableState flag to Boolean.FALSE on every invoke() and returns Unit. Both
 * switch branches do the same thing, so caseIndex does not change the outcome.
 */
package app.ui.create;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

            public final class FlagClearAction implements Function0 {

                public final int caseIndex;
                /**
                 * Held by reference, so every reader of the same state sees the write. Calling
                 * again when the flag is already false leaves it false.
                 */
                public final MutableState flag;

                public FlagClearAction(MutableState flagState, int i) {
                    this.caseIndex = i;
                    this.flag = flagState;
                }

                @Override
                public final Object invoke() {
                    switch (this.caseIndex) {
                        case 0:
                            this.flag.setValue(Boolean.FALSE);
                            return Unit.INSTANCE;
                        default:
                            this.flag.setValue(Boolean.FALSE);
                            return Unit.INSTANCE;
                    }
                }
            }
