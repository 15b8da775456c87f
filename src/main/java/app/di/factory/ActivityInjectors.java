package app.di.factory;

/*
 * Injector types of the application and the three HiltBaseActivity kinds. The components
 * implement them; the bases cast generatedComponent() to them before injecting.
 */
interface BaseApplicationInjector {
}

interface ConsentActivityInjector {
}

interface ExternalProcessorActivityInjector {
}

interface MainActivityInjector {
}
