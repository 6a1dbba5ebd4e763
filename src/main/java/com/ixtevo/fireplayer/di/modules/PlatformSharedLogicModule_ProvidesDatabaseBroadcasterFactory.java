/*
 * Supplies DatabaseBroadcaster from PlatformSharedLogicModule, calling providesDatabaseBroadcaster
 * on each get() and failing on null.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.DatabaseBroadcaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlatformSharedLogicModule_ProvidesDatabaseBroadcasterFactory implements Factory<DatabaseBroadcaster> {
    /**
     * Held for the factory's lifetime; every request goes to this module.
     */
    private final PlatformSharedLogicModule module;

    public PlatformSharedLogicModule_ProvidesDatabaseBroadcasterFactory(PlatformSharedLogicModule module) {
        this.module = module;
    }

    @Override
    public DatabaseBroadcaster get() {
        return providesDatabaseBroadcaster(module);
    }

    /**
     * Equivalent to the constructor; the module is not checked, so a null module fails only at the
     * first get().
     */
    public static PlatformSharedLogicModule_ProvidesDatabaseBroadcasterFactory create(PlatformSharedLogicModule module) {
        return new PlatformSharedLogicModule_ProvidesDatabaseBroadcasterFactory(module);
    }

    public static DatabaseBroadcaster providesDatabaseBroadcaster(PlatformSharedLogicModule instance) {
        // checkNotNullFromProvides throws NullPointerException on a null result.
        return Preconditions.checkNotNullFromProvides(instance.providesDatabaseBroadcaster());
    }
}
