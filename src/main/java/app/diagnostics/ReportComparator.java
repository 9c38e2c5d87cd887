/*
 * A single Comparator class whose type, fixed at construction, selects one of nine orderings:
 * report data from the ANR, crash and error handlers, raw byte arrays, cache spans, slow-motion
 * segments, Doubles, and two file orderings from Crashlytics persistence. Callers must pass
 * elements of the type the chosen branch casts to, or a ClassCastException follows.
 */
package app.diagnostics;

import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.extractor.metadata.mp4.SlowMotionData;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

/**
 * Comparator that picks one of several orderings by its type number.
 */
public final class ReportComparator implements Comparator {

    public final int type;

    public ReportComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (type) {
            case 0:
                return ANRHandler.a((InstrumentData) a, (InstrumentData) b);
            case 1:
                return ((CrashHandler.Companion) null).b((InstrumentData) a, (InstrumentData) b);
            case 2:
                return ErrorReportHandler.c((ErrorReportData) a, (ErrorReportData) b);
            case 3: {
                byte[] a2 = (byte[]) a;
                byte[] b2 = (byte[]) b;
                int result;
                // Byte arrays order by length first, so {1} sorts before {1, 2} (1 - 2 = -1); only
                // arrays of equal length are compared byte by byte.
                if (a2.length == b2.length) {
                    result = 0;
                    for (int i = 0; i < a2.length; i++) {
                        byte a3 = a2[i];
                        byte b3 = b2[i];
                        // The first differing byte decides, using signed values: {1, 2} against
                        // {1, 5} gives 2 - 5 = -3, and a byte of -128 sorts before 0. Equal arrays
                        // fall through with result 0.
                        if (a3 != b3) return a3 - b3;
                    }
                } else {
                    result = a2.length - b2.length;
                }
                return result;
            }
            case 4:
                return LeastRecentlyUsedCacheEvictor.a((CacheSpan) a, (CacheSpan) b);
            case 5:
                return SlowMotionData.Segment.b((SlowMotionData.Segment) a, (SlowMotionData.Segment) b);
            case 6:
                return ((Double) a).compareTo((Double) b);
            case 7:
                return CrashlyticsReportPersistence.d((File) a, (File) b);
            // Type 8, and any value outside 0 to 7, uses the second Crashlytics file ordering.
            default:
                return CrashlyticsReportPersistence.c((File) a, (File) b);
        }
    }
}
