/*
 * Function type whose invoke takes two arguments and returns R.
 */
package functions

interface Function2<in P1, in P2, out R> : Function<R>
{
      fun invoke(P1: P1, P2: P2): R
}
