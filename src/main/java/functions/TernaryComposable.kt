/*
 * Function type whose invoke takes three arguments and returns R.
 */
package functions

interface TernaryComposable<in P1, in P2, in P3, out R> : Function<R>
{
      fun invoke(P1: P1, P2: P2, P3: P3): R
}
