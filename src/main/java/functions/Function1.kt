/*
 * Function type whose invoke takes one P1 and returns R.
 */
package functions

interface Function1<in P1, out R> : Function<R>
{
      fun invoke(P1: P1): R
}
