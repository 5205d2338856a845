/*
 * Static helpers: a run-length penalty count over a ByteMatrix, two walks over modifier nodes that
 * find and publish focus state, bounded reads of system properties, and throw helpers.
 * findFocusState searches a focus event node and then its descendants for the first focus target
 * whose status ordinal is 0, 1 or 2. notifyAncestorsOfFocus climbs from a focus target and calls
 * findFocusState for each focus event node it passes. Both node walks throw IllegalStateException
 * on an unattached node before visiting children or ancestors.
 */
package focus;

import app.drawing.DelegatingNode;
import app.drawing.NodeChain;
import app.drawing.NodeCoordinator;
import app.drawing.NodeStackUtils;
import collection.SortedKeyList;

import androidx.compose.ui.focus.FocusTargetNode;

import focusstate.FocusEventNode;
import focusstate.FocusStatus;
import qrcode.ByteMatrix;
import strings.StringParsing;

public final class FocusUtils {

    /**
     * Sums the penalty for runs of five or more equal cells, scanning rows when
     * {@code horizontal} is set and columns otherwise.
     */
    public static int computeRunPenalty(ByteMatrix matrix, boolean horizontal) {
        int width = matrix.width;
        int height = matrix.height;
        // Rows form the outer loop when horizontal; otherwise columns do, counted over the
        // original width, and width is reused as the column length.
        int lineCount = horizontal ? height : width;
        if (!horizontal) {
            width = height;
        }
        int penalty = 0;
        for (int line = 0; line < lineCount; line++) {
            // runLength starts at 0, so the first cell always yields a run of 1, whether or not it
            // matches this -1 start value.
            byte previous = -1;
            int runLength = 0;
            for (int cell = 0; cell < width; cell++) {
                byte current = horizontal ? matrix.data[line][cell] : matrix.data[cell][line];
                if (current == previous) {
                    runLength++;
                } else {
                    // A run is scored when it ends: a run of 7 adds 5, and a run of 4 adds
                    // nothing.
                    if (runLength >= 5) {
                        penalty += runLength - 2;
                    }
                    previous = current;
                    runLength = 1;
                }
            }
            // Scores the run that reaches the end of the line, which the loop above never closes.
            if (runLength >= 5) {
                penalty += runLength - 2;
            }
        }
        return penalty;
    }

    /**
     * Returns the first focused state found on the node itself or among its children,
     * or {@link FocusStatus#Inactive} when none is focused.
     */
    public static final FocusStatus findFocusState(FocusEventNode eventNode) {
        // First phase: search the node itself and its delegates depth-first, using sortedKeyList
        // as an explicit stack that is created only when a node has more than one matching
        // delegate.
        androidx.compose.ui.Modifier.Node current = eventNode.getNode();
        SortedKeyList sortedKeyList = null;
        while (true) {
            int count = 0;
            if (current == null) {
                break;
            }
            if (current instanceof FocusTargetNode) {
                FocusStatus state = ((FocusTargetNode) current).getFocusState();
                int ordinal = state.ordinal();
                // Only statuses with ordinal 0, 1 or 2 end the search; any other status moves on
                // to the next stacked node.
                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                    return state;
                }
            } else if ((current.kindSet & 1024) != 0 && (current instanceof DelegatingNode)) {
                for (androidx.compose.ui.Modifier.Node delegate = ((DelegatingNode) current).delegate; delegate != null; delegate = delegate.child) {
                    if ((delegate.kindSet & 1024) != 0) {
                        if (++count == 1) {
                            current = delegate;
                        } else {
                            if (sortedKeyList == null) {
                                sortedKeyList = new SortedKeyList(new androidx.compose.ui.Modifier.Node[16]);
                            }
                            if (current != null) {
                                sortedKeyList.add(current);
                                current = null;
                            }
                            sortedKeyList.add(delegate);
                        }
                    }
                }
                if (count == 1) {
                    continue;
                }
            }
            // The walk ends when this yields null.
            current = NodeStackUtils.pop(sortedKeyList);
        }
        // Reached only when the node and its delegates hold no matching status; children may be
        // visited only on an attached node.
        if (!eventNode.getNode().isAttached) {
            throw new IllegalStateException("visitChildren called on an unattached node");
        }
        // Second phase: a depth-first search of descendants, seeded with the direct child or, if
        // there is none, with whatever addChildren pushes for this node.
        SortedKeyList sortedKeyList2 = new SortedKeyList(new androidx.compose.ui.Modifier.Node[16]);
        androidx.compose.ui.Modifier.Node firstChild = eventNode.getNode().child;
        if (firstChild == null) {
            NodeStackUtils.addChildren(sortedKeyList2, eventNode.getNode());
        } else {
            sortedKeyList2.add(firstChild);
        }
        while (sortedKeyList2.isNotEmpty()) {
            androidx.compose.ui.Modifier.Node n = (androidx.compose.ui.Modifier.Node) sortedKeyList2.removeAt(sortedKeyList2.size - 1);
            // When this node's aggregate kind set lacks the 1024 bit, no node in its chain is
            // examined and the search moves straight to the children that addChildren pushes.
            if ((n.aggregateChildKindSet & 1024) == 0) {
                NodeStackUtils.addChildren(sortedKeyList2, n);
                continue;
            }
            // Walks down the chain to the first node carrying the 1024 bit and runs the same
            // delegate search as the first phase on it.
            for (; n != null; n = n.child) {
                if ((n.kindSet & 1024) != 0) {
                    SortedKeyList nested = null;
                    while (n != null) {
                        if (n instanceof FocusTargetNode) {
                            FocusStatus state = ((FocusTargetNode) n).getFocusState();
                            int ordinal = state.ordinal();
                            if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                return state;
                            }
                        } else if ((n.kindSet & 1024) != 0 && (n instanceof DelegatingNode)) {
                            androidx.compose.ui.Modifier.Node delegate = ((DelegatingNode) n).delegate;
                            int count = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 1024) != 0) {
                                    if (++count == 1) {
                                        n = delegate;
                                    } else {
                                        if (nested == null) {
                                            nested = new SortedKeyList(new androidx.compose.ui.Modifier.Node[16]);
                                        }
                                        if (n != null) {
                                            nested.add(n);
                                            n = null;
                                        }
                                        nested.add(delegate);
                                    }
                                }
                            }
                            if (count == 1) {
                                continue;
                            }
                        }
                        n = NodeStackUtils.pop(nested);
                    }
                    // Only the first 1024-bit node in a chain is examined and its children are not
                    // pushed, so the search does not go below it.
                    break;
                }
            }
        }
        // Returned when neither phase meets a status with ordinal 0, 1 or 2.
        return FocusStatus.Inactive;
    }

    /**
     * Walks up from the node and sends the current focus state to every focus event
     * node until the next focus target above it.
     */
    public static final void notifyAncestorsOfFocus(FocusTargetNode node) {
        // self is the start node; it is excluded from the stop check below, so the walk does not
        // end at once.
        androidx.compose.ui.Modifier.Node self = node.node;
        if (!self.isAttached) {
            throw new IllegalStateException("visitAncestors called on an unattached node");
        }
        // The walk moves through node chains from this one upward, switching to each parent
        // chain's tail node.
        NodeChain chain = NodeStackUtils.requireChain(node);
        androidx.compose.ui.Modifier.Node current = self;
        while (chain != null) {
            // 5120 is the 1024 and 4096 bits together; a chain whose head aggregate has neither
            // bit is skipped as a whole.
            if ((chain.coordinator.head.aggregateChildKindSet & 5120) != 0) {
                for (; current != null; current = current.parent) {
                    int kindSet = current.kindSet;
                    if ((kindSet & 5120) != 0) {
                        // Reaching another node with the 1024 bit ends the whole walk, so only
                        // event nodes between the start and the nearest such ancestor are
                        // notified.
                        if (current != self && (kindSet & 1024) != 0) {
                            return;
                        }
                        // A node with the 4096 bit is searched, together with its delegates, for
                        // FocusEventNode instances, using the same one-or-many delegate stack as
                        // findFocusState.
                        if ((kindSet & 4096) != 0) {
                            androidx.compose.ui.Modifier.Node candidate = current;
                            SortedKeyList sortedKeyList = null;
                            while (candidate != null) {
                                if (candidate instanceof FocusEventNode) {
                                    FocusEventNode eventNode = (FocusEventNode) candidate;
                                    // Each event node gets the status computed from its own
                                    // subtree, not the start node's status.
                                    eventNode.onFocusEvent(findFocusState(eventNode));
                                } else if ((candidate.kindSet & 4096) != 0 && (candidate instanceof DelegatingNode)) {
                                    androidx.compose.ui.Modifier.Node delegate = ((DelegatingNode) candidate).delegate;
                                    int count = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 4096) != 0) {
                                            if (++count == 1) {
                                                candidate = delegate;
                                            } else {
                                                if (sortedKeyList == null) {
                                                    sortedKeyList = new SortedKeyList(new androidx.compose.ui.Modifier.Node[16]);
                                                }
                                                if (candidate != null) {
                                                    sortedKeyList.add(candidate);
                                                    candidate = null;
                                                }
                                                sortedKeyList.add(delegate);
                                            }
                                        }
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                candidate = NodeStackUtils.pop(sortedKeyList);
                            }
                        }
                    }
                }
            }
            // After a chain is exhausted, the walk continues from the tail of the parent chain's
            // coordinator.
            chain = chain.getParent();
            if (chain != null) {
                NodeCoordinator coordinator = chain.coordinator;
                if (coordinator != null) {
                    current = coordinator.tail;
                    continue;
                }
            }
            current = null;
        }
    }

    /**
     * Reads a long system property. A property that is unset, or that a SecurityException blocks,
     * returns defaultValue without a range check. A value that does not parse as a long, or that
     * falls outside minValue..maxValue, raises IllegalStateException naming the property. For
     * example, with the range 1..10, "0" and "abc" both throw, and "7" returns 7.
     */
    public static final long getSystemPropertyLong(String propertyName, long defaultValue, long minValue, long maxValue) {
        int defaults = SystemProps.defaultValue;
        String property;
        try {
            property = System.getProperty(propertyName);
        } catch (SecurityException ignored) {
            property = null;
        }
        if (property == null) {
            return defaultValue;
        }
        Long parsed = StringParsing.toLongOrNull(property);
        if (parsed == null) {
            throw new IllegalStateException(("System property '" + propertyName + "' has unrecognized value '" + property + "'").toString());
        }
        long longValue = parsed.longValue();
        if (minValue <= longValue && longValue <= maxValue) {
            return longValue;
        }
        throw new IllegalStateException(("System property '" + propertyName + "' should be in range " + minValue + ".." + maxValue + ", but is '" + longValue + "'").toString());
    }

    /**
     * Int front end with a fixed minimum of 1. The maximum is 2097150 unless the 8 bit of flags is
     * set, which raises it to Integer.MAX_VALUE. The narrowing cast is exact because the range
     * keeps the result within int, and an unset property returns defaultValue as given, even below
     * 1.
     */
    public static int getSystemPropertyInt(int defaultValue, int flags, String propertyName) {
        int maxValue = 2097150;
        if ((flags & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        return (int) getSystemPropertyLong(propertyName, defaultValue, 1L, maxValue);
    }

    /**
     * Always throws an IllegalArgumentException carrying the message; it never returns normally.
     */
    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Always throws an IllegalStateException carrying the message.
     */
    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
