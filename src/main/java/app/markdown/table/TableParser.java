/*
 * Builds a table block from pipe-delimited lines. The constructor receives the column alignments
 * and header cell texts. addLine collects the later lines, and tryContinue accepts only lines that
 * contain a pipe. parseInlines then builds a head with one header row, followed by an optional
 * body whose rows come from splitRow and are forced to the header's column count. Every cell's
 * text goes through the inline parser with its column's alignment, and the tree field is the
 * single block that getBlock returns.
 */
package app.markdown.table;

import java.util.ArrayList;

import org.commonmark.parser.block.AbstractBlockParser;
import app.markdown.ext.tables.CellAlignment;
import app.markdown.ext.tables.TableBlock;
import app.markdown.ext.tables.TableBody;
import app.markdown.ext.tables.TableCell;
import app.markdown.ext.tables.TableHead;
import app.markdown.ext.tables.TableRow;
import org.commonmark.node.Block;
import org.commonmark.node.Node;
import org.commonmark.parser.block.BlockContinue;
import org.commonmark.parser.InlineParser;
import app.markdown.parser.ParserState;

public final class TableParser extends AbstractBlockParser {
    /**
     * Alignments indexed by column; a column at or beyond its size gets no alignment set on its
     * cells.
     */
    public final ArrayList alignments;
    /**
     * Header cell texts; its size fixes how many cells every header and body row gets.
     */
    public final ArrayList headerCells;
    public final ArrayList rawRows = new ArrayList();
    public boolean skipFirst = true;
    public final TableBlock tree = new TableBlock();

    public TableParser(ArrayList alignments, ArrayList headerCells) {
        this.alignments = alignments;
        this.headerCells = headerCells;
    }

    // Splits a row on unescaped pipes; a leading pipe is dropped and "\|" becomes a literal pipe.
    public static ArrayList splitRow(CharSequence charSequence) {
        String trim = charSequence.toString().trim();
        if (trim.startsWith("|")) {
            trim = trim.substring(1);
        }
        ArrayList arrayList = new ArrayList();
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < trim.length()) {
            char charAt = trim.charAt(i);
            if (charAt == '\\') {
                int next = i + 1;
                if (next < trim.length() && trim.charAt(next) == '|') {
                    sb.append('|');
                    i = next;
                } else {
                    sb.append('\\');
                }
            } else if (charAt == '|') {
                arrayList.add(sb.toString());
                sb.setLength(0);
            } else {
                sb.append(charAt);
            }
            i++;
        }
        // A trailing pipe leaves the buffer empty, so no empty last cell is added: the row | a | b
        // \| c | yields " a " and " b | c ", while a||b still gives an empty middle cell.
        if (sb.length() > 0) {
            arrayList.add(sb.toString());
        }
        return arrayList;
    }

    // The first line handed in is skipped; the rest are kept as body rows.
    @Override
    public final void addLine(CharSequence charSequence) {
        if (this.skipFirst) {
            this.skipFirst = false;
        } else {
            this.rawRows.add(charSequence);
        }
    }

    @Override
    public final Block getBlock() {
        return this.tree;
    }

    @Override
    public final void parseInlines(InlineParser inlineParser) {
        ArrayList arrayList = this.headerCells;
        int size = arrayList.size();
        TableHead head = new TableHead();
        Node treeNode = this.tree;
        treeNode.appendChild(head);
        TableRow headerRow = new TableRow();
        head.appendChild(headerRow);
        for (int i = 0; i < size; i++) {
            TableCell cell = createCell((String) arrayList.get(i), i, inlineParser);
            cell.header = true;
            headerRow.appendChild(cell);
        }
        ArrayList arrayList2 = this.rawRows;
        int size2 = arrayList2.size();
        // The body node is created lazily on the first row, so a table with no body lines ends up
        // with only a head.
        TableBody body = null;
        int rowIndex = 0;
        while (rowIndex < size2) {
            Object obj = arrayList2.get(rowIndex);
            rowIndex++;
            ArrayList splitRow = splitRow((CharSequence) obj);
            Node row = new TableRow();
            // Short rows are padded with empty cells and extra split cells are ignored, so each
            // row has exactly as many cells as the header.
            for (int column = 0; column < size; column++) {
                row.appendChild(createCell(column < splitRow.size() ? (String) splitRow.get(column) : "", column, inlineParser));
            }
            if (body == null) {
                body = new TableBody();
                treeNode.appendChild(body);
            }
            body.appendChild(row);
        }
    }

    @Override
    public final BlockContinue tryContinue(ParserState parserState) {
        // A pipe anywhere in the line keeps the table open, and the index is left where it is, so
        // nothing of the line is consumed; otherwise null is returned and no continuation is
        // given.
        if (parserState.line.toString().contains("|")) {
            return BlockContinue.atIndex(parserState.index);
        }
        return null;
    }

    public final TableCell createCell(String str, int column, InlineParser inlineParser) {
        TableCell cell = new TableCell();
        ArrayList arrayList = this.alignments;
        if (column < arrayList.size()) {
            cell.alignment = (CellAlignment) arrayList.get(column);
        }
        // The trimmed text is parsed straight into the cell, which receives the resulting inline
        // nodes as its children.
        inlineParser.parse(str.trim(), cell);
        return cell;
    }
}
