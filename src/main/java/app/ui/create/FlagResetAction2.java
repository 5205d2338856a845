/*
 * Performs one action, chosen by caseIndex, on a target stored as Object. Indices 0, 2, 4 and 5
 * cast it to T0.l0_2 and call setValue(Boolean.FALSE). Index 1 passes it with false to
 * FolderDetailScreenKt.updateBooleanState, and index 3 passes it to HomeScreen.setChecked. Any
 * other index returns a value read from the target instead of na.E_2.a.
 */
package app.ui.create;

import folder.FolderDetailScreenKt;
import folder.HomeScreen;

            public final class FlagResetAction2 implements Ca.a_2 {

                public final int caseIndex;
                public final Object target;

                public FlagResetAction2(Object obj, int i) {
                    this.caseIndex = i;
                    this.target = obj;
                }

                @Override
                public final Object invoke() {
                    switch (this.caseIndex) {
                        case 0:
                            ((T0.l0_2) this.target).setValue(Boolean.FALSE);
                            return na.E_2.a;
                        case 1:
                            FolderDetailScreenKt.updateBooleanState((T0.l0_2) this.target, false);
                            return na.E_2.a;
                        case 2:
                            ((T0.l0_2) this.target).setValue(Boolean.FALSE);
                            return na.E_2.a;
                        case 3:
                            HomeScreen.setChecked((T0.l0_2) this.target, false);
                            return na.E_2.a;
                        case 4:
                            ((T0.l0_2) this.target).setValue(Boolean.FALSE);
                            return na.E_2.a;
                        case 5:
                            ((T0.l0_2) this.target).setValue(Boolean.FALSE);
                            return na.E_2.a;
                        default:
                            // The target is cast to N3.q_2, its fields a then d are followed, and
                            // getValue() is read and cast to R3.a_2. A target of another type
                            // throws ClassCastException.
                            return (R3.a_2) ((N3.q_2) this.target).a.d.getValue();
                    }
                }
            }
