/*
 * Supplies the database path String from a DatabasePathModule, calling the module anew on every
 * get().
 */
package com.ixtevo.fireplayer.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabasePathModule_ProvidesDatabasePathFactory implements Factory<String> {
    private final DatabasePathModule module;

    public DatabasePathModule_ProvidesDatabasePathFactory(DatabasePathModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return providesDatabasePath(module);
    }

    public static DatabasePathModule_ProvidesDatabasePathFactory create(DatabasePathModule module) {
        return new DatabasePathModule_ProvidesDatabasePathFactory(module);
    }

    /**
     * The path is checked only for null, which throws NullPointerException. No other check is made
     * on the string here.
     */
    public static String providesDatabasePath(DatabasePathModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesDatabasePath());
    }
}
