/*
 * Runs member injection for an activity once its context is available, choosing the path by kind.
 * Kinds 0 through 2 call HiltBaseActivity.inject, which branches again on the activity's own
 * componentKind. Kind 3 and every other value treat the activity as an install or retarget
 * campaign activity and set its gAdsHelper from the singleton InstallCampaignStore.
 * HiltBaseActivity registers this listener from its constructor, so the callback runs before the
 * activity's injected fields are read.
 */
package app.di.factory;

import androidx.appcompat.app.AppCompatActivity;

import com.landetor.classes.gadscampaigns.install.GAdsInstallCampaignActivity;
import com.landetor.classes.gadscampaigns.retarget.GAdsRetargetCampaignActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import installcampaign.InstallCampaignActivityInjector;
import retargetcampaign.RetargetCampaignActivityInjector;
import app.deeplink.InstallCampaignStore;

public final class ActivityCallbackWrapper implements OnContextAvailableListener {

    public final int kind;
    public final AppCompatActivity activity;

    public ActivityCallbackWrapper(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {

        // The kind picks the branch, not the activity's runtime class. A kind paired with the
        // wrong activity type fails with ClassCastException at the cast.
        switch (kind) {
            case 0:
                ((HiltBaseActivity) activity).inject();
                break;

            case 1:
                ((HiltBaseActivity) activity).inject();
                break;

            case 2:

                ((HiltBaseActivity) activity).inject();
                break;

            case 3:
                GAdsInstallCampaignActivity installCampaignActivity = ((GAdsInstallCampaignActivity) activity);
                // The injected flag stops a second callback from assigning the field again. It is
                // set before the component lookup, so if that lookup throws, the flag stays true.
                if (!installCampaignActivity.injected) {
                    installCampaignActivity.injected = true;
                    InstallCampaignActivityInjector installCampaignActivityComponent = ((InstallCampaignActivityInjector) installCampaignActivity.generatedComponent());

                    installCampaignActivity.gAdsHelper = ((InstallCampaignStore) ((ActivityComponentImpl) installCampaignActivityComponent).singletonComponent.installCampaignStoreProvider.get());
                }
                break;

            default:

                GAdsRetargetCampaignActivity retargetCampaignActivity = ((GAdsRetargetCampaignActivity) activity);
                if (!retargetCampaignActivity.injected) {
                    retargetCampaignActivity.injected = true;
                    RetargetCampaignActivityInjector retargetCampaignActivityComponent = ((RetargetCampaignActivityInjector) retargetCampaignActivity.generatedComponent());

                    retargetCampaignActivity.gAdsHelper = ((InstallCampaignStore) ((ActivityComponentImpl)
                            retargetCampaignActivityComponent).singletonComponent.installCampaignStoreProvider.get());
                }
        }
    }
}
