/*
 * Connects a DistributeViewModel to the lookup screen's views through two-way data binding. The
 * view model's referenceId LiveData flows into the edit text. Edits flow back through an inverse
 * listener that calls setValue on that same LiveData. Changes to the three observed LiveData, a
 * new controller or invalidateAll each set bits in mDirtyFlags: 0x1 referenceId, 0x2
 * searchLiveData, 0x4 identifyLiveData, 0x8 controller, 0x10 full refresh. executeBindings later
 * reads those bits and recomputes only the view properties whose masks they touch. The computed
 * properties are text, enabled state and visibility.
 */
package org.telmerel.gdt4.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import org.telmerel.gdt4.BR;
import org.telmerel.gdt4.R;

/**
 * Concrete binding created for the lookup layout; the view fields it fills come from
 * FragmentLookupBinding, and its only variable is the controller.
 */
public class FragmentLookupBindingImpl extends FragmentLookupBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings has no nested bindings to resolve.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions still get fixed slots (6 and 7) in the bindings array,
        // after slots 0 to 5 used by the bound views.
        sViewsWithIds.put(org.telmerel.gdt4.R.id.tablelayout_signed_in_details, 6);
        sViewsWithIds.put(org.telmerel.gdt4.R.id.search_reference_id, 7);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edittextReferenceIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the edit text's text changes and copies it into controller.referenceId; if the
        // controller or its referenceId is null, the typed text is dropped.
        @Override
        public void onChange() {
            // Inverse of controller.referenceId.getValue()
            //         is controller.referenceId.setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edittextReferenceId);
            // localize variables for thread safety
            // controller != null
            boolean controllerJavaLangObjectNull = false;
            // controller.referenceId != null
            boolean controllerReferenceIdJavaLangObjectNull = false;
            // controller.referenceId
            androidx.lifecycle.MutableLiveData<java.lang.String> controllerReferenceId = null;
            // controller
            org.telmerel.gdt4.ui.stateholder.DistributeViewModel controller = mController;



            // mController is read once into a local, so a controller swapped mid-callback cannot
            // mix two objects.
            controllerJavaLangObjectNull = (controller) != (null);
            if (controllerJavaLangObjectNull) {


                controllerReferenceId = controller.getReferenceId();

                controllerReferenceIdJavaLangObjectNull = (controllerReferenceId) != (null);
                if (controllerReferenceIdJavaLangObjectNull) {
                    // setValue stores the text at once; the LiveData then notifies its observers,
                    // which sets dirty bit 0x1 through onChangeControllerReferenceId and schedules
                    // a rebind.
                    controllerReferenceId.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // state
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills an 8-slot array; slots 0 to 5 come from tagged
     * views and 6 and 7 from sViewsWithIds.
     */
    public FragmentLookupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLookupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count and matches the three LiveData ids (0 to 2) handled in
        // onFieldChange; each bindings slot is cast to the type its view field expects.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TableLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Binding tags used only to locate views during mapBindings are cleared once the views are
        // captured.
        this.buttonIdentify.setTag(null);
        this.buttonScanBarcode.setTag(null);
        this.edittextReferenceId.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressbarLoading.setTag(null);
        this.textviewError.setTag(null);
        setRootTag(root);
        // Sets every expression dirty and schedules the first bind, so the views show the
        // controller's state before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment to 0x10 is enough because 0x10 is part of every mask tested in
                // executeBindings, so every block runs on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than the controller's is left unhandled and returns false.
        if (BR.controller == variableId) {
            // The cast throws ClassCastException if the value passed for BR.controller is not a
            // DistributeViewModel.
            setController((org.telmerel.gdt4.ui.stateholder.DistributeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(org.telmerel.gdt4.ui.stateholder.DistributeViewModel Controller) {
        // The field is written before the dirty bit, so a rebind triggered by the bit reads the
        // new controller.
        this.mController = Controller;
        synchronized(this) {
            // Bit 0x8 makes every expression block re-read the controller, including non-LiveData
            // values such as ableToIdentify.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id passed to updateLiveDataRegistration in executeBindings: 0
        // referenceId, 1 searchLiveData, 2 identifyLiveData; unknown ids return false and trigger
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeControllerReferenceId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeControllerSearchLiveData((androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>>) object, fieldId);
            case 2 :
                return onChangeControllerIdentifyLiveData((androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<java.util.List<org.telmerel.gdt4.data.model.ManifestPopulation>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeControllerReferenceId(androidx.lifecycle.MutableLiveData<java.lang.String> ControllerReferenceId, int fieldId) {
        // Only fieldId 0 marks the binding dirty; returning true asks the base class to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerSearchLiveData(androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>> ControllerSearchLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerIdentifyLiveData(androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<java.util.List<org.telmerel.gdt4.data.model.ManifestPopulation>>> ControllerIdentifyLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes arriving during this pass
            // set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean controllerSearchTelmerelGdt4UiUtilUIStateLoading = false;
        boolean controllerSearchTelmerelGdt4UiUtilUIStateError = false;
        java.lang.String buttonIdentifyText = null;
        int controllerAbleToIdentifyViewVISIBLEViewGONE = 0;
        boolean controllerAbleToIdentify = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> controllerReferenceId = null;
        java.lang.String controllerReferenceIdGetValue = null;
        androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>> controllerSearchLiveData = null;
        androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<java.util.List<org.telmerel.gdt4.data.model.ManifestPopulation>>> controllerIdentifyLiveData = null;
        org.telmerel.gdt4.ui.util.UIState<kotlin.Unit> controllerSearchLiveDataValue = null;
        boolean controllerIdentifyTelmerelGdt4UiUtilUIStateLoading = false;
        boolean controllerIdentifyTelmerelGdt4UiUtilUIStateError = false;
        org.telmerel.gdt4.ui.util.UIState<java.util.List<org.telmerel.gdt4.data.model.ManifestPopulation>> controllerIdentifyLiveDataValue = null;
        boolean buttonIdentifyEnabled = false;
        boolean textviewErrorVisible = false;
        boolean progressbarLoadingVisible = false;
        int textviewErrorViewVISIBLEViewGONE = 0;
        int progressbarLoadingViewVISIBLEViewGONE = 0;
        boolean buttonScanBarcodeEnabled = false;
        // Every block below reads this single local, so one pass sees one controller even if
        // setController runs concurrently.
        org.telmerel.gdt4.ui.stateholder.DistributeViewModel controller = mController;

        // 0x19 covers full refresh, new controller and a referenceId change, the only causes that
        // can alter the edit text's value.
        if ((dirtyFlags & 0x19L) != 0) {


                if (controller != null) {
                    // read controller.referenceId
                    controllerReferenceId = controller.getReferenceId();
                }
            // Registration runs even with a null LiveData, so replacing or clearing the controller
            // switches the observer for field id 0 to the current object.
            updateLiveDataRegistration(0, controllerReferenceId);


                if (controllerReferenceId != null) {
                    // read controller.referenceId.getValue()
                    controllerReferenceIdGetValue = controllerReferenceId.getValue();
                }
        }
        // 0x1e reruns the search-state reads for a full refresh, a new controller, or a search or
        // identify change, because the error and progress views combine both states.
        if ((dirtyFlags & 0x1eL) != 0) {


                if (controller != null) {
                    // read controller.searchLiveData
                    controllerSearchLiveData = controller.getSearchLiveData();
                }
            updateLiveDataRegistration(1, controllerSearchLiveData);


                if (controllerSearchLiveData != null) {
                    // read controller.searchLiveData.getValue()
                    controllerSearchLiveDataValue = controllerSearchLiveData.getValue();
                }


                // A null state value leaves both Loading and Error false, so the views behave as
                // if no search is running.
                if (controllerSearchLiveDataValue != null) {
                    // read controller.searchLiveData.getValue() instanceof org.telmerel.gdt4.ui.util.UIState.Loading
                    controllerSearchTelmerelGdt4UiUtilUIStateLoading = controllerSearchLiveDataValue instanceof org.telmerel.gdt4.ui.util.UIState.Loading;
                }
                if (controllerSearchLiveDataValue != null) {
                    // read controller.searchLiveData.getValue() instanceof org.telmerel.gdt4.ui.util.UIState.Error
                    controllerSearchTelmerelGdt4UiUtilUIStateError = controllerSearchLiveDataValue instanceof org.telmerel.gdt4.ui.util.UIState.Error;
                }
            if((dirtyFlags & 0x1eL) != 0) {
                if(controllerSearchTelmerelGdt4UiUtilUIStateLoading) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        // Bit 0x8000 means search is not loading; the block at 318 uses it to
                        // decide whether the identify Loading state must be read.
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(controllerSearchTelmerelGdt4UiUtilUIStateLoading) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x1eL) != 0) {
                if(controllerSearchTelmerelGdt4UiUtilUIStateError) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        // Bit 0x2000 means search is not in error, so the identify Error state is
                        // needed to decide error visibility.
                        dirtyFlags |= 0x2000L;
                }
            }
            // The identify button's enabled state depends only on search, so its mask 0x1a leaves
            // out the identify and referenceId bits.
            if((dirtyFlags & 0x1aL) != 0) {
                // read !controller.searchLiveData.getValue() instanceof org.telmerel.gdt4.ui.util.UIState.Loading
                buttonIdentifyEnabled = !controllerSearchTelmerelGdt4UiUtilUIStateLoading;
            }
        }
        // ableToIdentify is a plain getter, not LiveData, so it is re-read only on a new
        // controller or full refresh; changes inside the view model do not reach the button's
        // visibility otherwise.
        if ((dirtyFlags & 0x18L) != 0) {

                if(controller != null) {
                    // read controller.ableToIdentify
                    controllerAbleToIdentify = controller.isAbleToIdentify();
                }
            if((dirtyFlags & 0x18L) != 0) {
                if(controllerAbleToIdentify) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read controller.ableToIdentify ? View.VISIBLE : View.GONE
                controllerAbleToIdentifyViewVISIBLEViewGONE = ((controllerAbleToIdentify) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x1c reruns the identify reads on full refresh, a new controller or an identify change;
        // the button text is chosen from the identify state.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (controller != null) {
                    // read controller.identifyLiveData
                    controllerIdentifyLiveData = controller.getIdentifyLiveData();
                }
            updateLiveDataRegistration(2, controllerIdentifyLiveData);


                if (controllerIdentifyLiveData != null) {
                    // read controller.identifyLiveData.getValue()
                    controllerIdentifyLiveDataValue = controllerIdentifyLiveData.getValue();
                }


                if (controllerIdentifyLiveDataValue != null) {
                    // read controller.identifyLiveData.getValue() instanceof org.telmerel.gdt4.ui.util.UIState.Loading
                    controllerIdentifyTelmerelGdt4UiUtilUIStateLoading = controllerIdentifyLiveDataValue instanceof org.telmerel.gdt4.ui.util.UIState.Loading;
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(controllerIdentifyTelmerelGdt4UiUtilUIStateLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // While identify is Loading the button reads the cancel string; any other state,
            // including null, gives the identify string.
            if (controllerIdentifyTelmerelGdt4UiUtilUIStateLoading) {

                    // read @string/generic_button_cancel
                    buttonIdentifyText = buttonIdentify.getResources().getString(R.string.generic_button_cancel);
            }
            else {

                    // read @string/lookup_button_identify
                    buttonIdentifyText = buttonIdentify.getResources().getString(R.string.lookup_button_identify);
            }
        }
        // For a search-only change (0x2) the block above is skipped, so identify is read here only
        // where the combined checks below need it; e.g. search Error and not Loading sets 0x4000
        // and 0x8000, so only identify Loading is read.
        if ((dirtyFlags & 0xa000L) != 0) {


                if (controller != null) {
                    // read controller.identifyLiveData
                    controllerIdentifyLiveData = controller.getIdentifyLiveData();
                }
            // The same field id 2 is registered again; if it is registered twice in one pass, both
            // calls pass the same LiveData.
            updateLiveDataRegistration(2, controllerIdentifyLiveData);


                if (controllerIdentifyLiveData != null) {
                    // read controller.identifyLiveData.getValue()
                    controllerIdentifyLiveDataValue = controllerIdentifyLiveData.getValue();
                }
            // instanceof on a null value yields false, so no null check is needed here.
            if ((dirtyFlags & 0x2000L) != 0) {

                    // read controller.identifyLiveData.getValue() instanceof org.telmerel.gdt4.ui.util.UIState.Error
                    controllerIdentifyTelmerelGdt4UiUtilUIStateError = controllerIdentifyLiveDataValue instanceof org.telmerel.gdt4.ui.util.UIState.Error;
            }
            if ((dirtyFlags & 0x8000L) != 0) {

                    // read controller.identifyLiveData.getValue() instanceof org.telmerel.gdt4.ui.util.UIState.Loading
                    controllerIdentifyTelmerelGdt4UiUtilUIStateLoading = controllerIdentifyLiveDataValue instanceof org.telmerel.gdt4.ui.util.UIState.Loading;
                if((dirtyFlags & 0x1cL) != 0) {
                    if(controllerIdentifyTelmerelGdt4UiUtilUIStateLoading) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        // Either search or identify can drive the shared error text and progress bar; search is
        // checked first, and identify decides only when search is false.
        if ((dirtyFlags & 0x1eL) != 0) {

                // read controller.searchLiveData.getValue() instanceof org.telmerel.gdt4.ui.util.UIState.Error ? true : controller.identifyLiveData.getValue() instanceof org.telmerel.gdt4.ui.util.UIState.Error
                textviewErrorVisible = ((controllerSearchTelmerelGdt4UiUtilUIStateError) ? (true) : (controllerIdentifyTelmerelGdt4UiUtilUIStateError));
                // read controller.searchLiveData.getValue() instanceof org.telmerel.gdt4.ui.util.UIState.Loading ? true : controller.identifyLiveData.getValue() instanceof org.telmerel.gdt4.ui.util.UIState.Loading
                progressbarLoadingVisible = ((controllerSearchTelmerelGdt4UiUtilUIStateLoading) ? (true) : (controllerIdentifyTelmerelGdt4UiUtilUIStateLoading));
            if((dirtyFlags & 0x1eL) != 0) {
                if(textviewErrorVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x1eL) != 0) {
                if(progressbarLoadingVisible) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000L;
                }
            }


                // The two flags are turned into View.VISIBLE or View.GONE, so hidden views take no
                // layout space.
                textviewErrorViewVISIBLEViewGONE = ((textviewErrorVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                progressbarLoadingViewVISIBLEViewGONE = ((progressbarLoadingVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Scanning a barcode is blocked while either search or identify is loading.
                buttonScanBarcodeEnabled = !progressbarLoadingVisible;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Uses the ableToIdentify result computed only under mask 0x18.
            this.buttonIdentify.setVisibility(controllerAbleToIdentifyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The text adapter is applied only when the identify state or controller changed,
            // keeping the cancel or identify label in step with identify loading.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonIdentify, buttonIdentifyText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.buttonIdentify.setEnabled(buttonIdentifyEnabled);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            this.buttonScanBarcode.setEnabled(buttonScanBarcodeEnabled);
            this.progressbarLoading.setVisibility(progressbarLoadingViewVISIBLEViewGONE);
            this.textviewError.setVisibility(textviewErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With a null controller or LiveData the value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextReferenceId, controllerReferenceIdGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The inverse text listener is attached only on a full refresh, since it does not
            // depend on any view model value.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edittextReferenceId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edittextReferenceIdandroidTextAttrChanged);
        }
    }
}
