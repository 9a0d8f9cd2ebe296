/*
 * Creates one ToolClickHandler per tool, each given this fragment and its own code, and binds it
 * to that tool's view.
 */
package com.ralterix.android.health.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.health.prirarix.ToolClickHandler;

import com.ralterix.android.health.R;
import com.ralterix.android.health.ui.BaseFragment;

/** Tools page: flashlight, screen light and glow stick, each opened after the reward ad. */
public final class ToolFragment extends BaseFragment {
    public View root;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_tool, container, false);
        return root;
    }

    @Override
    public final void initView() {
        ToolClickHandler flashLight = new ToolClickHandler(this, 1);
        // Codes 1, 3 and 5 go to flashlight, screen light and glow stick; each handler lives as
        // long as its view's listener, and a missing id makes findViewById return null and throw.
        ToolClickHandler screenLight = new ToolClickHandler(this, 3);
        ToolClickHandler glowStick = new ToolClickHandler(this, 5);
        root.findViewById(R.id.toolFlashLight).setOnClickListener(flashLight::invoke);
        root.findViewById(R.id.toolScreenLight).setOnClickListener(screenLight::invoke);
        root.findViewById(R.id.toolGlowStick).setOnClickListener(glowStick::invoke);
    }
}
