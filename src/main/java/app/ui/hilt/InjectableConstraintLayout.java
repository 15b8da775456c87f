/*
 * A ConstraintLayout base that gets its dependencies from a Hilt component as soon as it is built.
 * The kind value, fixed in the constructor, picks the concrete subclass. Kind 0 must be a
 * PopUpMenu, and any other value must be a HorizontalCategoriesRowCustomView. The component
 * manager is created lazily and reused, and the generated component must be a ServiceComponentImpl
 * for the casts in inject to work. Because the switch cases are identical, kind changes only the
 * injection step.
 */
package app.ui.hilt;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.AnalyticsTracker;
import app.config.RemoteConfigStore;
import app.di.factory.ServiceComponentImpl;
import app.di.factory.SingletonComponentImpl;

import com.landetor.classes.ui.customview.PopUpMenu;
import com.landetor.common.ui.custom.views.HorizontalCategoriesRowCustomView;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectableConstraintLayout
        extends ConstraintLayout
        implements GeneratedComponentManager<Object> {

    public final int kind;
    public ViewComponentManager componentManager;
    public boolean injected;

    public InjectableConstraintLayout(Context context, AttributeSet attrs, int kind) {
        super(context, attrs);
        // kind must be set before inject, because inject switches on it. Injection runs inside
        // this super constructor, before the subclass's own field initializers, so an initializer
        // on an injected field would overwrite the injected value.
        this.kind = kind;
        inject();
    }

    @Override
    public final Object generatedComponent() {
        switch (kind) {
            case 0:
                return getComponentManager().generatedComponent();
            default:
                return getComponentManager().generatedComponent();
        }
    }

    public final ViewComponentManager getComponentManager() {
        switch (kind) {
            case 0:
                // Lazy creation on first use, so later calls return the same manager and the same
                // component.
                if (componentManager == null) {
                    switch (kind) {
                        case 0:
                            componentManager = new ViewComponentManager(this, false);
                            break;
                        default:
                            componentManager = new ViewComponentManager(this, false);
                            break;
                    }
                }
                return componentManager;
            default:
                if (componentManager == null) {
                    switch (kind) {
                        case 0:
                            componentManager = new ViewComponentManager(this, false);
                            break;
                        default:
                            componentManager = new ViewComponentManager(this, false);
                            break;
                    }
                }
                return componentManager;
        }
    }

    public final void inject() {
        switch (kind) {
            case 0:
                // The flag makes inject run at most once per view, even if it is called again.
                if (!injected) {
                    injected = true;
                    ServiceComponentImpl injector = (ServiceComponentImpl) generatedComponent();
                    // Throws ClassCastException if a kind 0 view is not a PopUpMenu.
                    PopUpMenu self = (PopUpMenu) this;
                    ServiceComponentImpl service = (ServiceComponentImpl) injector;
                    SingletonComponentImpl singleton = service.singletonComponent;
                    // Both fields are filled from the singleton component's providers rather than
                    // from the view's own component.
                    self.appEventsHelper = (AnalyticsTracker) singleton.analyticsTrackerProvider.get();
                    self.remoteConfigHelper = (RemoteConfigStore) singleton.remoteConfigProvider.get();
                }
                return;
            default:
                if (!injected) {
                    injected = true;
                    ServiceComponentImpl injector = (ServiceComponentImpl) generatedComponent();
                    HorizontalCategoriesRowCustomView self = (HorizontalCategoriesRowCustomView) this;
                    // For this kind nothing is assigned; the only effect is a NullPointerException
                    // if the component is null.
                    injector.getClass();
                }
                return;
        }
    }
}
