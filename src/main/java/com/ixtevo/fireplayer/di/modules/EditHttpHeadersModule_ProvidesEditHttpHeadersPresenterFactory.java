/*
 * Supplies EditHttpHeadersPresenter from the held EditHttpHeadersModule. The factory stores only
 * the module, so each get() asks it again, and whether the same presenter comes back is up to the
 * module.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.presenter.interfaces.EditHttpHeadersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditHttpHeadersModule_ProvidesEditHttpHeadersPresenterFactory implements Factory<EditHttpHeadersPresenter> {
    private final EditHttpHeadersModule module;

    public EditHttpHeadersModule_ProvidesEditHttpHeadersPresenterFactory(EditHttpHeadersModule module) {
        this.module = module;
    }

    @Override
    public EditHttpHeadersPresenter get() {
        return providesEditHttpHeadersPresenter(module);
    }

    public static EditHttpHeadersModule_ProvidesEditHttpHeadersPresenterFactory create(EditHttpHeadersModule module) {
        return new EditHttpHeadersModule_ProvidesEditHttpHeadersPresenterFactory(module);
    }

    /**
     * Static form of get() for callers that hold the module. A null presenter throws
     * NullPointerException.
     */
    public static EditHttpHeadersPresenter providesEditHttpHeadersPresenter(EditHttpHeadersModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesEditHttpHeadersPresenter());
    }
}
