/*
 * Functional interface with four inputs, so a lambda can implement it.
 */
package functions

fun interface QuadAction<in P1, in P2, in P3, in P4, out R> : Function<R>
{
      fun invoke(P1: P1, P2: P2, P3: P3, P4: P4): R
}
