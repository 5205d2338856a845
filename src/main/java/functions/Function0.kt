/*
 * Function type with no parameters whose invoke returns R.
 */
package functions

interface Function0<out R> : Function<R>
{
      fun invoke(): R
}
