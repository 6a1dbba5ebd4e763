/*
 * Binds a String qualified by @Named(DB_PROVIDER_NAME), so consumers inject the database path by
 * that qualifier name.
 */
package com.ixtevo.fireplayer.di.modules

import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class DatabasePathModule {

    companion object {
        const val DB_PROVIDER_NAME = "defaultDbProvider"
    }

    @Named(DB_PROVIDER_NAME)
    @Provides
    fun providesDatabasePath(): String {
        return ""
    }
}
