package app.welberen

/*
 * Moved out of app/welberen/LazyUtils.kt: a copy of the Kotlin runtime's internal
 * ListBuilder.build() (I2.c_2 is kotlin.collections.builders.ListBuilder, which is internal to
 * kotlin-stdlib and cannot be named from outside it). Nothing calls it; it stays out of the build.
 */

fun I2.c_2.finishBuilder(): I2.c_2 {
    // Throws while l is non-null; otherwise i() runs and k is set to true before the return.
    if (l != null) throw IllegalStateException()
    i()
    k = true
    // With j at zero or below, I2.c_2.n is returned rather than this instance.
    return if (j <= 0) I2.c_2.n else this
}
