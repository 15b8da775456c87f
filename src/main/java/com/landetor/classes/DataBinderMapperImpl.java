/*
 * Maps this module's layout resource ids to their generated data-binding classes for the androidx
 * data binding runtime. A layout id is first translated through the layoutIds table into a small
 * local number. A switch on that number then checks the root view's tag and constructs the binding
 * class for that layout. Unknown layout ids yield null, and collectDependencies names further
 * mappers to consult. The table and the switch must stay in step: every local number put into
 * layoutIds has exactly one case.
 */
package com.landetor.classes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;

import app.ui.binding.AdDialogBinding;
import app.ui.binding.CheckmarkItemBinding;
import app.ui.binding.FeatureBinding;
import app.ui.binding.HomeBindingImpl;
import app.ui.binding.LanguageListBinding;
import app.ui.binding.NotifPermissionBinding;
import app.ui.binding.PremiumOfferBinding;
import app.ui.binding.PricingItemBinding;
import app.ui.binding.ResumeListeningDialogBinding;
import app.ui.binding.RewardAdBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.SplashConsentBinding;
import app.ui.binding.SplashScreenBinding;
import app.ui.binding.SpecialOfferBindingImpl;
import app.ui.binding.SpecialOfferBinding2;
import app.ui.binding.ThemeChoiceBinding;
import app.ui.binding.WebViewScreenBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding class names do not follow layout names (activity_main gives HomeBindingImpl), so the
 * switch in getDataBinder is the one place that records which class each layout gets.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers run 1 to 17, one per layout, and must be distinct within this class; the same
     * numbers in the common mapper belong to a separate table and do not collide with these.
     */
    public static final int LAYOUT_ACTIVITYMAIN = 1;
    public static final int LAYOUT_CONSENTCUSTOMVIEW = 2;
    public static final int LAYOUT_DIALOGNOTIFSTANDARDPREPERMISSION = 3;
    public static final int LAYOUT_DIALOGRWI = 4;
    public static final int LAYOUT_DIALOGSTILLLISTENING = 5;
    public static final int LAYOUT_DIALOGSYSTEMTHEME = 6;
    public static final int LAYOUT_DIALOGUSERSUBSCRIBED = 7;
    public static final int LAYOUT_DIALOGWIKIPEDIAEXTERNALDATA = 8;
    public static final int LAYOUT_FRAGMENTENTRYACTIVITY = 9;
    public static final int LAYOUT_FRAGMENTGLOBALGOPRO = 10;
    public static final int LAYOUT_FRAGMENTLANGUAGES = 11;
    public static final int LAYOUT_FRAGMENTSETTINGS = 12;
    public static final int LAYOUT_HEADERVIEWMODULENAME = 13;
    public static final int LAYOUT_LANGUAGELISTITEM = 14;
    public static final int LAYOUT_VIEWOFFERROW = 15;
    public static final int LAYOUT_VIEWOFFERROWONETIME = 16;
    public static final int LAYOUT_VIEWONETIMETIMER = 17;

    /**
     * Keys are R.layout ids and values are the local numbers above; the initial capacity of 17
     * equals the puts below, though more entries would still fit as the array grows.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(17);

    static {
        // None of these R.layout keys appear in the com.landetor.common table, so no layout is
        // claimed by both of those mappers.
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.consent_custom_view, LAYOUT_CONSENTCUSTOMVIEW);
        layoutIds.put(R.layout.dialog_notif_standard_prepermission, LAYOUT_DIALOGNOTIFSTANDARDPREPERMISSION);
        layoutIds.put(R.layout.dialog_rwi, LAYOUT_DIALOGRWI);
        layoutIds.put(R.layout.dialog_still_listening, LAYOUT_DIALOGSTILLLISTENING);
        layoutIds.put(R.layout.dialog_system_theme, LAYOUT_DIALOGSYSTEMTHEME);
        layoutIds.put(R.layout.dialog_user_subscribed, LAYOUT_DIALOGUSERSUBSCRIBED);
        layoutIds.put(R.layout.dialog_wikipedia_external_data, LAYOUT_DIALOGWIKIPEDIAEXTERNALDATA);
        layoutIds.put(R.layout.fragment_entry_activity, LAYOUT_FRAGMENTENTRYACTIVITY);
        layoutIds.put(R.layout.fragment_global_go_pro, LAYOUT_FRAGMENTGLOBALGOPRO);
        layoutIds.put(R.layout.fragment_languages, LAYOUT_FRAGMENTLANGUAGES);
        layoutIds.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        layoutIds.put(R.layout.header_view_module_name, LAYOUT_HEADERVIEWMODULENAME);
        layoutIds.put(R.layout.language_list_item, LAYOUT_LANGUAGELISTITEM);
        layoutIds.put(R.layout.view_offer_row, LAYOUT_VIEWOFFERROW);
        layoutIds.put(R.layout.view_offer_row_one_time, LAYOUT_VIEWOFFERROWONETIME);
        layoutIds.put(R.layout.view_one_time_timer, LAYOUT_VIEWONETIMETIMER);
    }

    /**
     * Each call allocates a new list and new mapper objects: the androidx base adapters mapper
     * plus the common and core module mappers, three entries matching the capacity.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.landetor.common.DataBinderMapperImpl());
        result.add(new com.landetor.core.DataBinderMapperImpl());
        return result;
    }

    /**
     * Example: layoutId R.layout.dialog_rwi looks up 4, the view's tag must be exactly
     * "layout/dialog_rwi_0", and a RewardAdBinding wrapping that view is returned. An R.layout id
     * not in the table gets 0 from layoutIds.get and falls straight to return null. The component
     * argument is not passed to any constructor here.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // SparseIntArray.get returns 0 for a missing key, so only positive values count as a hit,
        // which is why no LAYOUT_ constant may be 0.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A tagless root fails here, before the switch, for any known layout; for unknown ids
            // the tag is never read.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every value placed in layoutIds has a case, so a known id never falls through; an
            // entry added to the table without a matching case would reach return null with no
            // error.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYMAIN: {
                    // A tag other than this exact string, including the same layout name with a
                    // different suffix, throws IllegalArgumentException naming the received tag
                    // instead of returning null.
                    if("layout/activity_main_0".equals(tag)) {
                        return new HomeBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_CONSENTCUSTOMVIEW: {
                    if("layout/consent_custom_view_0".equals(tag)) {
                        return new SplashConsentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for consent_custom_view is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGNOTIFSTANDARDPREPERMISSION: {
                    if("layout/dialog_notif_standard_prepermission_0".equals(tag)) {
                        return new NotifPermissionBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_notif_standard_prepermission is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGRWI: {
                    if("layout/dialog_rwi_0".equals(tag)) {
                        return new RewardAdBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rwi is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSTILLLISTENING: {
                    if("layout/dialog_still_listening_0".equals(tag)) {
                        return new ResumeListeningDialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_still_listening is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSYSTEMTHEME: {
                    if("layout/dialog_system_theme_0".equals(tag)) {
                        return new ThemeChoiceBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_system_theme is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGUSERSUBSCRIBED: {
                    if("layout/dialog_user_subscribed_0".equals(tag)) {
                        return new AdDialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_user_subscribed is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGWIKIPEDIAEXTERNALDATA: {
                    if("layout/dialog_wikipedia_external_data_0".equals(tag)) {
                        return new WebViewScreenBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_wikipedia_external_data is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTENTRYACTIVITY: {
                    if("layout/fragment_entry_activity_0".equals(tag)) {
                        return new SplashScreenBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_entry_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGLOBALGOPRO: {
                    if("layout/fragment_global_go_pro_0".equals(tag)) {
                        return new PremiumOfferBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_global_go_pro is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLANGUAGES: {
                    if("layout/fragment_languages_0".equals(tag)) {
                        return new LanguageListBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_languages is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if("layout/fragment_settings_0".equals(tag)) {
                        return new SettingsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_HEADERVIEWMODULENAME: {
                    if("layout/header_view_module_name_0".equals(tag)) {
                        return new FeatureBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for header_view_module_name is invalid. Received: " + tag);
                }
                case  LAYOUT_LANGUAGELISTITEM: {
                    if("layout/language_list_item_0".equals(tag)) {
                        return new CheckmarkItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for language_list_item is invalid. Received: " + tag);
                }
                // The method returns ViewDataBinding, so pairing a layout with the wrong binding
                // class still compiles; a mistake in these offer-row cases only shows where a
                // caller casts the result.
                case  LAYOUT_VIEWOFFERROW: {
                    if("layout/view_offer_row_0".equals(tag)) {
                        return new SpecialOfferBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for view_offer_row is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWOFFERROWONETIME: {
                    if("layout/view_offer_row_one_time_0".equals(tag)) {
                        return new PricingItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for view_offer_row_one_time is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWONETIMETIMER: {
                    if("layout/view_one_time_timer_0".equals(tag)) {
                        return new SpecialOfferBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for view_one_time_timer is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids missing from layoutIds, since every case either returns or throws.
        return null;
    }

    /**
     * An empty array returns null at once. Otherwise, for a known layout, only views[0]'s tag is
     * checked, and every path that does not throw returns null, so this overload never builds a
     * binding. A null array throws NullPointerException at views.length.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    // No caller looks a layout up by its tag name (DataBindingUtil.bind(View)) or a BR id by
    // name, and no BR class exists: neither lookup has an entry.
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
