/*
 * Empties the request-log cache when its dialog button is pressed, clearing both the in-memory
 * records and the MMKV store under a shared lock, then signals observers.
 */
package app.debugtools;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;

public final class CacheClearClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MutableLiveData mutableLiveData = RequestLogCache.changeSignal;
        if (RequestLogCache.isEnabled()) {
            RequestLogCache.restore();
            synchronized (RequestLogCache.lock) {
                RequestLogCache.records.clear();
                MMKV openStore = RequestLogCache.openStore();
                if (openStore != null) {
                    openStore.clearAll();
                    // clearAll wipes every key, so the cache version is written back to keep the
                    // store marked as version 2.
                    openStore.encode("cache_version", 2);
                }
            }
            RequestLogCache.changeSignal.postValue(Long.valueOf(System.currentTimeMillis()));
            return;
        }
    }
}
