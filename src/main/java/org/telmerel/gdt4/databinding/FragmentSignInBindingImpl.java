/*
 * Binds the sign-in screen's views to a SignInViewModel: username and password LiveData fill two
 * edit texts and typed text flows back, button clicks call signIn, and three UIState LiveData
 * sources decide the error text, progress bar and button state. setController, invalidateAll and
 * onFieldChange only set bits in mDirtyFlags under a lock and request a rebind; executeBindings
 * later takes and clears those bits and updates only views whose inputs changed. The API-version,
 * sign-in and manifest states are read in that order, a later one only when earlier ones leave the
 * result open.
 */
package org.telmerel.gdt4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import org.telmerel.gdt4.BR;
import org.telmerel.gdt4.R;
import org.telmerel.gdt4.ui.stateholder.SignInViewModel;
import org.telmerel.gdt4.ui.util.UIState;

/**
 * Implementing the callback OnClickListener.Listener lets mCallback1 route clicks on the sign-in
 * button into _internalCallbackOnClick.
 */
public class FragmentSignInBindingImpl extends FragmentSignInBinding implements org.telmerel.gdt4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are located by id instead of by tag: the title goes to
        // slot 6 and the version text to slot 7 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textview_title_sign_in, 6);
        sViewsWithIds.put(R.id.textview_version, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Created once in the constructor with source id 1 and attached to the button only during a
     * full rebind (bit 0x40).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects eight views: slots 0 to 5 by their binding tags and slots 6 and 7
        // through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, 0 to 4, match the LiveData sources registered in executeBindings
        // and dispatched in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the tags mapBindings used to find these views; setRootTag then attaches this
        // binding to the root view.
        this.buttonSignIn.setTag(null);
        this.edittextEmail.setTag(null);
        this.edittextPassword.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressbarLoading.setTag(null);
        this.textviewError.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.telmerel.gdt4.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; the inverse listeners are field initializers, which have
        // already run by this point, so executeBindings can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is part of every mask executeBindings tests, so it
                // alone forces all views to refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit, from a model change or a pending full invalidation, means a bind is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The only variable this layout knows is the controller. A false return tells the caller
        // the variable does not belong here.
        boolean variableSet = true;
        if (BR.controller == variableId) {
            setController((org.telmerel.gdt4.ui.stateholder.SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in the password (0x62), username (0x68) and state (0x75) masks, so a new
     * controller makes the next pass re-read every LiveData and move each observation onto the new
     * sources.
     */
    public void setController(@Nullable org.telmerel.gdt4.ui.stateholder.SignInViewModel Controller) {
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 manifest, 1 password, 2
        // sign-in, 3 username, 4 API version. Each handler turns it into dirty bit 1 << slot, and
        // a true return tells ViewDataBinding to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeControllerGetManifestLiveData((androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>>) object, fieldId);
            case 1 :
                return onChangeControllerPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeControllerSignInLiveData((androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>>) object, fieldId);
            case 3 :
                return onChangeControllerUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeControllerGetAPIVersionLiveData((androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeControllerGetManifestLiveData(androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>> ControllerGetManifestLiveData, int fieldId) {
        // Only fieldId 0, a change of the whole observed value, marks the source dirty; any other
        // id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ControllerPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerSignInLiveData(androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>> ControllerSignInLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ControllerUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerGetAPIVersionLiveData(androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<java.lang.String>> ControllerGetAPIVersionLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock means a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignInViewModel controller = mController;
        MutableLiveData<String> controllerPassword = null;
        String controllerPasswordGet = null;
        MutableLiveData<String> controllerUsername = null;
        String controllerUsernameGet = null;
        LiveData<UIState<String>> controllerGetAPIVersionLiveData = null;
        UIState<String> controllerGetAPIVersionLiveDataValue = null;
        boolean controllerGetAPIVersionLiveDataValueIsFailed = false;
        boolean controllerGetAPIVersionLiveDataValueIsLoading = false;
        LiveData<UIState<Unit>> controllerSignInLiveData = null;
        UIState<Unit> controllerSignInLiveDataValue = null;
        boolean controllerSignInLiveDataValueIsFailed = false;
        boolean controllerSignInLiveDataValueIsLoading = false;
        LiveData<UIState<Unit>> controllerGetManifestLiveData = null;
        UIState<Unit> controllerGetManifestLiveDataValue = null;
        boolean controllerGetManifestLiveDataValueIsFailed = false;
        boolean controllerGetManifestLiveDataValueIsLoading = false;
        boolean controllerIsFailed = false;
        boolean controllerIsLoading = false;
        boolean buttonSignInEnabled = false;
        int progressbarLoadingVisibility = 0;
        int textviewErrorVisibility = 0;

        // 0x7f covers the five source bits (0x1 to 0x10), the controller bit 0x20 and the
        // full-rebind bit 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x62 is password change 0x2, controller 0x20 or full rebind 0x40; the same mask
            // later decides whether the password box is refreshed.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (controller != null) {
                        // read controller.password
                        controllerPassword = controller.getPassword();
                    }
                    // Called even when the LiveData is null, so a removed or replaced source stops
                    // being observed in slot 1.
                    updateLiveDataRegistration(1, controllerPassword);

                    if (controllerPassword != null) {
                        // read controller.password.getValue()
                        controllerPasswordGet = controllerPassword.getValue();
                    }
            }
            // 0x68 is username change 0x8, controller 0x20 or full rebind 0x40, mirroring the
            // password mask.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (controller != null) {
                        // read controller.username
                        controllerUsername = controller.getUsername();
                    }
                    updateLiveDataRegistration(3, controllerUsername);

                    if (controllerUsername != null) {
                        // read controller.username.getValue()
                        controllerUsernameGet = controllerUsername.getValue();
                    }
            }
            // 0x75 joins the three state sources (0x1 manifest, 0x4 sign-in, 0x10 API version)
            // with 0x20 and 0x40, since any of them can change the combined loading and error
            // result.
            if ((dirtyFlags & 0x75L) != 0) {

                    if (controller != null) {
                        // read controller.getAPIVersionLiveData
                        controllerGetAPIVersionLiveData = controller.getGetAPIVersionLiveData();
                    }
                    updateLiveDataRegistration(4, controllerGetAPIVersionLiveData);

                    if (controllerGetAPIVersionLiveData != null) {
                        // read controller.getAPIVersionLiveData.value
                        controllerGetAPIVersionLiveDataValue = controllerGetAPIVersionLiveData.getValue();
                    }

                    // read controller.getAPIVersionLiveData.value is Error
                    controllerGetAPIVersionLiveDataValueIsFailed = controllerGetAPIVersionLiveDataValue instanceof UIState.Error;
                    // read controller.getAPIVersionLiveData.value is Loading
                    controllerGetAPIVersionLiveDataValueIsLoading = controllerGetAPIVersionLiveDataValue instanceof UIState.Loading;
                // Bits from 0x80 upward exist only in this local copy: they record what the
                // API-version state already decided so the blocks below can skip reads. 0x200 (not
                // failed) and 0x80 (not loading) ask for the sign-in state.
                if(controllerGetAPIVersionLiveDataValueIsFailed) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                if(controllerGetAPIVersionLiveDataValueIsLoading) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // the sign-in state is only read where the API version state does not already decide it
        if ((dirtyFlags & 0x280L) != 0) {

                if (controller != null) {
                    // read controller.signInLiveData
                    controllerSignInLiveData = controller.getSignInLiveData();
                }
                // Slot 2 is only re-registered in passes that reach this block, so when it is
                // skipped the previous sign-in observation stays in place.
                updateLiveDataRegistration(2, controllerSignInLiveData);

                if (controllerSignInLiveData != null) {
                    // read controller.signInLiveData.value
                    controllerSignInLiveDataValue = controllerSignInLiveData.getValue();
                }
            // If the API version already failed, controllerIsFailed is true regardless, so the
            // sign-in error test is only made under 0x200.
            if((dirtyFlags & 0x200L) != 0) {
                    // read controller.signInLiveData.value is Error
                    controllerSignInLiveDataValueIsFailed = controllerSignInLiveDataValue instanceof UIState.Error;
            }
            // Likewise the sign-in loading test only matters when the API version is not loading
            // (0x80).
            if((dirtyFlags & 0x80L) != 0) {
                    // read controller.signInLiveData.value is Loading
                    controllerSignInLiveDataValueIsLoading = controllerSignInLiveDataValue instanceof UIState.Loading;
            }
        }
        if ((dirtyFlags & 0x75L) != 0) {
            // With a null controller every LiveData and value stays null, no instanceof test
            // passes, and both results are false.
            controllerIsLoading = controllerGetAPIVersionLiveDataValueIsLoading || controllerSignInLiveDataValueIsLoading;
            controllerIsFailed = controllerGetAPIVersionLiveDataValueIsFailed || controllerSignInLiveDataValueIsFailed;
            // 0x100000 or 0x80000 records whether the first two states are loading and 0x1000 or
            // 0x800 whether they failed; the undecided bits 0x80000 and 0x800 ask for the
            // manifest.
            if(controllerIsLoading) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
            if(controllerIsFailed) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        // the manifest state is only read where the other states do not already decide it
        if ((dirtyFlags & 0x80800L) != 0) {

                if (controller != null) {
                    // read controller.getManifestLiveData
                    controllerGetManifestLiveData = controller.getGetManifestLiveData();
                }
                // Slot 0 is updated only when the manifest is read, so a pass that skips the read
                // leaves the previous observation registered.
                updateLiveDataRegistration(0, controllerGetManifestLiveData);

                if (controllerGetManifestLiveData != null) {
                    // read controller.getManifestLiveData.value
                    controllerGetManifestLiveDataValue = controllerGetManifestLiveData.getValue();
                }
            // Manifest loading is tested only when the first two states are not loading (0x80000),
            // and its error only when they have not failed (0x800).
            if((dirtyFlags & 0x80000L) != 0) {
                    // read controller.getManifestLiveData.value is Loading
                    controllerGetManifestLiveDataValueIsLoading = controllerGetManifestLiveDataValue instanceof UIState.Loading;
            }
            if((dirtyFlags & 0x800L) != 0) {
                    // read controller.getManifestLiveData.value is Error
                    controllerGetManifestLiveDataValueIsFailed = controllerGetManifestLiveDataValue instanceof UIState.Error;
            }
        }
        if ((dirtyFlags & 0x75L) != 0) {
            // Example: API version Loading, sign-in Error, manifest null. The API step sets 0x100
            // and 0x200; 0x200 reads sign-in as failed, while 0x80 is absent so sign-in loading
            // stays false. controllerIsLoading and controllerIsFailed are then true, neither
            // 0x80000 nor 0x800 is set, and the manifest is never read. Both failed and loading
            // end true, so the error text and progress bar show and the button is disabled.
            boolean failed = controllerIsFailed || controllerGetManifestLiveDataValueIsFailed;
            boolean loading = controllerIsLoading || controllerGetManifestLiveDataValueIsLoading;
            if(failed) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            if(loading) {
                    dirtyFlags |= 0x50000L;
            }
            else {
                    dirtyFlags |= 0x28000L;
            }
            // GONE rather than INVISIBLE, so a hidden error text or progress bar gives up its
            // layout space.
            textviewErrorVisibility = failed ? View.VISIBLE : View.GONE;
            progressbarLoadingVisibility = loading ? View.VISIBLE : View.GONE;
            // The button is disabled while any of the three states is loading, so clicks cannot
            // reach signIn during that time.
            buttonSignInEnabled = !loading;
        }

        if ((dirtyFlags & 0x75L) != 0) {
            // Views are touched only when a state input changed, so typing, which only sets 0x2 or
            // 0x8, does not re-apply visibility.
            this.buttonSignIn.setEnabled(buttonSignInEnabled);
            this.progressbarLoading.setVisibility(progressbarLoadingVisibility);
            this.textviewError.setVisibility(textviewErrorVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The click callback and inverse listeners read mController when they fire, so they
            // need attaching only on a full rebind (0x40), not on each controller change.
            this.buttonSignIn.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edittextEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edittextEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edittextPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edittextPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what the box already shows, so
            // the rebind caused by the inverse listener's own setValue does not reset the text or
            // cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextEmail, controllerUsernameGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextPassword, controllerPasswordGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        org.telmerel.gdt4.ui.stateholder.SignInViewModel controller = mController;
        // controller != null
        boolean controllerJavaLangObjectNull = false;

        // With no controller the click is dropped; sourceId is not checked because mCallback1,
        // with id 1, is the only click callback.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {
            controller.signIn();
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener edittextEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Fired by the text watcher on edittextEmail; the email box writes into the controller's
        // username LiveData, whose change then sets bit 0x8 and leads to the equal-text setText
        // above.
        @Override
        public void onChange() {
            // Inverse of controller.username.getValue()
            //         is controller.username.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edittextEmail);
            // localize variables for thread safety
            SignInViewModel controller = mController;
            // With no controller or no username LiveData, typed text is not stored anywhere.
            if (controller != null) {
                MutableLiveData<String> controllerUsername = controller.getUsername();
                if (controllerUsername != null) {
                    controllerUsername.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same path as the email listener, but for the password box, slot 1 and bit 0x2.
     */
    private InverseBindingListener edittextPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of controller.password.getValue()
            //         is controller.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edittextPassword);
            // localize variables for thread safety
            SignInViewModel controller = mController;
            // Typed password is dropped when there is no controller or password LiveData.
            if (controller != null) {
                MutableLiveData<String> controllerPassword = controller.getPassword();
                if (controllerPassword != null) {
                    controllerPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
