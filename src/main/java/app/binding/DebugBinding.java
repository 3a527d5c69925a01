package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class DebugBinding implements ViewBinding {
    @NonNull
    public final android.widget.ScrollView rootView;

    @NonNull
    public final android.widget.EditText etApiUrl;

    @NonNull
    public final android.widget.RadioButton rbTest;

    @NonNull
    public final android.widget.RadioButton rbPrepub;

    @NonNull
    public final android.widget.RadioButton rbProd;

    @NonNull
    public final android.widget.RadioGroup rgEnvGroup;

    @NonNull
    public final android.widget.TextView tvIp;

    @NonNull
    public final android.widget.TextView btnCopyIp;

    @NonNull
    public final android.widget.TextView tvDeviceInfo;

    @NonNull
    public final android.widget.TextView tvAndroidImei;

    @NonNull
    public final android.widget.TextView btnCopyImei;

    @NonNull
    public final android.widget.TextView btnCopyDeviceInfo;

    public DebugBinding(@NonNull android.widget.ScrollView rootView, android.widget.EditText etApiUrl, android.widget.RadioButton rbTest, android.widget.RadioButton rbPrepub, android.widget.RadioButton rbProd, android.widget.RadioGroup rgEnvGroup, android.widget.TextView tvIp, android.widget.TextView btnCopyIp, android.widget.TextView tvDeviceInfo, android.widget.TextView tvAndroidImei, android.widget.TextView btnCopyImei, android.widget.TextView btnCopyDeviceInfo) {
        this.rootView = rootView;
        this.etApiUrl = etApiUrl;
        this.rbTest = rbTest;
        this.rbPrepub = rbPrepub;
        this.rbProd = rbProd;
        this.rgEnvGroup = rgEnvGroup;
        this.tvIp = tvIp;
        this.btnCopyIp = btnCopyIp;
        this.tvDeviceInfo = tvDeviceInfo;
        this.tvAndroidImei = tvAndroidImei;
        this.btnCopyImei = btnCopyImei;
        this.btnCopyDeviceInfo = btnCopyDeviceInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static DebugBinding bind(@NonNull View rootView) {
        android.widget.EditText etApiUrl = ViewBindings.findChildViewById(rootView, R.id.et_api_url);
        if (etApiUrl == null) {
            throw missing(rootView, R.id.et_api_url);
        }
        android.widget.RadioButton rbTest = ViewBindings.findChildViewById(rootView, R.id.rb_test);
        if (rbTest == null) {
            throw missing(rootView, R.id.rb_test);
        }
        android.widget.RadioButton rbPrepub = ViewBindings.findChildViewById(rootView, R.id.rb_prepub);
        if (rbPrepub == null) {
            throw missing(rootView, R.id.rb_prepub);
        }
        android.widget.RadioButton rbProd = ViewBindings.findChildViewById(rootView, R.id.rb_prod);
        if (rbProd == null) {
            throw missing(rootView, R.id.rb_prod);
        }
        android.widget.RadioGroup rgEnvGroup = ViewBindings.findChildViewById(rootView, R.id.rg_env_group);
        if (rgEnvGroup == null) {
            throw missing(rootView, R.id.rg_env_group);
        }
        android.widget.TextView tvIp = ViewBindings.findChildViewById(rootView, R.id.tv_ip);
        if (tvIp == null) {
            throw missing(rootView, R.id.tv_ip);
        }
        android.widget.TextView btnCopyIp = ViewBindings.findChildViewById(rootView, R.id.btn_copy_ip);
        if (btnCopyIp == null) {
            throw missing(rootView, R.id.btn_copy_ip);
        }
        android.widget.TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, R.id.tv_device_info);
        if (tvDeviceInfo == null) {
            throw missing(rootView, R.id.tv_device_info);
        }
        android.widget.TextView tvAndroidImei = ViewBindings.findChildViewById(rootView, R.id.tv_android_imei);
        if (tvAndroidImei == null) {
            throw missing(rootView, R.id.tv_android_imei);
        }
        android.widget.TextView btnCopyImei = ViewBindings.findChildViewById(rootView, R.id.btn_copy_imei);
        if (btnCopyImei == null) {
            throw missing(rootView, R.id.btn_copy_imei);
        }
        android.widget.TextView btnCopyDeviceInfo = ViewBindings.findChildViewById(rootView, R.id.btn_copy_device_info);
        if (btnCopyDeviceInfo == null) {
            throw missing(rootView, R.id.btn_copy_device_info);
        }
        return new DebugBinding((android.widget.ScrollView) rootView, etApiUrl, rbTest, rbPrepub, rbProd, rgEnvGroup, tvIp, btnCopyIp, tvDeviceInfo, tvAndroidImei, btnCopyImei, btnCopyDeviceInfo);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
