/*
 * Calls invalidateLayout(false) on the chain, but only while it is attached.
 */
package app.drawing

object DisableFlagAction : Function1<NodeChain, Unit> {
    override fun invoke(chain: NodeChain) {
            if (chain.isAttached()) {
                chain.invalidateLayout(false)
            }
    }
}
