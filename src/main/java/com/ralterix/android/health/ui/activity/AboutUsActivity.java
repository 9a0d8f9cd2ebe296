/*
 * About-us screen. createContentView reads four page URLs from Koin properties into the public
 * fields, then wires each legal-page label to an AboutUsClickListener with a code from 1 to 4. The
 * title is set when the back button is added.
 */
package com.ralterix.android.health.ui.activity;

import android.graphics.Typeface;
import android.view.View;

import app.coroutine.AboutUsClickListener;

import com.ralterix.android.health.R;
import com.ralterix.android.health.ui.BaseActivity;

import org.koin.core.context.GlobalContext;

/** App name and version with the four legal pages. */
public final class AboutUsActivity extends BaseActivity {
    public String userAgreementUrl;
    public String privacyPolicyUrl;
    public String personalInfoUrl;
    public String thirdPartyShareUrl;

    private static String property(String key) {
        // A missing property becomes an empty string, so the URL fields never hold null.
        Object value = GlobalContext.INSTANCE.get().getProperty(key);
        return value == null ? "" : value.toString();
    }

    @Override
    public View createContentView() {
        // The URLs are read before the listeners are wired, so they are set before any click can
        // arrive.
        userAgreementUrl = property("serviceUrl");
        privacyPolicyUrl = property("policyUrl");
        personalInfoUrl = property("collectUserInfoUrl");
        thirdPartyShareUrl = property("thirdPartyInfoUrl");
        View root = getLayoutInflater().inflate(R.layout.activity_about_us, null, false);
        // A new listener is built on each click; its code number tells it which label was clicked.
        root.findViewById(R.id.tvUserAgreement).setOnClickListener(v -> new AboutUsClickListener(this, 1).invoke(v));
        root.findViewById(R.id.tvPrivacyPolicy).setOnClickListener(v -> new AboutUsClickListener(this, 2).invoke(v));
        root.findViewById(R.id.tvPersonalInfo).setOnClickListener(v -> new AboutUsClickListener(this, 3).invoke(v));
        root.findViewById(R.id.tvThirdPartyShare).setOnClickListener(v -> new AboutUsClickListener(this, 4).invoke(v));
        return root;
    }

    @Override
    public boolean showsBackButton() {
        return true;
    }

    @Override
    public void addBackButton() {
        super.addBackButton();
        // The bold title is set inside addBackButton, after the base class has added the button.
        setTitleWithTypeface(Typeface.DEFAULT_BOLD, "关于我们");
    }
}
