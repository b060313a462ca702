@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.SinceKotlin
import kotlin.internal.InlineOnly

@Suppress("UNCHECKED_CAST")
@SinceKotlin("1.2")
@InlineOnly
private inline fun <R> asSuspendBlock(block: UnaryFunction<in ResumeCallback<R>, Any?>): UnaryFunction<ResumeCallback<R>, Any?> =
    block as UnaryFunction<ResumeCallback<R>, Any?>
