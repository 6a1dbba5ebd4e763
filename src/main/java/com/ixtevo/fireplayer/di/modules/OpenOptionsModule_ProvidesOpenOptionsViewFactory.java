/*
 * Supplies OpenOptionsView from OpenOptionsModule to Dagger, calling providesOpenOptionsView on
 * every get() and failing on null.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.view.interfaces.OpenOptionsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenOptionsModule_ProvidesOpenOptionsViewFactory implements Factory<OpenOptionsView> {
    private final OpenOptionsModule module;

    public OpenOptionsModule_ProvidesOpenOptionsViewFactory(OpenOptionsModule module) {
        this.module = module;
    }

    @Override
    public OpenOptionsView get() {
        // Goes through the static method, so the null check lives in one place.
        return providesOpenOptionsView(module);
    }

    public static OpenOptionsModule_ProvidesOpenOptionsViewFactory create(OpenOptionsModule module) {
        return new OpenOptionsModule_ProvidesOpenOptionsViewFactory(module);
    }

    public static OpenOptionsView providesOpenOptionsView(OpenOptionsModule instance) {
        // A null view throws NullPointerException at injection instead of reaching the code that
        // asked for it.
        return Preconditions.checkNotNullFromProvides(instance.providesOpenOptionsView());
    }
}
