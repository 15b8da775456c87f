/*
 * Maps Android layout resource ids to data-binding classes for 27 layouts. A static block fills a
 * sparse array from each layout id to a case number from 1 to 27. getDataBinder looks the id up,
 * checks the root view's tag against the expected string and builds the matching binding class.
 * Three layouts have folder-specific variants, and for those the qualifier in the tag chooses the
 * class. An unknown layout id yields null, while a known id whose view has a missing or unexpected
 * tag throws. The view-array overload never builds a binding, and no dependent mappers are
 * declared.
 */
package com.landetor.ringtones;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.animalsounds.natureringtoneapp.ringtones.R;

import app.ringtones.databinding.CategoryListItemBinding;
import app.ringtones.databinding.DownloadPopupAltBinding;
import app.ringtones.databinding.DownloadPopupBinding;
import app.ringtones.databinding.DownloadPopupBinding3;
import app.ringtones.databinding.FavoritesEmptyBinding;
import app.ringtones.databinding.FragmentCategoriesBinding;
import app.ringtones.databinding.FragmentFavoritesBinding2;
import app.ringtones.databinding.FragmentSingleRingtoneBinding;
import app.ringtones.databinding.MainActivityBinding;
import app.ringtones.databinding.PermissionsFragmentBinding2;
import app.ringtones.databinding.FavoriteListBinding;
import app.ringtones.databinding.PlayButtonBinding;
import app.ringtones.databinding.DownloadPopupBinding2;
import app.ringtones.databinding.RingtoneCardBindingImpl;
import app.ringtones.databinding.RingtoneGridItemsBinding;
import app.ringtones.databinding.RingtoneItemBinding2;
import app.ringtones.databinding.RingtoneItemBindingImplA;
import app.ringtones.databinding.RingtoneItemBindingImplB;
import app.ringtones.databinding.RingtoneItemBindingImplC;
import app.ringtones.databinding.RingtoneItemPagerBinding;
import app.ringtones.databinding.RingtoneListItemBindingImpl;
import app.ringtones.databinding.RingtoneOptionsBinding;
import app.ringtones.databinding.RingtonePagerBinding;
import app.ringtones.databinding.RingtonePlayerItemBinding;
import app.ringtones.databinding.RingtoneSetAsPopupBindingImpl;
import app.ringtones.databinding.RingtonesListBinding;
import app.ringtones.databinding.SearchFragmentBinding;
import app.ringtones.databinding.SearchHeaderBinding;
import app.ringtones.databinding.SearchResultsBinding;
import app.ringtones.databinding.SearchResultsFoundResultsStateBinding;
import app.ringtones.databinding.SearchResultsInitialStateBinding;
import app.ringtones.databinding.ShimmerLayoutBinding;
import app.ringtones.databinding.TitleTextBinding;
import app.ringtones.databinding.ViewPagerRingtoneItemBinding;
import app.ringtones.databinding.ViewPagerRingtoneItemBindingImpl;
import app.ringtones.databinding.ViewpagerRingtoneItemPlayerBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an absent key, so case numbers start at 1 and 0 means the
     * layout is not handled here; 27 is only the initial capacity.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // An empty list, so this mapper adds no further mappers for layouts outside its table.
        return new ArrayList(0);
    }

    static {
        // Each value is the case label in getDataBinder that handles that layout. Adding a layout
        // needs both an entry here and a case there; a value without a case falls to the default
        // and yields null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_more_options_rt, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_permissions_items, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_list_item, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ringtones, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_ringtone, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_ringtone_viewpager, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ringtone_grid_item, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ringtone_list_item, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ringtone_trio_grid_item, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_label_list_item, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_results_empty_query_state, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_results_found_results_state, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_results_initial_state, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_results_no_results_state, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_favorite_list_empty, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_favorites_list, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_single_ringtone_player, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_single_ringtone_set_as_options, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewpager_ringtone_item, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewpager_ringtone_item_more_options, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewpager_ringtone_item_player, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewpager_ringtone_item_set_as_options, 27);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // Example: R.layout.category_list_item maps to 3, and an id missing from the table maps to
        // 0 and returns null just below.
        int i2 = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        // Absent keys give 0; no stored value is negative, so this test only catches misses.
        if (i2 <= 0) {
            return null;
        }
        // The tag names the layout file the view came from, including any resource-folder
        // qualifier, followed by "_0".
        Object tag = view.getTag();
        if (tag == null) {
            // This runs before the switch, so a known layout id with an untagged view fails with
            // this exception instead of returning null.
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only exact tag strings. Any other tag throws IllegalArgumentException
        // naming the layout and the received tag, so pairing a layout id with a view from a
        // different layout is rejected. Calling equals on the literal also makes a non-String tag
        // fail the match and reach the throw.
        switch (i2) {
            case 1:
                if ("layout/bottom_sheet_more_options_rt_0".equals(tag)) {
                    return new RingtoneOptionsBinding(view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_more_options_rt is invalid. Received: " + tag);
            case 2:
                if ("layout/bottom_sheet_permissions_items_0".equals(tag)) {
                    return new PermissionsFragmentBinding2(view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_permissions_items is invalid. Received: " + tag);
            case 3:
                if ("layout/category_list_item_0".equals(tag)) {
                    return new CategoryListItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for category_list_item is invalid. Received: " + tag);
            case 4:
                if ("layout/fragment_categories_0".equals(tag)) {
                    return new FragmentCategoriesBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
            case 5:
                if ("layout/fragment_favorites_0".equals(tag)) {
                    return new FragmentFavoritesBinding2(view);
                }
                throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
            case 6:
                if ("layout/fragment_home_0".equals(tag)) {
                    // Binding class names do not follow the layout names here (fragment_home
                    // builds MainActivityBinding), so look the class up in this switch rather than
                    // deriving it from the layout name.
                    return new MainActivityBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            case 7:
                if ("layout/fragment_loading_0".equals(tag)) {
                    return new ShimmerLayoutBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
            case 8:
                if ("layout/fragment_ringtones_0".equals(tag)) {
                    return new RingtonesListBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_ringtones is invalid. Received: " + tag);
            case 9:
                if ("layout/fragment_search_0".equals(tag)) {
                    return new SearchFragmentBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
            case 10:
                if ("layout/fragment_single_ringtone_0".equals(tag)) {
                    return new FragmentSingleRingtoneBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_single_ringtone is invalid. Received: " + tag);
            case 11:
                if ("layout/fragment_single_ringtone_viewpager_0".equals(tag)) {
                    return new RingtonePagerBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_single_ringtone_viewpager is invalid. Received: " + tag);
            case 12:
                if ("layout/ringtone_grid_item_0".equals(tag)) {
                    return new RingtoneCardBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for ringtone_grid_item is invalid. Received: " + tag);
            case 13:
                if ("layout/ringtone_list_item_0".equals(tag)) {
                    return new RingtoneListItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for ringtone_list_item is invalid. Received: " + tag);
            case 14:
                if ("layout/ringtone_trio_grid_item_0".equals(tag)) {
                    return new RingtoneGridItemsBinding(view);
                }
                throw new IllegalArgumentException("The tag for ringtone_trio_grid_item is invalid. Received: " + tag);
            case 15:
                if ("layout/search_label_list_item_0".equals(tag)) {
                    return new TitleTextBinding(view);
                }
                throw new IllegalArgumentException("The tag for search_label_list_item is invalid. Received: " + tag);
            case 16:
                if ("layout/search_results_empty_query_state_0".equals(tag)) {
                    return new SearchHeaderBinding(view);
                }
                throw new IllegalArgumentException("The tag for search_results_empty_query_state is invalid. Received: " + tag);
            case 17:
                if ("layout/search_results_found_results_state_0".equals(tag)) {
                    return new SearchResultsFoundResultsStateBinding(view);
                }
                throw new IllegalArgumentException("The tag for search_results_found_results_state is invalid. Received: " + tag);
            case 18:
                if ("layout/search_results_initial_state_0".equals(tag)) {
                    return new SearchResultsInitialStateBinding(view);
                }
                throw new IllegalArgumentException("The tag for search_results_initial_state is invalid. Received: " + tag);
            case 19:
                if ("layout/search_results_no_results_state_0".equals(tag)) {
                    return new SearchResultsBinding(view);
                }
                throw new IllegalArgumentException("The tag for search_results_no_results_state is invalid. Received: " + tag);
            case 20:
                if ("layout/view_favorite_list_empty_0".equals(tag)) {
                    return new FavoritesEmptyBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_favorite_list_empty is invalid. Received: " + tag);
            case 21:
                if ("layout/view_favorites_list_0".equals(tag)) {
                    return new FavoriteListBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_favorites_list is invalid. Received: " + tag);
            case 22:
                if ("layout/view_single_ringtone_player_0".equals(tag)) {
                    return new PlayButtonBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_single_ringtone_player is invalid. Received: " + tag);
            case 23:
                // This layout exists in several resource folders, and the folder prefix in the tag
                // picks the class. For example, a view inflated from layout-xhdpi gets
                // DownloadPopupBinding3, while one from the plain layout folder gets
                // DownloadPopupBinding2. The tags are distinct strings, so the order of these
                // checks does not matter.
                if ("layout-xxhdpi/view_single_ringtone_set_as_options_0".equals(tag)) {
                    return new DownloadPopupAltBinding(view);
                }
                if ("layout-xhdpi/view_single_ringtone_set_as_options_0".equals(tag)) {
                    return new DownloadPopupBinding3(view);
                }
                if ("layout-xxxhdpi/view_single_ringtone_set_as_options_0".equals(tag)) {
                    return new RingtoneSetAsPopupBindingImpl(view);
                }
                if ("layout/view_single_ringtone_set_as_options_0".equals(tag)) {
                    return new DownloadPopupBinding2(view);
                }
                throw new IllegalArgumentException("The tag for view_single_ringtone_set_as_options is invalid. Received: " + tag);
            case 24:
                // A copy of this layout in a folder not listed here, such as layout-hdpi, would
                // carry a tag that matches no branch and would throw, so each new folder needs its
                // own branch.
                if ("layout-xhdpi/viewpager_ringtone_item_0".equals(tag)) {
                    return new RingtonePlayerItemBinding(view);
                }
                if ("layout-xxhdpi/viewpager_ringtone_item_0".equals(tag)) {
                    return new ViewPagerRingtoneItemBinding(view);
                }
                if ("layout-xxxhdpi/viewpager_ringtone_item_0".equals(tag)) {
                    return new RingtoneItemPagerBinding(view);
                }
                if ("layout/viewpager_ringtone_item_0".equals(tag)) {
                    return new ViewPagerRingtoneItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for viewpager_ringtone_item is invalid. Received: " + tag);
            case 25:
                // Here the plain-folder check comes second; matching is by exact string, so its
                // position changes no result.
                if ("layout-xxxhdpi/viewpager_ringtone_item_more_options_0".equals(tag)) {
                    return new RingtoneItemBindingImplC(view);
                }
                if ("layout/viewpager_ringtone_item_more_options_0".equals(tag)) {
                    return new RingtoneItemBinding2(view);
                }
                if ("layout-xxhdpi/viewpager_ringtone_item_more_options_0".equals(tag)) {
                    return new RingtoneItemBindingImplB(view);
                }
                if ("layout-xhdpi/viewpager_ringtone_item_more_options_0".equals(tag)) {
                    return new RingtoneItemBindingImplA(view);
                }
                throw new IllegalArgumentException("The tag for viewpager_ringtone_item_more_options is invalid. Received: " + tag);
            case 26:
                if ("layout/viewpager_ringtone_item_player_0".equals(tag)) {
                    return new ViewpagerRingtoneItemPlayerBinding(view);
                }
                throw new IllegalArgumentException("The tag for viewpager_ringtone_item_player is invalid. Received: " + tag);
            case 27:
                if ("layout/viewpager_ringtone_item_set_as_options_0".equals(tag)) {
                    return new DownloadPopupBinding(view);
                }
                throw new IllegalArgumentException("The tag for viewpager_ringtone_item_set_as_options is invalid. Received: " + tag);
            // Reached only for a table value that has no case; every value from 1 to 27 in the
            // current table has one.
            default:
                return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArr, int i) {
        // Returns null when the array is empty, when the layout is not in the table, or when the
        // first view has a tag, so no binding object is ever built from a view array. Only the
        // first view's tag is examined.
        if (viewArr.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        // Reached only for a known layout whose first view has no tag, matching the single-view
        // overload's untagged-view failure.
        throw new RuntimeException("view must have a tag");
    }

    // No caller looks a layout up by its tag name (DataBindingUtil.bind(View)) or a BR id by
    // name, and no BR class exists: neither lookup has an entry.
    @Override
    public int getLayoutId(String tag) {
        // 0 is returned for every tag, including names of layouts that are in the table, and
        // equals the lookup table's value for an absent key.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Null for every id.
        return null;
    }
}
