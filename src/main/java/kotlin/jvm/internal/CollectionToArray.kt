/*
 * Copies a collection into an Object array under the Collection.toArray rules. One version returns
 * a new array, or the shared EMPTY_ARRAY when empty; the other fills the caller's array when it is
 * large enough. Both size the array from collection.size but go by the iterator, so they grow the
 * array when more elements appear and trim or null-terminate it when fewer do.
 */
package kotlin.jvm.internal

import java.util.Arrays

object CollectionToArray {
   @JvmField
   val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

   @JvmStatic
   fun toArray(collection: Collection<*>): Array<Any?> {
      val size: Int = collection.size
      if (size == 0) {
         // Empty input shares one zero-length array instead of allocating.
         return EMPTY_ARRAY
      } else {
         val iterator: Iterator<*> = collection.iterator()
         if (!iterator.hasNext()) {
            return EMPTY_ARRAY
         } else {
            var result: Array<Any?> = arrayOfNulls(size)
            var count: Int = 0

            while (true) {
               val index: Int = count++
               result[index] = iterator.next()
               if (count >= result.size) {
                  if (!iterator.hasNext()) {
                     return result
                  }

                  // Grow by about half, capped just below Int.MAX_VALUE
                  var newSize: Int = (count * 3 + 1) ushr 1
                  // Growth worked through: count 10 gives 31 ushr 1 = 15. When count * 3 + 1
                  // overflows or stops growing, the size is pinned at 2,147,483,645, and a full
                  // array of that size throws.
                  if (newSize <= count) {
                     if (count >= 2147483645) {
                        throw OutOfMemoryError()
                     }

                     newSize = 2147483645
                  }

                  result = Arrays.copyOf(result, newSize)
               } else if (!iterator.hasNext()) {
                  // Fewer elements than the reported size cuts the tail off: size 5 with 3
                  // elements returns a 3-element copy.
                  return Arrays.copyOf(result, count)
               }
            }
         }
      }
   }

   @JvmStatic
   @Suppress("UNCHECKED_CAST")
   fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
      val arrayClass: Class<*> = array.javaClass
      val size: Int = collection.size
      if (size == 0) {
         // An empty collection marks the end of data by nulling the first slot of the caller's
         // array.
         if (array.size > 0) {
            array[0] = null
         }

         return array
      } else {
         val iterator: Iterator<*> = collection.iterator()
         if (iterator.hasNext()) {
            // A new array is made reflectively with the caller's component type, so the result
            // keeps the runtime type of the array passed in.
            var result: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(arrayClass.componentType, size) as Array<Any?>
            var count: Int = 0

            while (true) {
               val index: Int = count++
               result[index] = iterator.next()
               if (count >= result.size) {
                  if (!iterator.hasNext()) {
                     return result
                  }

                  // Grow by about half, capped just below Int.MAX_VALUE
                  var newSize: Int = (count * 3 + 1) ushr 1
                  if (newSize <= count) {
                     if (count >= 2147483645) {
                        throw OutOfMemoryError()
                     }

                     newSize = 2147483645
                  }

                  result = Arrays.copyOf(result, newSize)
               } else if (!iterator.hasNext()) {
                  result = if (result === array) array else Arrays.copyOf(result, count)
                  if (result !== array) {
                     return result
                  }

                  // Reusing the caller's array: terminate the copied elements with null
                  result[count] = null
                  return array
               }
            }
         } else {
            if (array.size > 0) {
               array[0] = null
            }

            return array
         }
      }
   }
}
