/*
 * Batches modifier-local invalidations for one compose owner and runs them once per apply-changes
 * pass. The lists are parallel pairs: the key at an index in pendingKeys or pendingChainKeys
 * belongs to the node or chain at the same index. scheduleInvalidation registers a single
 * end-of-apply listener. That listener walks each queued subtree that is still attached with
 * visitSubtreeIf, collects consumers that read the key into a set, and clears the queues. It then
 * updates each collected consumer once. A walk stops at any node that provides the key itself.
 */
package ui.modifierlocal

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidComposeView
import app.drawing.DelegatingNode
import app.drawing.ModifierNodeWithLocals
import app.drawing.NodeChain
import app.drawing.NodeStackUtils
import app.util.SortedKeyList

internal class ModifierLocalManager(val owner: AndroidComposeView) {
    /**
     * Keeps to one registered listener per pass. It is reset when the listener runs, so later
     * changes schedule a new one.
     */
    var scheduled = false
    val pendingNodes = SortedKeyList(arrayOfNulls<ModifierNodeWithLocals>(16))
    val pendingKeys = SortedKeyList(arrayOfNulls<ModifierLocal<*>>(16))
    val pendingChains = SortedKeyList(arrayOfNulls<NodeChain>(16))
    val pendingChainKeys = SortedKeyList(arrayOfNulls<ModifierLocal<*>>(16))

    fun scheduleInvalidation() {
        if (!scheduled) {
            scheduled = true
            owner.registerOnEndApplyChangesListener {
                scheduled = false
                // A set, so a consumer reached from several queued entries is updated only once.
                val localsToInvalidate = HashSet<ModifierNodeWithLocals>()

                for (index in pendingChains.indices) {
                    val chain = pendingChains[index]
                    val key = pendingChainKeys[index]
                    val head = chain.nodes.head
                    // Detached chains are skipped, but the clear below still drops their entries.
                    if (head.isAttached) {
                        visitSubtreeIf(head, key, localsToInvalidate)
                    }
                }
                pendingChains.clear()
                pendingChainKeys.clear()
                pendingNodes.forEachIndexed { index, node ->
                    val key = pendingKeys[index]
                    if (node.isAttached) {
                        visitSubtreeIf(node, key, localsToInvalidate)
                    }
                }
                pendingNodes.clear()
                pendingKeys.clear()
                // Updates run only after every walk has finished and the queues are cleared.
                localsToInvalidate.forEach {
                    it.updateLocalConsumer()
                }
            }
        }
    }

    companion object {
        /**
         * Collects the consumers below [parent] that read [key], without descending past
         * nodes that provide [key] themselves.
         */
        @JvmStatic
        fun visitSubtreeIf(parent: Modifier.Node, key: ModifierLocal<*>, localsToInvalidate: HashSet<ModifierNodeWithLocals>) {
            val root = parent.node
            check(root.isAttached) { "visitSubtreeIf called on an unattached node" }
            // Used as a stack: entries are taken from the end, so the walk is depth-first.
            val branches = SortedKeyList(arrayOfNulls<Modifier.Node>(16))
            val firstChild = root.child
            // With no node after root in its chain, the walk starts directly at root's layout
            // children.
            if (firstChild == null) {
                NodeStackUtils.addLayoutNodeChildren(branches, root)
            } else {
                branches.add(firstChild)
            }
            outer@ while (branches.isNotEmpty()) {
                val branch = branches.removeAt(branches.size - 1)
                // 0x20 is the kind bit of nodes taking part in modifier locals
                if (branch.aggregateChildKindSet and 0x20 != 0) {
                    var child: Modifier.Node? = branch
                    while (child != null) {
                        if (child.kindSet and 0x20 != 0) {
                            var stack: SortedKeyList<Modifier.Node>? = null
                            var node: Modifier.Node? = child
                            while (node != null) {
                                if (node is ModifierLocalProvider) {
                                    if (
                                        node is ModifierNodeWithLocals &&
                                        node.element is ModifierLocalConsumer &&
                                        key in node.readValues
                                    ) {
                                        localsToInvalidate += node
                                    }
                                    // A node providing the key hides this chain's remaining nodes
                                    // and this branch's layout children, because continue@outer
                                    // skips the add below.
                                    if (node.localProvider.hasKey(key)) continue@outer
                                } else if (node.kindSet and 0x20 != 0 &&
                                    node is DelegatingNode
                                ) {
                                    // Walks the delegate list. The first matching delegate becomes
                                    // node directly. If more match, every match goes onto stack.
                                    // For example, with matching delegates A, B and C, the stack
                                    // holds A, B, C and C is examined first.
                                    var c: Modifier.Node? = node.delegate
                                    var count = 0
                                    while (c != null) {
                                        if (c.kindSet and 0x20 != 0) {
                                            count++
                                            if (count == 1) {
                                                node = c
                                            } else {
                                                if (stack == null) {
                                                    stack = SortedKeyList(arrayOfNulls<Modifier.Node>(16))
                                                }
                                                if (node != null) {
                                                    stack.add(node)
                                                    node = null
                                                }
                                                stack.add(c)
                                            }
                                        }
                                        c = c.child
                                    }
                                    // With exactly one match, the inner loop re-examines that
                                    // delegate without touching the stack.
                                    if (count == 1) continue
                                }
                                // Otherwise it moves on to a delegate waiting on stack.
                                node = NodeStackUtils.pop(stack)
                            }
                        }
                        // Advances along the chain while the loops above look inside each node.
                        child = child.child
                    }
                }
                NodeStackUtils.addLayoutNodeChildren(branches, branch)
            }
        }
    }
}
