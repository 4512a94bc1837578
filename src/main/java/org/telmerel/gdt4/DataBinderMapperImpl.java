/*
 * Resolves a layout resource id to the binding class for that layout, after checking that the
 * inflated root carries the expected tag. The static LAYOUTS table drives the lookups:
 * getDataBinder maps the id to a name to check the tag, and getLayoutId maps a tag back to its id.
 * Each of the nine layouts must appear both in the table and in the chain of checks in
 * getDataBinder. Unknown ids yield null or 0, so the merged mapper can ask the base-adapters
 * mapper that collectDependencies supplies.
 */
package org.telmerel.gdt4;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import org.telmerel.gdt4.databinding.FragmentAdmitBindingImpl;
import org.telmerel.gdt4.databinding.FragmentDeliverBindingImpl;
import org.telmerel.gdt4.databinding.FragmentLookupBindingImpl;
import org.telmerel.gdt4.databinding.FragmentReportBindingImpl;
import org.telmerel.gdt4.databinding.FragmentScanBindingImpl;
import org.telmerel.gdt4.databinding.FragmentSettingsBindingImpl;
import org.telmerel.gdt4.databinding.FragmentSignInBindingImpl;
import org.telmerel.gdt4.databinding.FragmentVerifyBindingImpl;
import org.telmerel.gdt4.databinding.ItemIndividualBindingImpl;

/**
 * Maps the app's data binding layouts to their binding classes, as the data binding compiler
 * would generate it. The root of each layout carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout id to its layout name. The static block fills it once and later code only
   * reads it. A layout missing here counts as unknown even if getDataBinder has a branch for it.
   */
  private static final SparseArray<String> LAYOUTS = new SparseArray<>();

  static {
    LAYOUTS.put(R.layout.fragment_admit, "fragment_admit");
    LAYOUTS.put(R.layout.fragment_deliver, "fragment_deliver");
    LAYOUTS.put(R.layout.fragment_lookup, "fragment_lookup");
    LAYOUTS.put(R.layout.fragment_report, "fragment_report");
    LAYOUTS.put(R.layout.fragment_scan, "fragment_scan");
    LAYOUTS.put(R.layout.fragment_settings, "fragment_settings");
    LAYOUTS.put(R.layout.fragment_sign_in, "fragment_sign_in");
    LAYOUTS.put(R.layout.fragment_verify, "fragment_verify");
    LAYOUTS.put(R.layout.item_individual, "item_individual");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A null name means the id belongs to no layout of this app; returning null leaves the id to
    // the other mappers.
    String name = LAYOUTS.get(layoutId);
    if (name == null) {
      return null;
    }
    Object tag = view.getTag();
    // For example, fragment_scan needs the tag "layout/fragment_scan_0"; a root with no tag fails
    // with "Received: null".
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_admit) return new FragmentAdmitBindingImpl(component, view);
    if (layoutId == R.layout.fragment_deliver) return new FragmentDeliverBindingImpl(component, view);
    if (layoutId == R.layout.fragment_lookup) return new FragmentLookupBindingImpl(component, view);
    if (layoutId == R.layout.fragment_report) return new FragmentReportBindingImpl(component, view);
    if (layoutId == R.layout.fragment_scan) return new FragmentScanBindingImpl(component, view);
    if (layoutId == R.layout.fragment_settings) return new FragmentSettingsBindingImpl(component, view);
    if (layoutId == R.layout.fragment_sign_in) return new FragmentSignInBindingImpl(component, view);
    if (layoutId == R.layout.fragment_verify) return new FragmentVerifyBindingImpl(component, view);
    // Reached only for item_individual: the table check let through just the nine known ids, and
    // the other eight returned above.
    return new ItemIndividualBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A linear scan of nine entries; 0 means the tag names no layout of this app.
    for (int i = 0; i < LAYOUTS.size(); i++) {
      if (("layout/" + LAYOUTS.valueAt(i) + "_0").equals(tag)) {
        return LAYOUTS.keyAt(i);
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == BR.controller ? "controller" : localId == BR._all ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
