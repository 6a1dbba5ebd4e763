/*
 * Holds typed references to the name and value text views of the single setting row layout, and
 * provides static inflate and bind entry points for it. Each entry point passes
 * R.layout.settings_setting to ViewDataBinding. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.ixtevo.fireplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.fireplayer.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class SettingsSettingBinding extends ViewDataBinding {
    /**
     * settingName and settingValue are both MaterialTextView, so the constructor tells them apart
     * only by argument position.
     */
    @NonNull
    public final MaterialTextView settingName;
    @NonNull
    public final MaterialTextView settingValue;

    /**
     * The subclass must pass the name view before the value view. Swapping them compiles but puts
     * the text in the wrong view.
     */
    protected SettingsSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialTextView settingName, MaterialTextView settingValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingName = settingName;
        this.settingValue = settingValue;
    }

    /**
     * When attachToRoot is true, the new row is added to root. When it is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static SettingsSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SettingsSettingBinding>inflateInternal(inflater, R.layout.settings_setting, root, attachToRoot, component);
    }

    /**
     * With no parent, the row gets no container layout parameters and is attached to nothing.
     */
    @NonNull
    public static SettingsSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SettingsSettingBinding>inflateInternal(inflater, R.layout.settings_setting, null, false, component);
    }

    /**
     * The view should be the root of the settings_setting layout, because the cast below expects
     * that layout's binding.
     */
    public static SettingsSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (SettingsSettingBinding)bind(component, view, R.layout.settings_setting);
    }
}
