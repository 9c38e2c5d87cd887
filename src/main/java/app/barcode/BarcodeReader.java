/*
 * Contract turning string contents into a BitMatrix, failing with BarcodeFormatException.
 */
package app.barcode;

import java.util.EnumMap;

import matrix.BitMatrix;

public interface BarcodeReader {

    BitMatrix decode(String contents, int encoding, EnumMap enumMap) throws BarcodeFormatException;

}
