/*
 * Binds a ReportViewModel to the report screen. Button enabled states and the visibility of the
 * progress and error views follow a single observed getReportsLiveData state. The plan text
 * follows selectedManifestName. A click on the admit button calls back into this binding, which
 * calls getReportStats on the controller. Dirty bits 0x1 (report state changed), 0x2 (controller
 * set) and 0x4 (full refresh) decide which blocks of executeBindings run.
 */
package org.telmerel.gdt4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import org.telmerel.gdt4.BR;
import org.telmerel.gdt4.R;

/**
 * Implements the Listener interface so the click object can dispatch clicks back to
 * _internalCallbackOnClick.
 */
public class FragmentReportBindingImpl extends FragmentReportBinding implements org.telmerel.gdt4.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions get fixed slots 6 to 8 in the bindings array, after
        // the bound views in slots 0 to 5.
        sViewsWithIds.put(R.id.textview_summary, 6);
        sViewsWithIds.put(R.id.progressbar_stats, 7);
        sViewsWithIds.put(R.id.tablelayout_report_detail, 8);
    }
    // views
    private final ScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    // state
    private long mDirtyFlags = -1L;

    public FragmentReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 9-slot array from tagged views and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field matches the single LiveData registered under id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (LinearProgressIndicator) bindings[2]
            , (ProgressBar) bindings[7]
            , (TableLayout) bindings[8]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[6]
            );
        this.buttonAdmit.setTag(null);
        this.buttonClose.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressbarLoading.setTag(null);
        this.textviewError.setTag(null);
        this.textviewPlan.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new org.telmerel.gdt4.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback4 is created, because the first bind attaches that listener to the
        // admit button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in every mask tested in executeBindings, so this assignment
                // makes every block run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.controller is accepted; any other id returns false.
        if (BR.controller == variableId) {
            setController((org.telmerel.gdt4.ui.stateholder.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(org.telmerel.gdt4.ui.stateholder.ReportViewModel Controller) {
        this.mController = Controller;
        synchronized(this) {
            // Bit 0x2 refreshes the report state and the manifest name, but not the click
            // listener, which depends on 0x4 only.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 exists; it matches updateLiveDataRegistration(0, ...) below.
        switch (localFieldId) {
            case 0 :
                return onChangeControllerGetReportsLiveData((androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeControllerGetReportsLiveData(androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>> ControllerGetReportsLiveData, int fieldId) {
        // Only fieldId 0 marks the binding dirty and schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshot and cleared atomically, so changes during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int textviewErrorViewVISIBLEViewGONE = 0;
        int progressbarLoadingViewVISIBLEViewGONE = 0;
        boolean controllerGetReportsTelmerelGdt4UiUtilUIStateError = false;
        boolean buttonAdmitEnabled = false;
        boolean controllerGetReportsTelmerelGdt4UiUtilUIStateLoading = false;
        boolean controllerGetReportsErrorOrLoading = false;
        boolean buttonCloseEnabled = false;
        org.telmerel.gdt4.ui.util.UIState<kotlin.Unit> controllerGetReportsLiveDataValue = null;
        java.lang.String controllerSelectedManifestName = null;
        org.telmerel.gdt4.ui.stateholder.ReportViewModel controller = mController;
        androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>> controllerGetReportsLiveData = null;

        // 0x7 covers any of the three dirty causes, since the report state must be re-read after
        // each of them.
        if ((dirtyFlags & 0x7L) != 0) {


                if (controller != null) {
                    // read controller.getReportsLiveData
                    controllerGetReportsLiveData = controller.getGetReportsLiveData();
                }
            // Re-registering on every pass moves the observer to the current controller's
            // LiveData, or clears it when the controller is null.
            updateLiveDataRegistration(0, controllerGetReportsLiveData);


                if (controllerGetReportsLiveData != null) {
                    // read controller.getReportsLiveData.getValue()
                    controllerGetReportsLiveDataValue = controllerGetReportsLiveData.getValue();
                }


                // A null state leaves Error and Loading false, giving hidden progress and error
                // views with both buttons enabled.
                if (controllerGetReportsLiveDataValue != null) {
                    // read controller.getReportsLiveData.getValue() instanceof org.telmerel.gdt4.ui.util.UIState.Error
                    controllerGetReportsTelmerelGdt4UiUtilUIStateError = controllerGetReportsLiveDataValue instanceof org.telmerel.gdt4.ui.util.UIState.Error;
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(controllerGetReportsTelmerelGdt4UiUtilUIStateError) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                if (controllerGetReportsLiveDataValue != null) {
                    // read controller.getReportsLiveData.getValue() instanceof org.telmerel.gdt4.ui.util.UIState.Loading
                    controllerGetReportsTelmerelGdt4UiUtilUIStateLoading = controllerGetReportsLiveDataValue instanceof org.telmerel.gdt4.ui.util.UIState.Loading;
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(controllerGetReportsTelmerelGdt4UiUtilUIStateLoading) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read controller.getReportsLiveData.getValue() instanceof org.telmerel.gdt4.ui.util.UIState.Error ? View.VISIBLE : View.GONE
                textviewErrorViewVISIBLEViewGONE = ((controllerGetReportsTelmerelGdt4UiUtilUIStateError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read !controller.getReportsLiveData.getValue() instanceof org.telmerel.gdt4.ui.util.UIState.Loading
                buttonCloseEnabled = !controllerGetReportsTelmerelGdt4UiUtilUIStateLoading;

                // read controller.getReportsLiveData.getValue() instanceof org.telmerel.gdt4.ui.util.UIState.Loading ? View.VISIBLE : View.GONE
                progressbarLoadingViewVISIBLEViewGONE = ((controllerGetReportsTelmerelGdt4UiUtilUIStateLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // selectedManifestName is not observed, so the plan text updates only when the controller
        // is set or on a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {


                if (controller != null) {
                    // read controller.selectedManifestName
                    controllerSelectedManifestName = controller.getSelectedManifestName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read controller.getReportsLiveData.getValue() instanceof org.telmerel.gdt4.ui.util.UIState.Loading ? true : controller.getReportsLiveData.getValue() instanceof org.telmerel.gdt4.ui.util.UIState.Error
                controllerGetReportsErrorOrLoading = ((controllerGetReportsTelmerelGdt4UiUtilUIStateLoading) ? (true) : (controllerGetReportsTelmerelGdt4UiUtilUIStateError));
            if((dirtyFlags & 0x7L) != 0) {
                if(controllerGetReportsErrorOrLoading) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                buttonAdmitEnabled = !controllerGetReportsErrorOrLoading;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.buttonAdmit.setEnabled(buttonAdmitEnabled);
            this.buttonClose.setEnabled(buttonCloseEnabled);
            this.progressbarLoading.setVisibility(progressbarLoadingViewVISIBLEViewGONE);
            this.textviewError.setVisibility(textviewErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener does not depend on the controller, so it is set only on a full refresh;
            // the click handler reads the controller when clicked.
            this.buttonAdmit.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null controller, null is passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewPlan, controllerSelectedManifestName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // controller
        org.telmerel.gdt4.ui.stateholder.ReportViewModel controller = mController;
        // controller != null
        boolean controllerJavaLangObjectNull = false;



        // mController is read once into a local; a click with no controller does nothing.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {


            // The return value of getReportStats is not used here.
            controller.getReportStats();
        }
    }
}
