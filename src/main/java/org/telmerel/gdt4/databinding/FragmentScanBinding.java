/*
 * Declares the typed binding for the barcode scan layout. It holds the scanner view, the cancel
 * button, the error text and a bindable DistributeViewModel controller. Its static inflate and
 * bind factories all resolve to the fragment_scan layout. Overloads without a component argument
 * pass the default component from DataBindingUtil.
 */
package org.telmerel.gdt4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.telmerel.gdt4.R;

/**
 * The subclass supplies setController and the rebinding logic; this class only fixes the view and
 * controller types.
 */
public abstract class FragmentScanBinding extends ViewDataBinding {
    public final DecoratedBarcodeView barcodeView;
    public final Button buttonCancel;
    public final AppCompatTextView textviewError;
    @Bindable
    protected org.telmerel.gdt4.ui.stateholder.DistributeViewModel mController;

    protected FragmentScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DecoratedBarcodeView barcodeView, Button buttonCancel,
        AppCompatTextView textviewError) {
        // The local field count is passed on for the subclass's observed sources.
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeView = barcodeView;
        this.buttonCancel = buttonCancel;
        this.textviewError = textviewError;
    }

    public abstract void setController(
        org.telmerel.gdt4.ui.stateholder.DistributeViewModel controller);

    public org.telmerel.gdt4.ui.stateholder.DistributeViewModel getController() {
        return mController;
    }

    public static FragmentScanBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentScanBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates fragment_scan into the given parent, attaching only when attachToRoot is true.
        return ViewDataBinding.<FragmentScanBinding>inflateInternal(inflater, R.layout.fragment_scan, root, attachToRoot, component);
    }

    public static FragmentScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentScanBinding inflate(LayoutInflater inflater,
            Object component) {
        // A null parent and false attach flag leave attaching the view to the caller.
        return ViewDataBinding.<FragmentScanBinding>inflateInternal(inflater, R.layout.fragment_scan, null, false, component);
    }

    public static FragmentScanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentScanBinding bind(View view, Object component) {
        // Binds an already inflated fragment_scan view and casts the result to this type.
        return (FragmentScanBinding)bind(component, view, R.layout.fragment_scan);
    }
}
