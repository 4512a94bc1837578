/*
 * Binds the deliver screen's views to a DistributeViewModel held as the controller. It watches the
 * model's delivery state, search state and collection comment LiveData, and turns them into button
 * enablement, progress and error visibility, and the comment field's text and visibility. Setters
 * and change callbacks only set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits, re-reads only the sources they mark,
 * re-registers each LiveData in its local field slot, and pushes the results to the views. Edits
 * in the comment box flow back into the collection comment LiveData through the inverse listener.
 */
package org.telmerel.gdt4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import org.telmerel.gdt4.BR;
import org.telmerel.gdt4.R;
import org.telmerel.gdt4.ui.stateholder.DistributeViewModel;
import org.telmerel.gdt4.ui.util.UIState;

public class FragmentDeliverBindingImpl extends FragmentDeliverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no bound expression; the values are their slots in the bindings
     * array, after the tagged views in slots 0 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tablelayout_beneficiary_detail, 7);
        sViewsWithIds.put(R.id.imageview_photo, 8);
        sViewsWithIds.put(R.id.textview_full_name, 9);
        sViewsWithIds.put(R.id.tablelayout_distribution_record, 10);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Wrapper around the comment box; its visibility follows enableComments, and its enabled state
     * always matches the deliver button.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edittextCollectionCommentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way half of the comment binding: when the edit text changes, the text is copied into
        // controller.collectionComment, and nothing happens if the controller or that LiveData is
        // null. Setting the value fires onChangeControllerCollectionComment, which marks bit 0x2
        // for the next rebind.
        @Override
        public void onChange() {
            // Inverse of controller.collectionComment.getValue()
            //         is controller.getCollectionComment().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edittextCollectionComment);
            // localize variables for thread safety
            // controller != null
            boolean controllerJavaLangObjectNull = false;
            // controller
            org.telmerel.gdt4.ui.stateholder.DistributeViewModel controller = mController;
            // controller.collectionComment != null
            boolean controllerCollectionCommentJavaLangObjectNull = false;
            // controller.collectionComment
            androidx.lifecycle.MutableLiveData<java.lang.String> controllerCollectionComment = null;



            controllerJavaLangObjectNull = (controller) != (null);
            if (controllerJavaLangObjectNull) {

                controllerCollectionComment = controller.getCollectionComment();

                controllerCollectionCommentJavaLangObjectNull = (controllerCollectionComment) != (null);
                if (controllerCollectionCommentJavaLangObjectNull) {




                    controllerCollectionComment.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Pending work as bits: 0x1 delivery state, 0x2 collection comment, 0x4 search state, 0x8
     * controller, 0x10 full refresh. Higher bits are only set on the local copy in executeBindings
     * to record which branch each condition took. Starting at -1 keeps every bit set until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public FragmentDeliverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Expects 11 views: the tagged ones in slots 0 to 6 and the id-only ones from
        // sViewsWithIds in slots 7 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDeliverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching slots 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3]
            , (android.widget.TableLayout) bindings[7]
            , (android.widget.TableLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the tags that were used to find these views once they have been mapped.
        this.buttonClose.setTag(null);
        this.buttonDeliver.setTag(null);
        this.edittextCollectionComment.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressbarLoading.setTag(null);
        this.textviewError.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind, which is also the pass that installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the full-refresh bit, which every source mask in
                // executeBindings includes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts; there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The controller is the only variable this binding takes. For any other id it returns
        // false and stores nothing.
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
            // Bit 0x8 makes the next pass re-read every controller-derived value: delivery and
            // search state, enableComments and the comment.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is delivery state, 1 is
        // collection comment, 2 is search state. Returning true reports that the binding needs a
        // refresh.
        switch (localFieldId) {
            case 0 :
                return onChangeControllerDeliverLiveData((androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>>) object, fieldId);
            case 1 :
                return onChangeControllerCollectionComment((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeControllerSearchLiveData((androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeControllerDeliverLiveData(androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>> ControllerDeliverLiveData, int fieldId) {
        // LiveData changes arrive with BR._all. Only those set this source's bit, and the two
        // handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerCollectionComment(androidx.lifecycle.MutableLiveData<java.lang.String> ControllerCollectionComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerSearchLiveData(androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>> ControllerSearchLiveData, int fieldId) {
        if (fieldId == BR._all) {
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
        // Taking and clearing the bits in one locked step means a change arriving during this pass
        // sets fresh bits for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DistributeViewModel controller = mController;
        boolean controllerDeliverLiveDataIsError = false;
        boolean controllerDeliverLiveDataIsLoading = false;
        int controllerEnableCommentsViewVISIBLEViewGONE = 0;
        java.lang.String controllerCollectionCommentGetValue = null;
        LiveData<UIState<Unit>> controllerSearchLiveData = null;
        UIState<Unit> controllerSearchLiveDataGetValue = null;
        boolean controllerSearchLiveDataIsLoading = false;
        boolean controllerSearchLiveDataIsError = false;
        boolean controllerSearchLiveDataIsComplete = false;
        boolean controllerDeliverLiveDataIsBusy = false;
        boolean busyOrSearchLoading = false;
        boolean busyOrSearchError = false;
        boolean busyOrSearchDone = false;
        int textviewErrorVisibility = 0;
        int progressbarLoadingVisibility = 0;
        boolean buttonCloseEnabled = false;
        boolean buttonDeliverEnabled = false;

        // Each source is re-read only when its own bit, the controller bit or the full-refresh bit
        // is pending: delivery state under 0x1d, enableComments under 0x18, the comment under
        // 0x1a.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1dL) != 0) {
                LiveData<UIState<Unit>> controllerDeliverLiveData = null;
                UIState<Unit> controllerDeliverLiveDataGetValue = null;
                if (controller != null) {
                    // read controller.deliverLiveData
                    controllerDeliverLiveData = controller.getDeliverLiveData();
                }
                // Registering even a null LiveData in slot 0 releases any observer still attached
                // to a previous controller's LiveData.
                updateLiveDataRegistration(0, controllerDeliverLiveData);

                if (controllerDeliverLiveData != null) {
                    // read controller.deliverLiveData.getValue()
                    controllerDeliverLiveDataGetValue = controllerDeliverLiveData.getValue();
                }

                // A null value is neither Error nor Loading, so an unset delivery state leaves
                // both flags false.
                controllerDeliverLiveDataIsError = controllerDeliverLiveDataGetValue instanceof UIState.Error;
                controllerDeliverLiveDataIsLoading = controllerDeliverLiveDataGetValue instanceof UIState.Loading;

                // the search state is only read where the delivery state does not decide the result
                dirtyFlags |= controllerDeliverLiveDataIsError ? 0x10000L : 0x8000L;
                // Bit 0x800000 (delivery not Loading) later allows the search Loading read, and
                // bit 0x8000 (delivery not Error) allows the search Error read; the other bits
                // record the opposite branch.
                dirtyFlags |= controllerDeliverLiveDataIsLoading ? 0x1040000L : 0x820000L;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                boolean controllerEnableComments = false;
                if (controller != null) {
                    // read controller.enableComments
                    controllerEnableComments = controller.getEnableComments();
                }

                dirtyFlags |= controllerEnableComments ? 0x4000L : 0x2000L;

                // read (controller.enableComments) ? (View.VISIBLE) : (View.GONE)
                controllerEnableCommentsViewVISIBLEViewGONE = controllerEnableComments ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                MutableLiveData<java.lang.String> controllerCollectionComment = null;
                if (controller != null) {
                    // read controller.collectionComment
                    controllerCollectionComment = controller.getCollectionComment();
                }
                updateLiveDataRegistration(1, controllerCollectionComment);

                if (controllerCollectionComment != null) {
                    // read controller.collectionComment.getValue()
                    controllerCollectionCommentGetValue = controllerCollectionComment.getValue();
                }
            }
        }
        // Entered when delivery is not Error or not Loading, so the search state is registered in
        // slot 2 and read for whichever of those outcomes still depends on it.
        if ((dirtyFlags & 0x808000L) != 0) {
            if (controller != null) {
                // read controller.searchLiveData
                controllerSearchLiveData = controller.getSearchLiveData();
            }
            updateLiveDataRegistration(2, controllerSearchLiveData);

            if (controllerSearchLiveData != null) {
                // read controller.searchLiveData.getValue()
                controllerSearchLiveDataGetValue = controllerSearchLiveData.getValue();
            }

            if ((dirtyFlags & 0x800000L) != 0) {
                controllerSearchLiveDataIsLoading = controllerSearchLiveDataGetValue instanceof UIState.Loading;
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                controllerSearchLiveDataIsError = controllerSearchLiveDataGetValue instanceof UIState.Error;
            }
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // busy is true when delivery is Loading or Error; bit 0x200 (not busy) lets the next
            // step read the search Loading flag.
            controllerDeliverLiveDataIsBusy = controllerDeliverLiveDataIsLoading ? true : controllerDeliverLiveDataIsError;
            dirtyFlags |= controllerDeliverLiveDataIsBusy ? 0x400L : 0x200L;
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // The error text shows if either state is Error, and the progress bar shows and close
            // is disabled if either is Loading. Example: delivery Loading and search Complete give
            // progress visible, close disabled and error hidden.
            boolean anyError = controllerDeliverLiveDataIsError ? true : controllerSearchLiveDataIsError;
            boolean anyLoading = controllerDeliverLiveDataIsLoading ? true : controllerSearchLiveDataIsLoading;

            dirtyFlags |= anyError ? 0x1000L : 0x800L;
            dirtyFlags |= anyLoading ? 0x140L : 0xa0L;

            textviewErrorVisibility = anyError ? View.VISIBLE : View.GONE;
            progressbarLoadingVisibility = anyLoading ? View.VISIBLE : View.GONE;
            buttonCloseEnabled = !anyLoading;
        }
        // Re-reads search Loading when delivery is not busy, so that busyOrSearchLoading can rely
        // on it.
        if ((dirtyFlags & 0x200L) != 0) {
            if (controller != null) {
                controllerSearchLiveData = controller.getSearchLiveData();
            }
            updateLiveDataRegistration(2, controllerSearchLiveData);
            if (controllerSearchLiveData != null) {
                controllerSearchLiveDataGetValue = controllerSearchLiveData.getValue();
            }
            controllerSearchLiveDataIsLoading = controllerSearchLiveDataGetValue instanceof UIState.Loading;
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // The next steps build a short-circuit OR of busy, search Loading, search Error and
            // search Complete. Each later search test runs only when every earlier term was false,
            // as marked by bits 0x200000 and 0x80000.
            busyOrSearchLoading = controllerDeliverLiveDataIsBusy ? true : controllerSearchLiveDataIsLoading;
            dirtyFlags |= busyOrSearchLoading ? 0x400000L : 0x200000L;
        }
        if ((dirtyFlags & 0x200000L) != 0) {
            if (controller != null) {
                controllerSearchLiveData = controller.getSearchLiveData();
            }
            updateLiveDataRegistration(2, controllerSearchLiveData);
            if (controllerSearchLiveData != null) {
                controllerSearchLiveDataGetValue = controllerSearchLiveData.getValue();
            }
            controllerSearchLiveDataIsError = controllerSearchLiveDataGetValue instanceof UIState.Error;
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            busyOrSearchError = busyOrSearchLoading ? true : controllerSearchLiveDataIsError;
            dirtyFlags |= busyOrSearchError ? 0x100000L : 0x80000L;
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            if (controller != null) {
                controllerSearchLiveData = controller.getSearchLiveData();
            }
            updateLiveDataRegistration(2, controllerSearchLiveData);
            controllerSearchLiveDataIsComplete = (controllerSearchLiveData != null ? controllerSearchLiveData.getValue() : controllerSearchLiveDataGetValue) instanceof UIState.Complete;
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Deliver and the comment layout are enabled only when delivery is neither Loading nor
            // Error and search is none of Loading, Error or Complete. Example: an unset delivery
            // state and search Complete give busyOrSearchDone true, so both are disabled while
            // close stays enabled.
            busyOrSearchDone = busyOrSearchError ? true : controllerSearchLiveDataIsComplete;
            dirtyFlags |= busyOrSearchDone ? 0x4000000L : 0x2000000L;
            buttonDeliverEnabled = !busyOrSearchDone;
        }

        // View updates run only after every value has been computed, grouped under the same masks
        // as their sources.
        if ((dirtyFlags & 0x1dL) != 0) {
            this.buttonClose.setEnabled(buttonCloseEnabled);
            this.buttonDeliver.setEnabled(buttonDeliverEnabled);
            this.mboundView1.setEnabled(buttonDeliverEnabled);
            this.progressbarLoading.setVisibility(progressbarLoadingVisibility);
            this.textviewError.setVisibility(textviewErrorVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Writes the comment LiveData value into the edit text whenever the comment,
            // controller or full-refresh bit is set.
            TextViewBindingAdapter.setText(this.edittextCollectionComment, controllerCollectionCommentGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watcher that feeds the inverse listener is set only on a full refresh (0x10),
            // not on controller or value changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edittextCollectionComment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edittextCollectionCommentandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The comment layout is shown only when enableComments is true and set to GONE
            // otherwise.
            this.mboundView1.setVisibility(controllerEnableCommentsViewVISIBLEViewGONE);
        }
    }
}
