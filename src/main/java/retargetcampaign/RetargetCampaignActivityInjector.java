package retargetcampaign;

/** Injector type of GAdsRetargetCampaignActivity; ActivityComponentImpl implements it. */
public interface RetargetCampaignActivityInjector {
}
