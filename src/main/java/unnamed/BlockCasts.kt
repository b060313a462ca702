/*
 * Reinterprets a function taking any supertype of Continuation<R> as one typed exactly on
 * Continuation<R>, an unchecked cast with no runtime check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.SinceKotlin
import kotlin.coroutines.Continuation
import kotlin.internal.InlineOnly

@Suppress("UNCHECKED_CAST")
@SinceKotlin("1.2")
@InlineOnly
private inline fun <R> asSuspendBlock(noinline block: Function1<in Continuation<R>, Any?>): Function1<Continuation<R>, Any?> =
    block as Function1<Continuation<R>, Any?>
