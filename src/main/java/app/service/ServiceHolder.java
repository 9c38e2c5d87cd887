/*
 * Holder that implements ServiceContract by keeping an executor, the sport repository, a cache
 * store, a network client and a preference store as final fields, plus one static logger shared by
 * every instance.
 */
package app.service;

import events.CacheStore;

import runtime.LogTarget;

import repository.SportRepository;

import network.NetworkClient;

import preferences.PreferenceStore;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ServiceHolder implements ServiceContract {

    /**
     * The logger is named after LogTarget's class, not this one, so its records appear under that
     * name.
     */
    public static final Logger logger = Logger.getLogger(LogTarget.class.getName());

    public final Executor executor;
    public final SportRepository sportRepository;
    public final CacheStore cacheStore;
    public final NetworkClient networkClient;
    public final PreferenceStore preferenceStore;

    /**
     * The arguments are stored as given, with no null checks.
     */
    public ServiceHolder(Executor executor, SportRepository sportRepository,
                         CacheStore cacheStore, NetworkClient networkClient,
                         PreferenceStore preferenceStore) {
        this.executor = executor;
        this.sportRepository = sportRepository;
        this.cacheStore = cacheStore;
        this.networkClient = networkClient;
        this.preferenceStore = preferenceStore;
    }

}
