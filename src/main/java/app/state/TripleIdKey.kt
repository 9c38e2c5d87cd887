/*
 * Version key of major, minor and patch plus a pre-release label. Parsing is handed to
 * VersionCompanion, and ordering uses a lazily built number: major*1,000,000 + minor*1,000 +
 * patch.
 */
package app.state

import java.math.BigInteger

class TripleIdKey(val major: Int, val minor: Int, val patch: Int, val preRelease: String) : Comparable<TripleIdKey> {

    companion object {
        private val m = VersionCompanion
        val ZERO = TripleIdKey(0, 0, 0, "")
        val V0_1 = TripleIdKey(0, 1, 0, "")
        val V1_0 = TripleIdKey(1, 0, 0, "")
        val DEFAULT = V1_0
        @JvmStatic
        fun parse(version: String) = m.parse(version)
    }

    /**
     * Example: 1.2.3 gives 1,002,003, so it sorts below 1.3.0 at 1,003,000.
     */
    private val bigInteger by lazy {
        BigInteger.valueOf(major.toLong()).multiply(BigInteger.valueOf(1000000L))
            .add(BigInteger.valueOf(minor.toLong()).multiply(BigInteger.valueOf(1000L)))
            .add(BigInteger.valueOf(patch.toLong()))
    }

    override fun compareTo(other: TripleIdKey): Int {
        return bigInteger.compareTo(other.bigInteger)
    }

    /**
     * Equality and the hash ignore preRelease, so 1.0.0-beta equals 1.0.0, and both compare as
     * 1,000,000.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is TripleIdKey) return false
        return major == other.major && minor == other.minor && patch == other.patch
    }

    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + major
        result = 31 * result + minor
        result = 31 * result + patch
        return result
    }

    override fun toString(): String {
        val suffix = if (preRelease.isBlank()) "" else "-$preRelease"
        return "$major.$minor.$patch$suffix"
    }
}
