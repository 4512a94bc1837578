/*
 * Keeps the verify screen's views in step with a DistributeViewModel controller. The verify and
 * search LiveData states decide the progress bar, error text, Close and Verify buttons and the
 * Verify button's text, and the controller's ignoreBiometricVerification flag shows or hides the
 * non-biometric notice. setController and the two LiveData observation slots each OR a bit into
 * mDirtyFlags under the object lock, and a rebind follows. executeBindings later takes and clears
 * those bits, re-reads the controller, re-registers the LiveData observers and applies only the
 * view updates that the bits select. The low bits are 0x1 verify LiveData, 0x2 search LiveData,
 * 0x4 controller and 0x8 full invalidate.
 */
package org.telmerel.gdt4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import kotlin.Unit;

import org.telmerel.gdt4.BR;
import org.telmerel.gdt4.R;
import org.telmerel.gdt4.ui.stateholder.DistributeViewModel;
import org.telmerel.gdt4.ui.util.UIState;

public class FragmentVerifyBindingImpl extends FragmentVerifyBinding  {

    /**
     * No included sub-layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, keyed by id to their index in the
        // bindings array; the views at indexes 0 to 5 are located by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tablelayout_beneficiary_detail, 6);
        sViewsWithIds.put(R.id.imageview_photo, 7);
        sViewsWithIds.put(R.id.textview_full_name, 8);
        sViewsWithIds.put(R.id.tablelayout_distribution_record, 9);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8, so the first
     * executeBindings computes every view.
     */
    private long mDirtyFlags = -1L;

    public FragmentVerifyBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of size 10 covers indexes 0 to 9: the six tagged views plus the four id-only
        // views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the verify LiveData and slot 1 the search LiveData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (ImageView) bindings[7]
            , (LinearProgressIndicator) bindings[2]
            , (TableLayout) bindings[6]
            , (TableLayout) bindings[9]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[1]
            );
        // Clears the tag that mapBindings used to locate each bound view.
        this.buttonClose.setTag(null);
        this.buttonVerify.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressbarLoading.setTag(null);
        this.textviewError.setTag(null);
        this.textviewNonBiometricMode.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, because 0x8 alone selects every branch in
                // executeBindings: each mask tested there (0xf, 0xd, 0xc) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including one from a change made after the last pass, means the
            // views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the controller variable is accepted; any other id returns false, so the caller
        // knows it was not applied.
        if (BR.controller == variableId) {
            setController((DistributeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable DistributeViewModel Controller) {
        // The field is written before the flag is set, so the next executeBindings sees the new
        // controller; requestRebind defers the view work rather than doing it here.
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; an unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeControllerVerifyLiveData((LiveData<UIState<Unit>>) object, fieldId);
            case 1 :
                return onChangeControllerSearchLiveData((LiveData<UIState<Unit>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeControllerVerifyLiveData(LiveData<UIState<Unit>> ControllerVerifyLiveData, int fieldId) {
        // Only field id 0, the whole-value change that a LiveData reports, sets bit 0x1; returning
        // true is what leads to a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerSearchLiveData(LiveData<UIState<Unit>> ControllerSearchLiveData, int fieldId) {
        // Sets 0x2, which is outside masks 0xd and 0xc, so a search change alone leaves the button
        // text and the biometric notice untouched.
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
        // Taking and clearing the flags under the lock means a change that lands during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every step of this pass uses the same controller even if setController
        // runs meanwhile.
        DistributeViewModel controller = mController;
        boolean controllerVerifyLiveDataGetValueInstanceofUIStateLoading;
        boolean controllerVerifyLiveDataGetValueInstanceofUIStateError;
        String verifyButtonText;
        int controllerIgnoreBiometricVerificationVisibility;

        // 0xf means any of the four source bits; with none set, no view is written below.
        if ((dirtyFlags & 0xfL) != 0) {
                LiveData<UIState<Unit>> controllerVerifyLiveData = null;
                if (controller != null) {
                    // read controller.verifyLiveData
                    controllerVerifyLiveData = controller.getVerifyLiveData();
                }
            // Observes the current verify LiveData in slot 0, replacing the earlier one when the
            // controller changed; a null controller passes null and the slot stops observing.
            updateLiveDataRegistration(0, controllerVerifyLiveData);

                UIState<Unit> controllerVerifyLiveDataGetValue = null;
                if (controllerVerifyLiveData != null) {
                    // read controller.verifyLiveData.getValue()
                    controllerVerifyLiveDataGetValue = controllerVerifyLiveData.getValue();
                }

                // read controller.verifyLiveData.getValue() instanceof UIState.Loading
                controllerVerifyLiveDataGetValueInstanceofUIStateLoading = (controllerVerifyLiveDataGetValue) instanceof UIState.Loading;
                // read controller.verifyLiveData.getValue() instanceof UIState.Error
                controllerVerifyLiveDataGetValueInstanceofUIStateError = (controllerVerifyLiveDataGetValue) instanceof UIState.Error;
            // Bits above 0xf exist only in this local copy and record which side of each test was
            // taken, so later blocks can read the search state only when the result still depends
            // on it.
            if ((dirtyFlags & 0xdL) != 0) {
                if(controllerVerifyLiveDataGetValueInstanceofUIStateLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // 0x400000 marks verify as not Loading, the case where the loading result must fall
            // back to the search state.
            if ((dirtyFlags & 0xfL) != 0) {
                if(controllerVerifyLiveDataGetValueInstanceofUIStateLoading) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // 0x100000 and 0x1000 mark verify as not in Error, so the search Loading and search
            // Error checks are still needed; on a verify Error both stay clear.
            if ((dirtyFlags & 0xfL) != 0) {
                if(controllerVerifyLiveDataGetValueInstanceofUIStateError) {
                        dirtyFlags |= 0x202000L;
                }
                else {
                        dirtyFlags |= 0x101000L;
                }
            }

                // the verify button turns into a cancel button while verifying
                verifyButtonText = (dirtyFlags & 0xdL) != 0
                        ? buttonVerify.getResources().getString(controllerVerifyLiveDataGetValueInstanceofUIStateLoading ? R.string.generic_button_cancel : R.string.verify_button_verify)
                        : null;

            // 0xc means controller set or full invalidate; ignoreBiometricVerification is a plain
            // getter with no observer, so a verify change (0x1 & 0xc = 0) skips this block.
            if ((dirtyFlags & 0xcL) != 0) {
                boolean controllerIgnoreBiometricVerification = false;
                if (controller != null) {
                    // read controller.ignoreBiometricVerification
                    controllerIgnoreBiometricVerification = controller.getIgnoreBiometricVerification();
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(controllerIgnoreBiometricVerification) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // read controller.ignoreBiometricVerification ? View.VISIBLE : View.GONE
                controllerIgnoreBiometricVerificationVisibility = ((controllerIgnoreBiometricVerification) ? (View.VISIBLE) : (View.GONE));
            }
            else {
                // This 0 never reaches the view, because the notice's setter at the end is gated
                // by the same 0xc test.
                controllerIgnoreBiometricVerificationVisibility = 0;
            }
        }
        else {
            // With no source bit set, every setter below is skipped, so these defaults are never
            // applied.
            controllerVerifyLiveDataGetValueInstanceofUIStateError = false;
            controllerVerifyLiveDataGetValueInstanceofUIStateLoading = false;
            verifyButtonText = null;
            controllerIgnoreBiometricVerificationVisibility = 0;
        }

        LiveData<UIState<Unit>> controllerSearchLiveData;
        UIState<Unit> controllerSearchLiveDataValue;
        boolean controllerSearchLiveDataGetValueInstanceofUIStateLoading;
        boolean controllerSearchLiveDataGetValueInstanceofUIStateError;
        // The search value is fetched only when a verify-side bit says it is needed; for example,
        // a verify Error still sets 0x400000, so search is read for the Loading check alone.
        if ((dirtyFlags & 0x501000L) != 0) {
                controllerSearchLiveData = null;
                if (controller != null) {
                    // read controller.searchLiveData
                    controllerSearchLiveData = controller.getSearchLiveData();
                }
            // Keeps slot 1 observing the search LiveData; a null controller clears the slot.
            updateLiveDataRegistration(1, controllerSearchLiveData);

                controllerSearchLiveDataValue = null;
                if (controllerSearchLiveData != null) {
                    // read controller.searchLiveData.getValue()
                    controllerSearchLiveDataValue = controllerSearchLiveData.getValue();
                }

            if ((dirtyFlags & 0x500000L) != 0) {
                // read controller.searchLiveData.getValue() instanceof UIState.Loading
                controllerSearchLiveDataGetValueInstanceofUIStateLoading = (controllerSearchLiveDataValue) instanceof UIState.Loading;
            }
            else {
                controllerSearchLiveDataGetValueInstanceofUIStateLoading = false;
            }
            // Search Error is needed only when verify is not in Error; otherwise it stays false
            // without being tested.
            if ((dirtyFlags & 0x1000L) != 0) {
                // read controller.searchLiveData.getValue() instanceof UIState.Error
                controllerSearchLiveDataGetValueInstanceofUIStateError = (controllerSearchLiveDataValue) instanceof UIState.Error;
            }
            else {
                controllerSearchLiveDataGetValueInstanceofUIStateError = false;
            }
        }
        else {
            controllerSearchLiveDataGetValueInstanceofUIStateError = false;
            controllerSearchLiveData = null;
            controllerSearchLiveDataValue = null;
            controllerSearchLiveDataGetValueInstanceofUIStateLoading = false;
        }

        boolean verifyErrorOrSearchLoading;
        int errorVisibility;
        int loadingVisibility;
        boolean closeButtonEnabled;
        if ((dirtyFlags & 0xfL) != 0) {
                // Each result short-circuits on the verify state; for example, verify Error with
                // search Loading gives error visible, verifyErrorOrSearchLoading true and loading
                // true from the search side, so the bar shows and Close is disabled.
                boolean verifyErrorOrSearchError = controllerVerifyLiveDataGetValueInstanceofUIStateError ? true : controllerSearchLiveDataGetValueInstanceofUIStateError;
                verifyErrorOrSearchLoading = controllerVerifyLiveDataGetValueInstanceofUIStateError ? true : controllerSearchLiveDataGetValueInstanceofUIStateLoading;
                boolean loading = controllerVerifyLiveDataGetValueInstanceofUIStateLoading ? true : controllerSearchLiveDataGetValueInstanceofUIStateLoading;
            if((dirtyFlags & 0xfL) != 0) {
                if(verifyErrorOrSearchError) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                // 0x4000 marks verifyErrorOrSearchLoading as false, the only case where the search
                // Error is re-read below.
                if(verifyErrorOrSearchLoading) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(loading) {
                        dirtyFlags |= 0x20020L;
                }
                else {
                        dirtyFlags |= 0x10010L;
                }
            }
                // read verifyErrorOrSearchError ? View.VISIBLE : View.GONE
                errorVisibility = ((verifyErrorOrSearchError) ? (View.VISIBLE) : (View.GONE));
                // read loading ? View.VISIBLE : View.GONE
                loadingVisibility = ((loading) ? (View.VISIBLE) : (View.GONE));
                // Close is enabled only when neither state is Loading, which includes a null
                // controller, where both values are null.
                closeButtonEnabled = !loading;
        }
        else {
            verifyErrorOrSearchLoading = false;
            errorVisibility = 0;
            loadingVisibility = 0;
            closeButtonEnabled = false;
        }
        // Reads the search LiveData again and refreshes slot 1 before setting the search Error
        // flag that the next block tests.
        if ((dirtyFlags & 0x4000L) != 0) {
                    if (controller != null) {
                        // read controller.searchLiveData
                        controllerSearchLiveData = controller.getSearchLiveData();
                    }
                updateLiveDataRegistration(1, controllerSearchLiveData);

                    if (controllerSearchLiveData != null) {
                        // read controller.searchLiveData.getValue()
                        controllerSearchLiveDataValue = controllerSearchLiveData.getValue();
                    }

                    // read controller.searchLiveData.getValue() instanceof UIState.Error
                    controllerSearchLiveDataGetValueInstanceofUIStateError = (controllerSearchLiveDataValue) instanceof UIState.Error;
        }
        boolean verifyBlockedBeforeComplete;
        if ((dirtyFlags & 0xfL) != 0) {
                // So far, Verify is blocked by a verify Error, a search in progress or a search
                // Error; only when none of these holds (0x100) is search Complete checked.
                verifyBlockedBeforeComplete = verifyErrorOrSearchLoading ? true : controllerSearchLiveDataGetValueInstanceofUIStateError;
            if((dirtyFlags & 0xfL) != 0) {
                if(verifyBlockedBeforeComplete) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        else {
            verifyBlockedBeforeComplete = false;
        }
        boolean verifyBlocked;
        if ((dirtyFlags & 0x100L) != 0) {
                    if (controller != null) {
                        // read controller.searchLiveData
                        controllerSearchLiveData = controller.getSearchLiveData();
                    }
                updateLiveDataRegistration(1, controllerSearchLiveData);

                // read controller.searchLiveData.getValue() instanceof UIState.Complete
                verifyBlocked = ((controllerSearchLiveData != null) ? controllerSearchLiveData.getValue() : controllerSearchLiveDataValue) instanceof UIState.Complete;
        }
        else {
            verifyBlocked = false;
        }
        boolean verifyButtonEnabled;
        if ((dirtyFlags & 0xfL) != 0) {
                verifyBlocked = verifyBlockedBeforeComplete ? true : verifyBlocked;
            if((dirtyFlags & 0xfL) != 0) {
                if(verifyBlocked) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // Verify is enabled only when verify is not in Error and search is not Loading,
                // Error or Complete; for example, a search in Complete with no verify Error
                // disables it, while a verify Loading alone keeps it enabled.
                verifyButtonEnabled = !verifyBlocked;
        }
        else {
            verifyButtonEnabled = false;
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // Every 0xf pass rewrites these four views together, even when only one input changed.
            this.buttonClose.setEnabled(closeButtonEnabled);
            this.buttonVerify.setEnabled(verifyButtonEnabled);
            this.progressbarLoading.setVisibility(loadingVisibility);
            this.textviewError.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Gated by 0xd, so a search change alone (0x2 & 0xd = 0) keeps the current text.
            TextViewBindingAdapter.setText(this.buttonVerify, verifyButtonText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.textviewNonBiometricMode.setVisibility(controllerIgnoreBiometricVerificationVisibility);
        }
    }
}
