/*
 * Two-way binds the settings screen to a SettingsViewModel. Six LiveData fields feed the views,
 * and edits to the URL, the timeout and the three role radio buttons are written back through
 * inverse listeners. Each observed LiveData has a slot from 0 to 5 and a dirty bit from 0x1 to
 * 0x20. 0x40 marks a new controller and 0x80 a full invalidation. executeBindings reads only the
 * groups whose own bit, 0x40 or 0x80 is set, then updates the matching views. Save and cancel
 * clicks go through two OnClickListener objects that call back into _internalCallbackOnClick with
 * ids 1 and 2.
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

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements org.telmerel.gdt4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the autocomplete field is located by id, into slot 9. No expression in
        // executeBindings touches it.
        sViewsWithIds.put(R.id.autocomplete_field_displayed_as_item, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edittextTimeoutandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Attached to the timeout field by setTextWatcher in executeBindings. It fires on each
        // text change and copies the text into apiConnectTimeout.
        @Override
        public void onChange() {
            // Inverse of controller.apiConnectTimeout.getValue()
            //         is controller.apiConnectTimeout.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edittextTimeout);
            // localize variables for thread safety
            // controller.apiConnectTimeout
            androidx.lifecycle.MutableLiveData<java.lang.String> controllerApiConnectTimeout = null;
            // controller
            org.telmerel.gdt4.ui.stateholder.SettingsViewModel controller = mController;
            // controller != null
            boolean controllerJavaLangObjectNull = false;
            // controller.apiConnectTimeout != null
            boolean controllerApiConnectTimeoutJavaLangObjectNull = false;



            // If the controller or its apiConnectTimeout is null, the edit is dropped and stored
            // nowhere.
            controllerJavaLangObjectNull = (controller) != (null);
            if (controllerJavaLangObjectNull) {

                controllerApiConnectTimeout = controller.getApiConnectTimeout();

                controllerApiConnectTimeoutJavaLangObjectNull = (controllerApiConnectTimeout) != (null);
                if (controllerApiConnectTimeoutJavaLangObjectNull) {




                    // setValue raises dirty bit 0x4 through onFieldChange, and the rebind writes
                    // the same text back. TextViewBindingAdapter.setText returns early on
                    // unchanged text, so the write does not loop. setValue must run on the main
                    // thread, which is where text watchers fire.
                    controllerApiConnectTimeout.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edittextUrlandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern as the timeout listener: it copies the URL text into apiServerUrl, which
        // raises dirty bit 0x8 when both references are non-null.
        @Override
        public void onChange() {
            // Inverse of controller.apiServerUrl.getValue()
            //         is controller.apiServerUrl.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edittextUrl);
            // localize variables for thread safety
            // controller.apiServerUrl
            androidx.lifecycle.MutableLiveData<java.lang.String> controllerApiServerUrl = null;
            // controller
            org.telmerel.gdt4.ui.stateholder.SettingsViewModel controller = mController;
            // controller != null
            boolean controllerJavaLangObjectNull = false;
            // controller.apiServerUrl != null
            boolean controllerApiServerUrlJavaLangObjectNull = false;



            controllerJavaLangObjectNull = (controller) != (null);
            if (controllerJavaLangObjectNull) {

                controllerApiServerUrl = controller.getApiServerUrl();

                controllerApiServerUrlJavaLangObjectNull = (controllerApiServerUrl) != (null);
                if (controllerApiServerUrlJavaLangObjectNull) {




                    controllerApiServerUrl.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener radiobuttonAdmitandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each checked-state change of the admit button, attached by
        // CompoundButtonBindingAdapter.setListeners when bit 0x80 is set.
        @Override
        public void onChange() {
            // Inverse of controller.roleAdmit.getValue()
            //         is controller.roleAdmit.setValue(((androidx.appcompat.widget.AppCompatRadioButton)view).isChecked())
            // getter callable
            //         ((androidx.appcompat.widget.AppCompatRadioButton)view).isChecked()
            androidx.appcompat.widget.AppCompatRadioButton view = radiobuttonAdmit;
            // The value comes straight from the view, so unchecking the button writes false as
            // well as checking writes true.
            boolean callbackArg_0 = view.isChecked();
            // localize variables for thread safety
            // controller
            org.telmerel.gdt4.ui.stateholder.SettingsViewModel controller = mController;
            // controller != null
            boolean controllerJavaLangObjectNull = false;
            // controller.roleAdmit != null
            boolean controllerRoleAdmitJavaLangObjectNull = false;
            // controller.roleAdmit
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> controllerRoleAdmit = null;



            controllerJavaLangObjectNull = (controller) != (null);
            if (controllerJavaLangObjectNull) {

                controllerRoleAdmit = controller.getRoleAdmit();

                controllerRoleAdmitJavaLangObjectNull = (controllerRoleAdmit) != (null);
                if (controllerRoleAdmitJavaLangObjectNull) {




                    // Writing roleAdmit raises bit 0x20. On the rebind, setChecked only touches
                    // the button if its state differs, which stops a feedback loop.
                    controllerRoleAdmit.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener radiobuttonDeliverandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same shape as the admit listener, writing roleDeliver and raising bit 0x10.
        @Override
        public void onChange() {
            // Inverse of controller.roleDeliver.getValue()
            //         is controller.roleDeliver.setValue(((androidx.appcompat.widget.AppCompatRadioButton)view).isChecked())
            // getter callable
            //         ((androidx.appcompat.widget.AppCompatRadioButton)view).isChecked()
            androidx.appcompat.widget.AppCompatRadioButton view = radiobuttonDeliver;
            boolean callbackArg_0 = view.isChecked();
            // localize variables for thread safety
            // controller
            org.telmerel.gdt4.ui.stateholder.SettingsViewModel controller = mController;
            // controller != null
            boolean controllerJavaLangObjectNull = false;
            // controller.roleDeliver
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> controllerRoleDeliver = null;
            // controller.roleDeliver != null
            boolean controllerRoleDeliverJavaLangObjectNull = false;



            controllerJavaLangObjectNull = (controller) != (null);
            if (controllerJavaLangObjectNull) {

                controllerRoleDeliver = controller.getRoleDeliver();

                controllerRoleDeliverJavaLangObjectNull = (controllerRoleDeliver) != (null);
                if (controllerRoleDeliverJavaLangObjectNull) {




                    controllerRoleDeliver.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener radiobuttonVerifyandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same shape again, writing roleVerify and raising bit 0x2.
        @Override
        public void onChange() {
            // Inverse of controller.roleVerify.getValue()
            //         is controller.roleVerify.setValue(((androidx.appcompat.widget.AppCompatRadioButton)view).isChecked())
            // getter callable
            //         ((androidx.appcompat.widget.AppCompatRadioButton)view).isChecked()
            androidx.appcompat.widget.AppCompatRadioButton view = radiobuttonVerify;
            boolean callbackArg_0 = view.isChecked();
            // localize variables for thread safety
            // controller
            org.telmerel.gdt4.ui.stateholder.SettingsViewModel controller = mController;
            // controller != null
            boolean controllerJavaLangObjectNull = false;
            // controller.roleVerify != null
            boolean controllerRoleVerifyJavaLangObjectNull = false;
            // controller.roleVerify
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> controllerRoleVerify = null;



            controllerJavaLangObjectNull = (controller) != (null);
            if (controllerJavaLangObjectNull) {

                controllerRoleVerify = controller.getRoleVerify();

                controllerRoleVerifyJavaLangObjectNull = (controllerRoleVerify) != (null);
                if (controllerRoleVerifyJavaLangObjectNull) {




                    controllerRoleVerify.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The save listener (id 1) and the cancel listener (id 2). They are built once in the
     * constructor and attached to the buttons only on passes with bit 0x80.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten slots: the root at 0, views at 1 to 8 found from the layout, and the
        // id-mapped autocomplete field at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed slots, one for each LiveData dispatched in onFieldChange. The slot order
        // fixes which parameter each view fills. For example, slot 8 becomes buttonCancel and slot
        // 7 becomes buttonSave.
        super(bindingComponent, root, 6
            , (android.widget.AutoCompleteTextView) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the binding tags on the located views. The autocomplete field is left out because
        // it is reached only by id.
        this.buttonCancel.setTag(null);
        this.buttonSave.setTag(null);
        this.edittextTimeout.setTag(null);
        this.edittextUrl.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.radiobuttonAdmit.setTag(null);
        this.radiobuttonDeliver.setTag(null);
        this.radiobuttonVerify.setTag(null);
        this.textviewError.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new org.telmerel.gdt4.generated.callback.OnClickListener(this, 1);
        mCallback3 = new org.telmerel.gdt4.generated.callback.OnClickListener(this, 2);
        // Sets 0x80 alone. That bit is inside every mask, so the first pass binds all values and
        // attaches every listener and watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Earlier bits are replaced, but 0x80 already
                // selects every group.
                mDirtyFlags = 0x80L;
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
            setController((org.telmerel.gdt4.ui.stateholder.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setController(@Nullable org.telmerel.gdt4.ui.stateholder.SettingsViewModel Controller) {
        this.mController = Controller;
        synchronized(this) {
            // Bit 0x40 is in every read mask, so a new controller rereads all six LiveData and
            // re-registers each slot.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // each slot maps to one dirty bit. For example, slot 3 (apiServerUrl) sets 0x8 and slot 5
        // (roleAdmit) sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeControllerSettingsLiveData((androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>>) object, fieldId);
            case 1 :
                return onChangeControllerRoleVerify((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeControllerApiConnectTimeout((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeControllerApiServerUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeControllerRoleDeliver((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeControllerRoleAdmit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeControllerSettingsLiveData(androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>> ControllerSettingsLiveData, int fieldId) {
        // Only fieldId 0 counts as a change, and true tells the base class to schedule a rebind.
        // The five handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerRoleVerify(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ControllerRoleVerify, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerApiConnectTimeout(androidx.lifecycle.MutableLiveData<java.lang.String> ControllerApiConnectTimeout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerApiServerUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ControllerApiServerUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerRoleDeliver(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ControllerRoleDeliver, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerRoleAdmit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ControllerRoleAdmit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a LiveData change arriving mid-pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String controllerApiConnectTimeoutValue = null;
            androidx.lifecycle.MutableLiveData<java.lang.String> controllerApiConnectTimeout = null;
            java.lang.String controllerApiServerUrlValue = null;
            androidx.lifecycle.LiveData<org.telmerel.gdt4.ui.util.UIState<kotlin.Unit>> controllerSettingsLiveData = null;
            boolean controllerSettingsLiveDataErrorBoolean1 = false;
            // The controller is read once, so every group in this pass sees the same instance even
            // if setController runs concurrently.
            org.telmerel.gdt4.ui.stateholder.SettingsViewModel controller = mController;
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> controllerRoleDeliver = null;
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> controllerRoleVerify = null;
            boolean controllerSettingsLiveDataErrorJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> controllerApiServerUrl = null;
            org.telmerel.gdt4.ui.util.UIState<kotlin.Unit> controllerSettingsLiveDataValue = null;
            boolean controllerSettingsLiveDataErrorBoolean2 = false;
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> controllerRoleAdmit = null;
            java.lang.Boolean controllerRoleAdmitValue = null;
            java.lang.Boolean controllerRoleDeliverValue = null;
            java.lang.Boolean controllerRoleVerifyValue = null;
            int controllerSettingsLiveDataErrorViewVISIBLEViewGONE = 0;
            boolean controllerRoleAdmitValue1 = false;
            boolean controllerRoleDeliverValue1 = false;
            boolean controllerRoleVerifyValue1 = false;

        // 0xc1 = 0x80 | 0x40 | 0x1, so this group runs on a full invalidation, a new controller or
        // a settingsLiveData change.
        if ((dirtyFlags & 0xc1L) != 0) {



                if (controller != null) {
                    // read controller.settingsLiveData
                    controllerSettingsLiveData = controller.getSettingsLiveData();
                }
                // Re-registered on every pass through this group, with null included, so slot 0
                // follows the current controller's LiveData.
                updateLiveDataRegistration(0, controllerSettingsLiveData);


                if (controllerSettingsLiveData != null) {
                    // read controller.settingsLiveData.getValue()
                    controllerSettingsLiveDataValue = controllerSettingsLiveData.getValue();
                }


                // read controller.settingsLiveData.getValue() instanceof UIState.Error
                controllerSettingsLiveDataErrorJavaLangObjectNull = (controllerSettingsLiveDataValue) instanceof UIState.Error;
                // read controller.settingsLiveData.getValue() instanceof UIState.Loading
                controllerSettingsLiveDataErrorBoolean1 = (controllerSettingsLiveDataValue) instanceof UIState.Loading;
            if((dirtyFlags & 0xc1L) != 0) {
                if(controllerSettingsLiveDataErrorJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xc1L) != 0) {
                if(controllerSettingsLiveDataErrorBoolean1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read controller.settingsLiveData.getValue() instanceof UIState.Error ? View.VISIBLE : View.GONE
                controllerSettingsLiveDataErrorViewVISIBLEViewGONE = ((controllerSettingsLiveDataErrorJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !(controller.settingsLiveData.getValue() instanceof UIState.Loading)
                controllerSettingsLiveDataErrorBoolean2 = !controllerSettingsLiveDataErrorBoolean1;
        }

        // 0xc2 adds roleVerify's 0x2 to the two global bits. In the same way, 0xc4, 0xc8, 0xd0 and
        // 0xe0 select the timeout, URL, deliver and admit groups.
        if ((dirtyFlags & 0xc2L) != 0) {



                if (controller != null) {
                    // read controller.roleVerify
                    controllerRoleVerify = controller.getRoleVerify();
                }
                updateLiveDataRegistration(1, controllerRoleVerify);


                // safeUnbox then turns a null Boolean into false, so a missing controller,
                // LiveData or value leaves the radio button unchecked.
                if (controllerRoleVerify != null) {
                    // read controller.roleVerify.getValue()
                    controllerRoleVerifyValue = controllerRoleVerify.getValue();
                }


                // read safeUnbox(controller.roleVerify.getValue())
                controllerRoleVerifyValue1 = androidx.databinding.ViewDataBinding.safeUnbox(controllerRoleVerifyValue);
        }

        if ((dirtyFlags & 0xc4L) != 0) {



                if (controller != null) {
                    // read controller.apiConnectTimeout
                    controllerApiConnectTimeout = controller.getApiConnectTimeout();
                }
                updateLiveDataRegistration(2, controllerApiConnectTimeout);


                // A null value reaches setText as null, which empties the field.
                if (controllerApiConnectTimeout != null) {
                    // read controller.apiConnectTimeout.getValue()
                    controllerApiConnectTimeoutValue = controllerApiConnectTimeout.getValue();
                }
        }

        if ((dirtyFlags & 0xc8L) != 0) {



                if (controller != null) {
                    // read controller.apiServerUrl
                    controllerApiServerUrl = controller.getApiServerUrl();
                }
                updateLiveDataRegistration(3, controllerApiServerUrl);


                if (controllerApiServerUrl != null) {
                    // read controller.apiServerUrl.getValue()
                    controllerApiServerUrlValue = controllerApiServerUrl.getValue();
                }
        }

        if ((dirtyFlags & 0xd0L) != 0) {



                if (controller != null) {
                    // read controller.roleDeliver
                    controllerRoleDeliver = controller.getRoleDeliver();
                }
                updateLiveDataRegistration(4, controllerRoleDeliver);


                if (controllerRoleDeliver != null) {
                    // read controller.roleDeliver.getValue()
                    controllerRoleDeliverValue = controllerRoleDeliver.getValue();
                }


                // read safeUnbox(controller.roleDeliver.getValue())
                controllerRoleDeliverValue1 = androidx.databinding.ViewDataBinding.safeUnbox(controllerRoleDeliverValue);
        }

        if ((dirtyFlags & 0xe0L) != 0) {



                if (controller != null) {
                    // read controller.roleAdmit
                    controllerRoleAdmit = controller.getRoleAdmit();
                }
                updateLiveDataRegistration(5, controllerRoleAdmit);


                if (controllerRoleAdmit != null) {
                    // read controller.roleAdmit.getValue()
                    controllerRoleAdmitValue = controllerRoleAdmit.getValue();
                }


                // read safeUnbox(controller.roleAdmit.getValue())
                controllerRoleAdmitValue1 = androidx.databinding.ViewDataBinding.safeUnbox(controllerRoleAdmitValue);
        }

        // Both buttons are disabled only while the state is UIState.Loading. A null state, such as
        // before a controller is set, leaves them enabled. The error text is VISIBLE only for
        // UIState.Error.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.buttonCancel.setEnabled(controllerSettingsLiveDataErrorBoolean2);
            this.buttonSave.setEnabled(controllerSettingsLiveDataErrorBoolean2);
            this.textviewError.setVisibility(controllerSettingsLiveDataErrorViewVISIBLEViewGONE);
        }
        // This block runs only on passes with the invalidation bit, such as the first one from the
        // constructor. It attaches the click listeners, text watchers and checked listeners once
        // instead of on every data change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.buttonCancel.setOnClickListener(mCallback3);
            this.buttonSave.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edittextTimeout, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edittextTimeoutandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edittextUrl, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edittextUrlandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radiobuttonAdmit, (android.widget.CompoundButton.OnCheckedChangeListener)null, radiobuttonAdmitandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radiobuttonDeliver, (android.widget.CompoundButton.OnCheckedChangeListener)null, radiobuttonDeliverandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radiobuttonVerify, (android.widget.CompoundButton.OnCheckedChangeListener)null, radiobuttonVerifyandroidCheckedAttrChanged);
        }
        // Example: a new apiConnectTimeout value sets 0x4, and 0x4 & 0xc4 is nonzero while 0x4 &
        // 0xc8 is zero, so only the timeout field is rewritten.
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextTimeout, controllerApiConnectTimeoutValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextUrl, controllerApiServerUrlValue);
        }
        // These masks mirror the read groups above: admit uses 0xe0, deliver 0xd0 and verify 0xc2.
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radiobuttonAdmit, controllerRoleAdmitValue1);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radiobuttonDeliver, controllerRoleDeliverValue1);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radiobuttonVerify, controllerRoleVerifyValue1);
        }
    }
    /**
     * Called by the OnClickListener objects built in the constructor, with the id each one was
     * given as sourceId.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // controller != null
        boolean controllerJavaLangObjectNull = false;
        // controller
        org.telmerel.gdt4.ui.stateholder.SettingsViewModel controller = mController;



        switch(sourceId) {
            // Id 2 belongs to mCallback3, which executeBindings puts on buttonCancel. With no
            // controller set, the click does nothing.
            case 2: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {






                    controller.cancel();
                }
                break;
            }
            // Id 1 belongs to mCallback2, which executeBindings puts on buttonSave. A null
            // controller again turns the click into a no-op.
            case 1: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {






                    controller.save();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
