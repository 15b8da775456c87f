package installcampaign;

/** Injector type of GAdsInstallCampaignActivity; ActivityComponentImpl implements it. */
public interface InstallCampaignActivityInjector {
}
