/*
 * Maps three ad layout resource ids to their data-binding classes for the data-binding library. A
 * static table turns each layout resource id into a local number from 1 to 3. getDataBinder
 * switches on that number, checks the root view's tag against the tag string expected for that
 * layout, and constructs the matching binding. Layout ids not in the table yield null.
 */
package com.landetor.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.nativead.databinding.NativeAdCompactBinding;
import ui.nativead.databinding.NativeAdIconBinding;
import ui.nativead.databinding.NativeAdSmallBinding;

import com.animalsounds.natureringtoneapp.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper{
/**
 * SparseIntArray.get returns 0 for a missing key, so the local numbers start at 1 and 0 stays free
 * to mean "not one of these layouts".
 */
public static final SparseIntArray layoutIds = new SparseIntArray(3);
static {
    layoutIds.put(R.layout.native_boxview_ad_item, 1);
    layoutIds.put(R.layout.native_list_ad_box_layout, 2);
    layoutIds.put(R.layout.native_quit_app_ad_layout, 3);
}
@Override
public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id absent from the table gives 0, fails the check below and falls
    // through to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
        // A view without a tag throws instead of returning null, because a null tag cannot be
        // matched to any layout.
        final Object tag = view.getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch(localizedLayoutId) {
            case  1: {
                // The tag must equal this exact string; a view tagged for
                // native_list_ad_box_layout but passed with this layout's id throws
                // IllegalArgumentException.
                if ("layout/native_boxview_ad_item_0".equals(tag)) {
                    return new NativeAdSmallBinding(view);
                }
                throw new IllegalArgumentException("The tag for native_boxview_ad_item is invalid. Received: " + tag);
            }
            case  2: {
                if ("layout/native_list_ad_box_layout_0".equals(tag)) {
                    return new NativeAdIconBinding(view);
                }
                throw new IllegalArgumentException("The tag for native_list_ad_box_layout is invalid. Received: " + tag);
            }
            case  3: {
                if ("layout/native_quit_app_ad_layout_0".equals(tag)) {
                    return new NativeAdCompactBinding(view);
                }
                throw new IllegalArgumentException("The tag for native_quit_app_ad_layout is invalid. Received: " + tag);
            }
        }
    }
    return null;
}

@Override
public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning here on an empty array keeps views[0] below from being read out of bounds.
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

@Override
public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Exactly one dependent mapper is listed, the base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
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
