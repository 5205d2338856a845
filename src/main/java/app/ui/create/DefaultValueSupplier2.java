/*
 * Supplies a value chosen by caseIndex. Index 0 creates a new Compose mutable state holding false
 * with structural equality, and every other index returns Unit. Each call with index 0 makes a
 * separate state, so a caller that needs one shared state must keep the first result.
 */
package app.ui.create;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;

            public final class DefaultValueSupplier2 implements Function0 {

                public final int caseIndex;

                public DefaultValueSupplier2(int i) {
                    this.caseIndex = i;
                }

                @Override
                public final Object invoke() {
                    switch (this.caseIndex) {
                        case 0:
                            return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        case 1:
                            return Unit.INSTANCE;
                        default:
                            return Unit.INSTANCE;
                    }
                }
            }
