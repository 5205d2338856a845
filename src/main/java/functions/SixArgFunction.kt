/*
 * Functional interface with six inputs, so it can be implemented by a lambda.
 */
package functions

fun interface SixArgFunction<in P1, in P2, in P3, in P4, in P5, in P6, out R> : Function<R>
{
      fun invoke(P1: P1, P2: P2, P3: P3, P4: P4, P5: P5, P6: P6): R
}
