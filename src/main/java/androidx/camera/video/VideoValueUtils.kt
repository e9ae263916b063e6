/*
 * Groups stateless @JvmStatic functions that each evaluate one fixed expression: integer
 * arithmetic, scaled hash codes, string concatenation or StringBuilder appends, and a few that
 * log, fill a map or restore a canvas. No state is kept, so each result depends only on the
 * arguments. Int arithmetic wraps silently on overflow.
 */
package androidx.camera.video

/**
 * Static helpers for small arithmetic, hash and string-building expressions.
 */
public object VideoValueUtils {
    /**
     * Adds a's length in bytes as an unsigned varint to b, c and d. For example, 300 needs 2
     * bytes, so (300, 1, 2, 3) gives 8.
     */
    @JvmStatic public fun sumProtoSizeWithOffsets(a: Int, b: Int, c: Int, d: Int): Int = (androidx.datastore.preferences.protobuf.CodedOutputStream.computeUInt32SizeNoTag(a) + b + c + d)
    /**
     * Integer division truncates before the multiply, so (7, 2, 3, 1) gives 3*3+1 = 10. A b of 0
     * throws ArithmeticException.
     */
    @JvmStatic public fun divideMultiplyAdd(a: Int, b: Int, c: Int, d: Int): Int = (a / b) * c + d
    @JvmStatic public fun multiplyAddTwo(a: Int, b: Int, c: Int, d: Int): Int = a * b + c + d
    /**
     * The product comes before the division, so (7, 2, 4, 1) gives 14/4 = 3, plus 1, which is 4.
     * The product can overflow first, and a c of 0 throws.
     */
    @JvmStatic public fun multiplyDivideAdd(a: Int, b: Int, c: Int, d: Int): Int = a * b / c + d
    @JvmStatic public fun stringHashScaled(a: Int, b: Int, s: String): Int = (s.hashCode() + a) * b
    /**
     * Long.hashCode XORs the high and low 32 bits, so 5L hashes to 5.
     */
    @JvmStatic public fun longHashScaled(a: Long, b: Int, c: Int): Int = (a.hashCode() + b) * c
    @JvmStatic public fun objectHashScaled(o: Any, b: Int, c: Int): Int = (o.hashCode() + b) * c
    @JvmStatic public fun listSizeScaled(l: List<*>, a: Int, b: Int): Int = l.size * a + b
    /**
     * a counts back from the end, so a = 1 gives the last element. A value of 0 or more than size
     * throws IndexOutOfBoundsException.
     */
    @JvmStatic public fun getFromEnd(l: java.util.ArrayList<*>, a: Int): Any? = l[l.size - a]
    /**
     * Drops b characters from the start and a from the end, so ("hello", a=1, b=2) gives "ll". It
     * throws if b exceeds length minus a.
     */
    @JvmStatic public fun substringTrimmed(a: Int, b: Int, s: String): String = s.substring(b, s.length - a)
    @JvmStatic public fun concatFile(f: java.io.File, s: String): String = s + f
    @JvmStatic public fun appendClass(c: Class<*>, s: String): String = s + c
    /**
     * sb is changed in place, and the result holds all of its contents, including any earlier
     * text.
     */
    @JvmStatic public fun appendClassName(c: Class<*>, sb: StringBuilder, s: String): String = sb.append(c.name).append(s).toString()
    /**
     * The Ints are converted by string concatenation, so ("w=", 3, ",h=", 4) gives "w=3,h=4".
     */
    @JvmStatic public fun buildIntPairString(m: String, a: Int, n: String, b: Int): String = m + a + n + b
    @JvmStatic public fun concatLong(s: String, n: Long): String = s + n
    @JvmStatic public fun concatFragment(s: String, f: androidx.fragment.app.Fragment, m: String): String = s + f + m
    @JvmStatic public fun concatClassWithSuffix(s: String, c: Class<*>, m: String): String = s + c + m
    @JvmStatic public fun concatObject(prefix: String, o: Any): String = prefix + o
    @JvmStatic public fun appendStringAndChar(sb: StringBuilder, prefix: String, ch: Char): String = sb.append(prefix).append(ch).toString()
    /**
     * capacity is only an initial size, since the builder grows past it. A negative value throws
     * NegativeArraySizeException.
     */
    @JvmStatic public fun newBuilderWithCapacity(capacity: Int, s: String): StringBuilder = StringBuilder(capacity).append(s)
    /**
     * The append order differs from the parameter order: m, prefix, suffix, a, d. For example, (5,
     * "x", "[", "]", ")") gives "x[]5)".
     */
    @JvmStatic public fun buildFromParts(a: Int, m: String, prefix: String, suffix: String, d: String): StringBuilder = StringBuilder(m).append(prefix).append(suffix).append(a).append(d)
    @JvmStatic public fun newBuilderFrom(prefix: String): StringBuilder = StringBuilder().append(prefix)
    @JvmStatic public fun concatLongSandwich(prefix: String, n: Long, suffix: String): StringBuilder = StringBuilder(prefix).append(n).append(suffix)
    @JvmStatic public fun logWarnWithInt(a: Int, s: String, t: String) = androidx.media3.common.util.Log.w(t, s + a)
    /**
     * If m equals n, the second put overwrites the first, leaving b under that key.
     */
    @JvmStatic public fun putTwoEntries(a: Int, l: java.util.HashMap<String,Int>, m: String, b: Int, n: String) { l.put(m, a); l.put(n, b) }
    @JvmStatic public fun restoreCanvasToCount(canvas: android.graphics.Canvas, a: Int, b: Int, c: Int) = canvas.restoreToCount(b)
    @JvmStatic public fun logWarnConcat(prefix: String, s: String, t: String) = androidx.media3.common.util.Log.w(t, prefix + s)
    /**
     * Nothing is returned; the caller reads the appended a, m, b, n from sb.
     */
    @JvmStatic public fun appendMixedParts(sb: StringBuilder, a: Int, m: String, b: Int, n: String) { sb.append(a).append(m).append(b).append(n) }
    @JvmStatic public fun appendThreeStrings(sb: StringBuilder, a: String, m: String, b: String) { sb.append(a).append(m).append(b) }
}
