package app.di.factory;

import hilt.GeneratedComponent;

/**
 * One object implements all of the service and callback injector interfaces. It keeps only the
 * singleton component, so those entries see only singleton bindings.
 */
public final class ServiceComponentImpl implements app.ui.hilt.ServiceInjector, app.ui.hilt.ServiceEntryPoint,
        app.ui.hilt.ServiceMembersInjector, app.ui.hilt.ServiceDependencies,
        app.ui.hilt.ServiceBindings, app.ui.hilt.ServiceAccessor,
        app.ui.callbacks.CallbackInjector, app.ui.callbacks.CallbackEntryPoint,
        app.ui.callbacks.CallbackMembersInjector, GeneratedComponent {

    public final SingletonComponentImpl singletonComponent;

    public ServiceComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
