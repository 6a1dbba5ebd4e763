/*
 * Maps the default_controls layout to its binding classes for the data binding runtime.
 * getDataBinder turns a resource layout id into a local code, reads the root view's tag, and uses
 * the tag to choose between the standard and television variants of the layout. getLayoutId goes
 * the other way, from a tag to the shared resource id. convertBrIdToString names bindable ids.
 * Other layouts are left to the mapper returned by collectDependencies.
 */
package com.ixtevo.videocore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.videocore.databinding.DefaultControlsBindingImpl;
import com.ixtevo.videocore.databinding.DefaultControlsBindingTelevisionImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DEFAULTCONTROLS = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_controls, LAYOUT_DEFAULTCONTROLS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for an unknown key, and local codes start at 1, so 0 means the
    // layout is not handled here and null is returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DEFAULTCONTROLS: {
          // Both variants share one resource id, so only the tag tells them apart; for example, a
          // tag of "layout-television/default_controls_0" yields the television binding.
          if ("layout/default_controls_0".equals(tag)) {
            return new DefaultControlsBindingImpl(component, view);
          }
          if ("layout-television/default_controls_0".equals(tag)) {
            return new DefaultControlsBindingTelevisionImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for default_controls is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // After the tag check, this overload returns null for every input and never builds a binding
    // from a view array.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Either known tag maps to the same R.layout.default_controls value; an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/default_controls_0", R.layout.default_controls);
      sKeys.put("layout-television/default_controls_0", R.layout.default_controls);
    }
  }
}
