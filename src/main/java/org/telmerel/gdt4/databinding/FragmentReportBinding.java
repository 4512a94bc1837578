/*
 * Declares the typed binding for the report layout, holding its view references and the bindable
 * ReportViewModel controller. The static inflate and bind factories all resolve to the
 * fragment_report layout. Overloads without a component argument pass the default component from
 * DataBindingUtil. The concrete subclass fills the view fields and implements setController.
 */
package org.telmerel.gdt4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TableLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import org.telmerel.gdt4.R;

/**
 * Abstract so that only the concrete binding decides how the controller is stored and when views
 * rebind.
 */
public abstract class FragmentReportBinding extends ViewDataBinding {
    public final Button buttonAdmit;
    public final Button buttonClose;
    public final LinearProgressIndicator progressbarLoading;
    public final ProgressBar progressbarStats;
    public final TableLayout tablelayoutReportDetail;
    public final AppCompatTextView textviewError;
    public final AppCompatTextView textviewPlan;
    public final AppCompatTextView textviewSummary;
    @Bindable
    protected org.telmerel.gdt4.ui.stateholder.ReportViewModel mController;

    protected FragmentReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button buttonAdmit, Button buttonClose, LinearProgressIndicator progressbarLoading,
        ProgressBar progressbarStats, TableLayout tablelayoutReportDetail,
        AppCompatTextView textviewError, AppCompatTextView textviewPlan,
        AppCompatTextView textviewSummary) {
        // _localFieldCount tells the base class how many observable sources the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAdmit = buttonAdmit;
        this.buttonClose = buttonClose;
        this.progressbarLoading = progressbarLoading;
        this.progressbarStats = progressbarStats;
        this.tablelayoutReportDetail = tablelayoutReportDetail;
        this.textviewError = textviewError;
        this.textviewPlan = textviewPlan;
        this.textviewSummary = textviewSummary;
    }

    public abstract void setController(
        org.telmerel.gdt4.ui.stateholder.ReportViewModel controller);

    public org.telmerel.gdt4.ui.stateholder.ReportViewModel getController() {
        return mController;
    }

    public static FragmentReportBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentReportBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates fragment_report into the given parent and returns the binding created for that
        // layout.
        return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, root, attachToRoot, component);
    }

    public static FragmentReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentReportBinding inflate(LayoutInflater inflater,
            Object component) {
        // Inflates with no parent and without attaching, leaving the caller to add the root view.
        return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, null, false, component);
    }

    public static FragmentReportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentReportBinding bind(View view, Object component) {
        // Creates a binding around an already inflated view of fragment_report.
        return (FragmentReportBinding)bind(component, view, R.layout.fragment_report);
    }
}
