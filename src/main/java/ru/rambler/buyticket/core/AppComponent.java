/*
 * Creates the one Dagger component when the class loads and hands it out through instance().
 * Because the component is @Singleton-scoped, every PlaceMapView injected through it shares one
 * instance of each @Singleton type, such as ViewInjector.
 */
package ru.rambler.buyticket.core;

import javax.inject.Singleton;

import dagger.Component;
import ru.rambler.buyticket.presentation.widget.seats_picker.PlaceMapView;

/**
 * The app-wide Dagger component.
 */
@Singleton
@Component
public abstract class AppComponent {

    private static final AppComponent INSTANCE = DaggerAppComponent.create();

    public static AppComponent instance() {
        return INSTANCE;
    }

    public abstract void inject(PlaceMapView view);
}
