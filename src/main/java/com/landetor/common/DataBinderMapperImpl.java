/*
 * Resolves the common module's layout resource ids to generated data-binding classes for the
 * androidx data binding runtime. getDataBinder looks the R.layout id up in layoutIds to get a
 * local number from 1 to 24. It then requires the root view's tag to equal that layout's
 * "layout/<name>_0" string and constructs the matching binding around the view. Ids absent from
 * the table return null, an untagged root throws RuntimeException, and a wrong tag throws
 * IllegalArgumentException. The multi-view overload, the tag-name lookup and the BR-name lookup
 * never produce a result.
 */
package com.landetor.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.R;

import app.ringtone.databinding.ViewAllItemBindingImpl;
import app.ringtone.databinding.BottomSheetPermissionsItemsAppBinding;
import app.ringtone.databinding.CardItemBindingImpl;
import app.ringtone.databinding.ContinueBindingImpl;
import app.ringtone.databinding.GoProBindingImpl;
import app.ringtone.databinding.ExitDialogBinding;
import app.ringtone.databinding.NativeAdItemBinding;
import app.ringtone.databinding.SingleRingtoneScreenBinding;
import app.ringtone.databinding.NativeAdViewBinding;
import app.ringtone.databinding.GoProFooterBinding;
import app.ringtone.databinding.SpecialOfferBinding;
import app.ringtone.databinding.PlayButtonBinding;
import app.ringtone.databinding.OfferBadgeBinding;
import app.ringtone.databinding.RingtoneOptionsBinding;
import app.ringtone.databinding.PremiumOfferBinding;
import app.ringtone.databinding.OfferButtonBinding;
import app.ringtone.databinding.AlsoLikeBinding;
import app.ringtone.databinding.SecondaryOfferButtonBinding;
import app.ringtone.databinding.HorizontalRowBinding;
import app.ringtone.databinding.CategoryCardBinding;
import app.ringtone.databinding.TextButtonBinding;
import app.ringtone.databinding.HorizontalRowCategoryItemFeaturedBinding;
import app.ringtone.databinding.HorizontalRowCategoryItemRtBinding;
import app.ringtone.databinding.WatchRewardedVideoBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The switch below is the only record of which binding class each layout gets; several names
 * differ from their layouts, such as dialog_quit_app giving ExitDialogBinding and
 * list_inapp_offer_item giving GoProBindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Numbers 1 to 24, in alphabetical order of layout name, must stay positive and distinct here;
     * they repeat the values 1 to 17 of com.landetor.classes, but each class only consults its own
     * table, so the overlap does not matter.
     */
    public static final int LAYOUT_BOTTOMSHEETPERMISSIONSITEMSAPP = 1;
    public static final int LAYOUT_DIALOGCATEGORYUNLOCKED = 2;
    public static final int LAYOUT_DIALOGQUITAPP = 3;
    public static final int LAYOUT_DIALOGUSEEXTERNALRINGTONE = 4;
    public static final int LAYOUT_FULLSCREENPREMIUMUNIVERSAL = 5;
    public static final int LAYOUT_GOPROLISTBUTTON = 6;
    public static final int LAYOUT_GOPROLISTITEMICON = 7;
    public static final int LAYOUT_GOPROSPECIALTIMERBTN = 8;
    public static final int LAYOUT_HORIZONTALCATEGORIESALSOLIKE = 9;
    public static final int LAYOUT_HORIZONTALCATEGORIESROWHOLDER = 10;
    public static final int LAYOUT_HORIZONTALROWCATEGORYITEM = 11;
    public static final int LAYOUT_HORIZONTALROWCATEGORYITEMFEATURED = 12;
    public static final int LAYOUT_HORIZONTALROWCATEGORYITEMRT = 13;
    public static final int LAYOUT_HORIZONTALROWVIEWALLITEM = 14;
    public static final int LAYOUT_HORIZONTALROWVIEWALLITEMRT = 15;
    public static final int LAYOUT_LISTINAPPOFFERITEM = 16;
    public static final int LAYOUT_NATIVEADLISTITEM = 17;
    public static final int LAYOUT_NATIVEADVIEWPAGERITEM = 18;
    public static final int LAYOUT_NEWFOOTERNAVIGATION = 19;
    public static final int LAYOUT_VIEWEXTERNALSINGLERINGTONEPLAYER = 20;
    public static final int LAYOUT_VIEWEXTERNALSINGLERINGTONESETASOPTIONS = 21;
    public static final int LAYOUT_VIEWWATCHREWARDEDVIDEOVAR1 = 22;
    public static final int LAYOUT_VIEWWATCHREWARDEDVIDEOVAR2 = 23;
    public static final int LAYOUT_VIEWWATCHREWARDEDVIDEOVAR3 = 24;

    /**
     * The initial capacity of 24 matches the puts below; keys are R.layout ids from the same R
     * class that com.landetor.classes uses, and none of these keys occur in that class's table.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(24);

    static {
        // The order of the puts does not affect lookups, since SparseIntArray keeps its keys
        // sorted itself.
        layoutIds.put(R.layout.bottom_sheet_permissions_items_app, LAYOUT_BOTTOMSHEETPERMISSIONSITEMSAPP);
        layoutIds.put(R.layout.dialog_category_unlocked, LAYOUT_DIALOGCATEGORYUNLOCKED);
        layoutIds.put(R.layout.dialog_quit_app, LAYOUT_DIALOGQUITAPP);
        layoutIds.put(R.layout.dialog_use_external_ringtone, LAYOUT_DIALOGUSEEXTERNALRINGTONE);
        layoutIds.put(R.layout.fullscreen_premium_universal, LAYOUT_FULLSCREENPREMIUMUNIVERSAL);
        layoutIds.put(R.layout.go_pro_list_button, LAYOUT_GOPROLISTBUTTON);
        layoutIds.put(R.layout.go_pro_list_item_icon, LAYOUT_GOPROLISTITEMICON);
        layoutIds.put(R.layout.go_pro_special_timer_btn, LAYOUT_GOPROSPECIALTIMERBTN);
        layoutIds.put(R.layout.horizontal_categories_also_like, LAYOUT_HORIZONTALCATEGORIESALSOLIKE);
        layoutIds.put(R.layout.horizontal_categories_row_holder, LAYOUT_HORIZONTALCATEGORIESROWHOLDER);
        layoutIds.put(R.layout.horizontal_row_category_item, LAYOUT_HORIZONTALROWCATEGORYITEM);
        layoutIds.put(R.layout.horizontal_row_category_item_featured, LAYOUT_HORIZONTALROWCATEGORYITEMFEATURED);
        layoutIds.put(R.layout.horizontal_row_category_item_rt, LAYOUT_HORIZONTALROWCATEGORYITEMRT);
        layoutIds.put(R.layout.horizontal_row_view_all_item, LAYOUT_HORIZONTALROWVIEWALLITEM);
        layoutIds.put(R.layout.horizontal_row_view_all_item_rt, LAYOUT_HORIZONTALROWVIEWALLITEMRT);
        layoutIds.put(R.layout.list_inapp_offer_item, LAYOUT_LISTINAPPOFFERITEM);
        layoutIds.put(R.layout.native_ad_list_item, LAYOUT_NATIVEADLISTITEM);
        layoutIds.put(R.layout.native_ad_viewpager_item, LAYOUT_NATIVEADVIEWPAGERITEM);
        layoutIds.put(R.layout.new_footer_navigation, LAYOUT_NEWFOOTERNAVIGATION);
        layoutIds.put(R.layout.view_external_single_ringtone_player, LAYOUT_VIEWEXTERNALSINGLERINGTONEPLAYER);
        layoutIds.put(R.layout.view_external_single_ringtone_set_as_options, LAYOUT_VIEWEXTERNALSINGLERINGTONESETASOPTIONS);
        layoutIds.put(R.layout.view_watch_rewarded_video_var_1, LAYOUT_VIEWWATCHREWARDEDVIDEOVAR1);
        layoutIds.put(R.layout.view_watch_rewarded_video_var_2, LAYOUT_VIEWWATCHREWARDEDVIDEOVAR2);
        layoutIds.put(R.layout.view_watch_rewarded_video_var_3, LAYOUT_VIEWWATCHREWARDEDVIDEOVAR3);
    }

    /**
     * Each call allocates a new list and new mapper objects, so callers never share instances
     * obtained from here.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Two mappers are added, matching the capacity. This list leaves out
        // com.landetor.classes.DataBinderMapperImpl, which itself lists this mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.landetor.core.DataBinderMapperImpl());
        return result;
    }

    /**
     * Worked example: layoutId R.layout.go_pro_list_button maps to 6, the tag must be
     * "layout/go_pro_list_button_0", and a SpecialOfferBinding over the view is returned. The
     * component argument is never read.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A key missing from layoutIds reads as 0, which the check below treats as a layout this
        // mapper does not handle.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // An untagged root throws before any case is chosen, so it fails even when the id is
            // known; unknown ids never reach getTag.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // All 24 local numbers have a case, and each case returns or throws, so a known id
            // never falls out of this switch.
            switch(localizedLayoutId) {
                // Each case calls equals on a String literal, so the tag must match exactly, and a
                // non-String tag is rejected by equals without a ClassCastException.
                case  LAYOUT_BOTTOMSHEETPERMISSIONSITEMSAPP: {
                    if("layout/bottom_sheet_permissions_items_app_0".equals(tag)) {
                        return new BottomSheetPermissionsItemsAppBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_permissions_items_app is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCATEGORYUNLOCKED: {
                    if("layout/dialog_category_unlocked_0".equals(tag)) {
                        return new ContinueBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_category_unlocked is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGQUITAPP: {
                    if("layout/dialog_quit_app_0".equals(tag)) {
                        return new ExitDialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_quit_app is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGUSEEXTERNALRINGTONE: {
                    if("layout/dialog_use_external_ringtone_0".equals(tag)) {
                        return new SingleRingtoneScreenBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_use_external_ringtone is invalid. Received: " + tag);
                }
                // fullscreen_premium_universal gets WatchRewardedVideoBinding, while the three
                // view_watch_rewarded_video_var layouts below get button bindings. The method
                // returns ViewDataBinding, so a swapped pairing still compiles and only fails
                // where a caller casts.
                case  LAYOUT_FULLSCREENPREMIUMUNIVERSAL: {
                    if("layout/fullscreen_premium_universal_0".equals(tag)) {
                        return new WatchRewardedVideoBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fullscreen_premium_universal is invalid. Received: " + tag);
                }
                case  LAYOUT_GOPROLISTBUTTON: {
                    if("layout/go_pro_list_button_0".equals(tag)) {
                        return new SpecialOfferBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for go_pro_list_button is invalid. Received: " + tag);
                }
                case  LAYOUT_GOPROLISTITEMICON: {
                    if("layout/go_pro_list_item_icon_0".equals(tag)) {
                        return new OfferBadgeBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for go_pro_list_item_icon is invalid. Received: " + tag);
                }
                case  LAYOUT_GOPROSPECIALTIMERBTN: {
                    if("layout/go_pro_special_timer_btn_0".equals(tag)) {
                        // This PremiumOfferBinding is the app.ringtone.databinding class.
                        // com.landetor.classes imports a different PremiumOfferBinding from
                        // app.ui.binding.
                        return new PremiumOfferBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for go_pro_special_timer_btn is invalid. Received: " + tag);
                }
                case  LAYOUT_HORIZONTALCATEGORIESALSOLIKE: {
                    if("layout/horizontal_categories_also_like_0".equals(tag)) {
                        return new AlsoLikeBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for horizontal_categories_also_like is invalid. Received: " + tag);
                }
                case  LAYOUT_HORIZONTALCATEGORIESROWHOLDER: {
                    if("layout/horizontal_categories_row_holder_0".equals(tag)) {
                        return new HorizontalRowBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for horizontal_categories_row_holder is invalid. Received: " + tag);
                }
                // Example: a view inflated from horizontal_row_category_item_featured but passed
                // with layoutId R.layout.horizontal_row_category_item looks up 11. Its tag
                // "layout/horizontal_row_category_item_featured_0" fails this equals check, and
                // IllegalArgumentException reports that tag, so the id must match the layout the
                // view came from.
                case  LAYOUT_HORIZONTALROWCATEGORYITEM: {
                    if("layout/horizontal_row_category_item_0".equals(tag)) {
                        return new CategoryCardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for horizontal_row_category_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HORIZONTALROWCATEGORYITEMFEATURED: {
                    if("layout/horizontal_row_category_item_featured_0".equals(tag)) {
                        return new HorizontalRowCategoryItemFeaturedBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for horizontal_row_category_item_featured is invalid. Received: " + tag);
                }
                case  LAYOUT_HORIZONTALROWCATEGORYITEMRT: {
                    if("layout/horizontal_row_category_item_rt_0".equals(tag)) {
                        return new HorizontalRowCategoryItemRtBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for horizontal_row_category_item_rt is invalid. Received: " + tag);
                }
                // horizontal_row_view_all_item and its _rt variant map to ViewAllItemBindingImpl
                // and CardItemBindingImpl; each tag only matches its own case, so the two ids are
                // not interchangeable.
                case  LAYOUT_HORIZONTALROWVIEWALLITEM: {
                    if("layout/horizontal_row_view_all_item_0".equals(tag)) {
                        return new ViewAllItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for horizontal_row_view_all_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HORIZONTALROWVIEWALLITEMRT: {
                    if("layout/horizontal_row_view_all_item_rt_0".equals(tag)) {
                        return new CardItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for horizontal_row_view_all_item_rt is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTINAPPOFFERITEM: {
                    if("layout/list_inapp_offer_item_0".equals(tag)) {
                        return new GoProBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for list_inapp_offer_item is invalid. Received: " + tag);
                }
                case  LAYOUT_NATIVEADLISTITEM: {
                    if("layout/native_ad_list_item_0".equals(tag)) {
                        return new NativeAdItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for native_ad_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_NATIVEADVIEWPAGERITEM: {
                    if("layout/native_ad_viewpager_item_0".equals(tag)) {
                        return new NativeAdViewBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for native_ad_viewpager_item is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWFOOTERNAVIGATION: {
                    if("layout/new_footer_navigation_0".equals(tag)) {
                        return new GoProFooterBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for new_footer_navigation is invalid. Received: " + tag);
                }
                // Both view_external_single_ringtone layouts share a prefix but are separate keys
                // with separate tags; a player view bound with the set_as_options id throws,
                // naming the player tag.
                case  LAYOUT_VIEWEXTERNALSINGLERINGTONEPLAYER: {
                    if("layout/view_external_single_ringtone_player_0".equals(tag)) {
                        return new PlayButtonBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for view_external_single_ringtone_player is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWEXTERNALSINGLERINGTONESETASOPTIONS: {
                    if("layout/view_external_single_ringtone_set_as_options_0".equals(tag)) {
                        return new RingtoneOptionsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for view_external_single_ringtone_set_as_options is invalid. Received: " + tag);
                }
                // Adding another variant needs a new constant, a put into layoutIds and a case
                // here. Without the put, the lookup gives 0 and a null result; without the case,
                // the known id falls out of the switch to the same null.
                case  LAYOUT_VIEWWATCHREWARDEDVIDEOVAR1: {
                    if("layout/view_watch_rewarded_video_var_1_0".equals(tag)) {
                        return new OfferButtonBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for view_watch_rewarded_video_var_1 is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWWATCHREWARDEDVIDEOVAR2: {
                    if("layout/view_watch_rewarded_video_var_2_0".equals(tag)) {
                        return new SecondaryOfferButtonBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for view_watch_rewarded_video_var_2 is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWWATCHREWARDEDVIDEOVAR3: {
                    if("layout/view_watch_rewarded_video_var_3_0".equals(tag)) {
                        return new TextButtonBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for view_watch_rewarded_video_var_3 is invalid. Received: " + tag);
                }
            }
        }
        // Only layout ids missing from layoutIds get here.
        return null;
    }

    /**
     * Returns null whenever it does not throw: an empty array returns at once, and for a known
     * layout only views[0]'s tag is checked, the other views not at all. A null array fails at
     * views.length.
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
