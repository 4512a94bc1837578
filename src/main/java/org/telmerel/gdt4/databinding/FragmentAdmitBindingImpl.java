/*
 * Drives the admit screen's widgets from a DistributeViewModel's two LiveData states, admit and
 * search. setController, invalidateAll and LiveData change callbacks each set a bit in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits, reads both states, and
 * sets button enablement, progress bar visibility and error visibility. The admit button's click
 * listener forwards to the controller's admit method, and every access to mDirtyFlags is
 * synchronized on this binding.
 */
package org.telmerel.gdt4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.telmerel.gdt4.BR;
import org.telmerel.gdt4.R;

public class FragmentAdmitBindingImpl extends FragmentAdmitBinding implements org.telmerel.gdt4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to their slots in the bindings array: slots 5 to 7 hold views found by ID,
        // while slots 0 to 4 are the views whose tags the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tablelayout_beneficiary_detail, 5);
        sViewsWithIds.put(R.id.imageview_photo, 6);
        sViewsWithIds.put(R.id.textview_full_name, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Built once with source ID 1 and attached to the admit button on the first binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentAdmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 views, one per slot, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAdmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves two observed slots: 0 for the admit LiveData and 1 for the search
        // LiveData, matching the IDs used in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1]
            , (android.widget.TableLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.buttonAdmit.setTag(null);
        this.buttonClose.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressbarLoading.setTag(null);
        this.textviewError.setTag(null);
        // setRootTag records this binding on the root view so the binding can be found from the
        // view later.
        setRootTag(root);
        // listeners
        mCallback5 = new org.telmerel.gdt4.generated.callback.OnClickListener(this, 1);
        // Forces a full first pass; without it no view would be set until a controller or LiveData
        // change arrived.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits, including the all-ones field
                // initializer, are replaced by the single invalidate bit 0x8. Every guard in
                // executeBindings tests 0xf, so that one bit is enough to recompute everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any dirty bit is set, so a change from setController or a LiveData
            // update counts as pending before executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the controller variable is recognised; any other ID leaves the binding unchanged
        // and returns false, and a value of the wrong type fails the cast.
        if (BR.controller == variableId) {
            setController((org.telmerel.gdt4.ui.stateholder.DistributeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable org.telmerel.gdt4.ui.stateholder.DistributeViewModel Controller) {
        this.mController = Controller;
        synchronized(this) {
            // Bit 0x4 marks a controller change. notifyPropertyChanged informs observers of the
            // controller property, and the rebind reads the new controller's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the admit LiveData and slot 1 the search LiveData; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeControllerAdmitLiveData((androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>>) object, fieldId);
            case 1 :
                return onChangeControllerSearchLiveData((androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeControllerAdmitLiveData(androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>> ControllerAdmitLiveData, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value as a whole, sets a dirty bit; returning
        // true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerSearchLiveData(androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>> ControllerSearchLiveData, int fieldId) {
        // Same as the admit handler, using bit 0x2 for search changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means changes arriving while views are
            // being set raise fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.telmerel.gdt4.ui.stateholder.DistributeViewModel controller = mController;
        androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>> controllerAdmitLiveData = null;
        org.telmerel.gdt4.ui.util.UIState<kotlin.Unit> controllerAdmitLiveDataGetValue = null;
        androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>> controllerSearchLiveData = null;
        org.telmerel.gdt4.ui.util.UIState<kotlin.Unit> controllerSearchLiveDataGetValue = null;
        boolean admitIsError = false;
        boolean admitIsLoading = false;
        boolean admitIsBusy = false;
        boolean searchIsLoading = false;
        boolean searchIsError = false;
        boolean searchIsComplete = false;
        boolean errorShown = false;
        boolean loadingShown = false;
        boolean admitBusyOrSearchLoading = false;
        boolean admitOrSearchBusy = false;
        boolean admitBlocked = false;
        int progressbarLoadingVisibility = 0;
        int textviewErrorVisibility = 0;
        boolean buttonCloseEnabled = false;
        boolean buttonAdmitEnabled = false;

        // 0xf covers the four source bits: 0x1 admit changed, 0x2 search changed, 0x4 controller
        // set and 0x8 full invalidate. Any cause of a rebind therefore recomputes the admit state.
        if ((dirtyFlags & 0xfL) != 0) {

            if (controller != null) {
                // read controller.admitLiveData
                controllerAdmitLiveData = controller.getAdmitLiveData();
            }
            // Re-registering on each pass moves the observer to the current controller's LiveData,
            // or drops it with null when there is no controller.
            updateLiveDataRegistration(0, controllerAdmitLiveData);

            if (controllerAdmitLiveData != null) {
                // read controller.admitLiveData.getValue()
                controllerAdmitLiveDataGetValue = controllerAdmitLiveData.getValue();
            }

            // read controller.admitLiveData.getValue() is UIState.Error
            admitIsError = (controllerAdmitLiveDataGetValue) instanceof org.telmerel.gdt4.ui.util.UIState.Error;
            // read controller.admitLiveData.getValue() is UIState.Loading
            admitIsLoading = (controllerAdmitLiveDataGetValue) instanceof org.telmerel.gdt4.ui.util.UIState.Loading;

            // The higher bits set here only steer which search checks run below: 0x4000 when admit
            // is not an error, 0x10000 when it is not loading, mirroring a short-circuit or.
            if ((dirtyFlags & 0xfL) != 0) {
                if (admitIsError) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (admitIsLoading) {
                        dirtyFlags |= 0x20020L;
                }
                else {
                        dirtyFlags |= 0x10010L;
                }
            }
        }

        if ((dirtyFlags & 0xfL) != 0) {

                // read admit is loading || admit is error
                admitIsBusy = admitIsLoading ? true : admitIsError;
            if ((dirtyFlags & 0xfL) != 0) {
                if (admitIsBusy) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }

        // The search LiveData is read here unless admit is both an error and loading, since in
        // that case the admit state alone decides the error and loading flags.
        if ((dirtyFlags & 0x14000L) != 0) {

                if (controller != null) {
                    // read controller.searchLiveData
                    controllerSearchLiveData = controller.getSearchLiveData();
                }
                updateLiveDataRegistration(1, controllerSearchLiveData);

                if (controllerSearchLiveData != null) {
                    // read controller.searchLiveData.getValue()
                    controllerSearchLiveDataGetValue = controllerSearchLiveData.getValue();
            }
            if ((dirtyFlags & 0x10000L) != 0) {

                    // read controller.searchLiveData.getValue() is UIState.Loading
                    searchIsLoading = (controllerSearchLiveDataGetValue) instanceof org.telmerel.gdt4.ui.util.UIState.Loading;
            }
            // searchIsError stays false when admit is already an error, which is enough because
            // errorShown only needs one of the two.
            if ((dirtyFlags & 0x4000L) != 0) {

                    // read controller.searchLiveData.getValue() is UIState.Error
                    searchIsError = (controllerSearchLiveDataGetValue) instanceof org.telmerel.gdt4.ui.util.UIState.Error;
            }
        }
        // batch finished

        if ((dirtyFlags & 0xfL) != 0) {

                // read admit is error || search is error
                errorShown = admitIsError ? true : searchIsError;
                // read admit is loading || search is loading
                loadingShown = admitIsLoading ? true : searchIsLoading;
            if ((dirtyFlags & 0xfL) != 0) {
                if (errorShown) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (loadingShown) {
                        dirtyFlags |= 0x800800L;
                }
                else {
                        dirtyFlags |= 0x400400L;
                }
            }

                // Example: admit Loading gives loadingShown true, so the progress bar is VISIBLE
                // and the close button disabled; with neither state loading the bar is GONE.
                progressbarLoadingVisibility = loadingShown ? android.view.View.VISIBLE : android.view.View.GONE;
                textviewErrorVisibility = errorShown ? android.view.View.VISIBLE : android.view.View.GONE;
                buttonCloseEnabled = !loadingShown;
        }
        // batch finished
        if ((dirtyFlags & 0x100000L) != 0) {

                // Runs only when admit is neither loading nor error (bit 0x100000), recomputing
                // searchIsLoading for the admit-button chain.
                if (controller != null) {
                    // read controller.searchLiveData
                    controllerSearchLiveData = controller.getSearchLiveData();
                }
                updateLiveDataRegistration(1, controllerSearchLiveData);

                if (controllerSearchLiveData != null) {
                    // read controller.searchLiveData.getValue()
                    controllerSearchLiveDataGetValue = controllerSearchLiveData.getValue();
                }

                // read controller.searchLiveData.getValue() is UIState.Loading
                searchIsLoading = (controllerSearchLiveDataGetValue) instanceof org.telmerel.gdt4.ui.util.UIState.Loading;
        }

        // admitBusyOrSearchLoading, admitOrSearchBusy and admitBlocked form one or-chain; each
        // later search check runs only while the chain is still false, via bits 0x1000 and
        // 0x40000.
        if ((dirtyFlags & 0xfL) != 0) {

                // read admit is busy || search is loading
                admitBusyOrSearchLoading = admitIsBusy ? true : searchIsLoading;
            if ((dirtyFlags & 0xfL) != 0) {
                if (admitBusyOrSearchLoading) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {

                if (controller != null) {
                    // read controller.searchLiveData
                    controllerSearchLiveData = controller.getSearchLiveData();
                }
                updateLiveDataRegistration(1, controllerSearchLiveData);

                if (controllerSearchLiveData != null) {
                    // read controller.searchLiveData.getValue()
                    controllerSearchLiveDataGetValue = controllerSearchLiveData.getValue();
                }

                // read controller.searchLiveData.getValue() is UIState.Error
                searchIsError = (controllerSearchLiveDataGetValue) instanceof org.telmerel.gdt4.ui.util.UIState.Error;
        }

        if ((dirtyFlags & 0xfL) != 0) {

                // read admit is busy || search is loading || search is error
                admitOrSearchBusy = admitBusyOrSearchLoading ? true : searchIsError;
            if ((dirtyFlags & 0xfL) != 0) {
                if (admitOrSearchBusy) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40000L) != 0) {

                // searchIsComplete is only read when nothing earlier in the chain has blocked
                // admitting.
                if (controller != null) {
                    // read controller.searchLiveData
                    controllerSearchLiveData = controller.getSearchLiveData();
                }
                updateLiveDataRegistration(1, controllerSearchLiveData);

                if (controllerSearchLiveData != null) {
                    // read controller.searchLiveData.getValue()
                    controllerSearchLiveDataGetValue = controllerSearchLiveData.getValue();
                }

                // read controller.searchLiveData.getValue() is UIState.Complete
                searchIsComplete = (controllerSearchLiveDataGetValue) instanceof org.telmerel.gdt4.ui.util.UIState.Complete;
        }

        if ((dirtyFlags & 0xfL) != 0) {

                // read admit or search busy || search is complete
                admitBlocked = admitOrSearchBusy ? true : searchIsComplete;
            if ((dirtyFlags & 0xfL) != 0) {
                if (admitBlocked) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // Example: admit has no value and search is Complete, so every earlier link is
                // false, searchIsComplete is true and the admit button is disabled. The button
                // stays enabled only when neither state is loading or error and search is not
                // complete.
                buttonAdmitEnabled = !admitBlocked;
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            // api target 1

            this.buttonAdmit.setEnabled(buttonAdmitEnabled);
            // The close button is disabled only while something is loading; an error alone leaves
            // it usable.
            this.buttonClose.setEnabled(buttonCloseEnabled);
            this.progressbarLoading.setVisibility(progressbarLoadingVisibility);
            this.textviewError.setVisibility(textviewErrorVisibility);
        }
        // The listener is attached only on a full invalidate, such as the pass the constructor
        // triggers. Later controller changes keep the same listener, which reads mController at
        // click time.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.buttonAdmit.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // controller
        org.telmerel.gdt4.ui.stateholder.DistributeViewModel controller = mController;
        // controller != null
        boolean controllerJavaLangObjectNull = false;



        // The controller is copied to a local first so the null check and the admit call act on
        // the same reference even if setController runs meanwhile.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {


            // sourceId is not checked, since the admit button's listener is the only callback this
            // binding creates.
            controller.admit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
