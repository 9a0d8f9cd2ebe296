/*
 * Wraps the fragment_mine tree, rooted at a ScrollView, exposing the header, avatar, nickname, VIP
 * views, two count rows, an ad frame and four text entries. The constructor resolves every child
 * from the root by id, then points four extra fields at views it already holds, so each alias pair
 * is one object. Three inflate overloads lead to the same three-argument method.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;

/** View binding of layout fragment_mine. MineFragment's tvUserName, tvVipAction and tvVipTip are the views MineActivity fills as tvNickname, tvOpenVip and tvVipExpire. */
public final class FragmentMineBinding implements ViewBinding {
    public final ScrollView rootView;
    public final LinearLayout header;
    public final ImageView ivAvatar;
    public final TextView tvNickname;
    public final TextView tvUserName;
    public final LinearLayout llInfo;
    public final View vipTag;
    public final View vipBadge;
    public final TextView tvOpenVip;
    public final TextView tvVipAction;
    public final TextView tvVipExpire;
    public final TextView tvVipTip;
    public final TextView btnVip;
    public final LinearLayout rlBloodPressure;
    public final TextView tvBloodPressureCount;
    public final LinearLayout rlBloodSugar;
    public final TextView tvBloodSugarCount;
    public final FrameLayout flAd;
    public final TextView tvContactService;
    public final TextView tvAccountSetting;
    public final TextView tvFeedBack;
    public final TextView tvAboutUs;
    public final LinearLayout topLayout;

    public FragmentMineBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
        // The header field reads id ll_mine_header, not an id named header.
        this.header = rootView.findViewById(R.id.ll_mine_header);
        this.ivAvatar = rootView.findViewById(R.id.ivAvatar);
        this.tvNickname = rootView.findViewById(R.id.tvNickname);
        // tvUserName is the tvNickname object, so text set through either shows in one TextView.
        this.tvUserName = tvNickname;
        this.llInfo = rootView.findViewById(R.id.llInfo);
        this.vipTag = rootView.findViewById(R.id.vipTag);
        this.vipBadge = rootView.findViewById(R.id.vipBadge);
        this.tvOpenVip = rootView.findViewById(R.id.tvOpenVip);
        // tvVipAction is the tvOpenVip view, and below tvVipTip is the tvVipExpire view; each pair
        // must be treated as one widget.
        this.tvVipAction = tvOpenVip;
        this.tvVipExpire = rootView.findViewById(R.id.tvVipExpire);
        this.tvVipTip = tvVipExpire;
        this.btnVip = rootView.findViewById(R.id.btnVip);
        this.rlBloodPressure = rootView.findViewById(R.id.rlBloodPressure);
        this.tvBloodPressureCount = rootView.findViewById(R.id.tvBloodPressureCount);
        this.rlBloodSugar = rootView.findViewById(R.id.rlBloodSugar);
        this.tvBloodSugarCount = rootView.findViewById(R.id.tvBloodSugarCount);
        this.flAd = rootView.findViewById(R.id.flAd);
        this.tvContactService = rootView.findViewById(R.id.tvContactService);
        this.tvAccountSetting = rootView.findViewById(R.id.tvAccountSetting);
        this.tvFeedBack = rootView.findViewById(R.id.tvFeedBack);
        this.tvAboutUs = rootView.findViewById(R.id.tvAboutUs);
        // Must stay after header is assigned, since it copies that reference and Java rejects
        // reading the blank final header before its assignment.
        this.topLayout = header;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) parent.addView(v);
        return new FragmentMineBinding((ScrollView) v);
    }
}
