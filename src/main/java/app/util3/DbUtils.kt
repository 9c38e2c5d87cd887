package app.util3

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase
import java.math.BigDecimal
import java.util.TreeMap

object DbUtils {

    fun readIndexInfo(db: SupportSQLiteDatabase, index: String, unique: Boolean): IndexInfo? {
        db.query("PRAGMA index_xinfo(`$index`)").use { ti ->
            val seqnoCol = ti.getColumnIndex("seqno")
            val cidCol = ti.getColumnIndex("cid")
            val nameCol = ti.getColumnIndex("name")
            val ascCol = ti.getColumnIndex("desc")

            if (seqnoCol == -1 || cidCol == -1 || nameCol == -1 || ascCol == -1) {
                return null
            }
            // TreeMaps keyed by seqno return their values in index-position order whatever order
            // the rows arrive in.
            val columnsMap: TreeMap<Int, String> = TreeMap()
            val ordersMap: TreeMap<Int, String> = TreeMap()
            while (ti.moveToNext()) {
                val cid = ti.getInt(cidCol)
                // A negative cid marks a rowid or expression entry rather than a table column, and
                // these entries are left out.
                if (cid < 0) {
                    continue
                }
                val seqno = ti.getInt(seqnoCol)
                val columnName = ti.getString(nameCol)
                // A nonzero desc value means the column is stored descending.
                val order = if (ti.getInt(ascCol) > 0) "DESC" else "ASC"
                columnsMap[seqno] = columnName
                ordersMap[seqno] = order
            }
            val columns: List<String> = columnsMap.values.toList()
            val orders: List<String> = ordersMap.values.toList()
            return IndexInfo(index, columns, orders, unique)
        }
    }

    fun readForeignKeys(cursor: Cursor): List<ForeignKey> {
        val idColumnIndex = cursor.getColumnIndex("id")
        val seqColumnIndex = cursor.getColumnIndex("seq")
        val fromColumnIndex = cursor.getColumnIndex("from")
        val toColumnIndex = cursor.getColumnIndex("to")
        // The cursor is read from its current position to the end and is not closed here, so the
        // caller keeps ownership of it.
        return buildList {
            while (cursor.moveToNext()) {
                val id = cursor.getInt(idColumnIndex)
                val seq = cursor.getInt(seqColumnIndex)
                val from = cursor.getString(fromColumnIndex)
                val to = cursor.getString(toColumnIndex)
                add(ForeignKey(id, seq, from, to))
            }
        }.sorted()
    }

    fun formatWithThousandSeparators(value: BigDecimal): String {
        val str = value.toPlainString()
        val zf = if (str.startsWith("-")) {
            "-"
        } else {
            ""
        }
        val withoutSign = str.removePrefix("-")
        val dotIndex = withoutSign.indexOf('.')
        val intPart = if (dotIndex == -1) withoutSign else withoutSign.substring(0, dotIndex)
        // With no '.', substringAfter returns the empty default, so whole numbers get no fraction.
        val fraction = withoutSign.substringAfter('.', "")
        // group the integer digits in threes from the right
        val reversed = StringBuilder(intPart).reverse()
        // For example, -1234567.89 gives the integer part "1234567". Reversed, that is "7654321",
        // chunked as "765,432,1", and reversed back as "1,234,567", so the result is
        // "-1,234,567.89".
        val groups = reversed.chunked(3).joinToString(",")
        val intalNew = StringBuilder(groups).reverse().toString()
        val sb = StringBuilder().append(zf).append(intalNew)
        if (fraction.isNotEmpty()) {
            sb.append('.').append(fraction)
        }
        return sb.toString()
    }
}
