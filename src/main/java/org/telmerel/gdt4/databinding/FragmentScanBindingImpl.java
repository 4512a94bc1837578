/*
 * Binds the scan screen's views to a DistributeViewModel and drives only one thing: the error text
 * is shown while the controller's scan-state LiveData holds a UIState.Error and hidden otherwise.
 * setController or a change to that LiveData sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits, re-registers the LiveData in observer slot 0
 * and applies the visibility. Bit 0x1 marks a LiveData change, 0x2 a new controller and 0x4 a full
 * invalidation.
 */
package org.telmerel.gdt4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.telmerel.gdt4.BR;
import org.telmerel.gdt4.R;
import org.telmerel.gdt4.ui.util.UIState;

public class FragmentScanBindingImpl extends FragmentScanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 2 and 3 become the
        // barcode view and the cancel button handed to the superclass. Slots 0 and 1 are not
        // listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barcode_view, 2);
        sViewsWithIds.put(R.id.button_cancel, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: the root, the error text and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed-data slots. Only slot 0, the scan-state LiveData, is
        // used.
        super(bindingComponent, root, 1
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the binding tag the layout left on each view once the view has been located.
        this.mboundView0.setTag(null);
        this.textviewError.setTag(null);
        setRootTag(root);
        // Field initializers run after super returns, so this replaces the all-ones initial value
        // with the 0x4 bit alone and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x4 alone falls inside the 0x7 mask, so the
                // next pass recomputes everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.controller == variableId) {
            setController((org.telmerel.gdt4.ui.stateholder.DistributeViewModel) variable);
        }
        else {
            // Any other variable id is not part of this layout, and false tells the caller it was
            // ignored.
            variableSet = false;
        }
        return variableSet;
    }

    public void setController(@Nullable org.telmerel.gdt4.ui.stateholder.DistributeViewModel Controller) {
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeControllerScanIdLiveData((androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeControllerScanIdLiveData(androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>> ControllerScanIdLiveData, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true makes the base class schedule a
        // rebind.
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
            // Snapshot and clear under the lock, so a change that arrives while the views are
            // being updated sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.telmerel.gdt4.ui.stateholder.DistributeViewModel controller = mController;
        androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>> controllerScanIdLiveData = null;
        org.telmerel.gdt4.ui.util.UIState<kotlin.Unit> ControllerScanIdLiveDataValue = null;
        boolean controllerScanIdLiveDataErrorJavaLangObjectNull = false;
        int controllerScanIdLiveDataErrorViewVISIBLEViewGONE = 0;

        // 0x7 covers all three source bits. For example, a new controller (0x2) gives 0x2 & 0x7 =
        // 2, so the whole chain is reread.
        if ((dirtyFlags & 0x7L) != 0) {



                if (controller != null) {
                    // read controller.scanIdLiveData
                    controllerScanIdLiveData = controller.getScanIdLiveData();
                }
                // This runs even when the controller or its LiveData is null, so slot 0 is
                // switched to whatever LiveData is current.
                updateLiveDataRegistration(0, controllerScanIdLiveData);


                if (controllerScanIdLiveData != null) {
                    // read controller.scanIdLiveData.getValue()
                    ControllerScanIdLiveDataValue = controllerScanIdLiveData.getValue();
                }


                // read controller.scanIdLiveData.getValue() instanceof UIState.Error
                controllerScanIdLiveDataErrorJavaLangObjectNull = (ControllerScanIdLiveDataValue) instanceof UIState.Error;
            if((dirtyFlags & 0x7L) != 0) {
                if(controllerScanIdLiveDataErrorJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read controller.scanIdLiveData.getValue() instanceof UIState.Error ? View.VISIBLE : View.GONE
                controllerScanIdLiveDataErrorViewVISIBLEViewGONE = ((controllerScanIdLiveDataErrorJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // instanceof is false for null, so an unset controller, a null LiveData or a null value
        // all leave the error text GONE. Only a UIState.Error value makes it VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.textviewError.setVisibility(controllerScanIdLiveDataErrorViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
