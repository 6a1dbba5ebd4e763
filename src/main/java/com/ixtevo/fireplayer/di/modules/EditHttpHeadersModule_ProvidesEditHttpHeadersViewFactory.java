/*
 * Supplies EditHttpHeadersView by calling the held EditHttpHeadersModule. create() is only a
 * static wrapper around the constructor.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.view.interfaces.EditHttpHeadersView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditHttpHeadersModule_ProvidesEditHttpHeadersViewFactory implements Factory<EditHttpHeadersView> {
    private final EditHttpHeadersModule module;

    public EditHttpHeadersModule_ProvidesEditHttpHeadersViewFactory(EditHttpHeadersModule module) {
        this.module = module;
    }

    /**
     * Runs on every request for the view. No instance is kept, so repeated calls reach the module
     * every time.
     */
    @Override
    public EditHttpHeadersView get() {
        return providesEditHttpHeadersView(module);
    }

    public static EditHttpHeadersModule_ProvidesEditHttpHeadersViewFactory create(EditHttpHeadersModule module) {
        return new EditHttpHeadersModule_ProvidesEditHttpHeadersViewFactory(module);
    }

    /**
     * A null from the module throws NullPointerException.
     */
    public static EditHttpHeadersView providesEditHttpHeadersView(EditHttpHeadersModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesEditHttpHeadersView());
    }
}
