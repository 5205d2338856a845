/*
 * Invalidates an attached chain with false; detached chains are skipped.
 */
package app.drawing

object ClearFlagAction : Function1<NodeChain, Unit> {
    override fun invoke(chain: NodeChain) {
        if (chain.isAttached()) {
            chain.invalidate(false)
        }
    }
}
