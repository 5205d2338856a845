/*
 * Marker function type for five inputs; no invoke method is declared.
 */
package functions

interface FiveArgFunction<in P1, in P2, in P3, in P4, in P5, out R> : Function<R>{}
