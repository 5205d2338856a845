/*
 * A two-argument function with two roles fixed by its constructor. Kind 0 is a composable lambda
 * that renders ViewHelpers.viewContent with a MutableState. Kind 1 is a fold step over coroutine
 * context elements: it checks each element against the one the SafeCollector's g holds under the
 * same key and counts matches.
 */
package app.social;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.view.ViewHelpers;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class SourceCounter implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * The SafeCollector form gives kind 1, the fold step.
     */
    public SourceCounter(SafeCollector collector) {
        this.kind = 1;
        this.target = collector;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) first;
                // The Composer comes from the first argument; the second is not used in this
                // branch.
                int flags = C6.z_2.n(7);
                ViewHelpers.viewContent((MutableState) this.target, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                // Counts context elements that match the collector's context; a mismatch yields Integer.MIN_VALUE.
                int intValue = (Integer) first;
                // The running count arrives as the first argument and the context element as the
                // second, as a fold step receives them.
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectElement = ((SafeCollector) this.target).g.get(key);
                if (key == Job.Key.a) {
                    Job collectJob = (Job) collectElement;
                    Job job = (Job) element;
                    // Walks up through scope coroutines to find the emitting job's real parent.
                    while (true) {
                        // parent starts as null on each pass, so a scope coroutine without a child
                        // handle ends the walk at null.
                        Job parent = null;
                        if (job == null) {
                            job = null;
                            break;
                        }
                        // The walk stops at the collector's job or at the first job that is not a
                        // ScopeCoroutine.
                        if (job == collectJob || !(job instanceof ScopeCoroutine)) {
                            break;
                        }
                        ScopeCoroutine scopeCoroutine = (ScopeCoroutine) job;
                        ChildHandle handle = (ChildHandle) JobSupport.b_4.get(scopeCoroutine);
                        if (handle != null) {
                            parent = handle.getParent();
                        }
                        job = parent;
                    }
                    // This is an identity comparison: when both jobs are null the check passes,
                    // but then no count is added.
                    if (job != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + job + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    if (collectJob != null) {
                        intValue++;
                    }
                } else if (element != collectElement) {
                    // After a mismatch each later match still adds one, so the result stays near
                    // Integer.MIN_VALUE; for example, a mismatch followed by two matches gives
                    // MIN_VALUE plus 2, never a small element count.
                    intValue = Integer.MIN_VALUE;
                } else {
                    intValue++;
                }
                return intValue;
            }
        }
    }

    /**
     * The MutableState form gives kind 0; changed is not stored.
     */
    public SourceCounter(MutableState mutableState, int changed) {
        this.kind = 0;
        this.target = mutableState;
    }
}
