package app.di.factory;

import details.DetailFragmentInjector;
import details.DetailItemFragmentInjector;
import hilt.GeneratedComponent;
import hiltcomponents.FragmentComponent;
import lists.ListFragmentInjector;
import lists.ListItemFragmentInjector;
import pages.PageFragmentInjector;
import pages.PageItemFragmentInjector;
import pages.PageListFragmentInjector;
import screens.ScreenFragmentInjector;

/**
 * One class implements every listed fragment injector. Application-wide bindings are reached
 * through singletonComponent and activity-scoped ones through activityComponent. The retained
 * component passed in is not kept.
 */
public final class FragmentComponentImpl implements ScreenFragmentInjector, ListFragmentInjector,
        ListItemFragmentInjector, DetailFragmentInjector,
        DetailItemFragmentInjector, PageFragmentInjector, PageListFragmentInjector, PageItemFragmentInjector,
        FragmentComponent, GeneratedComponent {

    public final SingletonComponentImpl singletonComponent;
    public final ActivityComponentImpl activityComponent;

    public FragmentComponentImpl(SingletonComponentImpl singletonComponent,
                                 ActivityRetainedComponentImpl activityRetainedComponent,
                                 ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }
}
