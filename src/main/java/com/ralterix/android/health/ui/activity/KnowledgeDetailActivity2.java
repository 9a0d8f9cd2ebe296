/*
 * The same article screen as KnowledgeDetailActivity, with the same layout, extras and title
 * handling, reading its text through that class's static readAsset.
 */
package com.ralterix.android.health.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.ralterix.android.health.R;
import com.ralterix.android.health.ui.BaseActivity;

/** Second article screen (launch type other than 0): same extras, the shared reader. */
public final class KnowledgeDetailActivity2 extends BaseActivity {
    public TextView tvContent;

    @Override
    public View createContentView() {
        View root = getLayoutInflater().inflate(R.layout.activity_knowledge_detail, null, false);
        tvContent = root.findViewById(R.id.tvKnowledgeContent);
        return root;
    }

    @Override
    public boolean showsBackButton() {
        return true;
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        setTitleWithTypeface(Typeface.DEFAULT_BOLD, title == null ? "" : title);
        // readAsset returns an empty string for a null or unreadable path, so no check is needed
        // here.
        tvContent.setText(KnowledgeDetailActivity.readAsset(this, getIntent().getStringExtra("assetPath")));
    }
}
