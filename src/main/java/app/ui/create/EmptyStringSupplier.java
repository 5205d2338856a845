/*
 * Creates a new Compose MutableState on every invoke(), with the initial value chosen by
 * caseIndex. Index 1 starts with an empty string; every other index, negative and out-of-range
 * ones included, starts with Boolean.FALSE. All states use structuralEqualityPolicy, so writing a
 * value equal to the current one does not count as a change.
 */
package app.ui.create;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

            public final class EmptyStringSupplier implements Function0 {

                public final int caseIndex;

                public EmptyStringSupplier(int i) {
                    this.caseIndex = i;
                }

                @Override
                public final Object invoke() {
                    switch (this.caseIndex) {
                        case 0:
                            return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        case 1:
                            // This is the only non-Boolean case, so a caller expecting a Boolean
                            // state must not pass index 1.
                            return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                        case 2:
                            return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        case 3:
                            return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        case 4:
                            return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        default:
                            return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                    }
                }
            }
